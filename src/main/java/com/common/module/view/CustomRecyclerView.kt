/*
 * Keeps this list and a separate empty view in step with the adapter's item count. The observer
 * and each setter rerun checkIfEmpty, which shows at most one of the two views. setEmptyData fills
 * the first text view and the first image view found inside the empty view.
 */
package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows its empty view, and hides itself, while the adapter has no items.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptyView: View? = null

    // While true the empty view stays hidden, since the list is still being loaded
    private var isDataLoading = false

    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            checkIfEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter is unregistered first, so it cannot keep toggling visibility after it is
        // replaced.
        this.adapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        checkIfEmpty()
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
        checkIfEmpty()
    }

    /**
     * Puts the message in the empty view's first TextView and the drawable in its first ImageView.
     */
    fun setEmptyData(message: String, drawableId: Int, isDataLoading: Boolean) {
        this.isDataLoading = isDataLoading
        // Without an empty view only the loading flag is kept, and a later setEmptyView does not
        // apply the message or drawable.
        emptyView?.let {
            findFirst(it, TextView::class.java)?.text = message
            findFirst(it, ImageView::class.java)?.setImageResource(drawableId)
        }
        checkIfEmpty()
    }

    private fun <T : View> findFirst(view: View, type: Class<T>): T? {
        // Search is depth-first: the view itself, then each child subtree in order. Any subclass
        // matches, so a Button counts as a TextView.
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findFirst(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }

    private fun checkIfEmpty() {
        // With no empty view set, even this list's own visibility is left alone.
        val emptyView = emptyView ?: return
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        // Example: 0 items while loading hides both views, 0 items after loading shows only the
        // empty view, and 3 items shows only the list.
        emptyView.visibility = if (isEmpty && !isDataLoading) View.VISIBLE else View.GONE
        visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
