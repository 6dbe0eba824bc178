/*
 * Button click handler that, unless keepOpen is set, closes the dialog first and then runs the
 * callback; with keepOpen true a click does nothing at all.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissClickListener implements View.OnClickListener {

  public final boolean keepOpen;
  public final AlertDialog dialog;
  public final ActionCallback callback;

  public DismissClickListener(boolean keepOpen, AlertDialog dialog, ActionCallback callback) {
    this.keepOpen = keepOpen;
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    if (!keepOpen) {
      dialog.dismiss();
      callback.onAction();
    }
  }
}
