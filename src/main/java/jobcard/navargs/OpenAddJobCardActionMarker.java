/*
 * An empty type; OpenAddJobCardFragmentAlt takes one in a constructor that ignores it.
 */
package jobcard.navargs;

public class OpenAddJobCardActionMarker {
}
