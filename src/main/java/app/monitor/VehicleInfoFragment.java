package app.monitor;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import app.about.otp.OtpFragment;
import app.base.BaseFragment;
import app.dialogs.VehicleColorPickerDialogFragment;
import app.export.ProgressDialogController;
import app.media.icons.VehicleIconMap;
import app.monitor.viewmodel.DeviceInfoPresenter;
import app.ui.binding.DeviceDetailsBinding;

import com.dorrimex.elvadex.R;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

public class VehicleInfoFragment extends BaseFragment implements
        VehicleColorPickerDialogFragment.VehicleIconSelectionListener, OtpFragment.OtpHost,
        DeviceInfoPresenter.DeviceInfoView {
    public DeviceDetailsBinding binding;
    public String deviceId;
    public DeviceInfoPresenter viewModel;
    public VehicleIconMap repository;
    public ProgressDialogController presenter;

    /**
     * The device id travels in the arguments so it survives fragment recreation and is read back
     * in onCreateView.
     */
    public static VehicleInfoFragment newInstance(String deviceId) {
        VehicleInfoFragment fragment = new VehicleInfoFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies transparent color to underline of {@link EditText} in order to hide it.
     * @param editText {@link EditText} which underline should be hidden
     */
    public final void applyTransparentUnderline(EditText editText) {
        // A new drawable is made from the mutated constant state, so tinting it leaves other
        // fields that share the background unchanged.
        Drawable drawable = editText.getBackground().mutate().getConstantState().newDrawable();
        drawable.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.transparent), PorterDuff.Mode.SRC_IN);
        editText.setBackground(drawable);
    }

    @Override
    public void showProgressIndicator() {
        presenter.show();
    }

    /**
     * Stores the received OTP code and checks it.
     * @param code received OTP code
     */
    @Override
    public void onCodeReceived(String code) {
        // The code must be stored before updateFuelCut runs, because verification reads it from the
        // view model.
        viewModel.otp = code;
        viewModel.updateFuelCut();
    }

    @Override
    public void hideProgressIndicator() {
        presenter.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.tab_info_title));
        // Requires arguments set by newInstance; otherwise getArguments returns null and this line
        // throws.
        deviceId = getArguments().getString("deviceId");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_info, container, false);
        // The view model is created before the binding receives it and before loadDeviceDetails
        // runs.
        viewModel = new DeviceInfoPresenter(this, this);
        binding.setViewModel(viewModel);
        repository = new VehicleIconMap();
        presenter = new ProgressDialogController(getActivity());
        applyTransparentUnderline(binding.nameInput);
        applyTransparentUnderline(binding.phoneInput);
        applyTransparentUnderline(binding.simInput);
        // Loading starts after the underlines are hidden, so the fields are already styled when
        // data arrives.
        viewModel.loadDeviceDetails();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "device_info_screen");
    }

    /**
     * Sets vehicle image based on user's selection.
     * @param iconId id of the selected icon
     */
    @Override
    public void onVehicleIconSelected(Long iconId) {
        // The icon resource is looked up from the map before the id is saved on the view model.
        binding.deviceIcon.setImageResource(repository.getIconResource(iconId));
        viewModel.iconId = iconId;
    }

    /**
     * Switches given {@link EditText} mode to focused
     * @param editText {@link EditText} to be updated
     */
    public final void unlockField(ImageButton imageButton, EditText editText) {
        imageButton.setVisibility(View.GONE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Tinting the shared background makes the underline visible again; lockField reverses this
        // with transparent.
        editText.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.textPrimaryColor),
                PorterDuff.Mode.SRC_IN
        );
        editText.requestFocus();
    }

    /**
     * Switches given {@link EditText} mode to unfocused
     * @param imageButton associated button to be shown
     * @param editText {@link EditText} to be updated
     */
    public final void lockField(ImageButton imageButton, EditText editText) {
        imageButton.setVisibility(View.VISIBLE);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.getBackground().setColorFilter(ContextCompat.getColor(getContext(), android.R.color.transparent),
                PorterDuff.Mode.SRC_IN
        );
    }
}
