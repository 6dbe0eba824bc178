/*
 * Builds fresh lists of sort choices, each pairing a field key with a display label. Every call
 * returns a new list, so callers may change it freely.
 */
package app.export;

import com.dorrimex.elvadex.models.SortSpinnerModel;

import java.util.ArrayList;

public final class SortOptions {

    /**
     * Six vehicle choices; their list position is the order they are added.
     */
    public static ArrayList<SortSpinnerModel> getVehicleSortOptions() {
        ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
        sortOptions.add(new SortSpinnerModel("vehicleNumber", "Vehicle Number"));
        sortOptions.add(new SortSpinnerModel("theftPeriod", "Theft Period"));
        sortOptions.add(new SortSpinnerModel("theftChangeValue", "Theft Change Value"));
        // The key "value" is labelled "Fuel", and "actualValue" is labelled "Actual Fuel".
        sortOptions.add(new SortSpinnerModel("value", "Fuel"));
        sortOptions.add(new SortSpinnerModel("actualValue", "Actual Fuel"));
        sortOptions.add(new SortSpinnerModel("actualTime", "Actual Time"));
        return sortOptions;
    }

    /**
     * Four order choices: id, date, order status and payment status.
     */
    public static ArrayList<SortSpinnerModel> getOrderSortOptions() {
        ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
        sortOptions.add(new SortSpinnerModel("orderId", "Order Id"));
        sortOptions.add(new SortSpinnerModel("orderDate", "Order Date"));
        sortOptions.add(new SortSpinnerModel("orderStatus", "Order Status"));
        sortOptions.add(new SortSpinnerModel("paymentStatus", "Payment Status"));
        return sortOptions;
    }

}
