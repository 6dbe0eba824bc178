/*
 * Fragment that loads expired vehicle orders through ExpiredVehicleOrdersPresenter and, when an
 * order is picked, opens ExpiredVehicleFragment with that order's vehicles on top of itself.
 * onCreateView builds the view, presenter and loader. Loading starts in onViewCreated, and
 * showExpiredVehicles is the host callback that moves to the next screen.
 */
package elvadex.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ExpiredVehicleModel;

import app.base.BaseFragment;
import app.ui.binding.RecyclerBinding2;
import app.export.ProgressDialogController;
import app.shared.host.ExpiredVehiclesHost;
import app.renewal.expired.ExpiredVehicleOrdersPresenter;

import java.util.ArrayList;

public class ExpiredVehiclesFragment extends BaseFragment
    implements ExpiredVehicleOrdersPresenter.ExpiredVehicleOrdersView, ExpiredVehiclesHost {

  public RecyclerBinding2 expiredVehiclesBinding;
  public ProgressDialogController loader;
  public ExpiredVehicleOrdersPresenter presenter;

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

    // Sets the host activity's title each time this view is created.
    getActivity().setTitle(R.string.expired_orders);

    // Inflate the layout for this fragment
    expiredVehiclesBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_expired_orders, container, false);

    expiredVehiclesBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    // presenter and loader exist only after this method runs, and showProgressIndicator() relies on loader.
    presenter = new ExpiredVehicleOrdersPresenter(this, this);
    loader = new ProgressDialogController(getActivity());

    return expiredVehiclesBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    // Runs after onCreateView, so the presenter and the loader used by the progress methods
    // already exist.
    presenter.loadExpiredVehicleOrders();
  }

  @Override
  public void showExpiredVehicles(ArrayList<ExpiredVehicleModel> expiredVehicleModels) {

    // This local variable shadows the presenter field; it holds the new fragment, not an
    // ExpiredVehicleOrdersPresenter.
    Fragment presenter = new ExpiredVehicleFragment();

    Bundle bundle = new Bundle();
    // ExpiredVehicleFragment reads the list back under this same key.
    bundle.putParcelableArrayList("expiredVehicleModels", expiredVehicleModels);
    presenter.setArguments(bundle);

    // Open the expired vehicle list in the container
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    // The vehicle list is added over this fragment, which is hidden rather than removed. The back
    // stack entry lets back restore this fragment as it was.
    transaction.add(R.id.container, presenter, ExpiredVehicleFragment.class.getName());
    transaction.hide(ExpiredVehiclesFragment.this);
    transaction.addToBackStack(ExpiredVehicleFragment.class.getName());
    transaction.commit();
  }
}
