/*
 * Builds the add or edit driver form. The parcelled AddDriverModel from the arguments seeds the
 * presenter's dates and observables, the layout binds both the model and the presenter, and the
 * presenter then loads the state list, which comes back through populateStates. The date picker,
 * the COV dialog and the image picker report back through onDateSelected, the dialog's OK button
 * and onImageReady. Each writes into the presenter or the model that the binding shows, and
 * activity results are handed on to the presenter.
 */
package app.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.NameAndTypeModel;

import app.base.BaseFragment;
import app.driver.list.AddDriverPresenter;
import app.export.ImageLoader;
import app.export.ProgressDialogController;
import app.ui.binding.AddDriverBinding2;
import app.util.time.AppUtils;
import image.picker.ImagePickerCallback;
import report.datefilter.DatePickerFragment;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Adds a driver (a model without id) or edits one (argument "addDriverModel"): personal details and
 * driving licence in two folding sections, the licence classes (COV) and the licence image.
 */
public class AddDriverFragment extends BaseFragment implements AddDriverPresenter.AddDriverView,
        DatePickerFragment.DateSelectionListener, ImagePickerCallback {

    public AddDriverBinding2 binding;
    public AddDriverPresenter presenter;
    /**
     * The same instance is given to the presenter below, so changes made through either reference
     * are seen by both.
     */
    public AddDriverModel driver;
    public ProgressDialogController progressHelper;
    /**
     * The date input the open date picker writes into (birth, licence expiry or issue).
     */
    public CustomEditText dateField;
    /**
     * The licence image picked in this session.
     */
    public String filePath;

    @Inject
    public ImageLoader imageLoader;

    /**
     * The driver is required, because onCreateView dereferences it at once. A model whose
     * getDriverId() is null opens the form in add mode; any other id opens it as an update.
     */
    public static AddDriverFragment newInstance(AddDriverModel driver) {
        AddDriverFragment fragment = new AddDriverFragment();
        Bundle args = new Bundle();
        args.putParcelable("addDriverModel", driver);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before anything else because imageLoader is used further down in this
        // method.
        component.injectAddDriverFragment(this);
        driver = getArguments().getParcelable("addDriverModel");
        if (driver.getDriverId() == null) {
            getActivity().setTitle(R.string.utility_nav_add_driver);
        } else {
            getActivity().setTitle(R.string.utility_update_driver);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_driver, container, false);
        progressHelper = new ProgressDialogController(getActivity());
        presenter = new AddDriverPresenter(this, this);
        presenter.driver = driver;
        // The presenter keeps the raw Date values apart from the text the form shows;
        // onDateSelected keeps both in step later.
        presenter.dateOfBirth = driver.getDateOfBirth();
        presenter.licenceIssueDate = driver.getLicenceIssueDate();
        presenter.licenceExpiryDate = driver.getLicenceExpiryDate();
        // The formatted birth, licence expiry and licence issue dates go, in that order, into the
        // presenter observables named mobileNumber, address and licenceNumber.
        presenter.mobileNumber.set(AppUtils.formatDate(driver.getDateOfBirth()));
        presenter.address.set(AppUtils.formatDate(driver.getLicenceExpiryDate()));
        presenter.licenceNumber.set(AppUtils.formatDate(driver.getLicenceIssueDate()));
        if (driver.getCovList() != null) {
            // fullName holds the COV list joined as text, so ["A", "B"] becomes "A, B". A null
            // list leaves it unset.
            presenter.fullName.set(TextUtils.join(", ", driver.getCovList()));
        }
        if (driver.getDriverType() != null) {
            // The driver type values 1 and 2 each switch one flag. A driver with both values sets
            // both flags, and a driver with neither leaves both false.
            presenter.loader.set(driver.getDriverType().contains(1));
            presenter.busyState.set(driver.getDriverType().contains(2));
        }
        // Only an edited driver with a stored document shows an image at start. Otherwise the
        // avatar keeps its layout default until onImageReady.
        if (getUtilityDocumentUrl() != null) {
            imageLoader.loadUrl(getUtilityDocumentUrl(), binding.imageAvatar);
        }
        binding.setAddDriver(driver);
        binding.setViewModel(presenter);
        // The states are loaded after the bindings are set, so populateStates finds
        // binding.stateSpinner ready.
        presenter.loadStates();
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

    /**
     * The stored licence image of an edited driver, if any.
     */
    public String getUtilityDocumentUrl() {
        return driver.getUtilityDocumentResponseModel() == null ? null : driver.getUtilityDocumentResponseModel().getUrl();
    }

    /**
     * The first entry is the "select state" prompt; an edited driver's state is preselected.
     */
    public void populateStates(ArrayList<EntityIdAndValueModel> states) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, states);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.stateSpinner.setAdapter(adapter);
        // Starting at 1 skips the prompt entry, so the prompt is never matched. If several entries
        // match, the last one wins; with no match the spinner stays on the prompt.
        for (int i = 1; i < states.size(); i++) {
            if (states.get(i).getEntityValue().equals(driver.getState())) {
                binding.stateSpinner.setSelection(i);
            }
        }
    }

    /**
     * Lets the user tick the licence classes; OK keeps the ticked ones on the driver.
     */
    public void showCovSelection(final ArrayList<NameAndTypeModel> covList) {
        String[] names = new String[covList.size()];
        final boolean[] checked = new boolean[covList.size()];
        for (int i = 0; i < covList.size(); i++) {
            names[i] = covList.get(i).getName();
            // A class starts ticked when its name is in the driver's current list. Matching is by
            // name, so stored names that are missing from covList are dropped once OK is pressed.
            checked[i] = driver.getCovList() != null && driver.getCovList().contains(names[i]);
        }
        new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.utility_select_cov)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    ArrayList<String> selected = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            selected.add(covList.get(i).getName());
                        }
                    }
                    // The whole list is replaced, so an OK with nothing ticked stores an empty
                    // list rather than null.
                    driver.setCovList(selected);
                    presenter.fullName.set(TextUtils.join(", ", selected));
                })
                .show();
    }

    @Override
    public void onDateSelected(Date date) {
        // dateField is compared by identity with the bound inputs. The phone input holds the birth
        // date, the email input holds the licence expiry, and any other field is taken as the
        // licence issue date. dateField must be set before the picker opens, or setText below
        // fails.
        if (dateField == binding.inputPhone) {
            presenter.dateOfBirth = date;
        } else if (dateField == binding.inputEmail) {
            presenter.licenceExpiryDate = date;
        } else {
            presenter.licenceIssueDate = date;
        }
        // The inputs are bound both ways, so this also fills the presenter's date text.
        dateField.setText(AppUtils.formatDate(date));
    }

    @Override
    public void onImageReady(String path, boolean isDocument) {
        // The path is only kept in this fragment; it is not written into driver here.
        filePath = path;
        if (isDocument) {
            // A document shows a fixed PDF icon instead of a preview, while an image is loaded
            // from its local path.
            imageLoader.loadResource(R.drawable.ic_pdf_colored, binding.imageAvatar);
        } else {
            imageLoader.loadUrl(path, binding.imageAvatar);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after super, so the presenter can handle the requests it started
        // itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
