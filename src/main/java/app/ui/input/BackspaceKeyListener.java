/*
 * Tracks the delete key on a CustomEditText through its hasLeftTint flag, which is set on any
 * delete event other than release and cleared on release; PatternTextWatcher skips filtering while
 * the flag is set.
 */
package app.ui.input;

import android.view.KeyEvent;
import android.view.View;

import com.dorrimex.elvadex.common.views.CustomEditText;

public class BackspaceKeyListener implements View.OnKeyListener {

    public final CustomEditText editText;

    public BackspaceKeyListener(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false in every case lets the key event continue to default handling, so the
        // deletion still happens.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
            editText.hasLeftTint = false;
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            editText.hasLeftTint = true;
        }
        return false;
    }
}
