package j2

import java.security.MessageDigest

internal class y_2(
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray
) : h_2(h_2.g.i()) {

    /**
     * Every call copies all bytes, so c(), m(), toString() and w() each allocate a full flat copy.
     */
    private fun C(): h_2 = h_2(B())

    /**
     * Flattens every segment slice into one array. The first segments.size entries of directory
     * are running end offsets and the next segments.size entries are start positions inside each
     * array. With directory = [3, 8, 10, 0], bytes 10..13 of segments[0] fill result[0..3) and
     * bytes 0..5 of segments[1] fill result[3..8).
     */
    fun B(): ByteArray {
        val result = ByteArray(u())
        val segmentCount = segments.size
        var outputOffset = 0
        var segmentOffset = 0

        for (s in 0 until segmentCount) {
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segmentCount + s]

            segments[s].copyInto(
                destination = result,
                destinationOffset = outputOffset,
                startIndex = segmentPos,
                endIndex = segmentPos + segmentSize
            )

            outputOffset += segmentSize
            segmentOffset += segmentSize
        }

        return result
    }

    override fun c(): String = C().c()

    /**
     * Feeds each segment slice in order, so the digest matches one over the flattened bytes
     * without allocating them.
     */
    override fun e(algorithm: String): h_2 {
        val messageDigest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0

        segments.indices.forEach { s ->
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            messageDigest.update(segments[s], segmentPos, segmentSize)
            segmentOffset += segmentSize
        }

        return h_2(messageDigest.digest())
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Any h_2 of equal length and content is equal, whether it is segmented or flat.
        return other is h_2 && other.u() == u() && p(0, other, 0, u())
    }

    /**
     * A zero from j() is treated as not yet computed, so content that hashes to 0 is recomputed on
     * every call.
     */
    override fun hashCode(): Int {
        var result = j()
        if (result != 0) return result

        result = 1
        val segmentCount = segments.size
        var segmentOffset = 0
        for (s in 0 until segmentCount) {
            var i = directory[segmentCount + s]
            val limit = directory[s] - segmentOffset + i
            val segment = segments[s]
            while (i < limit) {
                // Same 31-multiplier fold from 1 over signed bytes as Arrays.hashCode, so the
                // result equals the hash of the flattened bytes.
                result = result * 31 + segment[i]
                i++
            }
            segmentOffset = directory[s]
        }
        r(result)
        return result
    }

    override fun k(): Int = directory[segments.size - 1]

    override fun m(): String = C().m()

    override fun n(): ByteArray = B()

    override fun o(index: Int): Byte {
        c_2.b(directory[segments.size - 1].toLong(), index.toLong(), 1L)

        val segment = k2.c_2.b(this, index)
        // Segment 0 starts at logical offset 0; every later segment starts where the previous one
        // ends.
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        val segmentIndex = index - segmentOffset

        // With segment sizes 3 and 5, index 4 falls in segment 1 at local index 1, which is array
        // index directory[3] + 1.
        return segments[segment][segmentIndex + segmentPos]
    }

    override fun p(
        offset: Int,
        other: h_2,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Written as a subtraction so that offset + byteCount cannot overflow.
        if (offset < 0 || offset > u() - byteCount) return false

        val limit = offset + byteCount
        var current = offset
        var segIdx = k2.c_2.b(this, offset)
        var curOtherOffset = otherOffset

        while (current < limit) {
            val prevEnd = if (segIdx == 0) 0 else directory[segIdx - 1]
            val segmentSize = directory[segIdx] - prevEnd
            val segmentPos = directory[segments.size + segIdx]

            // Clipping to limit keeps each pass inside one segment. With sizes 3 and 5, offset 2
            // and byteCount 4 compare 1 byte, then 3.
            val segmentEnd = minOf(limit, prevEnd + segmentSize)
            val segmentRemaining = segmentEnd - current

            if (!other.q(
                    curOtherOffset,
                    segments[segIdx],
                    segmentPos + (current - prevEnd),
                    segmentRemaining
                )
            ) {
                return false
            }

            current += segmentRemaining
            curOtherOffset += segmentRemaining
            segIdx++
        }

        return true
    }

    override fun q(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Both ranges are checked before any bytes are compared.
        if (offset < 0 || offset > u() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        val limit = offset + byteCount
        var current = offset
        var segIdx = k2.c_2.b(this, offset)
        var curOtherOffset = otherOffset

        while (current < limit) {
            val prevEnd = if (segIdx == 0) 0 else directory[segIdx - 1]
            val segmentSize = directory[segIdx] - prevEnd
            val segmentPos = directory[segments.size + segIdx]

            val segmentEnd = minOf(limit, prevEnd + segmentSize)
            val segmentBytes = segmentEnd - current

            if (!c_2.a(
                    segments[segIdx],
                    segmentPos + (current - prevEnd),
                    other,
                    curOtherOffset,
                    segmentBytes
                )
            ) {
                return false
            }

            current += segmentBytes
            curOtherOffset += segmentBytes
            segIdx++
        }

        return true
    }

    override fun toString() = C().toString()

    override fun w(): h_2 = C().w()

    override fun y(buffer: e_2, offset: Int, byteCount: Int) {
        val limit = offset + byteCount
        var current = offset
        var segIdx = k2.c_2.b(this, offset)

        while (current < limit) {
            val prevEnd = if (segIdx == 0) 0 else directory[segIdx - 1]
            val segmentSize = directory[segIdx] - prevEnd
            val segmentPos = directory[segments.size + segIdx]

            val segmentEnd = minOf(limit, prevEnd + segmentSize)
            val segmentBytes = segmentEnd - current

            // Shared, non-owned view over this segment's bytes
            val segment = w_2(
                segments[segIdx],
                segmentPos + (current - prevEnd),
                segmentPos + (current - prevEnd) + segmentBytes,
                true,
                false
            )

            // Append to the buffer's circular segment list
            buffer.c?.let {
                it.g!!.c(segment)
            } ?: run {
                // A lone segment links to itself, forming a one-element circular list.
                segment.g = segment
                segment.f = segment
                buffer.c = segment
            }

            current += segmentBytes
            segIdx++
        }

        // The size is adjusted once, after every segment view has been linked.
        buffer.l0(buffer.r0() + byteCount)
    }
}
