/*
 * Abstract RecyclerView scroll listener that subclasses fill in. On each scroll event, onScrolled
 * reads the direction from dy and the positions from the layout manager, then calls back through
 * the abstract hooks for control visibility and for the next page. The subclass owns all loading,
 * refreshing and last-page state, and this class only reads it through the query methods. Those
 * methods must therefore already be up to date when the next scroll event arrives.
 */
package app.paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the paged lists: when the user scrolls the last row into view and no page is
 * loading, refreshing or known to be the last, the next page is asked for (not on the layout's own
 * onScrolled call, whose dy is 0). Scrolling down hides the screen's controls (e.g. an add button)
 * and scrolling up shows them again.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Each branch also checks the current visibility, so a long scroll down calls hideControls
        // once rather than on every scroll event.
        if (dy > 0 && isControlVisible()) {
            hideControls();
        } else if (dy < 0 && !isControlVisible()) {
            showControls();
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Example: 5 rows on screen, the first visible at position 15 and 20 items in all gives 5
        // + 15 = 20 >= 20, so the next page is requested. A first position of -1, which the layout
        // manager returns when no row is visible, is excluded.
        if (dy > 0 && !isLoading() && !isRefreshing() && !isLastPage()
                && firstVisibleItemPosition >= 0 && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            loadMoreItems();
        }
    }

    protected abstract boolean isLastPage();

    protected abstract boolean isLoading();

    protected abstract boolean isRefreshing();

    protected abstract boolean isControlVisible();

    protected abstract void loadMoreItems();

    protected abstract void showControls();

    protected abstract void hideControls();
}
