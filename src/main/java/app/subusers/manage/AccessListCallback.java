/*
 * Handles the server reply to an access-list request for the sub-user permission page. A non-empty
 * error message is shown through AddSubUserPermissionViewModel.getErrorMessage, and validation
 * errors are each shown as an error toast. Only a reply with neither kind of error fills the page.
 * The presenter's view must be a SubUserPermissionFragment, since it is cast to that and to
 * BaseFragment.
 */
package app.subusers.manage;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.subuser.details.SubUserPermissionFragment;
import data.holder.ValueHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class AccessListCallback extends ResultCallback {

    /**
     * Its view is the permission fragment whose list and check boxes this callback fills.
     */
    public final AddSubUserPermissionViewModel presenter;

    public AccessListCallback(AddSubUserPermissionViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse accessListResponse = (ApiResponse) data;
        if (StringUtils.isNotEmpty(accessListResponse.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(
                    AddSubUserPermissionViewModel.getErrorMessage(presenter, accessListResponse.errorMessage),
                    MDToast.TYPE_ERROR);
        } else {
            if (accessListResponse.errorValidations != null && accessListResponse.errorValidations.size() > 0) {
                for (Object error : accessListResponse.errorValidations.entrySet()) {
                    ((BaseFragment) presenter.view).showMessage((String) ((Map.Entry) error).getValue(), MDToast.TYPE_ERROR);
                }
            } else {
                // The result is appended to accessResponses and also stored as the fragment's
                // defaultAccessList.
                presenter.accessResponses.addAll((Collection) accessListResponse.result);
                ArrayList result = (ArrayList) accessListResponse.result;
                SubUserPermissionFragment fragment = (SubUserPermissionFragment) presenter.view;
                fragment.defaultAccessList = result;
                ArrayList<ValueHolder> entries = new ArrayList<>();
                // Entries whose access state is unknown are shown disabled
                for (int i = 0; i < result.size(); i++) {
                    // Each item's flag comes from fragment.presenter.accessResponses at the same
                    // index i. For example, a TRUE flag makes the entry selected, while null
                    // leaves it unselected and disabled.
                    Boolean access = fragment.presenter.accessResponses.get(i).isAccess();
                    ValueHolder entry = new ValueHolder(result.get(i));
                    if (access == null) {
                        entry.enabled = false;
                    } else {
                        entry.selected = access;
                    }
                    entries.add(entry);
                }
                fragment.binding.checkboxContainer.setEntryList(entries);
            }
        }
    }

    @Override
    public void onHttpError(int errorCode) {

    }
}
