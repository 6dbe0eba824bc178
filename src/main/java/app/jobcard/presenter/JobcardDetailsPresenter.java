/*
 * Loads one job card for the details screen and binds it to the fragment's layout.
 * fetchJobCardDetails reads jobId from the fragment, posts it as entityId, and routes the reply
 * through a callback that either reports errors or sets the job card on the binding. An HTTP error
 * opens the activity's error dialog with this presenter as its handler, so onRetry repeats the
 * fetch and onClose leaves the screen through a back press.
 */
package app.jobcard.presenter;

import androidx.fragment.app.Fragment;

import app.api.callbacks.JobCardDetailsErrorConsumer;
import app.api.callbacks.JobCardDetailsResponseConsumer;
import app.api.callbacks.JobCardService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;

import com.dorrimex.elvadex.jobcard_management.jobcard.ViewJobcardDetailsFragment;
import com.dorrimex.elvadex.models.AddJobCardModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class JobcardDetailsPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    public JobCardService jobCardService;
    public JobcardDetailsView view;
    public CompositeDisposable disposables;

    public JobcardDetailsPresenter(Fragment fragment, JobcardDetailsView view) {
        super(fragment);
        this.view = view;
        // The injection call must supply jobCardService, which nothing in this class assigns but
        // fetchJobCardDetails dereferences.
        component.injectViewJobcardDetailsFragmentViewModel(this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    /**
     * Shows the progress dialog until a response arrives. A success response hides it, and an HTTP
     * error calls hideProgressIndicator on the fragment instead.
     */
    public void fetchJobCardDetails() {
        ((ViewJobcardDetailsFragment) view).progressDialog.show();
        // The view is cast to ViewJobcardDetailsFragment here and in the callback, so any other
        // JobcardDetailsView fails with a ClassCastException.
        long jobId = ((ViewJobcardDetailsFragment) view).jobId;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(code, JobcardDetailsPresenter.this);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse result = (ApiResponse) data;
                ((ViewJobcardDetailsFragment) view).progressDialog.hide();
                boolean success = true;
                if (StringUtils.isNotEmpty(result.errorMessage)) {
                    ((BaseFragment) view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
                    success = false;
                }
                // Because the binding update hangs off this if as an else branch, the job card is
                // only set when there are no validation errors and success is still true after the
                // error message check.
                if (result.errorValidations != null && result.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> entry : result.errorValidations.entrySet())
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    success = false;
                } else if (success)
                    ((ViewJobcardDetailsFragment) view).binding.setJobCard((AddJobCardModel) result.result);
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityId", jobId);
        // Work is subscribed on the IO scheduler and observed on the main thread, so both
        // consumers call back on the UI thread where views can be touched; the subscription joins
        // disposables.
        disposables.add(jobCardService.api.viewJobCardDetailsById(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JobCardDetailsResponseConsumer(jobCardService, callback), new JobCardDetailsErrorConsumer(jobCardService, callback)));
    }

    @Override
    public void onRetry() {
        fetchJobCardDetails();
    }

    public interface JobcardDetailsView extends CommandHandler {

    }
}
