/*
 * Binds a dialog form for one TalnoNexModel entry. Edits of nameEditText are routed back into
 * talnoNex.fDistance, viewModel.message is shown in titleText, and clicks on four buttons become
 * actions through onItemClick. Setters and change callbacks set bits in dirtyFlags and request a
 * rebind; executeBindings then takes and clears the flags under the lock and updates only the
 * views whose bits are set. Click handling reaches the spinners, input layout and result listener
 * through viewModel.listener cast to TalnoNexDialog, so that listener must be a TalnoNexDialog
 * before any button is used.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.TalnoNexModel;

import java.util.ArrayList;

import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.talnonex.ui.TalnoNexDialog;
import app.trip.report.TalnoNexViewModel;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class TalnoNexDetailBinding extends TalnoNexFormBinding implements ClickPositionListener.ItemClickCallback {
	/**
	 * Maps views that have ids but no binding tag to their slots in the bindings array; it is
	 * filled by the static block at the end of the class.
	 */
	public static final SparseIntArray sViewIdsToKeys = new SparseIntArray();
	public final LinearLayout rootLayout;
	/**
	 * Each listener passes its click to onItemClick with a fixed position: refresh 1, save 2, time
	 * 3, cancel 4; they are attached only on the setup pass of executeBindings.
	 */
	public final View.OnClickListener saveClickListener;
	public final View.OnClickListener timeClickListener;
	public final View.OnClickListener cancelClickListener;
	public final View.OnClickListener refreshClickListener;
	/**
	 * Two-way binding back into the model: edits in nameEditText are copied to
	 * talnoNex.fDistance; with no talnoNex bound the edit is dropped.
	 */
	public InverseBindingListener distanceWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			String distance = TextViewBindingAdapter.getTextString(nameEditText);
			TalnoNexModel talnoNex = TalnoNexDetailBinding.this.talnoNex;
			boolean dirty = talnoNex != null;
			if (dirty)
				talnoNex.fDistance = distance;
		}
	};
	/**
	 * Bit meanings from the code: 1 = viewModel.message changed, 2 = viewModel, 4 = talnoNex, 8
	 * = one-time setup of listeners. Starts at -1 so every bit is set until invalidateAll narrows
	 * it to 8.
	 */
	public long dirtyFlags = -1L;

	public TalnoNexDetailBinding(DataBindingComponent bindingComponent,
								   View root) {
		// The 20 is the number of view slots: indexes 0 to 6 are the views whose tags are cleared
		// below, and sViewIdsToKeys fills 7 to 19.
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewIdsToKeys));
	}

	private TalnoNexDetailBinding(DataBindingComponent bindingComponent,
									View root, Object[] bindings) {
		// The 2 is the count of observable local fields, 0 for viewModel.message and 1 for the
		// view model, matching the cases in onFieldChange.
		super(bindingComponent, root, 2,
				(Button)bindings[4],
				(Button)bindings[6],
				(Button)bindings[5],
				(CustomEditText)bindings[3],
				(ImageButton)bindings[1],
				(LinearLayout)bindings[11],
				(LinearLayout)bindings[14],
				(LinearLayout)bindings[17],
				(LinearLayout)bindings[12],
				(LinearLayout)bindings[15],
				(LinearLayout)bindings[18],
				(LinearLayout)bindings[8],
				(RelativeLayout)bindings[7],
				(Spinner)bindings[13],
				(Spinner)bindings[16],
				(Spinner)bindings[19],
				(Spinner)bindings[9],
				(TextInputLayout)bindings[10],
				(TextView)bindings[2]);
		this.addButton.setTag(null);
		this.deleteButton.setTag(null);
		this.saveButton.setTag(null);
		this.nameEditText.setTag(null);
		this.mapButton.setTag(null);
		this.rootLayout = (LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		//绑定跟view
		root.setTag(R.id.dataBinding, this);
		//添加点击事件监听器
		this.saveClickListener = new ClickPositionListener(this, 2);
		this.timeClickListener = new ClickPositionListener(this, 3);
		this.cancelClickListener = new ClickPositionListener(this, 4);
		this.refreshClickListener = new ClickPositionListener(this, 1);
		// Schedules the first bind, which runs the setup pass with bit 8.
		invalidateAll();
	}

	@Override
	public void setTalnoNex(
			TalnoNexModel talnoNex) {
		// talnoNex is not registered as observable, so changes made inside the model reach the
		// views only when this setter is called again.
		super.talnoNex = talnoNex;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		// The id passed to notifyPropertyChanged must stay matched to the talnoNex property;
		// setViewModel uses its own id below.
		notifyPropertyChanged(99);
		requestRebind();
	}

	@Override
	public void setViewModel(
			TalnoNexViewModel viewModel) {
		// Registering at local field 1 makes whole-object changes of the view model call
		// onChangeViewModel; it replaces any registration of an earlier view model.
		updateRegistration(1, viewModel);
		super.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(178);
		requestRebind();
	}

	@Override
	public final void onItemClick(int position, View view) {
		switch (position) {
			case 1:
				// Refresh repopulates the fence spinner from the list the dialog already holds;
				// nothing happens while that list is null.
				TalnoNexViewModel viewModel = super.mViewModel;
				boolean dirty = viewModel != null;
				if (dirty) {
					TalnoNexDialog dialog = (TalnoNexDialog)viewModel.listener;
					ArrayList<GeoFenceDropDownModel> fences = dialog.fenceDropDownModels;
					if (fences != null) {
						dialog.setupFenceSpinner(fences);
					}
				}
				break;
			case 3:
				viewModel = super.mViewModel;
				dirty = viewModel != null;
				// For positions 1, 2 and 30 on the three spinners this gives 1*1440 + 2*60 + 30 =
				// 1590, stored as selectedId and passed to onHoursSelected before the dialog
				// closes.
				if (dirty) {
					// total minutes from the day, hour and minute spinners
					viewModel.selectedId = ((TalnoNexDialog)viewModel.listener).binding.typeSpinner
							.getSelectedItemPosition() * 1440
							+ ((TalnoNexDialog)viewModel.listener).binding.zoneSpinner
							.getSelectedItemPosition() * 60
							+ ((TalnoNexDialog)viewModel.listener).binding.statusSpinner
							.getSelectedItemPosition();
					TalnoNexDialog dialog = (TalnoNexDialog)viewModel.listener;
					dialog.listener.onHoursSelected(viewModel.selectedId);
					dialog.dismiss();
				}
				break;
			case 2:
				// Save checks place, distance and time; only when all pass is the model handed to
				// onTalnoNexSaved and the dialog closed, otherwise it stays open with an error
				// shown.
				TalnoNexModel talnoNex = super.talnoNex;
				viewModel = super.mViewModel;
				dirty = viewModel != null;
				if (dirty) {
					// The bound talnoNex is attached to the view model, so the setters below write
					// into the same object the form displays.
					viewModel.talnoNex = talnoNex;
					// total minutes from the day, hour and minute spinners
					int reachTime = viewModel.selectedId = ((TalnoNexDialog)viewModel.listener).binding.typeSpinner
							.getSelectedItemPosition() * 1440
							+ ((TalnoNexDialog)viewModel.listener).binding.zoneSpinner
							.getSelectedItemPosition() * 60
							+ ((TalnoNexDialog)viewModel.listener).binding.statusSpinner
							.getSelectedItemPosition();
					viewModel.talnoNex.setfReachTime(String.valueOf(reachTime));
					viewModel.talnoNex.setHours(false);
					TalnoNexDialog dialog = (TalnoNexDialog)viewModel.listener;
					GeoFenceDropDownModel place;
					// Position 0 of the place spinner counts as no selection, so its item is never
					// used as a place.
					if (dialog.binding.directionSpinner.getSelectedItemPosition() == 0) {
						place = null;
					} else {
						place = (GeoFenceDropDownModel)dialog.binding.directionSpinner.getSelectedItem();
					}
					boolean placeValid;
					// A missing place shows a toast; a place whose id, compared as a string, is
					// already in selectedFenceIds is rejected the same way.
					if (place == null) {
						((BaseDialogFragment)viewModel.listener).showMessage(
								viewModel.getContext().getString(R.string.select_fence_place), MDToast.TYPE_ERROR);
						placeValid = false;
					} else if (!((TalnoNexDialog)viewModel.listener).selectedFenceIds
							.contains(String.valueOf(place.getFenceId()))) {
						viewModel.talnoNex.setFenceId(place.getFenceId());
						viewModel.talnoNex.setFenceName(place.getFenceName());
						placeValid = true;
					} else {
						((BaseDialogFragment)viewModel.listener).showMessage(
								viewModel.getContext().getString(R.string.fence_id_duplicate), MDToast.TYPE_ERROR);
						placeValid = false;
					}
					boolean distanceValid;
					// The error on the input layout is set or cleared on every save, so a message
					// from an earlier failed save goes away once the field has text.
					if (StringUtils.isNotEmpty(viewModel.talnoNex.getfDistance())) {
						TalnoNexDialog distanceDialog = (TalnoNexDialog)viewModel.listener;
						distanceDialog.binding.inputLayout.setError(null);
						distanceDialog.binding.inputLayout.setErrorEnabled(false);
						distanceValid = true;
					} else {
						String error = viewModel.getContext().getString(R.string.enter_route_distance);
						TalnoNexDialog distanceDialog = (TalnoNexDialog)viewModel.listener;
						distanceDialog.binding.inputLayout.setErrorEnabled(true);
						distanceDialog.binding.inputLayout.setError(error);
						distanceValid = false;
					}
					// Folding the distance result into placeValid lets the final test check only
					// two flags.
					if (!distanceValid) {
						placeValid = false;
					}
					boolean timeValid = true;
					// A time is required only when selectedFenceIds is non-empty; then zero
					// minutes is rejected unless getSrNo() returns 1. With an empty set a zero
					// time is accepted.
					if (((TalnoNexDialog)viewModel.listener).selectedFenceIds.size() != 0) {
						int selectedTime = viewModel.selectedId;
						if (selectedTime != 0) {
							viewModel.talnoNex.setfReachTime(String.valueOf(selectedTime));
							viewModel.talnoNex.setFirstTimeAddedDistanceTime(true);
						} else if (viewModel.talnoNex.getSrNo() != 1) {
							((BaseDialogFragment)viewModel.listener).showMessage(
									viewModel.getContext().getString(R.string.enter_route_time), MDToast.TYPE_ERROR);
							timeValid = false;
						}
					}
					if (timeValid && placeValid) {
						TalnoNexDialog saveDialog = (TalnoNexDialog)viewModel.listener;
						saveDialog.listener.onTalnoNexSaved(viewModel.talnoNex);
						saveDialog.dismiss();
					}
				}
				break;
			case 4:
				// Cancel closes the dialog without touching the model.
				viewModel = super.mViewModel;
				dirty = viewModel != null;
				if (dirty) {
					((DialogFragment)viewModel.listener)
							.dismiss();
				}
				break;
		}
	}

	@Override
	public void executeBindings() {
		// Taking and clearing the flags under the lock means changes arriving during this pass set
		// new bits and cause another pass instead of being lost.
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		TalnoNexModel talnoNex = super.talnoNex;
		// Mask 12 = talnoNex changed or full setup; mask 11 = message, viewModel or setup.
		String fDistance = (dirtyFlags & 12L) != 0L && (talnoNex != null)
				? talnoNex.fDistance : null;
		TalnoNexViewModel viewModel = super.mViewModel;
		int viewModelMessageVISIBLEViewVISIBLEGONE = View.VISIBLE;
		String viewModelMessage = null;
		// message is registered again at local field 0 so a new view model's message replaces the
		// old one; a null or empty message hides titleText.
		if ((dirtyFlags & 11L) != 0L) {
			ObservableField<String> message = viewModel != null ? viewModel.message : null;
			updateRegistration(0, message);
			viewModelMessage = message != null ? message.get() : null;
			boolean dirty = StringUtils.isNotEmpty(viewModelMessage);
			if ((dirtyFlags & 11L) != 0L) {
				dirtyFlags |= (dirty ? 32L : 16L);
			}
			viewModelMessageVISIBLEViewVISIBLEGONE = (dirty) ? View.VISIBLE : View.GONE;
		}
		// addButton gets the position 2 listener that runs the save checks, saveButton gets the
		// position 3 time listener and deleteButton gets cancel.
		if ((dirtyFlags & 8L) != 0L) {
			this.addButton.setOnClickListener(this.saveClickListener);
			this.deleteButton.setOnClickListener(this.cancelClickListener);
			this.saveButton.setOnClickListener(this.timeClickListener);
			TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, distanceWatcher);
		}
		if ((dirtyFlags & 12L) != 0L) {
			// fDistance is null when talnoNex is null, which clears the field.
			TextViewBindingAdapter.setText(this.nameEditText, fDistance);
		}
		if ((dirtyFlags & 11L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, viewModelMessage);
			this.titleText.setVisibility(viewModelMessageVISIBLEViewVISIBLEGONE);
		}
		if ((dirtyFlags & 8L) != 0L) {
			this.mapButton.setOnClickListener(this.refreshClickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 8 is set, yet the text and title updates also run on this pass because
			// masks 12 and 11 both include 8.
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object,
								 int fieldId) {
		// Local field ids match the updateRegistration calls, 0 for viewModel.message and 1 for
		// the view model; any other id reports no change.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelMessage((ObservableField<String>)object, fieldId);
			case 1:
				return onChangeViewModel(
						(TalnoNexViewModel)object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelMessage(
			ObservableField<String> message, int fieldId) {
		// fieldId 0 means the field's value changed as a whole; returning true makes the binding
		// schedule a rebind.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModel(TalnoNexViewModel viewModel,
									  int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	static {
		// These slots are passed to the superclass but get no bindings here; the days, hours and
		// minutes groups each take three consecutive slots.
		sViewIdsToKeys.put(R.id.rlPlace, 7);
		sViewIdsToKeys.put(R.id.llSpinnerPlace, 8);
		sViewIdsToKeys.put(R.id.spinnerPlace, 9);
		sViewIdsToKeys.put(R.id.tilFromPreviousPointDistance, 10);
		sViewIdsToKeys.put(R.id.ll_days, 11);
		sViewIdsToKeys.put(R.id.llSpinnerDays, 12);
		sViewIdsToKeys.put(R.id.spinnerDays, 13);
		sViewIdsToKeys.put(R.id.ll_hours, 14);
		sViewIdsToKeys.put(R.id.llSpinnerHours, 15);
		sViewIdsToKeys.put(R.id.spinnerHours, 16);
		sViewIdsToKeys.put(R.id.ll_minutes, 17);
		sViewIdsToKeys.put(R.id.llSpinnerMinutes, 18);
		sViewIdsToKeys.put(R.id.spinnerMinutes, 19);
	}
}
