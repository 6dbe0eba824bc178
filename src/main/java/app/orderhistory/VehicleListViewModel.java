/*
 * Holds the vehicle list screen and an OrderRepository that the component injection in the
 * constructor fills in; callbacks such as PlanDetailsCallback reach the screen through view.
 */
package app.orderhistory;

import androidx.appcompat.app.AppCompatActivity;

import app.api.callbacks.OrderRepository;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;

public class VehicleListViewModel extends BaseActivityViewModel {

    public interface VehicleListView extends CommandHandler {

    }

    public VehicleListView view;

    public OrderRepository repository;

    public VehicleListViewModel(AppCompatActivity activity, VehicleListView view) {
        super(activity);
        component.injectOrderVehicleListActivityViewModel(this);
        this.view = view;
    }

}
