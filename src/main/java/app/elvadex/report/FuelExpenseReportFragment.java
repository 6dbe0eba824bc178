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
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;
import com.dorrimex.elvadex.models.UserModel;

import java.util.HashMap;

import app.alarm.listeners.LoadMoreListener;
import app.api.callbacks.StringCallback2;
import app.api.callbacks.StringResponseCallback5;
import app.api.callbacks.StringResponseHandler;
import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.ReportNames;
import app.melvedex.presenter.FuelExpenseReportPresenter;
import app.melvedex.presenter.ImageUploadCallback;
import app.melvedex.presenter.ImageUploadRetryCallback;
import app.melvedex.presenter.ViewImageCallback;
import app.paging.PaginationScrollListener;
import app.report.adapter.FuelExpenseReportAdapter;
import app.report.filter.MaintenanceReportFilterFragment;
import app.report.listener.FuelExpenseClickListener;
import app.ui.binding.FuelExpenseReportBinding2;
import app.util.time.AppUtils;

/**
 * Fuel expense report (utility drawer): the fuel entries of the filtered vehicle, driver and dates,
 * one page at a time; a row shows its bill or odometer image, the fab downloads the report.
 */
public class FuelExpenseReportFragment extends BaseFragment implements FuelExpenseReportPresenter.MelveDexView,
        MaintenanceReportFilterFragment.ReportFilterListener, LoadMoreListener, FuelExpenseClickListener,
        DownloadReportDialogFragment.DownloadReportListener {

    public FuelExpenseReportBinding2 binding;
    public FuelExpenseReportPresenter presenter;
    public FuelExpenseReportAdapter listAdapter;
    public RecyclerView recyclerView;
    public ProgressDialogController progressDialog;
    public FileSaver fileDownloader;
    public MaintenanceReportRequestModel request;
    public UserModel user;
    public boolean isLastPage, isLoading, hasError;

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
        getActivity().setTitle(R.string.utility_nav_fuel_expense_report);
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_expense_report, container, false);
        presenter = new FuelExpenseReportPresenter(this, this);
        binding.setViewModel(presenter);
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        progressDialog = new ProgressDialogController(getActivity());
        fileDownloader = new FileSaver();
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        binding.fab.hide();
        binding.emptyView.setVisibility(View.GONE);
        binding.shimmerLayout.setVisibility(View.GONE);

        presenter.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = presenter.isLoading.get();
                // The shimmer covers the first page only; later pages show the footer row.
                binding.shimmerLayout.setVisibility(isLoading && request.getPage() == 1 ? View.VISIBLE : View.GONE);
            }
        });
        presenter.emptyState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hasError = presenter.emptyState.get();
                if (listAdapter != null && listAdapter.loadMoreBinding != null) {
                    listAdapter.loadMoreBinding.layoutContent.setVisibility(hasError ? View.VISIBLE : View.GONE);
                    listAdapter.loadMoreBinding.progressBar.setVisibility(hasError ? View.GONE : View.VISIBLE);
                }
            }
        });
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected boolean isLastPage() {
                return isLastPage;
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
        presenter.refreshReports(request);
    }

    @Override
    public void onLoadMore() {
        request.setPage(request.getPage() + 1);
        if (user.getUserType().equals("4")) {
            presenter.loadSubUserReports(request);
        } else {
            presenter.loadMainUserReports(request);
        }
    }

    public void showEmptyState() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.fab.hide();
        recyclerView.setAdapter(null);
    }

    /**
     * A row's image buttons: the bill image (true) or the odometer reading image (false).
     */
    public void onFuelDetailAction(Long fuelDetailId, boolean isBillImage) {
        close();
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", fuelDetailId);
        params.put("isBillImage", isBillImage);
        presenter.service.api.getBillOdometerImage(params)
                .enqueue(new StringResponseHandler(presenter.service, new ViewImageCallback(presenter)));
    }

    @Override
    public void onDownloadReportType(int fileFormat) {
        request.setFileFormat(fileFormat);
        close();
        if (user.getUserType().equals("4")) {
            presenter.service.api.downloadReportPdfForSubUser(request)
                    .enqueue(new StringResponseCallback5(presenter.service, new ImageUploadRetryCallback(presenter, fileFormat)));
        } else {
            presenter.service.api.downloadReportPdfForMainUser(request)
                    .enqueue(new StringCallback2(presenter.service, new ImageUploadCallback(presenter, fileFormat)));
        }
    }

    /**
     * The downloaded report (Base64) goes to a file the user picks.
     */
    public void onImageUploaded(String file, int fileFormat) {
        fileDownloader.downloadFile(null, this, file, ReportNames.buildFileName("FuelExpense", fileFormat), fileFormat, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fileDownloader.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.disposables.dispose();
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
