/*
 * Single no-argument callback marking the end of the start-up checks.
 */
package listeners

/**
 * Told by BillingAdActivity once its billing and consent checks are done.
 */
interface AdCallback {
    fun onComplete()
}
