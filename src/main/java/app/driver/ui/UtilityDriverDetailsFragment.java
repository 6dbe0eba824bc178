/*
 * Sets up the driver details screen. After injection it binds a DriverDeletePresenter to the
 * layout, passes whether the current user has type "4", and calls the presenter's deleteDriver()
 * straight away. Progress is shown through a ProgressDialogController created per view.
 */
package app.driver.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddDriverModel;

import app.base.BaseFragment;
import app.driver.list.DriverDeletePresenter;
import app.export.ProgressDialogController;
import app.ui.binding.AssetAccessSource;

/**
 * One driver (argument "driverId"), loaded from the server, with buttons to edit the driver and to
 * set the driver's app password.
 */
public class UtilityDriverDetailsFragment extends BaseFragment implements DriverDeletePresenter.View2 {

    public AssetAccessSource binding;
    public DriverDeletePresenter presenter;
    public ProgressDialogController progressHelper;
    public ElvadexApplication application;
    public AddDriverModel driver;
    public long driverId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first because application is read a few lines below and is not assigned
        // anywhere in this class.
        component.injectUtilityDriverDetailsFragment(this);
        getActivity().setTitle(R.string.utility_driver_details);
        // The arguments must exist, because they are read without a check; a missing "driverId"
        // key yields 0.
        driverId = getArguments().getLong("driverId");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_utility_driver_details, container, false);
        progressHelper = new ProgressDialogController(getActivity());
        presenter = new DriverDeletePresenter(this, this);
        binding.setPresenter(presenter);
        // As on the drivers list, user type "4" may not set an employee driver's password.
        binding.setRider(application.getCurrentUser().getUserType().equals("4"));
        // This runs after the presenter is bound. It runs once each time the view is created,
        // including when the screen comes back from the back stack.
        presenter.deleteDriver();
        return binding.getRoot();
    }

    @Override
    public void showProgressIndicator() {
        progressHelper.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressHelper.dismiss();
    }
}
