/*
 * Single no-argument callback, run by DismissClickListener after it closes its dialog.
 */
package app.dialogs;

public interface ActionCallback {
  void onAction();
}
