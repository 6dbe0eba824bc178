/*
 * Shows one vehicle's details and its five document images. onCreateView reads the vehicleId
 * argument, runs injection, inflates the data-bound layout with a new
 * ViewUtilityVehicleDetailsViewModel as its view model, then shows the progress dialog and asks
 * the view model's repository for the details through a VehicleDetailsCallback. Tapping a document
 * image passes the matching URL field to the view model's viewImage. The URL fields are public and
 * are not assigned within this class.
 */
package app.vehicle.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrimex.elvadex.R;

import app.base.BaseFragment;
import app.ui.binding.AddUtilityVehicleBindingBase;
import app.export.ImageLoader;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.vehicle.list.VehicleDetailsCallback;
import app.vehicle.list.ViewUtilityVehicleDetailsViewModel;
import androidx.databinding.DataBindingUtil;

public class VehicleDetailsFragment extends BaseFragment implements ViewUtilityVehicleDetailsViewModel.ViewUtilityVehicleDetailsView, View.OnClickListener {

    /**
     * Created in onCreateView, so showProgressIndicator and hideProgressIndicator must not run
     * before onCreateView.
     */
    public ProgressDialogController loader;
    /**
     * Read with Bundle.getLong, which gives 0 when the "vehicleId" key is absent.
     */
    public Long vehicleId;
    public AddUtilityVehicleBindingBase binding;
    public ViewUtilityVehicleDetailsViewModel presenter;
    public String rcBookUrl;
    public String permitUrl;
    public String insuranceUrl;
    public String fitnessUrl;
    public String pucUrl;
    public ImageLoader imageLoader;

    @Override
    public void showProgressIndicator() {
        // Shows the progress dialog; onCreateView calls it before the details
        // request starts.
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    /**
     * Maps each document thumbnail to its URL field, and a click on any other view does nothing. A
     * URL field that is still null is passed to viewImage as null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRcBook: {
                presenter.viewImage(rcBookUrl);
                break;
            }
            case R.id.ivPermit: {
                presenter.viewImage(permitUrl);
                break;
            }
            case R.id.ivInsurance: {
                presenter.viewImage(insuranceUrl);
                break;
            }
            case R.id.ivFitness: {
                presenter.viewImage(fitnessUrl);
                break;
            }
            case R.id.ivPuc: {
                presenter.viewImage(pucUrl);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.vehicle_details);
        vehicleId = getArguments().getLong("vehicleId");
        component.injectViewUtilityVehicleDetailsFragment(this);
        binding = (AddUtilityVehicleBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_view_utility_vehicle_details, container, false);
        presenter = new ViewUtilityVehicleDetailsViewModel(this, this);
        loader = new ProgressDialogController(getActivity());
        binding.setViewModel(presenter);
        // show the loader and request the details of the selected vehicle
        presenter.view.showProgressIndicator();
        // The cast reads back the vehicleId stored above, because the view model was built with
        // this fragment. The callback is given the view model.
        presenter.vehicleRepository.loadVehicleDetails(((VehicleDetailsFragment) presenter.view).vehicleId, new VehicleDetailsCallback(presenter));

        binding.ivRcBook.setOnClickListener(this);
        binding.ivPermit.setOnClickListener(this);
        binding.ivInsurance.setOnClickListener(this);
        binding.ivFitness.setOnClickListener(this);
        binding.ivPuc.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Any URL containing ".pdf" anywhere, for example "docs/permit.pdf?v=2", gets the PDF icon
     * instead of being loaded. Any other non-empty URL is loaded by imageLoader. A URL that
     * StringUtils reports as empty gets the no-document icon.
     */
    public final void loadDocumentImage(ImageView imageView, String url) {
        if (StringUtils.isNotEmpty(url)) {
            if (url.contains(".pdf")) {
                imageLoader.loadResource(R.drawable.ic_pdf_colored, imageView);
            } else {
                imageLoader.loadUrl(url, imageView);
            }
        } else {
            imageLoader.loadResource(R.drawable.ic_doc_no, imageView);
        }
    }

}
