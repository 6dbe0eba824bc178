/*
 * Empty interface with no methods; implementers take on no contract.
 */
package app.orderhistory.contract;

public interface OrderHistoryListener {
}
