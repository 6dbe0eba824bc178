/*
 * Declares no methods; the adapter passes it to each row binding as the presenter.
 */
package jobcard.list.contract;

public interface JobCardListListener {
}
