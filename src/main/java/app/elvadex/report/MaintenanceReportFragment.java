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

import app.alarm.listeners.LoadMoreListener;
import app.api.callbacks.MaintenanceReportCallback;
import app.api.callbacks.StringResponseCallback4;
import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.ReportNames;
import app.melvedex.presenter.ImageUrlCallback;
import app.melvedex.presenter.ImageUrlRetryCallback;
import app.melvedex.presenter.MaintenanceReportPresenter;
import app.paging.PaginationScrollListener;
import app.report.adapter.MaintenanceReportAdapter;
import app.report.filter.MaintenanceReportFilterFragment;
import app.report.listener.MaintenanceClickListener;
import app.ui.binding.MaintenanceReportBinding;
import app.util.time.AppUtils;

/**
 * Maintenance expense report (utility drawer): the maintenance records of the filtered vehicle,
 * driver, party, task and dates, one page at a time; a row shows its bill image, the fab downloads
 * the report.
 */
public class MaintenanceReportFragment extends BaseFragment implements MaintenanceReportPresenter.MaintenanceReportView,
        MaintenanceReportFilterFragment.ReportFilterListener, LoadMoreListener, MaintenanceClickListener,
        DownloadReportDialogFragment.DownloadReportListener {

    public MaintenanceReportBinding binding;
    public MaintenanceReportPresenter presenter;
    public MaintenanceReportAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressDialogController loader;
    public FileSaver fileDownloader;
    public MaintenanceReportRequestModel request;
    public UserModel user;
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
        getActivity().setTitle(R.string.utility_nav_maintenance_report);
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_report, container, false);
        presenter = new MaintenanceReportPresenter(this, this);
        binding.setViewModel(presenter);
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        loader = new ProgressDialogController(getActivity());
        fileDownloader = new FileSaver();
        recyclerView = binding.itemsList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        binding.addButton.hide();
        binding.contentLayout.setVisibility(View.GONE);
        binding.shimmerLayout.setVisibility(View.GONE);

        presenter.loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = presenter.loadingState.get();
                // The shimmer covers the first page only; later pages show the footer row.
                binding.shimmerLayout.setVisibility(isLoading && request.getPage() == 1 ? View.VISIBLE : View.GONE);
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
        presenter.reloadReports(request);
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
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.addButton.hide();
        recyclerView.setAdapter(null);
    }

    @Override
    public void onDownloadReportType(int fileFormat) {
        request.setFileFormat(fileFormat);
        close();
        if (user.getUserType().equals("4")) {
            presenter.apiService.api.downloadReportPdfForSubUser(request)
                    .enqueue(new StringResponseCallback4(presenter.apiService, new ImageUrlRetryCallback(presenter, fileFormat)));
        } else {
            presenter.apiService.api.downloadReportPdfForMainUser(request)
                    .enqueue(new MaintenanceReportCallback(presenter.apiService, new ImageUrlCallback(presenter, fileFormat)));
        }
    }

    /**
     * The downloaded report (Base64) goes to a file the user picks.
     */
    public void updateImageUrl(String file, int fileFormat) {
        fileDownloader.downloadFile(null, this, file, ReportNames.buildFileName("MaintenanceExpense", fileFormat), fileFormat, true);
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

    public void showProgress() {
        close();
    }

    @Override
    public void close() {
        loader.show();
    }

    @Override
    public void refresh() {
        loader.dismiss();
    }
}
