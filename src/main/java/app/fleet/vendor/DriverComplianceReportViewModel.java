/*
 * Loads and exports the driver compliance report for its fragment. fetchReport stores the request,
 * sets loading and subscribes to the report call on an IO thread with results delivered on the
 * main thread, where one callback routes an error message, validation messages or the rows into
 * the fragment's list. downloadReport resends the last stored request to get the same report as a
 * base64 PDF and hands it to the fragment's file saver. showFilterDialog opens the date filter
 * asking only for the driver list. The view is cast to DriverComplianceReportFragment throughout,
 * so it must be one.
 */
package app.fleet.vendor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DriverComplianceReportResponse;
import com.dorrimex.elvadex.models.VehicleDriverComplianceReportRequestModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DriverComplianceReportResponseForwarder;
import app.api.callbacks.CaseStringCallback;
import app.api.callbacks.DriverComplianceReportThrowableForwarder;
import app.api.callbacks.VendorManagementApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.ReportNames;
import app.export.StringUtils;
import app.vendor.compliance.DriverComplianceReportFragment;
import app.vendor.adapters.DriverComplianceAdapter;
import app.compliance.filter.ComplianceDateFilterFragment;

import java.util.ArrayList;
import java.util.Map;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DriverComplianceReportViewModel extends FragmentViewModel {
    /**
     * Implemented by the fragment; callbacks cast it to BaseFragment and
     * DriverComplianceReportFragment to reach bindings and the activity.
     */
    public final DriverComplianceReportView view;
    public final ArrayList<DriverComplianceReportResponse> reports;
    public VendorManagementApiHolder repository;
    /**
     * Latest fetch subscription; each fetchReport overwrites it and also adds it to disposables.
     */
    public Disposable disposable;
    public CompositeDisposable disposables;
    /**
     * Set by fetchReport and reused by downloadReport, so a download before any fetch sends
     * whatever this field holds, null included.
     */
    public VehicleDriverComplianceReportRequestModel request;
    /**
     * loading is true from the start of fetchReport until a callback method runs.
     */
    public ObservableBoolean loading, emptyState;

    public DriverComplianceReportViewModel(final Fragment fragment, final DriverComplianceReportView view) {
        super(fragment);
        this.view = view;
        component.injectDriverComplianceReportFragmentViewModel(this);
        this.reports = new ArrayList<>();
        new DriverComplianceReportResponse();
        loading = new ObservableBoolean();
        emptyState = new ObservableBoolean();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Shows the progress indicator, then enqueues the download; an HTTP error hides it through the
     * view, while a reply dismisses the fragment's progress dialog directly.
     */
    public void downloadReport() {
        view.showProgressIndicator();
        repository.api.downloadDriverComplianceReport(request).enqueue(new CaseStringCallback(repository, new ResultCallback() {
            @Override
            public void onHttpError(final int statusCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }

            @Override
            public void onSuccess(final Object data) {
                ApiResponse response = (ApiResponse) data;
                ((DriverComplianceReportFragment) view).progress.dismiss();
                // The result is taken as the report PDF in base64 only when no error message came back.
                if (!StringUtils.isNotEmpty(response.errorMessage)) {
                    // With no error message, the result must be a String or this cast throws.
                    String base64Pdf = (String) response.result;
                    DriverComplianceReportFragment fragment = (DriverComplianceReportFragment) view;
                    // The file is saved under a generated name built from
                    // "DriverComplianceReport".
                    fragment.fileSaver.writeFile(null, fragment, base64Pdf, ReportNames.createPdfFileName("DriverComplianceReport"), 1, true);
                } else {
                    getContext();
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showMessage(response.errorMessage, MDToast.TYPE_ERROR);

                }
            }
        }));
    }

    public void fetchReport(final VehicleDriverComplianceReportRequestModel request) {
        this.request = request;
        loading.set(true);
        // Shared by the response forwarder and the throwable forwarder below; both of its methods
        // clear loading before anything else.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(final int statusCode) {
                loading.set(false);
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }

            @Override
            public void onSuccess(final Object data) {
                ApiResponse response = (ApiResponse) data;
                loading.set(false);
                boolean noError = true;
                // A non-empty error message wins: it is shown and validations and rows are
                // skipped.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    noError = false;
                }
                if (noError) {
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        // Each validation value is shown as a separate error toast and the list is
                        // left as it was.
                        for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                            ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                        }
                    } else {
                        // Rows are shown only for a non-null, non-empty list; null or zero rows
                        // take the else branch, which shows the loading layout, detaches the
                        // adapter and hides the add button. The result must be an ArrayList or the
                        // cast throws.
                        if (response.result != null && ((ArrayList) response.result).size() != 0) {
                            ((DriverComplianceReportFragment) view).binding.loadingLayout.setVisibility(View.GONE);
                            ((DriverComplianceReportFragment) view).binding.addFab.show();
                            ArrayList result = (ArrayList) response.result;
                            DriverComplianceReportFragment fragment = (DriverComplianceReportFragment) view;
                            if (result.size() != 0 && !result.isEmpty()) {
                                fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                fragment.binding.emptyLayout.setVisibility(View.GONE);
                            }
                            // A new adapter is built on every successful fetch, so the list shows
                            // only the latest rows.
                            fragment.adapter = new DriverComplianceAdapter(result, fragment.getContext());
                            fragment.recyclerView.setAdapter(fragment.adapter);
                        } else {
                            ((DriverComplianceReportFragment) view).binding.loadingLayout.setVisibility(View.VISIBLE);
                            ((DriverComplianceReportFragment) view).recyclerView.setAdapter(null);
                            ((DriverComplianceReportFragment) view).binding.addFab.hide();
                        }
                    }
                }
            }


        };
        // The call runs on an IO thread and the callback on the main thread, which the view
        // updates in the callback need.
        disposable = repository.api.getDriverComplianceReport(this.request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriverComplianceReportResponseForwarder(repository, callback), new DriverComplianceReportThrowableForwarder(repository, callback));
        // Kept so this subscription can be cancelled together with the others held in disposables.
        disposables.add(disposable);
    }

    /**
     * Opens the filter as a child dialog of this fragment, asking it for the driver list and not
     * the vehicle list; the class name serves as the tag.
     */
    public void showFilterDialog() {
        ComplianceDateFilterFragment complianceDateFilterFragment = new ComplianceDateFilterFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isVehicleListRequired", false);
        mBundle.putBoolean("isDriverListRequired", true);
        complianceDateFilterFragment.setArguments(mBundle);
        complianceDateFilterFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
        complianceDateFilterFragment.show(getChildFragmentManager(),
                ComplianceDateFilterFragment.class.getName());
    }


    public interface DriverComplianceReportView extends CommandHandler {
    }
}
