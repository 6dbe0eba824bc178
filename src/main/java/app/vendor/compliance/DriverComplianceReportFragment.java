/*
 * Shows a paged driver compliance report. On first creation, but not when restored, a filter
 * dialog is opened. The chosen request is stored in both the fragment and the presenter, old rows
 * are cleared, and a fresh fetch starts. The presenter's observable loading and emptyState flags
 * are mirrored into the isLoading and isLastPage fields, which the scroll listener reads, and
 * loading also toggles the shimmer placeholder. Report downloads go through the presenter. File
 * save results reach fileSaver through onActivityResult, and a write-permission result arrives as
 * a local broadcast.
 */
package app.vendor.compliance;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleDriverComplianceReportRequestModel;

import app.base.BaseFragment;
import app.ui.binding.FabListBinding2;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.paging.PaginationScrollListener;
import app.vendor.adapters.DriverComplianceAdapter;
import app.compliance.filter.ComplianceDateFilterFragment;
import app.fleet.vendor.DriverComplianceReportViewModel;
import app.alarm.listeners.LoadMoreListener;
import app.util.time.AppUtils;

public class DriverComplianceReportFragment extends BaseFragment implements LoadMoreListener, DownloadReportDialogFragment.DownloadReportListener,
        DriverComplianceReportViewModel.DriverComplianceReportView, ComplianceDateFilterFragment.FilterListener {
    public FabListBinding2 binding;
    public RecyclerView recyclerView;
    public DriverComplianceReportViewModel presenter;
    public ProgressDialogController progress;
    //Adapter
    public DriverComplianceAdapter adapter;
    public FileSaver fileSaver;
    public boolean isLoading;
    public boolean isLastPage;
    /**
     * Latest filter request, reused for every later page fetch.
     */
    public VehicleDriverComplianceReportRequestModel request;

    @Override
    public void showProgressIndicator() {
        progress.show();
    }

    @Override
    public void onFilterChanged(VehicleDriverComplianceReportRequestModel request) {
        // The request is stored first, and old rows are cleared and the adapter notified before
        // the fetch, so rows from the previous filter are not mixed with the new ones.
        this.request = request;
        presenter.request = request;
        presenter.reports.clear();
        DriverComplianceReportFragment reportView = (DriverComplianceReportFragment) presenter.view;
        // The adapter can still be null when no results have been bound yet.
        if (reportView.recyclerView.getAdapter() != null) {
            reportView.recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.fetchReport(presenter.request);
        binding.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    @Override
    public void onDownloadReportType(int type) {
        presenter.downloadReport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on after super so fileSaver can handle results of the save flow it started.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setTitle(R.string.driver_compliance_report);
        // Needed so onCreateOptionsMenu runs and adds the filter action.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_driver_compliance_report, container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        presenter = new DriverComplianceReportViewModel(this, this);
        progress = new ProgressDialogController(getActivity());
        binding.setViewModel(presenter);
        fileSaver = new FileSaver();
        // Runs on every change of presenter.loading, copying it into isLoading and showing the
        // shimmer only while loading is true.
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = presenter.loading.get();
                if (isLoading) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);

                }
            }
        });
        // Mirrors presenter.emptyState into isLastPage each time it changes.
        presenter.emptyState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLastPage = presenter.emptyState.get();
            }
        });
        setUpPagination(linearLayoutManager);

        // A null state means first creation, so a restored fragment does not open the filter
        // again.
        if (savedInstanceState == null) {
            presenter.showFilterDialog();
        }
        return binding.getRoot();
    }

    private void setUpPagination(LinearLayoutManager linearLayoutManager) {
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {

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

            @Override
            public boolean isLoading() {
                return isLastPage;
            }

            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isRefreshing() {
                return isLoading;
            }

            // isLoading is set before the fetch and later overwritten by the loading callback with
            // the presenter's flag.
            @Override
            public void loadMoreItems() {
                isLoading = true;
                presenter.fetchReport(request);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The filter action reopens the dialog, and the item is still passed on to super.
        if (itemId == R.id.action_filter) {
            presenter.showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // Uses the stored filter request, which is null until a filter has been applied.
        presenter.fetchReport(request);
    }

    /**
     * Unregisters itself on the first delivery, so each registration handles one result. A missing
     * "writePermissionResult" extra defaults to false and is handled as a denial.
     */
    public final BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final boolean isGranted = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
            if (isGranted) {
                presenter.downloadReport();
            } else {
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering here covers the case where the receiver is still registered because no
        // result arrived.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }
}
