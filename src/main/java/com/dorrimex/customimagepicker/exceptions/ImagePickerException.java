/*
 * An unchecked exception carrying only a message, so picker callers need not declare or catch it.
 */
package com.dorrimex.customimagepicker.exceptions;

/**
 * Thrown when the image picker is started without a file path, a file name or a fragment manager.
 */
public class ImagePickerException extends RuntimeException {

    public ImagePickerException(String message) {
        super(message);
    }
}
