/*
 * Dialog button handler that only closes the dialog; the button index is ignored.
 */
package app.dialogs;

import android.content.DialogInterface;

public class DismissOnClickListener implements DialogInterface.OnClickListener {

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }

}
