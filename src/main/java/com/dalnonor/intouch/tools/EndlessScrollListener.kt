/*
 * Watches a list that uses a LinearLayoutManager and calls onLoadMore when the end of the list
 * comes into view. It then waits until the item count grows before it can fire again.
 * previousTotalItemCount holds the count seen when the last page arrived, and a shrinking count
 * resets paging to startingPageIndex.
 */
package com.dalnonor.intouch.tools

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
val onLoadMore: (page: Int, totalItemsCount: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var previousTotalItemCount = 0
    private var startingPageIndex = 0
    private var visibleThreshold = 0
    private var currentPage = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    /**
     * Starts true so that the first items seen count as a loaded page and do not trigger a load.
     */
    private var loading: Boolean = true

    override fun onScrolled(mRecyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(mRecyclerView, dx, dy)
        // The cast assumes a LinearLayoutManager; if the layout manager is null, the !! below
        // throws.
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager?
        visibleItemCount = mRecyclerView.childCount
        totalItemCount = layoutManager!!.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        onScroll(firstVisibleItem, visibleItemCount, totalItemCount)
    }

    private fun onScroll(
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // For example, when 20 initial items arrive, 20 > 0, so loading clears, the previous count
        // becomes 20 and currentPage becomes 1.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount;
            currentPage++
        }
        // With visibleThreshold 0 the callback fires only when the last item is visible. For
        // example, with 20 items, 5 visible and the first visible at 15, 20 - 5 <= 15, so
        // onLoadMore(2, 20) is called.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            // Raising the previous count by one means loading clears only when the new count is
            // greater than the old count plus one.
            previousTotalItemCount++
            onLoadMore(currentPage + 1, totalItemCount)
            loading = true
        }
    }


}
