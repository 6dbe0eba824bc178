package app.elvadex.report;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;

import app.alarm.listeners.LoadMoreListener;
import app.api.callbacks.VehicleStringCallback;
import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.melvedex.presenter.FuelAverageReportCallback;
import app.melvedex.presenter.FuelAverageReportPresenter;
import app.paging.PaginationScrollListener;
import app.report.adapter.FuelAverageReportAdapter;
import app.report.filter.MaintenanceReportFilterFragment;
import app.ui.binding.FuelAverageReportBinding3;
import app.util.time.AppUtils;

/**
 * Fuel average report (utility drawer): the mileage between consecutive fuel entries of the
 * filtered vehicle and dates, one page at a time; the fab downloads the report.
 */
public class FuelAverageReportFragment extends BaseFragment implements FuelAverageReportPresenter.FuelAverageReportView,
        MaintenanceReportFilterFragment.ReportFilterListener, LoadMoreListener, DownloadReportDialogFragment.DownloadReportListener {

    public FuelAverageReportBinding3 binding;
    public FuelAverageReportPresenter presenter;
    public FuelAverageReportAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressDialogController progressDialog;
    public FileSaver fileDownloader;
    public MaintenanceReportRequestModel request;
    public boolean lastPage, isLoading, hasError;

    /**
     * Registered by the fab before it asks for the write permission; the answer opens the format
     * choice.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
            if (intent.getBooleanExtra("writePermissionResult", false)) {
                DownloadReportDialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(0, R.style.AlertDialogTheme);
                dialog.show(getChildFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.utility_nav_fuel_average_report);
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_average_report, container, false);
        presenter = new FuelAverageReportPresenter(this, this);
        binding.setViewModel(presenter);
        progressDialog = new ProgressDialogController(getActivity());
        fileDownloader = new FileSaver();
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        binding.fab.hide();
        binding.emptyView.setVisibility(View.GONE);
        binding.shimmerViewContainer.setVisibility(View.GONE);

        presenter.loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = presenter.loadingState.get();
                // The shimmer covers the first page only; later pages show the footer row.
                binding.shimmerViewContainer.setVisibility(isLoading && request.getPage() == 1 ? View.VISIBLE : View.GONE);
            }
        });
        presenter.errorState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hasError = presenter.errorState.get();
                if (adapter != null && adapter.loadMoreBinding != null) {
                    adapter.loadMoreBinding.layoutContent.setVisibility(hasError ? View.VISIBLE : View.GONE);
                    adapter.loadMoreBinding.progressBar.setVisibility(hasError ? View.GONE : View.VISIBLE);
                }
            }
        });
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected boolean isLastPage() {
                return lastPage;
            }

            @Override
            protected boolean isLoading() {
                return isLoading;
            }

            @Override
            protected boolean isRefreshing() {
                return hasError;
            }

            @Override
            protected boolean isControlVisible() {
                return false;
            }

            @Override
            protected void loadMoreItems() {
                onLoadMore();
            }

            @Override
            protected void showControls() {
            }

            @Override
            protected void hideControls() {
            }
        });
        // The report needs its filter first: the dialog opens with the screen.
        presenter.showFilterDialog();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            presenter.showFilterDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFilterApplied(MaintenanceReportRequestModel request) {
        this.request = request;
        presenter.reportItems.clear();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.loadFuelAverageReport(request);
    }

    @Override
    public void onLoadMore() {
        request.setPage(request.getPage() + 1);
        presenter.loadFuelAverageReport(request);
    }

    @Override
    public void onDownloadReportType(int fileFormat) {
        request.setFileFormat(fileFormat);
        close();
        presenter.repository.api.downloadFuelAveragePdfReport(request)
                .enqueue(new VehicleStringCallback(presenter.repository, new FuelAverageReportCallback(presenter, fileFormat)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fileDownloader.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.compositeDisposable.dispose();
    }

    @Override
    public void close() {
        progressDialog.show();
    }

    @Override
    public void refresh() {
        progressDialog.dismiss();
    }
}
