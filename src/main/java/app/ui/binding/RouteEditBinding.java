/*
 * Binds the route edit form to a RouteModel and an AddRoutePresenter. Two inverse listeners copy
 * the route-name and distance text back into the model as the user types. executeBindings pushes
 * model values into those inputs and into the trip-order radio group, guided by dirty bits. Four
 * position-numbered click listeners lead into onItemClick: position 1 opens the place-selection
 * dialog, positions 2 and 3 open the add-place dialog, and position 4 validates the form and
 * either asks to confirm an update or saves a new route. Clicks do nothing until setAssignment has
 * stored a presenter, and typed text reaches the model only after setRoute.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.TalnoNexModel;
import com.dorrimex.elvadex.models.RouteModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.base.BaseFragment;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.talnonex.ui.AddRouteFragment;
import app.talnonex.ui.CancelDialogClickListener;
import app.talnonex.ui.TalnoNexDialog;
import app.talnonex.ui.DiscardDialogClickListener;
import app.trip.report.AddRoutePresenter;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class RouteEditBinding extends RouteFormBinding implements ClickPositionListener.ItemClickCallback {
	public static final SparseIntArray VIEW_IDS_FIELD;
	/**
	 * Runs when the distance field's text changes and copies it into the route; text typed while
	 * no route is set is not kept.
	 */
	public InverseBindingListener distanceListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String result = TextViewBindingAdapter.getTextString(RouteEditBinding.this.distanceInput);
			RouteModel routeObject = RouteEditBinding.this.route;
			boolean routeObjectJavaLangObjectNull = routeObject != null;
			if (routeObjectJavaLangObjectNull) {
				routeObject.setDistance(result);
			}

		}
	};
	/**
	 * Does the same for the route-name field, writing through setRouteName.
	 */
	public InverseBindingListener routeNameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String result = TextViewBindingAdapter.getTextString(RouteEditBinding.this.routeNameInput);
			RouteModel routeObject = RouteEditBinding.this.route;
			boolean routeObjectJavaLangObjectNull = routeObject != null;
			if (routeObjectJavaLangObjectNull) {
				routeObject.setRouteName(result);
			}

		}
	};
	/**
	 * Bits: 1 new route, 2 new presenter, 4 route field 135 changed, 8 route field 40 changed, 16
	 * full invalidation; after the constructor's invalidateAll the value is 16.
	 */
	public long dirtyFlags = -1L;
	public final ScrollView scrollView;
	public final CustomEditText routeNameInput;
	public final Button saveButton2;
	/**
	 * These listeners carry positions 1 to 4, which onItemClick switches on; executeBindings
	 * attaches them to views on a full invalidation.
	 */
	public final View.OnClickListener saveClickListener;
	public final View.OnClickListener cancelClickListener;
	public final View.OnClickListener addPlaceClickListener;
	public final View.OnClickListener saveRouteClickListener;

	public RouteEditBinding(DataBindingComponent bindingComponent, View root) {
		// Maps 22 slots with no included layouts; the ids listed in the static block fill slots 8
		// to 21.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, (ViewDataBinding.IncludedLayouts)null, VIEW_IDS_FIELD));
	}

	private RouteEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2, (Button)bindings[7], (CustomEditText)bindings[18], (CustomEditText)bindings[5], (CustomEditText)bindings[6], (CustomEditText)bindings[21], (LinearLayout)bindings[15], (RadioButton)bindings[10], (RadioButton)bindings[13], (RadioButton)bindings[11], (RadioButton)bindings[12], (RecyclerView)bindings[14], (RadioGroup)bindings[2], (RadioGroup)bindings[9], (Spinner)bindings[16], (TextInputLayout)bindings[19], (TextInputLayout)bindings[17], (TextInputLayout)bindings[4], (TextInputLayout)bindings[8], (TextInputLayout)bindings[20]);
		this.saveButton.setTag(null);
		this.descriptionInput.setTag(null);
		this.distanceInput.setTag(null);
		this.scrollView = (ScrollView)bindings[0];
		this.scrollView.setTag(null);
		this.routeNameInput = (CustomEditText)bindings[1];
		this.routeNameInput.setTag(null);
		this.saveButton2 = (Button)bindings[3];
		this.saveButton2.setTag(null);
		this.typeGroup.setTag(null);
		this.descriptionLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.saveClickListener = new ClickPositionListener(this, 1);
		this.cancelClickListener = new ClickPositionListener(this, 3);
		this.addPlaceClickListener = new ClickPositionListener(this, 2);
		this.saveRouteClickListener = new ClickPositionListener(this, 4);
		// Leaves only bit 16 set, so the first pass attaches the listeners and fills every input
		// from the route.
		this.invalidateAll();
	}

	@Override
	public void setRoute(RouteModel route) {
		// The route is observed in local slot 0, and its property changes come back through
		// onChangeRoute.
		this.updateRegistration(0, route);
		this.route = route;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(134);
		this.requestRebind();
	}

	@Override
	public void setAssignment(AddRoutePresenter assignment) {
		// Observed in slot 1. Bit 2 appears in none of the masks used by executeBindings, so a new
		// presenter changes no view; the click handlers read this field at click time instead.
		this.updateRegistration(1, assignment);
		this.assignment = assignment;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(178);
		this.requestRebind();
	}

	@Override
	public final void onItemClick(int position, View view) {
		boolean assignmentObjectJavaLangObjectNull;
		AddRoutePresenter assignmentObject;
		// Each case rereads the presenter field and does nothing when it is null.
		switch(position) {
		case 1:
			assignmentObject = this.assignment;
			assignmentObjectJavaLangObjectNull = assignmentObject != null;
			if (assignmentObjectJavaLangObjectNull) {
				// The flag is cleared before it is handed to the dialog, so the dialog receives
				// false here.
				assignmentObject.dialogShown = false;
				DialogFragment dialog = TalnoNexDialog.newInstance(assignmentObject.geoFences, new TalnoNexModel(), ((AddRouteFragment)assignmentObject.view).selectedFenceIds, assignmentObject.dialogShown);
				dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
				dialog.show(assignmentObject.getFragmentManager(), TalnoNexDialog.class.getName());
				// Set after show, so a back press or an outside tap does not dismiss the dialog.
				dialog.setCancelable(false);
			}
			break;
		case 2:
			assignmentObject = this.assignment;
			assignmentObjectJavaLangObjectNull = assignmentObject != null;
			if (assignmentObjectJavaLangObjectNull) {
				assignmentObject.showAddFenceDialog();
			}
			break;
		case 3:
			assignmentObject = this.assignment;
			assignmentObjectJavaLangObjectNull = assignmentObject != null;
			if (assignmentObjectJavaLangObjectNull) {
				assignmentObject.showAddFenceDialog();
			}
			break;
		case 4:
			assignmentObject = this.assignment;
			RouteModel model = this.route;
			assignmentObjectJavaLangObjectNull = assignmentObject != null;
			if (assignmentObjectJavaLangObjectNull) {
				// The presenter's route is set before validation, even when validation then fails.
				assignmentObject.route = model;
				// validates the name, the places and, for round trips, distance and time before saving
				boolean allValid;
				// The name must start with letters or digits and may continue with groups that
				// each begin with a hyphen or a space: "Route 7" and "North-East" pass, while
				// "-Route" and "Route_1" fail.
				if (StringUtils.matchesPattern(model.getRouteName(), "^[a-zA-Z0-9]+((?:-| )[ a-zA-Z0-9]+)*$")) {
					AddRouteFragment fragment = (AddRouteFragment)assignmentObject.view;
					fragment.binding.nameLayout.setError(null);
					fragment.binding.nameLayout.setErrorEnabled(false);
					allValid = true;
				} else {
					AddRoutePresenter.RouteView routeView = assignmentObject.view;
					String message = assignmentObject.getContext().getString(R.string.enter_valid_route_name);
					AddRouteFragment fragment = (AddRouteFragment)routeView;
					fragment.binding.nameLayout.setErrorEnabled(true);
					fragment.binding.nameLayout.setError(message);
					allValid = false;
				}

				// Fence checks stop at the first problem and show a single message. An empty fence
				// id fails first; otherwise a one-way trip needs at least 2 places and a round
				// trip at least 3. For example, a round trip with two filled places fails with the
				// three-places message.
				ArrayList<TalnoNexModel> routeFences = ((AddRouteFragment)assignmentObject.view).routeFences;
				Iterator<TalnoNexModel> iterator = routeFences.iterator();
				boolean fencesValid;
				// The loop exits only by break: continue skips places that have an id, and every
				// failure path falls through to set fencesValid to false.
				while (true) {
					if (!iterator.hasNext()) {
						if (((AddRouteFragment)assignmentObject.view).isOneWayTrip()) {
							if (routeFences.size() >= 2) {
								fencesValid = true;
								break;
							}
							AddRoutePresenter.RouteView routeView = assignmentObject.view;
							String message = assignmentObject.getContext().getString(R.string.select_atleast_2_places_for_one_way_trip);
							((BaseFragment)routeView).showMessage(message, MDToast.TYPE_ERROR);
						} else {
							if (routeFences.size() >= 3) {
								fencesValid = true;
								break;
							}
							AddRoutePresenter.RouteView routeView = assignmentObject.view;
							String message = assignmentObject.getContext().getString(R.string.select_atleast_3_places_for_round_trip);
							((BaseFragment)routeView).showMessage(message, MDToast.TYPE_ERROR);
						}
					} else {
						if (StringUtils.isNotEmpty(iterator.next().getFenceId())) {
							continue;
						}
						AddRoutePresenter.RouteView routeView = assignmentObject.view;
						String message = assignmentObject.getContext().getString(R.string.select_all_places_on_route);
						((BaseFragment)routeView).showMessage(message, MDToast.TYPE_ERROR);
					}
					fencesValid = false;
					break;
				}

				if (!fencesValid) {
					allValid = false;
				}

				// Distance and time are checked only for round trips. Every check runs even after
				// an earlier failure, so all field errors show at once.
				if (!((AddRouteFragment)assignmentObject.view).isOneWayTrip()) {
					boolean distanceValid;
					if (StringUtils.isNotEmpty(((AddRouteFragment)assignmentObject.view).binding.distanceInput.getText().toString())) {
						AddRouteFragment fragment = (AddRouteFragment)assignmentObject.view;
						fragment.binding.distanceLayout.setError(null);
						fragment.binding.distanceLayout.setErrorEnabled(false);
						distanceValid = true;
					} else {
						AddRoutePresenter.RouteView routeView = assignmentObject.view;
						String message = assignmentObject.getContext().getString(R.string.error_enter_trip_distance);
						AddRouteFragment fragment = (AddRouteFragment)routeView;
						fragment.binding.distanceLayout.setErrorEnabled(true);
						fragment.binding.distanceLayout.setError(message);
						distanceValid = false;
					}

					if (!distanceValid) {
						allValid = false;
					}

					boolean timeValid = true;
					if (StringUtils.isNotEmpty(String.valueOf(((AddRouteFragment)assignmentObject.view).reachTimeValue))) {
						AddRouteFragment fragment = (AddRouteFragment)assignmentObject.view;
						fragment.binding.descriptionLayout.setError(null);
						fragment.binding.descriptionLayout.setErrorEnabled(false);
					} else {
						AddRoutePresenter.RouteView routeView = assignmentObject.view;
						String message = assignmentObject.getContext().getString(R.string.error_enter_trip_time);
						AddRouteFragment fragment = (AddRouteFragment)routeView;
						fragment.binding.descriptionLayout.setErrorEnabled(true);
						fragment.binding.descriptionLayout.setError(message);
						timeValid = false;
					}

					if (!timeValid) {
						allValid = false;
					}
				}

				// A failed check stops here, and its errors stay on screen until a later valid
				// attempt clears them.
				if (!allValid) {
					return;
				}

				// A route id means an existing route, so the user confirms through a
				// non-cancelable dialog whose OK and Cancel handlers take over; without an id the
				// route is saved directly.
				if (model.getRouteId() != null) {
					AddRouteFragment fragment = (AddRouteFragment)assignmentObject.view;
					AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogTheme);
					builder.setTitle(R.string.update_route_message);
					builder.setMessage(R.string.update_route_message_confirmation_message);
					builder.setPositiveButton(R.string.ok, new DiscardDialogClickListener(fragment));
					builder.setNegativeButton(R.string.cancel, new CancelDialogClickListener(fragment));
					builder.setCancelable(false);
					builder.show();
					return;
				}

				assignmentObject.saveRoute();
				return;
			}
			break;
		}

	}

	@Override
	public void executeBindings() {
		long dirtyFlags_;
		synchronized (this) {
			dirtyFlags_ = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		RouteModel routeObject = this.route;
		// Mask 29 is 16|8|4|1, every bit that feeds a view; bit 2 is absent, so a presenter change
		// alone skips all model reads.
		long pageModelMovementTypeBase = dirtyFlags_ & 29L;
		int pageModelProjectTypeInt0 = 0;
		String routeObjectGetDistanceJavaLangObjectNull;
		String pageModelRouteNameJavaLangObjectNull;
		if (pageModelMovementTypeBase != 0L) {
			// Mask 25 (16|8|1): the distance is read on a full invalidation, a new route or a
			// field-40 change.
			routeObjectGetDistanceJavaLangObjectNull = (dirtyFlags_ & 25L) != 0L && routeObject != null ? routeObject.getDistance() : null;

			if ((dirtyFlags_ & 17L) != 0L) {
				// Movement type 0, or no route at all, selects rbSequential; any other value
				// selects rbRandom.
				if ((routeObject != null ? routeObject.getMovementType() : 0) == 0) {
					pageModelProjectTypeInt0 = 1;
				}

				if ((dirtyFlags_ & 17L) != 0L) {
					if (pageModelProjectTypeInt0 != 0) {
						dirtyFlags_ |= 64L;
					} else {
						dirtyFlags_ |= 32L;
					}
				}

				pageModelProjectTypeInt0 = pageModelProjectTypeInt0 != 0 ? R.id.rbSequential : R.id.rbRandom;
			}

			// Mask 21 (16|4|1): the name is read on a full invalidation, a new route or a
			// field-135 change. With flags 8 only the distance text is updated; with flags 4 only
			// the name.
			pageModelRouteNameJavaLangObjectNull = (dirtyFlags_ & 21L) != 0L && routeObject != null ? routeObject.getRouteName() : null;
		} else {
			pageModelRouteNameJavaLangObjectNull = null;
			routeObjectGetDistanceJavaLangObjectNull = null;
		}

		// Listeners and text watchers are attached only on a full invalidation, since none of them
		// depends on the model.
		if ((dirtyFlags_ & 16L) != 0L) {
			this.saveButton.setOnClickListener(this.saveRouteClickListener);
			this.descriptionInput.setOnClickListener(this.cancelClickListener);
			TextViewBindingAdapter.setTextWatcher(this.distanceInput, null, null, null, this.distanceListener);
			TextViewBindingAdapter.setTextWatcher(this.routeNameInput, null, null, null, this.routeNameListener);
			this.saveButton2.setOnClickListener(this.saveClickListener);
			this.descriptionLayout.setOnClickListener(this.addPlaceClickListener);
		}

		if ((dirtyFlags_ & 25L) != 0L) {
			TextViewBindingAdapter.setText(this.distanceInput, routeObjectGetDistanceJavaLangObjectNull);
		}

		if ((dirtyFlags_ & 21L) != 0L) {
			TextViewBindingAdapter.setText(this.routeNameInput, pageModelRouteNameJavaLangObjectNull);
		}

		// Mask 17 (16|1): the radio group is set only when the whole route is new or everything is
		// invalidated.
		if ((dirtyFlags_ & 17L) != 0L) {
			RadioGroupBindingAdapter.setCheckedButton(this.typeGroup, pageModelProjectTypeInt0);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// There are no included layouts, so only this binding's own flags count.
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags with bit 16, which every mask in executeBindings contains, so the
			// next pass redoes all its work.
			this.dirtyFlags = 16L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the route and slot 1 the presenter; other slots report no change.
		switch(localFieldId) {
		case 0:
			return this.onChangeRoute((RouteModel)object, fieldId);
		case 1:
			return this.onChangeAssignment((AddRoutePresenter)object, fieldId);
		default:
			return false;
		}
	}

	private boolean onChangeRoute(RouteModel route, int fieldId) {
		// Field id 0 flags the whole route, while ids 135 and 40 flag only the name bit and the
		// distance bit; other ids return false.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				return true;
			}
		} else if (fieldId == 135) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
				return true;
			}
		} else if (fieldId == 40) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onChangeAssignment(AddRoutePresenter assignment, int fieldId) {
		// Only field id 0 dirties the presenter, and bit 2 then rebinds no view.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
				return true;
			}
		} else {
			return false;
		}
	}

	static {
		// Views without binding expressions are found by id into slots 8 to 21 and handed to the
		// superclass constructor.
		VIEW_IDS_FIELD = new SparseIntArray();
		VIEW_IDS_FIELD.put(R.id.tilRouteName, 8);
		VIEW_IDS_FIELD.put(R.id.rgTripType, 9);
		VIEW_IDS_FIELD.put(R.id.rbOneWayTrip, 10);
		VIEW_IDS_FIELD.put(R.id.rbRoundTrip, 11);
		VIEW_IDS_FIELD.put(R.id.rbSequential, 12);
		VIEW_IDS_FIELD.put(R.id.rbRandom, 13);
		VIEW_IDS_FIELD.put(R.id.recyclerView, 14);
		VIEW_IDS_FIELD.put(R.id.llRoundTripFromPreviousPoint, 15);
		VIEW_IDS_FIELD.put(R.id.spinnerRoundTripPlace, 16);
		VIEW_IDS_FIELD.put(R.id.tilFromPreviousPointDistance, 17);
		VIEW_IDS_FIELD.put(R.id.etRoundTripDistance, 18);
		VIEW_IDS_FIELD.put(R.id.tilDistance, 19);
		VIEW_IDS_FIELD.put(R.id.tilTotalTime, 20);
		VIEW_IDS_FIELD.put(R.id.etTotalTime, 21);
	}
}
