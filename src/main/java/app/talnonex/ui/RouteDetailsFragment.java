/*
 * Shows one route read from the arguments under the key routeModel. It binds the route and a
 * presenter to the layout, writes the formatted total estimated time into the status text and adds
 * one text row per fence to the container view. The presenter calls back to show and hide the
 * progress dialog.
 */
package app.talnonex.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.models.RouteModel;

import app.base.BaseFragment;
import app.export.DensityHelper;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.trip.report.RouteDetailsPresenter;
import app.ui.binding.RouteDetailsBinding;

import java.util.ArrayList;

public class RouteDetailsFragment extends BaseFragment implements RouteDetailsPresenter.RouteView {

    public RouteDetailsBinding binding;
    public RouteDetailsPresenter presenter;
    public ProgressDialogController loadingHelper;
    public RouteModel route;

    @Override
    public void showProgressIndicator() {
        loadingHelper.show();
    }

    @Override
    public void hideProgressIndicator() {
        loadingHelper.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getActivity().setTitle(R.string.route_details);
        // Read from the arguments each time the view is created.
        route = getArguments().getParcelable("routeModel");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_route_details, container, false);
        presenter = new RouteDetailsPresenter(this, this);
        binding.setRoute(route);
        binding.setViewModel(presenter);

        loadingHelper = new ProgressDialogController(getActivity());

        if(route != null && route.getTotalEstTime() != null) {
            // The estimate is stored as a string and parsed as an int before formatting; a value
            // that is not numeric throws NumberFormatException here.
            String totalTime = StringUtils.formatDuration(Integer.parseInt(route.getTotalEstTime()));

            if(totalTime == ""){
                binding.statusText.setText(R.string.default_time_for_zero_distance);
            }
            else{
                binding.statusText.setText(totalTime);
            }
        }

        ArrayList<FenceModel> fences = route.getTripTalnoNex();
        DensityHelper density = DensityHelper.getInstance(getContext());
        for (int x = 0; x < fences.size(); x++) {
            // Rows are numbered from 1; for example, the first fence formats trip_way_route_name
            // with 1 and its fence name. This local route hides the field of the same name inside
            // the loop.
            String route =  getString(R.string.trip_way_route_name, x+1, fences.get(x).getFenceName());
            TextView text = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins of 8 above and below are converted to pixels by the density helper, and the
            // text size is 20 sp.
            params.topMargin = density.toPixels(8);
            params.bottomMargin = density.toPixels(8);
            text.setLayoutParams(params);

            text.setTextColor(ContextCompat.getColor(getContext(), R.color.textPrimaryColor));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            text.setText(route);
            // Rows are appended after whatever the container already holds in the layout.
            binding.container.addView(text);
        }

        return binding.getRoot();
    }
}
