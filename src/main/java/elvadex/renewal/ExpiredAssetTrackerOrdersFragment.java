/*
 * Fragment that loads expired asset tracker orders through AssetTrackerExpiredOrdersPresenter and,
 * when an order is picked, opens ExpiredAssetPresenterImpl with that order's trackers.
 * onCreateView builds the view, presenter and loader. Loading starts in onViewCreated, once those
 * exist, and showExpiredAssetTrackers is the host callback that moves to the next screen.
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
import com.dorrimex.elvadex.models.ExpiredAssetTrackerModel;

import app.base.BaseFragment;
import app.ui.binding.RecyclerListBinding3;
import app.export.ProgressDialogController;
import app.shared.host.ExpiredAssetTrackerHost;
import app.renewal.expired.AssetTrackerExpiredOrdersPresenter;

import java.util.ArrayList;

public class ExpiredAssetTrackerOrdersFragment extends BaseFragment
    implements AssetTrackerExpiredOrdersPresenter.AssetTrackerExpiredOrdersView,
    ExpiredAssetTrackerHost {

  public RecyclerListBinding3 assetTrackerOrdersBinding;
  public ProgressDialogController loader;
  public AssetTrackerExpiredOrdersPresenter presenter;

  @Override
  public void showProgressIndicator() {
    // loader is created in onCreateView, so showProgressIndicator() must not be called before the view exists.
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

    // Sets the host activity's title to the expired orders text each time this view is created.
    getActivity().setTitle(R.string.expired_orders);

    // Inflate the layout for this fragment
    assetTrackerOrdersBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_asset_tracker_expired_orders,
            container, false);

    assetTrackerOrdersBinding.recyclerView.setLayoutManager(
        new LinearLayoutManager(getContext()));

    presenter = new AssetTrackerExpiredOrdersPresenter(this, this);
    loader = new ProgressDialogController(getActivity());

    return assetTrackerOrdersBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    // Loading waits until onViewCreated, after onCreateView has created the presenter and loader,
    // so progress calls have a dialog to show.
    presenter.loadExpiredAssetTrackers();
  }

  @Override
  public void showExpiredAssetTrackers(ArrayList<ExpiredAssetTrackerModel> expiredAssetTrackerModels) {

    Fragment presenter = new ExpiredAssetPresenterImpl();

    Bundle bundle = new Bundle();
    // The key must match the one ExpiredAssetPresenterImpl reads in onCreateView.
    bundle.putParcelableArrayList("expiredAssetTrackerModels", expiredAssetTrackerModels);
    presenter.setArguments(bundle);

    // Open the expired tracker list in the container
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    // Adding the new fragment and hiding this one keeps this fragment and its view alive
    // underneath instead of replacing them. With addToBackStack, pressing back removes the tracker
    // list and shows this list again without running onViewCreated, so no reload happens.
    transaction.add(R.id.container, presenter, ExpiredAssetPresenterImpl.class.getName());
    transaction.hide(ExpiredAssetTrackerOrdersFragment.this);
    transaction.addToBackStack(ExpiredAssetPresenterImpl.class.getName());
    transaction.commit();
  }
}
