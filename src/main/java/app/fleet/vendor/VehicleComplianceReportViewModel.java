/*
 * Loads and exports the vehicle compliance report for its fragment. fetchReport stores the request
 * and subscribes to the report call off the main thread; its one callback, run on the main thread,
 * shows an error message, validation messages or the rows in the fragment's list. downloadReport
 * sends the stored request again to get the report as a base64 PDF, which the fragment's file
 * saver writes under a name built from "VehicleComplianceReport". showFilterDialog opens the date
 * filter asking only for the vehicle list. The view must be a VehicleComplianceReportFragment, as
 * every callback casts it.
 */
package app.fleet.vendor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleComplianceReportResponseModel;
import com.dorrimex.elvadex.models.VehicleDriverComplianceReportRequestModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.VehicleComplianceResponseConsumer;
import app.api.callbacks.StringCallback;
import app.api.callbacks.VehicleComplianceReportThrowableForwarder;
import app.api.callbacks.VendorManagementApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.ReportNames;
import app.export.StringUtils;
import app.vendor.compliance.VehicleComplianceReportFragment;
import app.vendor.adapters.VehicleComplianceAdapter;
import app.compliance.filter.ComplianceDateFilterFragment;

import java.util.ArrayList;
import java.util.Map;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VehicleComplianceReportViewModel extends FragmentViewModel {
    /**
     * The fragment itself, reached through casts to BaseFragment and
     * VehicleComplianceReportFragment for bindings and the activity.
     */
    public final VehicleComplianceReportView view;
    public final ArrayList<VehicleComplianceReportResponseModel> reports;
    public VendorManagementApiHolder repository;
    /**
     * Most recent fetch subscription, replaced on each fetchReport and also kept in disposables.
     */
    public Disposable disposable;
    public CompositeDisposable disposables;
    /**
     * Only fetchReport assigns it here; downloadReport sends its current value, null if no fetch
     * ran yet.
     */
    public VehicleDriverComplianceReportRequestModel request;
    public ObservableBoolean loading, emptyState;

    public VehicleComplianceReportViewModel(final Fragment fragment, final VehicleComplianceReportView view) {
        super(fragment);
        this.view = view;
        component.injectVehicleComplianceReportFragmentViewModel(this);
        this.reports = new ArrayList<>();
        new VehicleComplianceReportResponseModel();
        loading = new ObservableBoolean();
        emptyState = new ObservableBoolean();
        this.disposables = new CompositeDisposable();
    }

    /**
     * The progress indicator is shown before the call; an HTTP error hides it through the view,
     * while any reply dismisses the fragment's progress dialog.
     */
    public void downloadReport() {
        view.showProgressIndicator();
        repository.api.downloadVehicleComplianceReport(request).enqueue(new StringCallback(repository, new ResultCallback() {
            @Override
            public void onHttpError(final int statusCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }

            @Override
            public void onSuccess(final Object data) {
                ApiResponse response = (ApiResponse) data;
                ((VehicleComplianceReportFragment) view).progress.dismiss();
                // The result is taken as the report PDF in base64 only when no error message came back.
                if (!StringUtils.isNotEmpty(response.errorMessage)) {
                    // The cast needs a String result whenever the error message is empty.
                    String base64Pdf = (String) response.result;
                    VehicleComplianceReportFragment fragment = (VehicleComplianceReportFragment) view;
                    fragment.fileSaver.writeFile(null, fragment, base64Pdf, ReportNames.createPdfFileName("VehicleComplianceReport"), 1, true);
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
        // Passed to both the response consumer and the throwable forwarder below; each of its
        // methods first sets loading back to false.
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
                // A non-empty error message is shown on its own; validations and rows are then
                // ignored.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    noError = false;
                }
                if (noError) {
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        // One error toast per validation value; the current list stays on screen.
                        for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                            ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                        }
                    } else {
                        // A non-null list with at least one row hides layoutTwo, shows the add
                        // button and fills the list; null or zero rows show layoutTwo, drop the
                        // adapter and hide the button. A result that is not an ArrayList makes the
                        // cast throw.
                        if (response.result != null && ((ArrayList) response.result).size() != 0) {
                            ((VehicleComplianceReportFragment) view).binding.layoutTwo.setVisibility(View.GONE);
                            ((VehicleComplianceReportFragment) view).binding.fabAdd.show();
                            ArrayList result = (ArrayList) response.result;
                            VehicleComplianceReportFragment fragment = (VehicleComplianceReportFragment) view;
                            if (result.size() == 0) {
                                fragment.binding.layoutOne.setVisibility(View.GONE);
                            } else {
                                fragment.binding.layoutOne.setVisibility(View.VISIBLE);
                            }
                            // Each successful fetch gets a fresh adapter over the returned rows.
                            fragment.adapter = new VehicleComplianceAdapter(result, fragment.getContext());
                            fragment.recyclerView.setAdapter(fragment.adapter);
                        } else {
                            ((VehicleComplianceReportFragment) view).binding.layoutTwo.setVisibility(View.VISIBLE);
                            ((VehicleComplianceReportFragment) view).recyclerView.setAdapter(null);
                            ((VehicleComplianceReportFragment) view).binding.fabAdd.hide();
                        }
                    }
                }
            }
        };
        // Subscribes on an IO thread and observes on the main thread so the callback can touch
        // views.
        disposable = repository.api.getVehicleComplianceReport(this.request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleComplianceResponseConsumer(repository, callback), new VehicleComplianceReportThrowableForwarder(repository, callback));
        // Added so the subscription is cancelled with everything else in disposables.
        disposables.add(disposable);
    }

    /**
     * Shows the filter as a child dialog of this fragment with the vehicle list requested and the
     * driver list not; its class name is the tag.
     */
    public void showFilterDialog() {
        ComplianceDateFilterFragment complianceDateFilterFragment = new ComplianceDateFilterFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isVehicleListRequired", true);
        mBundle.putBoolean("isDriverListRequired", false);
        complianceDateFilterFragment.setArguments(mBundle);
        complianceDateFilterFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
        complianceDateFilterFragment.show(getChildFragmentManager(),
                ComplianceDateFilterFragment.class.getName());
    }


    public interface VehicleComplianceReportView extends CommandHandler {
    }
}
