package app.dialogs;

import android.content.DialogInterface;


/**
 * First button of the image dialog, reported as option 1.
 */
public class FirstOptionListener implements DialogInterface.OnClickListener {

  public final ImageDialogHost host;

  public FirstOptionListener(ImageDialogHost host) {
    this.host = host;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    host.handleDialogOption(1);
  }

}
