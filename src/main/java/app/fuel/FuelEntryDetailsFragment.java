/*
 * Read-only fuel entry screen that reads fuelDetailId from its arguments and has
 * FuelEntryDetailsPresenter load the details. The presenter is also bound as the layout's handler.
 * The progress dialog that the presenter shows and hides belongs to this fragment.
 */
package app.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.base.BaseFragment;
import app.ui.binding.FuelEntryDetailsBinding;
import app.export.ProgressDialogController;
import app.fuel.add.FuelEntryDetailsPresenter;

public class FuelEntryDetailsFragment extends BaseFragment implements FuelEntryDetailsPresenter.View2 {

    public FuelEntryDetailsPresenter presenter;

    public FuelEntryDetailsBinding binding;

    public ProgressDialogController progressDialog;

    public Long fuelDetailId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.fuel_entry_details);
        // Bundle.getLong returns 0 when the key is missing, so fuelDetailId is never null here.
        this.fuelDetailId = getArguments().getLong("fuelDetailId");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_entry_details, root, false);
        presenter = new FuelEntryDetailsPresenter(this, this);
        // Binding the presenter as handler routes the layout's actions into it.
        binding.setHandler(presenter);

        // Must be created before loadDetails, since the presenter may call showProgressIndicator or hideProgressIndicator, which
        // use this dialog.
        progressDialog = new ProgressDialogController(getActivity());
        presenter.loadDetails();

        return binding.getRoot();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }
}
