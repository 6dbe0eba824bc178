/*
 * Receives the result path, flagged true for copied documents and false for images.
 */
package image.picker;

public interface ImagePickerCallback {
    void onImageReady(String path, boolean isDocument);
}
