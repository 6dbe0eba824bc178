/*
 * Closes the dialog on cancel, then reports to the host, so the host always sees the dialog
 * already gone.
 */
package app.dialogs;

import android.content.DialogInterface;


/**
 * Treats cancelling the image dialog as option 2.
 */
public class CancelListener implements DialogInterface.OnCancelListener {

  public final ImageDialogHost host;

  public CancelListener(ImageDialogHost host) {
    this.host = host;
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    dialogInterface.dismiss();
    host.handleDialogOption(2);
  }

}
