/*
 * Declares no methods. The details row binding receives it as its view model.
 */
package insurance.callback;

public interface InsuranceDetailsCallback {
}
