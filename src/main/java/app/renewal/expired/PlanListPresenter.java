/*
 * Loads renewal plans in two chained requests. The first gets all Elvadex feature types and stores
 * them in featureTypes. Only if it succeeds does the second request the user's renewal plan
 * details, keyed by the current user id. The fragment's isAssetTracker flag picks either the
 * tracker request or the regular plan request, each with its matching callback built with this
 * presenter. An HTTP failure of the first request hides the loader and shows the error text with a
 * retry option rather than a dialog.
 */
package app.renewal.expired;

import androidx.fragment.app.Fragment;

import app.api.callbacks.FeatureTypeListCallback;
import app.api.callbacks.PlanApiHolder;
import app.api.callbacks.RenewalPlanCallback;
import app.api.callbacks.TrackerRenewalPlanCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import elvadex.renewal.PlanListFragment2;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.FeatureTypeModel;
import com.dorrimex.elvadex.models.UserModel;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class PlanListPresenter extends FragmentViewModel
{

@Inject
public PlanApiHolder repository;
public ArrayList<FeatureTypeModel> featureTypes;

public interface PlanListView extends CommandHandler
{


}

public PlanListView view;
public UserModel user;

public PlanListPresenter(Fragment fragment, PlanListView view)
{
	super(fragment);
	component.injectPlanListFragmentViewModel(this);
	this.view = view;
	// The current user is read once here; loadPlans later sends its id, so it must be non-null by
	// then.
	user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
}

public void loadPlans()
{
	((PlanListFragment2) view).loader.show();

	repository.planApi.getAllElvadexFeatureList().enqueue(new FeatureTypeListCallback(repository, new ResultCallback()
	{
		@Override
		public void onHttpError(int statusCode)
		{
			((PlanListFragment2) view).loader.hide();
			String msg = ((BaseActivity) ((BaseFragment) view).getActivity()).getErrorMessage(statusCode);
			((PlanListFragment2) view).showMessageWithRetry(msg);
		}

		@Override
		public void onSuccess(Object result)
		{
			// Stored before the second request starts, so it is already set when the plan
			// callbacks run.
			featureTypes = (ArrayList<FeatureTypeModel>) result;
			if (((PlanListFragment2) view).isAssetTracker)
			{
				HashMap map = new HashMap();
				map.put("entityId", user.getUserId());
				repository.planApi.getUserTrackerRenewalPlanDetails(map).enqueue(
						new TrackerRenewalPlanCallback(repository, new AssetTrackerSubscriptionCallback(PlanListPresenter.this)));
			}
			else
			{
				HashMap map = new HashMap();
				map.put("entityId", user.getUserId());
				repository.planApi.getUserRenewalPlanDetails(map).enqueue(
						new RenewalPlanCallback(repository, new AssetTrackerSubscriptionListCallback(PlanListPresenter.this)));
			}
		}

	}));
}
}
