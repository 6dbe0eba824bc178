/*
 * Shows the device list screen: a paged RecyclerView driven by a VehicleListPresenter, with
 * banners for expired devices and expired asset trackers. onCreateView builds the binding,
 * progress dialog, snackbar helper and presenter. It then subscribes to the presenter's progress
 * and pageProgress observables and copies them into isLoadingMore and hasAssets. A
 * PaginationScrollListener reads those flags to decide when to call loadMoreItems, which advances
 * page and asks the presenter for more vehicles. onViewCreated starts the expired-count fetch only
 * after the binding exists, because the show methods write into it.
 */
package app.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.listeners.LoadMoreListener;
import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.monitor.adapter.VehicleAdapter;
import app.monitor.viewmodel.VehicleListPresenter;
import app.shared.host.VehicleViewModel;
import app.paging.PaginationScrollListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerSectionsBinding;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

public class DevicesFragment extends BaseFragment implements LoadMoreListener,
        VehicleListPresenter.VehicleListView, VehicleViewModel {
    public RecyclerView recyclerView;
    public ProgressDialogController presenter;
    public ShimmerSectionsBinding binding;
    public SnackbarHelper deviceRepository;
    public VehicleListPresenter viewModel;
    /**
     * One-based page counter. onCreateView sets it to 1, and it is incremented before each
     * loadVehicles call, whether from scrolling or from onLoadMore.
     */
    public int page;
    /**
     * Copies viewModel.progress, and loadMoreItems also sets it to true. The scroll listener
     * therefore reports loading until the presenter's progress flag changes again.
     */
    public boolean isLoadingMore;
    /**
     * Copies viewModel.pageProgress; the scroll listener returns it from isRefreshing.
     */
    public boolean hasAssets;
    /**
     * The scroll listener returns this as isLastPage.
     */
    public boolean hasMorePages;
    public VehicleAdapter adapter;

    @Override
    public void showProgressIndicator() {
        presenter.show();
    }

    @Override
    public void hideProgressIndicator() {
        presenter.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result after super, so the presenter can decide from the request and result
        // codes whether to refresh.
        viewModel.refreshAfterResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getContext().getString(R.string.nav_devices_title));
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_devices, container, false);
        recyclerView = binding.recyclerView;
        page = 1;
        recyclerView.setLayoutAnimation(StringUtils.getLayoutAnimation(getContext()));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        deviceRepository = SnackbarHelper.getInstance(getContext());
        presenter = new ProgressDialogController(getActivity());
        // The fragment fills both constructor roles, as the list view and as the host.
        viewModel = new VehicleListPresenter(this, this);
        binding.setViewModel(viewModel);
        viewModel.progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoadingMore = viewModel.progress.get();
                // The shimmer placeholder appears only while page 1 is loading; later pages use
                // the adapter footer instead. For example, progress true with page 2 hides the
                // shimmer.
                if (isLoadingMore && page == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.pageProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hasAssets = viewModel.pageProgress.get();
                // The adapter may not exist yet when the flag first changes, so the footer update
                // is skipped until it does.
                if (adapter != null) {
                    // Toggles the adapter footer between its progress view and its content view
                    boolean showFooter = !hasAssets;
                    LoadingAnimationBinding footerBinding = adapter.loadMoreBinding;
                    if (footerBinding != null) {
                        if (showFooter) {
                            footerBinding.progressBar.setVisibility(View.GONE);
                            adapter.loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                        } else {
                            footerBinding.progressBar.setVisibility(View.VISIBLE);
                            adapter.loadMoreBinding.layoutContent.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            public boolean isRefreshing() {
                return hasAssets;
            }

            @Override
            public boolean isLastPage() {
                return hasMorePages;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public void loadMoreItems() {
                // Marks loading before the request so further scroll events don't start another
                // page. On the first call, page goes from 1 to 2.
                isLoadingMore = true;
                page++;
                viewModel.loadVehicles();
            }

            @Override
            public void showControls() {

            }

            @Override
            public void hideControls() {

            }

            @Override
            public boolean isControlVisible() {
                return false;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any snackbar from the shared helper so it doesn't outlive this view.
        deviceRepository.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "devices_screen");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.fetchExpiredDeviceCount();
    }

    @Override
    public void onLoadMore() {
        // Same paging step as the scroll listener, but isLoadingMore is not set here.
        page++;
        viewModel.loadVehicles();
    }

    /**
     * Unhides the banner and inserts count into the format argument of the string resource.
     */
    public void showExpiredAssetCount(int count) {
        binding.expiredAssetLayout.setVisibility(View.VISIBLE);
        binding.expiredAssetCountText.setText(getString(R.string.expired_asset_tracker_count, count));
    }

    public void showExpiredDeviceCount(int count) {
        binding.expiredDeviceLayout.setVisibility(View.VISIBLE);
        binding.expiredDeviceCountText.setText(getString(R.string.expired_device_count, count));
    }

}
