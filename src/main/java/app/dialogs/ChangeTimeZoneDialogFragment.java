/*
 * Dialog that has its presenter load the time zones, shows them in a spinner with the zone in use
 * preselected, and hands the pick to the parent fragment. onCreateView runs injection, sets the
 * window style, inflates the binding and creates the presenter, then starts the load. The
 * presenter calls back into setTimeZones and the progress methods, and the choice can be read
 * through getSelectedTimeZone. While a request runs, the submit button and the progress bar swap
 * places.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.TimeZoneModel;

import app.base.BaseDialogFragment;
import app.ui.binding.ProgressSpinnerBinding;
import elvadex.ui.dialog.presenter.TimeZonePresenter;

import java.util.ArrayList;

/**
 * Dialog for picking the account time zone from the server's list; the chosen key goes to the
 * parent fragment, which must implement TimeZoneSelectionListener.
 */
public class ChangeTimeZoneDialogFragment extends BaseDialogFragment implements TimeZonePresenter.TimeZoneView {

    public ElvadexApplication app;
    public ProgressSpinnerBinding binding;
    public TimeZonePresenter presenter;
    /**
     * Set in onAttach; it is null when the dialog has no parent fragment, because casting null
     * succeeds.
     */
    public TimeZoneSelectionListener listener;

    public interface TimeZoneSelectionListener {
        void onTimeZoneSelected(String timeZone);
    }

    @Override
    public void onAttach(Context context) {
        // A parent that does not implement TimeZoneSelectionListener makes the cast below throw
        // ClassCastException at attach time, not when a zone is picked.
        super.onAttach(context);
        // Shown through the settings fragment's child fragment manager, so the parent receives the
        // chosen zone.
        listener = (TimeZoneSelectionListener) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before the presenter is created and starts loading, so the fields it
        // fills are set before any presenter callback can read them.
        component.injectChangeTimeZoneDialogFragment(this);
        getDialog().getWindow().setWindowAnimations(R.style.CustomOtherDialogStyle);
        // requestFeature works only before the dialog gets its content view, which DialogFragment
        // sets after onCreateView returns, so this call has to stay here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_time_zone, container, false);
        presenter = new TimeZonePresenter(this, this);
        binding.setViewModel(presenter);
        // The load starts before the view is returned; the list reaches setTimeZones once the
        // presenter has it.
        presenter.loadTimeZones();
        return binding.getRoot();
    }

    /**
     * Shows the list in the spinner and selects the zone in use, if it is in the list.
     */
    public void setTimeZones(ArrayList<TimeZoneModel> timeZones) {
        ArrayAdapter<TimeZoneModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, timeZones);
        // The closed spinner draws its item with the light layout and the open list with the dark
        // one.
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.spinner.setAdapter(adapter);
        TimeZoneModel current = new TimeZoneModel();
        // A probe model keyed with app.cachedToken is looked up with indexOf, which compares
        // entries through TimeZoneModel.equals.
        current.setTimeZoneKey(app.cachedToken);
        // When the key is null or not in the list, the spinner keeps the first entry it selected
        // on getting the adapter.
        if (app.cachedToken != null && timeZones.indexOf(current) != -1) {
            binding.spinner.setSelection(timeZones.indexOf(current));
        }
    }

    public TimeZoneModel getSelectedTimeZone() {
        // Null when the spinner has no items; otherwise the entry on show, which stays the first
        // one until setTimeZones or the user changes it.
        return (TimeZoneModel) binding.spinner.getSelectedItem();
    }

    public void showProgress() {
        showProgressIndicator();
    }

    public void hideProgress() {
        hideProgressIndicator();
    }

    @Override
    public void showProgressIndicator() {
        // INVISIBLE keeps the button's space, so the layout does not jump while the bar shows;
        // GONE takes the bar out entirely when it is hidden.
        binding.submitButton.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressIndicator() {
        binding.submitButton.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the dialog from elsewhere logs another
        // view.
        logScreenView(getActivity(), "change_time_zone");
    }
}
