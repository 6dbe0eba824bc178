/*
 * Callback that asks the implementer to load its next page of results.
 */
package app.alarm.listeners

interface LoadMoreListener {
    fun onLoadMore()
}
