package app.ui.click;

import android.view.View;

/**
 * Click handler that forwards a fixed position and the clicked view to a callback.
 */
public final class ClickPositionListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View sourceView);
    }

    public final ItemClickCallback callback;
    public final int position;

    /**
     * The position is fixed when the listener is made, so a reused view needs a new listener or it
     * reports the old position.
     */
    public ClickPositionListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
