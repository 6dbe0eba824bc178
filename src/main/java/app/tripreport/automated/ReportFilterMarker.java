/*
 * Empty interface with no members; implementing it adds no methods.
 */
package app.tripreport.automated;

public interface ReportFilterMarker {
}
