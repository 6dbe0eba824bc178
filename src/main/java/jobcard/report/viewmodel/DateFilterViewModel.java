/*
 * Holds the state of the job card report date filter dialog: observable start and end date text
 * and errors, loading flags, and a rider dropdown list. The constructor injects dependencies,
 * reads the current user and seeds the rider list with a select-all entry. loadRiders fetches the
 * rider and driver dropdown for that user and, when the reply has no errors, replaces the list
 * with that entry followed by the results. Requests are collected in disposables for the owning
 * fragment to dispose.
 */
package jobcard.report.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.JobCardService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import report.datefilter.DatePickerFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class DateFilterViewModel extends FragmentViewModel {

    public CompositeDisposable disposables;

    public ElvadexApplication app;
    public JobCardService repository;
    public DateFilterView view;

    public UserModel user;

    public ObservableBoolean dialogLoading;
    public ObservableBoolean loading;

    public ObservableField<String> startDateText;
    public ObservableField<String> endDateText;

    public ObservableField<String> startDateError;
    public ObservableField<String> endDateError;

    public ObservableArrayList<EntityIdAndValueModel> riderOptions;
    public ObservableField<EntityIdAndValueModel> selectedRider;

    public boolean pickingStart;
    public Date startDate;
    public Date endDate;

    public DateFilterViewModel(Fragment fragment, DateFilterView view) {
        super(fragment);
        this.view = view;

        // app and repository are set nowhere else in this class, so the injection has to run
        // before app is read on the next line.
        component.injectJobcardReportDateFilterFragmentViewModel(this);

        user = app.getCurrentUser();

        disposables = new CompositeDisposable();

        dialogLoading = new ObservableBoolean(false);
        loading = new ObservableBoolean(false);

        startDateText = new ObservableField<>();
        endDateText = new ObservableField<>();

        startDateError = new ObservableField<>();
        endDateError = new ObservableField<>();

        riderOptions = new ObservableArrayList<>();
        selectedRider = new ObservableField<>();

        // Runs after riderOptions is created, so the list holds the select-all entry even before
        // loadRiders returns, or if it fails.
        resetRiderOptions();
    }

    public void showDatePicker(boolean start) {
        // Recorded before the picker opens; the owning fragment's onDateSelected reads it to
        // decide whether the date is the start or the end.
        pickingStart = start;
        DialogFragment datePickerFragment = DatePickerFragment.newInstance(null, null);
        datePickerFragment.show(getChildFragmentManager(), DatePickerFragment.class.getName());
    }

    public void loadRiders() {
        loading.set(true);

        Disposable request = repository.loadRiderDriverDropDown(user.getUserId(), new ResultCallback() {

            @Override
            public void onHttpError(int status) {
                loading.set(false);
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(status);
            }

            @Override
            public void onSuccess(Object result) {

                ApiResponse<ArrayList<EntityIdAndValueModel>> response = (ApiResponse) result;

                boolean success = true;

                loading.set(false);

                // The error message and the validation errors are checked separately, so both can
                // be shown for one reply, with each validation entry as its own error toast;
                // either one leaves the rider list untouched.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    success = false;
                    ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                }

                if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    success = false;
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseDialogFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                }

                if (success) {
                    // success
                    resetRiderOptions();
                    // Resetting to the select-all entry first stops repeated loads from
                    // duplicating riders: three riders returned give a list of four, with
                    // select-all at index 0.
                    riderOptions.addAll(response.result);
                }
            }
        });

        disposables.add(request);
    }

    public final void resetRiderOptions() {
        riderOptions.clear();
        // The id -1 marks the entry that stands for all riders rather than one rider.
        riderOptions.add(new EntityIdAndValueModel(-1L, getContext().getString(R.string.spinner_select_all_riders)));
    }

    public interface DateFilterView extends CommandHandler {

    }

}
