/*
 * Shows the add-or-update form for a tyre company, reading an AddTyreCompanyModel from the
 * "addTyerCompanyModel" argument and binding it with a new AddTyreCompanyPresenter. The title
 * depends on whether the model already has a company id. showProgress, hideProgress and
 * hideProgressIndicator all act on one ProgressDialogController that is created only in
 * onCreateView, so they work only after the view exists.
 */
package app.tyre.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.tyre.list.AddTyreCompanyPresenter;
import app.ui.binding.AddTyreCompanyBinding;

public class TyreCompanyView extends BaseFragment implements AddTyreCompanyPresenter.AddTyreCompanyView {

    public ProgressDialogController progressHelper;
    public AddTyreCompanyPresenter presenter;
    public AddTyreCompanyModel tyreCompanyModel;

    public AddTyreCompanyBinding binding;

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }

    /**
     * The callbacks end a request through hideProgressIndicator(), which takes the progress dialog down.
     */
    @Override
    public void hideProgressIndicator() {
        hideProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key must match, spelling included, the one the caller put into the arguments. A
        // missing model fails on the id check below.
        tyreCompanyModel = getArguments().getParcelable("addTyerCompanyModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_tyre_company, container, false);
        presenter = new AddTyreCompanyPresenter(this, this);
        if(tyreCompanyModel.getTyreCompanyId() == null)
            getActivity().setTitle(R.string.add_tyer_company);
        else
            getActivity().setTitle(R.string.update_tyer_company);
        binding.setTyreCompanyModel(tyreCompanyModel);
        binding.setPresenter(presenter);
        progressHelper = new ProgressDialogController(getActivity());
        return binding.getRoot();
    }
}
