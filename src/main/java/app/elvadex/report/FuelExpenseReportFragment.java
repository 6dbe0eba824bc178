/*
 * Runs the fuel expense report on the paging base class. The filter dialog opens with the screen,
 * and the applied request drives refreshes, further pages and downloads. User type "4" picks the
 * sub-user loaders, endpoints and callbacks, while every other type uses the main-user ones. A
 * row's image buttons fetch the bill or odometer image through the presenter's service. A finished
 * download arrives in onImageUploaded, which hands the Base64 text to the base class's
 * fileDownloader. Presenter subscriptions end with the view.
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

import java.util.HashMap;

import app.api.callbacks.MainUserFuelExpensePdfCallback;
import app.api.callbacks.SubUserFuelExpensePdfCallback;
import app.api.callbacks.StringResponseHandler;
import app.export.ReportNames;
import app.melvedex.presenter.FuelExpenseReportPresenter;
import app.melvedex.presenter.ImageUploadCallback;
import app.melvedex.presenter.ImageUploadRetryCallback;
import app.melvedex.presenter.ViewImageCallback;
import app.report.adapter.FuelExpenseReportAdapter;
import app.report.listener.FuelExpenseClickListener;
import app.ui.binding.FuelExpenseReportBinding2;
import app.ui.binding.LoadingAnimationBinding;

/**
 * Fuel expense report (utility drawer): the fuel entries of the filtered vehicle, driver and dates,
 * one page at a time; a row shows its bill or odometer image, the fab downloads the report.
 */
public class FuelExpenseReportFragment extends PagedReportFragment implements FuelExpenseReportPresenter.MelveDexView,
        FuelExpenseClickListener {

    public FuelExpenseReportBinding2 binding;
    public FuelExpenseReportPresenter presenter;
    public FuelExpenseReportAdapter listAdapter;
    public UserModel user;
    /**
     * This value is returned by isLastPage(), overriding the base class's answer.
     */
    public boolean isLastPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.utility_nav_fuel_expense_report);
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_expense_report, container, false);
        presenter = new FuelExpenseReportPresenter(this, this);
        binding.setViewModel(presenter);
        // The user is read once per view, so the type check in paging and downloads uses the user
        // current at view creation.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        setUpList(binding.recyclerView, binding.shimmerLayout, presenter.isLoading, presenter.emptyState);
        binding.fab.hide();
        binding.emptyView.setVisibility(View.GONE);
        // The report needs its filter first: the dialog opens with the screen.
        presenter.showFilterDialog();
        return binding.getRoot();
    }

    @Override
    protected boolean isLastPage() {
        return isLastPage;
    }

    @Override
    protected LoadingAnimationBinding loadMoreBinding() {
        return listAdapter != null ? listAdapter.loadMoreBinding : null;
    }

    @Override
    protected void showFilterDialog() {
        presenter.showFilterDialog();
    }

    @Override
    public void onFilterApplied(MaintenanceReportRequestModel request) {
        this.request = request;
        // The request is stored before the refresh, so later pages and downloads use the new
        // filter.
        presenter.refreshReports(request);
    }

    @Override
    public void onLoadMore() {
        // The same request object is used for every page, so page n+1 keeps the filter. Type "4"
        // loads through the sub-user loader and any other type through the main-user one.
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
        // Removing the adapter hides stale rows behind the empty view. listAdapter itself is kept,
        // so loadMoreBinding still reads it.
        recyclerView.setAdapter(null);
    }

    /**
     * A row's image buttons: the bill image (true) or the odometer reading image (false).
     */
    public void onFuelDetailAction(Long fuelDetailId, boolean isBillImage) {
        showProgressIndicator();
        // The body sends the fuel entry id and the image kind, so id 42 with true asks for the
        // bill image of entry 42.
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", fuelDetailId);
        params.put("isBillImage", isBillImage);
        presenter.service.api.getBillOdometerImage(params)
                .enqueue(new StringResponseHandler(presenter.service, new ViewImageCallback(presenter)));
    }

    @Override
    public void onDownloadReportType(int fileFormat) {
        // The format goes into the shared request before the call, and each callback chain also
        // receives fileFormat, so the result comes back tagged with it.
        request.setFileFormat(fileFormat);
        showProgressIndicator();
        // Sub-users and main users use different endpoints and response callbacks, each wrapping
        // the presenter.
        if (user.getUserType().equals("4")) {
            presenter.service.api.downloadReportPdfForSubUser(request)
                    .enqueue(new SubUserFuelExpensePdfCallback(presenter.service, new ImageUploadRetryCallback(presenter, fileFormat)));
        } else {
            presenter.service.api.downloadReportPdfForMainUser(request)
                    .enqueue(new MainUserFuelExpensePdfCallback(presenter.service, new ImageUploadCallback(presenter, fileFormat)));
        }
    }

    /**
     * The downloaded report (Base64) goes to a file the user picks.
     */
    public void onImageUploaded(String file, int fileFormat) {
        // The file name is built from "FuelExpense" and the format; the first argument is passed
        // as null.
        fileDownloader.downloadFile(null, this, file, ReportNames.buildFileName("FuelExpense", fileFormat), fileFormat, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is rebuilt in onCreateView, so disposing here ends only this view's
        // subscriptions.
        presenter.disposables.dispose();
    }
}
