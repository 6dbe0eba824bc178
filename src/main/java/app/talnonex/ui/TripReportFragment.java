/*
 * Shows a paged trip report chosen through a filter dialog, with a presenter that loads pages,
 * sends the report and reports progress. The filter dialog opens on first creation and from the
 * filter menu item. Applying a filter stores the vehicle and date range, resets to page 1, hides
 * the content and resets the presenter. progressState drives the shimmer for page 1, errorState is
 * copied into isLastPage for the scroll listener and the adapter, and scrolling or onLoadMore
 * loads the next page. A write-permission broadcast opens the format dialog, and the chosen format
 * goes back to the presenter.
 */
package app.talnonex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.alarm.listeners.LoadMoreListener;
import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.paging.PaginationScrollListener;
import app.trip.report.TripReportPresenter;
import app.trips.adapters.TripReportAdapter;
import app.tripreport.filter.TripReportFilterDialog;
import app.ui.binding.ShimmerCoordinatorBinding2;
import app.util.time.AppUtils;

import java.util.Date;

public class TripReportFragment extends BaseFragment implements TripReportPresenter.TripReportView,
        TripReportFilterDialog.FilterListener, LoadMoreListener, DownloadReportDialogFragment.DownloadReportListener {

    public TripReportPresenter presenter;
    public ProgressDialogController loadingHelper;

    /**
     * These filter values are stored by applyFilter; the routeId and vehicleNumber it receives are
     * not kept.
     */
    public Date startDate;
    public Date endDate;
    public Long vehicleId;
    public TripReportAdapter section;

    public boolean isEmpty;
    public boolean isLastPage;
    public boolean isLoading;

    public SnackbarHelper connectivityMonitor;
    /**
     * Set to 1 in onCreateView and in applyFilter, and incremented before each next-page load.
     */
    public int pageNumber;
    public RecyclerView recyclerView;
    public ShimmerCoordinatorBinding2 binding;
    public FileSaver fileSaver;
    /**
     * Answers a local broadcast that carries writePermissionResult. It unregisters itself on the
     * first broadcast, so it must be registered again for each request; onDestroy also unregisters
     * it for the case where no broadcast arrived.
     */
    public BroadcastReceiver permissionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean writePermissionAccepted = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this);

            if(writePermissionAccepted){
                // When permission is granted, the download dialog lets the user pick a format,
                // which is delivered to onDownloadReportType.
                DownloadReportDialogFragment fragment = new DownloadReportDialogFragment();
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                fragment.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            }
            else{
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    @Override
    public void showProgressIndicator() {
        loadingHelper.show();
    }

    @Override
    public void applyFilter(Long vehicleId, Long routeId, String vehicleNumber, Date startDate, Date endDate) {
        this.vehicleId = vehicleId;
        this.startDate = startDate;
        this.endDate = endDate;
        pageNumber = 1;
        // Hides the current content before the presenter is reset for the new filter.
        binding.contentLayout.setVisibility(View.GONE);
        presenter.reset();
    }

    @Override
    public void onDownloadReportType(int fileFormat) {
        // Passes the chosen file format straight to the presenter.
        presenter.sendReport(fileFormat);
    }

    @Override
    public void hideProgressIndicator() {
        loadingHelper.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the file saver, without checking the request code here.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.trip_report);

        loadingHelper = new ProgressDialogController(getActivity());
        connectivityMonitor = SnackbarHelper.getInstance(getContext());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trip_report, container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        pageNumber = 1;

        presenter = new TripReportPresenter(this, this);
        binding.setPresenter(presenter);
        // Opens the filter dialog automatically only on first creation, not when the view is
        // rebuilt from saved state.
        if (savedInstanceState == null) {
            presenter.openFilterDialog();
        }

        fileSaver = new FileSaver();

        presenter.progressState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isLoading = presenter.progressState.get();
                // The shimmer appears only while page 1 is loading; later pages load beneath the
                // rows already shown.
                if (isLoading && pageNumber == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        presenter.errorState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A true errorState is treated as the last page: the scroll listener stops asking
                // for pages, and the adapter, when set, gets showContent(false).
                isLastPage = presenter.errorState.get();
                if (section != null) {
                    section.showContent(!isLastPage);
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(manager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isEmpty;
            }

            @Override
            protected boolean isRefreshing() {
                return isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // Sets isLoading at once, so isRefreshing reports true before progressState
                // changes.
                isLoading = true;
                pageNumber++;
                presenter.loadTripReport();
            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void hideControls() {

            }

            @Override
            public void showControls() {

            }
        });

        return binding.getRoot();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        if (item.getItemId() == R.id.action_filter) {
            presenter.openFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        presenter.loadTripReport();
    }

    @Override
    public void onDestroy() {
        // LocalBroadcastManager accepts this call even when the receiver has already unregistered
        // itself.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(permissionReceiver);
        super.onDestroy();
    }
}
