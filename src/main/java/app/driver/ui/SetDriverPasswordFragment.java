/*
 * Binds a SetDriverPasswordDialogPresenter to the password layout and keeps the driver id from the
 * arguments. The view's progress callbacks only toggle the presenter's loader flag, which the
 * layout observes. The arguments must exist, because onCreateView reads them without a check; a
 * missing "driverId" key yields 0.
 */
package app.driver.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.base.BaseDialogFragment;
import app.driver.list.SetDriverPasswordDialogPresenter;
import app.ui.binding.InputDialogBinding;

/**
 * Dialog setting the app password of a driver (argument "driverId"): the password twice, checked
 * and sent by the binding; the dialog closes once it is set.
 */
public class SetDriverPasswordFragment extends BaseDialogFragment implements SetDriverPasswordDialogPresenter.SetPasswordView {

    public InputDialogBinding binding;
    public SetDriverPasswordDialogPresenter presenter;
    public long driverId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        driverId = getArguments().getLong("driverId");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_driver_password, container, false);
        presenter = new SetDriverPasswordDialogPresenter(this, this);
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    /**
     * The dialog's own progress bar stands for the loading state.
     */
    @Override
    public void showProgressIndicator() {
        // No separate progress dialog is opened, so the indicator appears and disappears together
        // with the dialog.
        presenter.loader.set(true);
    }

    @Override
    public void hideProgressIndicator() {
        presenter.loader.set(false);
    }
}
