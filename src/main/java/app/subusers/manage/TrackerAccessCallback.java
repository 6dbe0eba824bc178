/*
 * Handles the vehicle access-list reply on the add-sub-user screen and decides the next step.
 * After the same error checks as the other callbacks, the result becomes the vehicle access list.
 * If asset trackers are selected, the presenter first loads their access list through
 * showAccessList; otherwise SubUserPermissionFragment opens at once with no tracker data. It
 * repeats the branching of AddSubUserPresenter.onVehicleAccessListLoaded.
 */
package app.subusers.manage;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.subuser.details.AddSubUserFragment;
import app.subuser.details.SubUserPermissionFragment;

import java.util.ArrayList;
import java.util.Map;

public class TrackerAccessCallback extends ResultCallback {

    /**
     * Its view must be an AddSubUserFragment in a BaseActivity.
     */
    public final AddSubUserPresenter presenter;

    public TrackerAccessCallback(AddSubUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int errorCode) {
        // HTTP errors show a plain error with no retry.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse accessListResponse = (ApiResponse) data;
        ((AddSubUserFragment) presenter.view).progressHelper.dismiss();
        // Either kind of error stops here, and no page opens.
        if (StringUtils
                .isNotEmpty(accessListResponse.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(accessListResponse.errorMessage,
                    MDToast.TYPE_ERROR);
        } else {
            if (accessListResponse.errorValidations != null
                    && accessListResponse.errorValidations.size() > 0) {
                for (Object error : accessListResponse.errorValidations.entrySet()) {
                    ((BaseFragment) presenter.view).showMessage((String) ((Map.Entry) error).getValue(),
                            MDToast.TYPE_ERROR);
                }
            } else {
                /**
                 * If any asset trackers are selected, load their access list before opening the
                 * permission page; otherwise open it directly.
                 */
                if (((AddSubUserFragment) presenter.view).selectedAssetTrackerIds !=
                        null &&
                        ((AddSubUserFragment) presenter.view).selectedAssetTrackerIds.size() > 0) {
                    // The result is passed on as the vehicle access list, to be carried along with
                    // the tracker access list once that loads.
                    presenter.showAccessList((ArrayList)
                            accessListResponse.result);
                } else {
                    ((AddSubUserFragment) presenter.view).hideKeyboard();
                    // The tracker ids and the tracker access list are both null here.
                    SubUserPermissionFragment subUserPermissionFragment = SubUserPermissionFragment
                            .newInstance(presenter.subUser, presenter.selectedUtilityIds,
                                    (ArrayList) accessListResponse.result,
                                    null, null);
                    // The add-sub-user fragment is hidden, not removed, so popping the back stack
                    // entry shows it again with its check boxes kept.
                    FragmentTransaction t = presenter.getSupportFragmentManager().beginTransaction();
                    t.hide(presenter.getFragment());

                    t.add(R.id.container, subUserPermissionFragment,
                            SubUserPermissionFragment.class.getName());
                    t.addToBackStack(SubUserPermissionFragment.class.getName());
                    t.commit();
                }

            }

        }
    }
}
