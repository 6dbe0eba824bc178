/*
 * Shows the add-or-update form for a tyre status, reading an AddTyreStatusModel from the
 * "addTyreStatusModel" argument and binding it into the layout with a new AddTyreStatusPresenter
 * as its view model. A null status id selects the add title and any other id selects the update
 * title. showProgress and hideProgress both act on the one ProgressDialogController, which exists
 * only after onCreateView has run.
 */
package app.tyre.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreStatusModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.tyre.list.AddTyreStatusPresenter;
import app.ui.binding.AddTyreStatusBinding2;

public class AddTyreStatusFragment extends BaseFragment implements AddTyreStatusPresenter.View {


    public ProgressDialogController progressHelper;
    public AddTyreStatusPresenter presenter;
    public AddTyreStatusModel tyreStatusModel;

    public AddTyreStatusBinding2 binding;

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument must be set, or the null check on the status id below fails.
        tyreStatusModel = getArguments().getParcelable("addTyreStatusModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_tyre_status, container, false);
        presenter = new AddTyreStatusPresenter(this, this);
        if (tyreStatusModel.getTyreStatusId() == null)
            getActivity().setTitle(R.string.add_tyer_status);
        else
            getActivity().setTitle(R.string.update_tyre_status);
        binding.setTyreStatus(tyreStatusModel);
        binding.setViewModel(presenter);
        progressHelper = new ProgressDialogController(getActivity());
        return binding.getRoot();
    }
}
