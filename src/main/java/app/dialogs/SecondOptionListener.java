/*
 * Closes the image dialog and then reports option 3 to the host, the same option for any button
 * index.
 */
package app.dialogs;

import android.content.DialogInterface;


public class SecondOptionListener implements DialogInterface.OnClickListener {

  public final ImageDialogHost host;

  public SecondOptionListener(ImageDialogHost host) {
    this.host = host;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    host.handleDialogOption(3);
  }

}
