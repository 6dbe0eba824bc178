/*
 * Handles the reply to a feature-type request on the sub-user permission screen. On success it
 * appends the returned FeatureTypeModel list to the view model and dismisses the fragment's
 * loader. It then rebuilds the fragment's accessNames, keyed by feature type, from the types that
 * also appear in the application's pendingIds, and asks the fragment to populate its access views.
 * On an HTTP error it hides the progress indicator and shows the error through the host activity.
 * The view model's view must be a SubUserPermissionFragment inside a BaseActivity, or the casts
 * throw ClassCastException.
 */
package app.subusers.manage;

import android.util.SparseArray;

import com.dorrimex.elvadex.models.FeatureTypeModel;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.subuser.details.SubUserPermissionFragment;

import java.util.ArrayList;

public class AddSubUserPermissionCallback extends ResultCallback {
    public final AddSubUserPermissionViewModel viewModel;

    public AddSubUserPermissionCallback(AddSubUserPermissionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int error) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(error);
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList<FeatureTypeModel> featureTypeModels = (ArrayList<FeatureTypeModel>) result;
        ((SubUserPermissionFragment) viewModel.view).loader.dismiss();
        // addAll appends, so a repeated success keeps the earlier entries in featureTypes and the
        // loop below visits them again.
        viewModel.featureTypes.addAll(featureTypeModels);
        SubUserPermissionFragment fragment = (SubUserPermissionFragment) viewModel.view;
        ArrayList<Integer> planFeatureTypeList = fragment.application.pendingIds;
        // A fresh map is built on each call, so accessNames reflects only this pass; a duplicate
        // type simply overwrites its earlier entry in the SparseArray.
        fragment.accessNames = new SparseArray<>();
        for (FeatureTypeModel featureTypeModel : viewModel.featureTypes) {
            int featureType = (int) featureTypeModel.getFeatureType();
            // A nested scan checks each feature type against every pending id. For example,
            // pendingIds [1, 5, 10] and feature types 1, 5 and 10 leave keys 1 and 10, because 5
            // is excluded.
            for (Integer planFeatureTypeValue : planFeatureTypeList) {
                int planFeatureType = planFeatureTypeValue;
                // feature types 4-9 and 12-14 are left out of the permission list
                if (planFeatureType == featureType && planFeatureType != 4 && planFeatureType != 5
                        && planFeatureType != 6 && planFeatureType != 7 && planFeatureType != 8
                        && planFeatureType != 9 && planFeatureType != 12 && planFeatureType != 13
                        && planFeatureType != 14) {
                    fragment.accessNames.put((int) featureTypeModel.getFeatureType(), featureTypeModel.getFeatureName());
                }
            }
        }
        String.valueOf(planFeatureTypeList.size());
        String.valueOf(fragment.accessNames.size());
        // Runs only after accessNames is complete, so the views are built from the filtered map.
        fragment.populateAccessViews();
    }
}
