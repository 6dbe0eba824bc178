/*
 * Fragment that lists the expired vehicles passed in its arguments under expiredVehicleModels,
 * using ExpiredVehicleAdapter, and binds an ExpiredVehicleListPresenter to the layout's selection
 * variable. It serves both as the presenter's view, which shows and hides the progress dialog, and
 * as the adapter's ExpiredVehicleHandler.
 */
package elvadex.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ExpiredVehicleModel;

import app.base.BaseFragment;
import app.ui.binding.ButtonListBinding;
import app.export.ProgressDialogController;
import app.shared.host.ExpiredVehicleHandler;
import app.renewal.expired.ExpiredVehicleListPresenter;
import app.renewal.plans.ExpiredVehicleAdapter;

import java.util.ArrayList;

public class ExpiredVehicleFragment extends BaseFragment
    implements ExpiredVehicleHandler, ExpiredVehicleListPresenter.ExpiredVehicleListView {

  public ArrayList<ExpiredVehicleModel> vehicles;
  public ButtonListBinding vehicleListBinding;
  /**
   * Created only in onCreateView, so the progress methods must not run before the view exists.
   */
  public ProgressDialogController loader;
  public ExpiredVehicleListPresenter presenter;

  @Override
  public void showProgressIndicator() {
    loader.show();
  }

  @Override
  public void hideProgressIndicator() {
    loader.dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    vehicleListBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_expired_subscription_vehicle_list,
            container, false);

    // Arguments must be set before the view is created, as ExpiredVehiclesFragment does, and the
    // key must match the one it writes.
    vehicles = getArguments().getParcelableArrayList("expiredVehicleModels");

    vehicleListBinding.recyclerView.setLayoutManager(
        new LinearLayoutManager(getContext()));
    vehicleListBinding.recyclerView.setAdapter(new ExpiredVehicleAdapter(vehicles, this));

    presenter = new ExpiredVehicleListPresenter(this, this);
    loader = new ProgressDialogController(getActivity());
    vehicleListBinding.setSelection(presenter);

    return vehicleListBinding.getRoot();
  }
}
