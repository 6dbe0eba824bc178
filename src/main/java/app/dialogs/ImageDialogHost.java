package app.dialogs;

/**
 * Marker type for hosts of the image option dialog.
 */
public interface ImageDialogHost {
}
