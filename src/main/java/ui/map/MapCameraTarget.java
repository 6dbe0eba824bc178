/*
 * Empty interface with an empty default implementation; it declares no methods.
 */
package ui.map;

public interface MapCameraTarget {

    class DefaultMapCameraTarget implements MapCameraTarget {

    }


}
