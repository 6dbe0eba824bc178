/*
 * Fragment that lists the expired asset trackers passed in its arguments under
 * expiredAssetTrackerModels, using ExpiredAssetTrackerAdapter, and binds an
 * ExpiredAssetTrackerListPresenter to the layout. It serves both as the presenter's view, which
 * shows and hides the progress dialog, and as the adapter's ExpiredAssetHandler.
 */
package elvadex.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ExpiredAssetTrackerModel;

import app.base.BaseFragment;
import app.ui.binding.ButtonRecyclerBinding;
import app.export.ProgressDialogController;
import app.shared.host.ExpiredAssetHandler;
import app.renewal.expired.ExpiredAssetTrackerListPresenter;
import app.renewal.plans.ExpiredAssetTrackerAdapter;

import java.util.ArrayList;

public class ExpiredAssetPresenterImpl extends BaseFragment
    implements ExpiredAssetTrackerListPresenter.ExpiredAssetTrackerListView, ExpiredAssetHandler {

  public ArrayList<ExpiredAssetTrackerModel> assetTrackers;
  public ButtonRecyclerBinding assetTrackerListBinding;
  /**
   * Created in onCreateView, so showProgressIndicator and hideProgressIndicator work only after
   * the view exists.
   */
  public ProgressDialogController loader;
  public ExpiredAssetTrackerListPresenter presenter;

  @Override
  public void showProgressIndicator() {
    loader.show();
  }

  @Override
  public void hideProgressIndicator() {
    loader.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    assetTrackerListBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_expired_subscription_asset_tracker_list,
            container, false);

    // Arguments must be set before the view is created, as ExpiredAssetTrackerOrdersFragment does;
    // if getArguments() returns null, this line throws.
    assetTrackers = getArguments().getParcelableArrayList("expiredAssetTrackerModels");

    assetTrackerListBinding.itemsList.setLayoutManager(
        new LinearLayoutManager(getContext()));
    assetTrackerListBinding.itemsList.setAdapter(new ExpiredAssetTrackerAdapter(
        assetTrackers, this));

    presenter = new ExpiredAssetTrackerListPresenter(this, this);
    loader = new ProgressDialogController(getActivity());
    // The layout reaches the presenter through its viewModel variable, so layout bindings can call
    // into it.
    assetTrackerListBinding.setViewModel(presenter);

    return assetTrackerListBinding.getRoot();
  }
}
