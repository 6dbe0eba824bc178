package app.dialogs;

import android.content.DialogInterface;

import com.dorrimex.elvadex.common.ViewImageActivity;

/**
 * First button of the image dialog, reported as option 1. The host must implement
 * ImageOptionCallback.
 */
public class FirstOptionListener implements DialogInterface.OnClickListener {

  public final ImageDialogHost host;

  public FirstOptionListener(ImageDialogHost host) {
    this.host = host;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    ((ViewImageActivity.ImageOptionCallback) host).onOptionSelected(1);
  }

}
