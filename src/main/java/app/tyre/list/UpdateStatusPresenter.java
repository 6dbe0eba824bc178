/*
 * Loads the tyre statuses available to the current user and puts them into the status spinner of
 * an UpdateStatusDialogFragment, with a localized placeholder as the first entry. The view must be
 * that dialog fragment, since replies are shown through BaseDialogFragment and the spinner is
 * reached through its binding. Requests are kept in disposables so they can be disposed together.
 */
package app.tyre.list;

import android.widget.ArrayAdapter;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.TyreApiClient;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.tyre.status.UpdateStatusDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

public class UpdateStatusPresenter extends FragmentViewModel {

    public UpdateStatusView view;
    public ObservableField<String> errorLiveData, successLiveData;
    @Inject public TyreApiClient tyreRepository;
    public CompositeDisposable disposables;
    public UserModel user;
    public ArrayList<EntityIdAndValueModel> statuses;
    public Date updatedAt;

    public interface UpdateStatusView extends CommandHandler {
        void showProgress();

        void hideProgress();
    }

    /**
     * Needs an attached fragment for the current user lookup. The view and the injected
     * tyreRepository must both be set before loadTyreStatuses, which reads them.
     */
    public UpdateStatusPresenter(Fragment fragment, UpdateStatusView view) {
        super(fragment);
        this.view = view;
        component.injectUpdateStatusDialogFragmentViewModel(this);

        disposables = new CompositeDisposable();
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        errorLiveData = new ObservableField<>();
        successLiveData = new ObservableField<>();
    }

    /**
     * Shows progress and asks for the user's statuses; the callback hides progress before handling
     * any outcome.
     */
    public void loadTyreStatuses() {
        view.showProgressIndicator();
        Disposable disposable =
                tyreRepository.getTyreStatuses(
                        user.getUserId(),
                        user.getUserType(),
                        new ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                ApiResponse<ArrayList<EntityIdAndValueModel>> response =
                                        (ApiResponse<ArrayList<EntityIdAndValueModel>>) o;
                                view.hideProgressIndicator();
                                // Replies are read in order: server message, then validation
                                // errors, then the result. A null or empty result shows a
                                // no-statuses message and leaves the spinner as it was.
                                if (StringUtils.isNotEmpty(response.errorMessage)) {
                                    ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                                } else if (response.errorValidations != null
                                        && response.errorValidations.size() > 0) {
                                    for (Map.Entry<String, String> entry :
                                            response.errorValidations.entrySet()) {
                                        ((BaseDialogFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                                    }
                                } else if (response.result != null
                                        && response.result.size() != 0) {
                                    view.hideProgressIndicator();
                                    // resetStatuses swaps in a new list, so the spinner first gets
                                    // an adapter over the placeholder alone, then a second adapter
                                    // once results are added. For example, four statuses give five
                                    // entries, with the placeholder at index 0.
                                    resetStatuses();
                                    UpdateStatusDialogFragment fragment = (UpdateStatusDialogFragment) view;
                                    fragment.binding.spinnerStatus.setAdapter(new ArrayAdapter<>(
                                            fragment.getActivity(), R.layout.custom_text_view_dark, statuses));
                                    statuses.addAll(response.result);
                                    fragment.binding.spinnerStatus.setAdapter(new ArrayAdapter<>(
                                            fragment.getActivity(), R.layout.custom_text_view_dark, statuses));
                                } else {
                                    ((BaseDialogFragment) view).showMessage(
                                            getContext().getString(R.string.no_tyre_status_list_found), MDToast.TYPE_ERROR);
                                }
                            }

                            @Override
                            public void onHttpError(int errorCode) {
                                view.hideProgressIndicator();
                                ((BaseActivity) ((BaseDialogFragment) view).getActivity())
                                        .showError(errorCode);
                            }
                        });
        disposables.add(disposable);
    }

    /**
     * Package-private. The placeholder carries only a display value, and inserting it at index 0
     * of the new empty list is the same as appending it.
     */
    void resetStatuses() {
        statuses = new ArrayList<>();
        EntityIdAndValueModel tyreStatusDropDownModel = new EntityIdAndValueModel();
        tyreStatusDropDownModel.setEntityValue(
                getContext().getString(R.string.spinner_select_tyre_status));
        statuses.add(0, tyreStatusDropDownModel);
    }
}
