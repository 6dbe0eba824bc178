/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package support.listeners;

public interface CaseListener {

}
