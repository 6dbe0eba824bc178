/*
 * Runs the maintenance expense report on the paging base class. The filter dialog opens with the
 * screen, and onFilterApplied stores the request and reloads through the presenter. onLoadMore and
 * onDownloadReportType reuse that request, choosing the sub-user or main-user path by user type
 * "4". A finished download reaches updateImageUrl, which saves the Base64 text through
 * fileDownloader. loader and showProgress expose the base class's progress dialog under other
 * names, and presenter subscriptions end with the view.
 */
package app.elvadex.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.MaintenanceReportCallback;
import app.api.callbacks.SubUserMaintenancePdfCallback;
import app.export.ProgressDialogController;
import app.export.ReportNames;
import app.melvedex.presenter.ImageUrlCallback;
import app.melvedex.presenter.ImageUrlRetryCallback;
import app.melvedex.presenter.MaintenanceReportPresenter;
import app.report.adapter.MaintenanceReportAdapter;
import app.report.listener.MaintenanceClickListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.MaintenanceReportBinding;

/**
 * Maintenance expense report (utility drawer): the maintenance records of the filtered vehicle,
 * driver, party, task and dates, one page at a time; a row shows its bill image, the fab downloads
 * the report.
 */
public class MaintenanceReportFragment extends PagedReportFragment implements MaintenanceReportPresenter.MaintenanceReportView,
        MaintenanceClickListener {

    public MaintenanceReportBinding binding;
    public MaintenanceReportPresenter presenter;
    public MaintenanceReportAdapter adapter;
    /**
     * The progress dialog under the name the download callbacks use.
     */
    public ProgressDialogController loader;
    public UserModel user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.utility_nav_maintenance_report);
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_report, container, false);
        presenter = new MaintenanceReportPresenter(this, this);
        binding.setViewModel(presenter);
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        setUpList(binding.itemsList, binding.shimmerLayout, presenter.loadingState, presenter.errorState);
        // loader points at the same controller as the base class's progressDialog, so showing it
        // under one name and dismissing it under the other act on the same dialog.
        loader = progressDialog;
        binding.addButton.hide();
        // contentLayout starts hidden and is only shown by showEmptyState, so here it serves as
        // the empty view.
        binding.contentLayout.setVisibility(View.GONE);
        // The report needs its filter first: the dialog opens with the screen.
        presenter.showFilterDialog();
        return binding.getRoot();
    }

    @Override
    protected LoadingAnimationBinding loadMoreBinding() {
        return adapter != null ? adapter.loadMoreBinding : null;
    }

    @Override
    protected void showFilterDialog() {
        presenter.showFilterDialog();
    }

    @Override
    public void onFilterApplied(MaintenanceReportRequestModel request) {
        this.request = request;
        // The request is stored before the reload, so later pages and downloads carry the new
        // filter.
        presenter.reloadReports(request);
    }

    @Override
    public void onLoadMore() {
        // This changes the shared request in place, so page 3 becomes 4 with the same filter. Type
        // "4" pages through the sub-user loader and any other type through the main-user one.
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
        // Removing the adapter hides stale rows behind the empty view, while adapter itself is
        // kept for loadMoreBinding.
        recyclerView.setAdapter(null);
    }

    @Override
    public void onDownloadReportType(int fileFormat) {
        // The format is written into the shared request, so later page loads also carry it.
        request.setFileFormat(fileFormat);
        showProgressIndicator();
        // Sub-users and main users use different endpoints and response callbacks, and each
        // callback gets the presenter and fileFormat so the result returns with its format.
        if (user.getUserType().equals("4")) {
            presenter.apiService.api.downloadReportPdfForSubUser(request)
                    .enqueue(new SubUserMaintenancePdfCallback(presenter.apiService, new ImageUrlRetryCallback(presenter, fileFormat)));
        } else {
            presenter.apiService.api.downloadReportPdfForMainUser(request)
                    .enqueue(new MaintenanceReportCallback(presenter.apiService, new ImageUrlCallback(presenter, fileFormat)));
        }
    }

    /**
     * The downloaded report (Base64) goes to a file the user picks.
     */
    public void updateImageUrl(String file, int fileFormat) {
        // The file name is built from "MaintenanceExpense" and the format; the first argument is
        // passed as null.
        fileDownloader.downloadFile(null, this, file, ReportNames.buildFileName("MaintenanceExpense", fileFormat), fileFormat, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.disposables.dispose();
    }

    /**
     * A public entry to the base class's progress indicator, for callers that hold this fragment.
     */
    public void showProgress() {
        showProgressIndicator();
    }
}
