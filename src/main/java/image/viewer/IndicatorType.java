/*
 * Page-marker styles of the image viewer; only circles are defined.
 */
package image.viewer;

/**
 * How the image viewer marks the page shown.
 */
public enum IndicatorType {
    CIRCLE
}
