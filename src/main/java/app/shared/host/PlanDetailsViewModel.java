/*
 * Marker type with no methods; PlanListFragment implements it and passes itself to
 * PlanPriceAdapter.
 */
package app.shared.host;

public interface PlanDetailsViewModel {
}
