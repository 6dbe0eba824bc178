/*
 * Fragment that builds a plan's feature list from two argument lists: all feature types, and the
 * details of the features the plan includes. For each feature type, in order, it takes the first
 * detail whose featureValue equals the type, fills in the type's name and description and marks it
 * available. A type with no match gets a new detail model instead. The merged list, one entry per
 * feature type, goes to FeatureDetailsAdapter.
 */
package elvadex.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;
import com.dorrimex.elvadex.models.FeatureTypeModel;

import app.ui.binding.RecyclerOnlyBinding2;
import app.renewal.plans.FeatureDetailsAdapter;

import java.util.ArrayList;

public class PlanFeaturesFragment extends Fragment {

  public ArrayList<FeatureTypeDetailsModel> featureDetails;
  public ArrayList<FeatureTypeModel> featureTypes;
  public RecyclerOnlyBinding2 binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    featureDetails = getArguments().getParcelableArrayList("featureTypeDetailsModels");
    featureTypes = getArguments().getParcelableArrayList("featureTypeModels");

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_details, container, false);

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    ArrayList<FeatureTypeDetailsModel> details = new ArrayList<>();

    for (FeatureTypeModel typeModel : featureTypes) {

      FeatureTypeDetailsModel detailsModel = null;

      for (FeatureTypeDetailsModel featureTypeDetailsModel : featureDetails) {
        // Only the first matching detail is used; a second detail with the same value never
        // appears in the list.
        if (featureTypeDetailsModel.getFeatureValue() == typeModel.getFeatureType()) {

          // These setters change the argument's model objects themselves rather than copies.
          featureTypeDetailsModel.setFeatureName(typeModel.getFeatureName());
          featureTypeDetailsModel.setAvailable(true);
          featureTypeDetailsModel.setFeatureDescription(typeModel.getFeatureDescription());

          detailsModel = featureTypeDetailsModel;

          break;
        }
      }

      // Features missing from the plan are listed as unavailable
      if (detailsModel == null) {
        // The new model's available flag is not set here, so it keeps the model's default value.
        detailsModel = new FeatureTypeDetailsModel();

        detailsModel.setFeatureValue(typeModel.getFeatureType());
        detailsModel.setFeatureName(typeModel.getFeatureName());
        detailsModel.setFeatureDescription(typeModel.getFeatureDescription());
      }

      details.add(detailsModel);
    }

    binding.recyclerView.setAdapter(new FeatureDetailsAdapter(details));

    return binding.getRoot();
  }
}
