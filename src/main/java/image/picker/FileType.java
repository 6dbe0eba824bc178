/*
 * Picker option that decides whether a PDF document source is added.
 */
package image.picker;

/**
 * What the image picker offers besides the gallery and the camera: PDF documents, or nothing else.
 */
public enum FileType {
    PDF,
    NONE
}
