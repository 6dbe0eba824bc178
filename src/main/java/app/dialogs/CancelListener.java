package app.dialogs;

import android.content.DialogInterface;

import com.dorrimex.elvadex.common.ViewImageActivity;

/**
 * Treats cancelling the image dialog as option 2. The host must also implement
 * ViewImageActivity.ImageOptionCallback or the cast throws.
 */
public class CancelListener implements DialogInterface.OnCancelListener {

  public final ImageDialogHost host;

  public CancelListener(ImageDialogHost host) {
    this.host = host;
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    dialogInterface.dismiss();
    ((ViewImageActivity.ImageOptionCallback) host).onOptionSelected(2);
  }

}
