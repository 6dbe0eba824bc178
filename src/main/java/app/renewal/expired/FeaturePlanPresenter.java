/*
 * Loads the feature list for the plan shown by PlanDetailsFragment, whose plan id and
 * asset-tracker flag set the request parameters. A successful result fills the fragment with
 * Elvadex or school features and removes tabs by index; error answers become error toasts. HTTP
 * failures open the activity's error dialog, whose retry reloads and whose close presses back.
 * loading is true from the start of a request until it succeeds or fails.
 */
package app.renewal.expired;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.api.callbacks.AllFeaturesCallback;
import app.api.callbacks.PlanApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import elvadex.renewal.PlanDetailsFragment;

import com.dorrimex.elvadex.models.AllFeaturesModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FeaturePlanPresenter extends FragmentViewModel implements
		BaseActivity.ErrorDialogCallback
{

/**
 * Observed by the view while a request is pending; it is set false on both success and HTTP
 * failure.
 */
public ObservableBoolean loading;
@Inject
public PlanApiHolder repository;

public interface FeaturePlanView extends CommandHandler
{


}

public FeaturePlanView view;

public FeaturePlanPresenter(Fragment fragment, FeaturePlanView view)
{
	super(fragment);
	component.injectElvadexAndSchoolPlanDetailsFragmentViewModel(this);
	this.view = view;
	loading = new ObservableBoolean();
}


@Override
public void onRetry()
{
	// Retrying from the error dialog repeats the same request with the fragment's current values.
	loadFeatures();
}

@Override
public void onClose()
{
	((PlanDetailsFragment) view).getActivity().onBackPressed();
}

public void loadFeatures()
{
	loading.set(true);

	// Both values are read from the fragment when the call starts, so they must be set before
	// loadFeatures runs.
	long planId = ((PlanDetailsFragment) view).planId;
	boolean isAssetTracker = ((PlanDetailsFragment) view).isAssetTracker;
	ResultCallback callback = new ResultCallback()
	{
		@Override
		public void onHttpError(int statusCode)
		{
			loading.set(false);
			((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode, FeaturePlanPresenter.this);
		}

		@Override
		public void onSuccess(Object result)
		{
			ApiResponse featuresApiResponse = (ApiResponse) result;
			loading.set(false);
			if (StringUtils.isNotEmpty(featuresApiResponse.errorMessage))
			{
				((BaseFragment) view).showMessage(featuresApiResponse.errorMessage, MDToast.TYPE_ERROR);
			}
			else if (featuresApiResponse.errorValidations != null && featuresApiResponse.errorValidations.size() > 0)
			{
				// Each validation value becomes its own error toast.
				for (Object errorMap : featuresApiResponse.errorValidations.entrySet())
				{
					((BaseFragment) view).showMessage((String) ((Map.Entry) errorMap).getValue(), MDToast.TYPE_ERROR);
				}
			}
			else
			{
				// The whole model is kept on the fragment before any tabs are removed. Tab removal
				// by index: with both lists empty, index 0 is removed twice; with only Elvadex
				// features, index 1 is removed; with only school features, index 0 is removed and
				// the school features fill the list.
				AllFeaturesModel allFeaturesModel = (AllFeaturesModel) featuresApiResponse.result;
				((PlanDetailsFragment) view).allFeatures = allFeaturesModel;

				// Elvadex features take priority; when present they fill the list and the school
				// tab is never shown.
				if (allFeaturesModel.getElvadexFeatures() != null && allFeaturesModel.getElvadexFeatures().size() > 0)
				{
					((PlanDetailsFragment) view).isElvadexPlan = true;
					((PlanDetailsFragment) view).setFeatures(allFeaturesModel.getElvadexFeatures());
				}
				else
				{
					((PlanDetailsFragment) view).isElvadexPlan = false;
					((PlanDetailsFragment) view).binding.tabLayout.removeTabAt(0);

				}

				// The school tab is removed when there are no school features, independent of
				// the Elvadex check above.
				if (allFeaturesModel.getSchoolFeatures() == null || allFeaturesModel.getSchoolFeatures().size() <= 0)
				{
					((PlanDetailsFragment) view).binding.tabLayout.removeTabAt(((PlanDetailsFragment) view).isElvadexPlan ? 1 : 0);
				}

				// School features are shown only as a fallback when no Elvadex plan was found.
				if (!((PlanDetailsFragment) view).isElvadexPlan && allFeaturesModel.getSchoolFeatures() != null && allFeaturesModel.getSchoolFeatures().size() > 0)
				{
					((PlanDetailsFragment) view).setFeatures(allFeaturesModel.getSchoolFeatures());
				}

			}
		}


	};
	HashMap<String, Object> map = new HashMap<>();
	map.put("entityId", planId);
	// entity type 2 for asset trackers, 1 otherwise
	if (isAssetTracker)
	{
		map.put("entityType", 2);
	}
	else
	{
		map.put("entityType", 1);
	}
	repository.planApi.getElvadexAndSchoolFeatureList(map).enqueue(new AllFeaturesCallback(repository, callback));
}
}
