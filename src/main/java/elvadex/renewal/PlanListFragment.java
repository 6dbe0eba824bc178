/*
 * Fragment that shows the plans from its arguments with PlanPriceAdapter and has
 * PlanPriceCalculator compute their prices as soon as the view is built. It serves as the
 * calculator's view, showing and hiding the progress dialog, and forwards every activity result to
 * the calculator.
 */
package elvadex.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.PlanDetailsModel;

import app.base.BaseFragment;
import app.ui.binding.ListActionBinding;
import app.export.ProgressDialogController;
import app.shared.host.PlanDetailsViewModel;
import app.renewal.expired.PlanPriceCalculator;
import app.renewal.plans.PlanPriceAdapter;

import java.util.ArrayList;

public class PlanListFragment extends BaseFragment
    implements PlanDetailsViewModel, PlanPriceCalculator.PlanPriceView {

  public ArrayList<PlanDetailsModel> planDetails;
  public ProgressDialogController loader;

  public ListActionBinding calculatePriceBinding;
  public PlanPriceCalculator presenter;
  /**
   * Read from the isAssetTracker argument; Bundle.getBoolean returns false when the key is absent.
   */
  public boolean isAssetTracker;

  @Override
  public void showProgressIndicator() {
    loader.show();
  }

  @Override
  public void hideProgressIndicator() {
    loader.dismiss();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding needs presenter, which exists only after onCreateView has run.
    presenter.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    planDetails = getArguments().getParcelableArrayList("planDetailsModels");
    isAssetTracker = getArguments().getBoolean("isAssetTracker");

    calculatePriceBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_calculate_all_plan_price, container,
            false);

    presenter = new PlanPriceCalculator(this, this);
    // The layout calls the calculator through its handler variable.
    calculatePriceBinding.setHandler(presenter);

    loader = new ProgressDialogController(getActivity());

    calculatePriceBinding.recyclerView.setLayoutManager(
        new LinearLayoutManager(getContext()));
    calculatePriceBinding.recyclerView.setAdapter(new PlanPriceAdapter(planDetails, this));

    // Called last, after the binding, loader and adapter are set up, so any progress calls from
    // the calculator have a dialog to show.
    presenter.calculatePrices();

    return calculatePriceBinding.getRoot();
  }
}
