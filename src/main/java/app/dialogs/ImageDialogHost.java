package app.dialogs;

/**
 * Host of the image option dialog: its buttons and cancelling report options 1 to 3.
 */
public interface ImageDialogHost {
    void handleDialogOption(int option);
}
