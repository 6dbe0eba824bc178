/*
 * Binds a date-filter dialog layout to a DateFilterViewModel and two Boolean flags, and validates
 * and submits the filter. The setters store a value, set a dirty bit and request a rebind. The
 * view model's three text fields (slots 0 to 2) and the view model itself (slot 3) are observed,
 * and onFieldChange turns their changes into dirty bits. executeBindings pushes the date texts,
 * the vehicle text and the visibilities into the views and attaches the listeners once. Two
 * InverseBindingListeners write typed dates back into the view model. Clicks reach onItemClick
 * through ClickPositionListener ids 1 to 5, and ReportTypeListener switches between daily and
 * custom date mode.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.Date;

import app.base.BaseDialogFragment;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import report.datefilter.AlarmDateFilterDialog;
import reports.filter.DateFilterCallback;
import reports.filter.DateFilterViewModel;
import io.reactivex.disposables.Disposable;

public class ReportFilterBinding2 extends ProfileFormBinding implements ClickPositionListener.ItemClickCallback {
   /**
    * Maps view ids without expressions to indices 10 through 19; indices 0 to 9 are views that
    * carry binding expressions.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Bits: 1 toDateText, 2 vehicleText, 4 fromDateText, 8 view model, 16 enabled, 32 visible, 64
    * full invalidation.
    */
   public long dirtyFlags;
   public InverseBindingListener fromDateListener;
   public final FrameLayout rootFrame;
   /**
    * Created lazily in executeBindings and reused, with its value pointed at the current view
    * model.
    */
   public ReportTypeListener reportTypeListener;
   public InverseBindingListener toDateListener;
   public final View.OnClickListener toDateOnClickListener;
   public final View.OnClickListener dismissOnClickListener;
   public final View.OnClickListener applyOnClickListener;
   public final View.OnClickListener pickerOnClickListener;
   public final View.OnClickListener customDateOnClickListener;
   
   static {
      viewIdMap.put(com.dorrimex.elvadex.R.id.viewLine, 10);
      viewIdMap.put(com.dorrimex.elvadex.R.id.spVehicleNo, 11);
      viewIdMap.put(com.dorrimex.elvadex.R.id.spAlarmType, 12);
      viewIdMap.put(com.dorrimex.elvadex.R.id.rbDaily, 13);
      viewIdMap.put(com.dorrimex.elvadex.R.id.rbCustom, 14);
      viewIdMap.put(com.dorrimex.elvadex.R.id.llCustomDate, 15);
      viewIdMap.put(com.dorrimex.elvadex.R.id.tilFromDate, 16);
      viewIdMap.put(com.dorrimex.elvadex.R.id.tilToDate, 17);
      viewIdMap.put(com.dorrimex.elvadex.R.id.llProgressBar, 18);
      viewIdMap.put(com.dorrimex.elvadex.R.id.progressBarLoadingRecite, 19);
   }
   
   public ReportFilterBinding2(DataBindingComponent bindingComponent, View root) {
      // The size 20 covers indices 0 through 19.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIdMap));
   }

   private ReportFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 4 is the number of observable slots (0 to 3) that updateRegistration and onFieldChange
      // use.
      super(bindingComponent, root, 4, (Button)bindings[8], (Button)bindings[9], (TextInputEditText)bindings[6], (TextInputEditText)bindings[7], (ImageButton)bindings[2], (LinearLayout)bindings[15], (LinearLayout)bindings[18], (LinearLayout)bindings[4], (LinearLayout)bindings[1], (ProgressBar)bindings[19], (RadioButton)bindings[14], (RadioButton)bindings[13], (RadioGroup)bindings[5], (Spinner)bindings[12], (Spinner)bindings[11], (TextInputLayout)bindings[16], (TextInputLayout)bindings[17], (TextView)bindings[3], (View)bindings[10]);
      // Inverse binding for nameInput: the typed text is copied into fromDateText. A null view
      // model or field drops the text.
      this.fromDateListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String fromDate = TextViewBindingAdapter.getTextString(ReportFilterBinding2.this.nameInput);
            DateFilterViewModel viewModel1 = ReportFilterBinding2.this.viewModel;
            if(viewModel1 != null) {
               ObservableField<String> fromDateText1 = viewModel1.fromDateText;
               if(fromDateText1 != null) {
                  // Setting the field notifies the observer in slot 2, which sets bit 4 and
                  // schedules a rebind that writes the same text back.
                  fromDateText1.set(fromDate);
                  return;
               }
            }

         }
      };
      // Same pattern for emailInput, copying into toDateText.
      this.toDateListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String toDate = TextViewBindingAdapter.getTextString(ReportFilterBinding2.this.emailInput);
            DateFilterViewModel viewModel1 = ReportFilterBinding2.this.viewModel;
            if(viewModel1 != null) {
               ObservableField<String> toDateText1 = viewModel1.toDateText;
               if(toDateText1 != null) {
                  toDateText1.set(toDate);
                  return;
               }
            }

         }
      };
      // -1 holds every bit until invalidateAll narrows the flags to 64.
      this.dirtyFlags = -1L;
      this.saveButton.setTag(null);
      this.cancelButton.setTag(null);
      this.nameInput.setTag(null);
      this.emailInput.setTag(null);
      this.clearButton.setTag(null);
      this.optionsLayout.setTag(null);
      this.extraLayout.setTag(null);
      this.rootFrame = (FrameLayout)bindings[0];
      this.rootFrame.setTag(null);
      this.choiceGroup.setTag(null);
      this.errorText.setTag(null);
      root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);
      // The ids chosen here select the onItemClick branch: 1 clearButton, 2 nameInput, 3
      // emailInput, 4 saveButton, 5 cancelButton, as attached in executeBindings.
      this.toDateOnClickListener = new ClickPositionListener(this, 3);
      this.dismissOnClickListener = new ClickPositionListener(this, 4);
      this.applyOnClickListener = new ClickPositionListener(this, 5);
      this.pickerOnClickListener = new ClickPositionListener(this, 1);
      this.customDateOnClickListener = new ClickPositionListener(this, 2);
      this.invalidateAll();
   }
   
   @Override
   public void setEnabled(Boolean value) {
      // The enabled flag decides whether optionsLayout is shown and whether an alarm type must be
      // selected on apply.
      this.enabled = value;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(70);
      this.requestRebind();
   }
   
   @Override
   public void setVisible(Boolean value) {
      // The visible flag decides whether clearButton and extraLayout are shown and whether a
      // vehicle must be selected on apply.
      this.visible = value;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(79);
      this.requestRebind();
   }
   
   @Override
   public void setHandler(DateFilterViewModel value) {
      // Registering before storing moves observation to the new view model; a null value
      // unregisters slot 3.
      this.updateRegistration(3, value);
      this.viewModel = value;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(178);
      this.requestRebind();
   }
   
   @Override
   public final void onItemClick(int item, View view) {
      // Each branch does nothing when no view model is set.
      if(item == 1) {
         DateFilterViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.loadVehicles();
         }
      } else if(item == 2) {
         DateFilterViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            // true opens the picker for the from date and false the picker for the to date.
            viewModel.showDialog(true);
         }
      } else if(item == 3) {
         DateFilterViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.showDialog(false);
         }
      } else if(item == 4) {
         DateFilterViewModel viewModel = this.viewModel;
         // The dismissal casts the view model's view to DialogFragment.
         if(viewModel != null) {
            ((DialogFragment)viewModel.view).dismiss();
         }
      } else if(item == 5) {
         // Validate the selected filter and apply it
         Boolean enabled = this.enabled;
         DateFilterViewModel viewModel = this.viewModel;
         Boolean visible = this.visible;
         if(viewModel != null) {
            // The Boolean fields are unboxed directly here, unlike executeBindings, which uses
            // safeUnbox.
            boolean vehicleRequired = visible;
            boolean alarmTypeRequired = enabled;
            boolean valid;
            // applyDateFilter is true in daily mode, which skips all date checks (valid is set to
            // true below).
            if(!viewModel.applyDateFilter) {
               boolean fromDateValid;
               // Each empty date text shows an error on its own layout and a filled one clears it,
               // so both errors can show at once.
               if(StringUtils.isNotEmpty(viewModel.fromDateText.get())) {
                  AlarmDateFilterDialog dialog = (AlarmDateFilterDialog)viewModel.view;
                  dialog.binding.fromDateLayout.setError(null);
                  dialog.binding.fromDateLayout.setErrorEnabled(false);
                  fromDateValid = true;
               } else {
                  DateFilterViewModel.DateFilterView callback = viewModel.view;
                  String message = viewModel.getContext().getString(com.dorrimex.elvadex.R.string.error_select_from_date);
                  AlarmDateFilterDialog dialog = (AlarmDateFilterDialog)callback;
                  dialog.binding.fromDateLayout.setErrorEnabled(true);
                  dialog.binding.fromDateLayout.setError(message);
                  fromDateValid = false;
               }

               boolean toDateValid;
               if(StringUtils.isNotEmpty(viewModel.toDateText.get())) {
                  AlarmDateFilterDialog dialog = (AlarmDateFilterDialog)viewModel.view;
                  dialog.binding.toDateLayout.setError(null);
                  dialog.binding.toDateLayout.setErrorEnabled(false);
                  toDateValid = true;
               } else {
                  DateFilterViewModel.DateFilterView callback = viewModel.view;
                  String message = viewModel.getContext().getString(com.dorrimex.elvadex.R.string.error_select_to_date);
                  AlarmDateFilterDialog dialog = (AlarmDateFilterDialog)callback;
                  dialog.binding.toDateLayout.setErrorEnabled(true);
                  dialog.binding.toDateLayout.setError(message);
                  toDateValid = false;
               }

               // The range check runs only when both texts are present.
               valid = fromDateValid && toDateValid;
               if(valid) {
                  // rangeValid stays false when either Date is null, which rejects the filter even
                  // though both texts are filled.
                  boolean rangeValid = false;
                  Date fromDate = viewModel.startDate;
                  if(fromDate != null) {
                     Date toDate = viewModel.endDate;
                     if(toDate != null) {
                        // before is strict, so equal start and end dates take the error branch.
                        // For example, a start one day before the end passes this check.
                        if(fromDate.before(toDate)) {
                           AlarmDateFilterDialog dialog = (AlarmDateFilterDialog)viewModel.view;
                           dialog.binding.toDateLayout.setError(null);
                           dialog.binding.toDateLayout.setErrorEnabled(false);
                           // The span must also pass isWithinDays with 31. A failure shows a toast
                           // rather than a field error.
                           if(StringUtils.isWithinDays(viewModel.startDate, viewModel.endDate, 31)) {
                              rangeValid = true;
                           } else {
                              DateFilterViewModel.DateFilterView callback = viewModel.view;
                              String message = viewModel.getContext().getString(com.dorrimex.elvadex.R.string.report_date_range_31_error);
                              ((BaseDialogFragment)callback).showMessage(message, MDToast.TYPE_ERROR);
                           }
                        } else {
                           DateFilterViewModel.DateFilterView callback = viewModel.view;
                           String message = viewModel.getContext().getString(com.dorrimex.elvadex.R.string.to_date_must_be_after_from_date);
                           AlarmDateFilterDialog dialog = (AlarmDateFilterDialog)callback;
                           dialog.binding.toDateLayout.setErrorEnabled(true);
                           dialog.binding.toDateLayout.setError(message);
                        }
                     }
                  }

                  // Any range failure, including a null date, turns a valid pair of texts invalid.
                  if(!rangeValid) {
                     valid = false;
                  }
               }
            } else {
               valid = true;
            }

            // The vehicle check runs in both modes and can add a second toast next to the
            // alarm-type one.
            if(vehicleRequired) {
               if(((AlarmDateFilterDialog)viewModel.view).getSelectedVehicle() == null) {
                  DateFilterViewModel.DateFilterView callback = viewModel.view;
                  String message = viewModel.getContext().getString(com.dorrimex.elvadex.R.string.error_select_vehicle);
                  ((BaseDialogFragment)callback).showMessage(message, MDToast.TYPE_ERROR);
                  valid = false;
               }
            }

            boolean canApply;
            // The alarm-type check also runs even when earlier checks failed, so every missing
            // selection is reported in one tap.
            if(alarmTypeRequired) {
               boolean alarmTypeSelected = true;
               if(((AlarmDateFilterDialog)viewModel.view).getSelectedAlarmType() == null) {
                  DateFilterViewModel.DateFilterView callback = viewModel.view;
                  String message = viewModel.getContext().getString(com.dorrimex.elvadex.R.string.error_select_alarm_type);
                  ((BaseDialogFragment)callback).showMessage(message, MDToast.TYPE_ERROR);
                  alarmTypeSelected = false;
               }

               canApply = alarmTypeSelected && valid;
            } else {
               canApply = valid;
            }

            // Submission uses one of three paths, chosen by the preset playback vehicle id and by
            // whether a vehicle is selected.
            if(canApply) {
               AlarmDateFilterDialog dialog = (AlarmDateFilterDialog)viewModel.view;
               // A preset playbackVehicleId submits at once and skips the access check.
               Long vehicleId = dialog.playbackVehicleId;
               if(vehicleId != null) {
                  dialog.submitFilter(viewModel.applyDateFilter, viewModel.startDate, viewModel.endDate, dialog.getSelectedVehicle(), ((AlarmDateFilterDialog)viewModel.view).getSelectedAlarmType());
               } else {
                  // Without a preset id, the selected vehicle's id is used, if there is one.
                  if(dialog.getSelectedVehicle() != null) {
                     vehicleId = ((AlarmDateFilterDialog)viewModel.view).getSelectedVehicle().getVehicleId();
                  }

                  // With no vehicle id at all, the filter is submitted directly.
                  if(vehicleId == null) {
                     DateFilterViewModel.DateFilterView callback = viewModel.view;
                     boolean isDaily = viewModel.applyDateFilter;
                     Date fromDate = viewModel.startDate;
                     Date toDate = viewModel.endDate;
                     AlarmDateFilterDialog filterDialog = (AlarmDateFilterDialog)callback;
                     filterDialog.submitFilter(isDaily, fromDate, toDate, filterDialog.getSelectedVehicle(), ((AlarmDateFilterDialog)viewModel.view).getSelectedAlarmType());
                  } else {
                     // The list holds one type code, chosen by garneTorReport.
                     ArrayList<Integer> types = new ArrayList<>();
                     if(((AlarmDateFilterDialog)viewModel.view).garneTorReport) {
                        types.add(Integer.valueOf(32));
                     } else {
                        types.add(Integer.valueOf(17));
                     }

                     long id = vehicleId;
                     // The progress indicator is shown before the asynchronous access check.
                     // DateFilterCallback receives the result with a reference to the view model.
                     viewModel.view.showProgressIndicator();
                     Disposable disposable = viewModel.reportHelper.checkElvadexAccess(id, null, types, new DateFilterCallback(viewModel));
                     // The subscription is kept in the view model's disposables.
                     viewModel.disposables.add(disposable);
                  }
               }
            }
         }
      }
   }
   
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The bits are copied and cleared under the lock, so a change during binding sets fresh
         // bits and causes another pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean enabled = this.enabled;
      DateFilterViewModel viewModel = this.viewModel;
      Boolean visible = this.visible;
      // 80 = 64 | 16: rebind on full invalidation or an "enabled" change. A null enabled unboxes
      // to false, which hides optionsLayout (GONE).
      long enabledFlags = dirtyFlags & 80L;
      int optionsVisibility;
      if(enabledFlags != 0L) {
         boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
         if(enabledFlags != 0L) {
            dirtyFlags |= enabledValue ? 4096L : 2048L;
         }

         if(!enabledValue) {
            optionsVisibility = View.GONE;
         } else {
            optionsVisibility = View.VISIBLE;
         }
      } else {
         optionsVisibility = View.VISIBLE;
      }

      String toText;
      String vehicleText;
      int errorVisibility;
      String fromText;
      ReportTypeListener listener;
      // 79 combines bits 1, 2, 4, 8 and 64. When none is set, the defaults below are used, but the
      // views they feed are then skipped too.
      if((dirtyFlags & 79L) != 0L) {
         // 73 is 64, 8 and 1: the to-date text is refreshed on full invalidation, a view-model
         // change or a toDateText change.
         if((dirtyFlags & 73L) != 0L) {
            ObservableField<String> viewModelToDateText = null;
            if(viewModel != null) {
               viewModelToDateText = viewModel.toDateText;
            }

            // Re-registering slot 0 on each pass follows the current view model's field; a null
            // field unregisters it.
            this.updateRegistration(0, viewModelToDateText);
            if(viewModelToDateText != null) {
               toText = viewModelToDateText.get();
            } else {
               toText = null;
            }
         } else {
            toText = null;
         }

         // 74 is 64, 8 and 2, for the vehicle text.
         long vehicleFlags = dirtyFlags & 74L;
         if(vehicleFlags != 0L) {
            ObservableField<String> viewModelVehicleText = null;
            if(viewModel != null) {
               viewModelVehicleText = viewModel.vehicleText;
            }

            this.updateRegistration(1, viewModelVehicleText);
            if(viewModelVehicleText != null) {
               vehicleText = viewModelVehicleText.get();
            } else {
               vehicleText = null;
            }

            // errorText is shown only when vehicleText is non-empty, and hidden otherwise.
            boolean hasVehicleText = StringUtils.isNotEmpty(vehicleText);
            if(vehicleFlags != 0L) {
               dirtyFlags |= hasVehicleText ? 1024L : 512L;
            }

            if(!hasVehicleText) {
               errorVisibility = View.GONE;
            } else {
               errorVisibility = View.VISIBLE;
            }
         } else {
            vehicleText = null;
            errorVisibility = View.VISIBLE;
         }

         // 76 is 64, 8 and 4, for the from-date text.
         if((dirtyFlags & 76L) != 0L) {
            ObservableField<String> viewModelFromDateText = null;
            if(viewModel != null) {
               viewModelFromDateText = viewModel.fromDateText;
            }

            this.updateRegistration(2, viewModelFromDateText);
            if(viewModelFromDateText != null) {
               fromText = viewModelFromDateText.get();
            } else {
               fromText = null;
            }
         } else {
            fromText = null;
         }

         // When there is no view model, listener stays null, and setListeners below then clears
         // the radio group's listener.
         if((dirtyFlags & 72L) != 0L && viewModel != null) {
            listener = this.reportTypeListener;
            if(listener == null) {
               listener = new ReportTypeListener();
               this.reportTypeListener = listener;
            }

            listener.value = viewModel;
         } else {
            listener = null;
         }
      } else {
         fromText = null;
         listener = null;
         toText = null;
         vehicleText = null;
         errorVisibility = View.VISIBLE;
      }

      // 96 is 64 and 32. A null visible unboxes to false and hides both picker views.
      long visibleFlags = dirtyFlags & 96L;
      int pickerVisibility;
      if(visibleFlags != 0L) {
         boolean visibleValue = ViewDataBinding.safeUnbox(visible);
         if(visibleFlags != 0L) {
            dirtyFlags |= visibleValue ? 256L : 128L;
         }

         pickerVisibility = visibleValue ? View.VISIBLE : View.GONE;
      } else {
         pickerVisibility = View.VISIBLE;
      }

      // The listener objects are final, so they are attached only on a full invalidation.
      if((dirtyFlags & 64L) != 0L) {
         this.saveButton.setOnClickListener(this.dismissOnClickListener);
         this.cancelButton.setOnClickListener(this.applyOnClickListener);
         this.nameInput.setOnClickListener(this.customDateOnClickListener);
         // Only the after-change callback is given, so the inverse listener runs after each edit
         // of the field.
         TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.fromDateListener);
         this.emailInput.setOnClickListener(this.toDateOnClickListener);
         TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.toDateListener);
         this.clearButton.setOnClickListener(this.pickerOnClickListener);
      }

      if((dirtyFlags & 76L) != 0L) {
         TextViewBindingAdapter.setText(this.nameInput, fromText);
      }

      if((dirtyFlags & 73L) != 0L) {
         TextViewBindingAdapter.setText(this.emailInput, toText);
      }

      // clearButton and extraLayout always share one visibility.
      if((dirtyFlags & 96L) != 0L) {
         this.clearButton.setVisibility(pickerVisibility);
         this.extraLayout.setVisibility(pickerVisibility);
      }

      if((dirtyFlags & 80L) != 0L) {
         this.optionsLayout.setVisibility(optionsVisibility);
      }

      if((dirtyFlags & 72L) != 0L) {
         // Rebound only on full invalidation or a view-model change (72 = 64 | 8).
         RadioGroupBindingAdapter.setListeners(this.choiceGroup, listener, null);
      }

      if((dirtyFlags & 74L) != 0L) {
         // The text and the visibility are set together, so an empty vehicle text both clears
         // errorText and hides it.
         TextViewBindingAdapter.setText(this.errorText, vehicleText);
         this.errorText.setVisibility(errorVisibility);
      }

   }
   
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }
   
   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 64 alone satisfies every mask in executeBindings, so everything is rebound.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }
   
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // ObservableField.set notifies with fieldId 0; any other id is ignored and returns false.
      if(localFieldId == 0) {
         ObservableField toDate = (ObservableField)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
            return true;
         }
         return false;
      } else if(localFieldId == 1) {
         ObservableField vehicleText = (ObservableField)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
            return true;
         }
         return false;
      } else if(localFieldId == 2) {
         ObservableField fromDate = (ObservableField)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
            return true;
         }
         return false;
      } else if(localFieldId == 3) {
         DateFilterViewModel handler = (DateFilterViewModel)object;
         // A whole-object change of the view model sets bit 8, which is part of masks 72 to 79 and
         // so refreshes every text and the radio-group listener.
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
            return true;
         }
         return false;
      }

      return false;
   }
   
   /**
    * Radio-group listener that switches the view model between daily and custom date mode.
    */
   public static class ReportTypeListener implements RadioGroup.OnCheckedChangeListener {
      public DateFilterViewModel value;
      
      @Override
      public void onCheckedChanged(RadioGroup view, int checkedId) {
         DateFilterViewModel value = this.value;
         // Daily hides the custom date fields and sets applyDateFilter, so apply skips the date
         // checks; any other checked id changes nothing.
         if(checkedId == com.dorrimex.elvadex.R.id.rbDaily) {
            ((AlarmDateFilterDialog)value.view).binding.customDateLayout.setVisibility(View.GONE);
            value.applyDateFilter = true;
         } else if(checkedId == com.dorrimex.elvadex.R.id.rbCustom) {
            ((AlarmDateFilterDialog)value.view).binding.customDateLayout.setVisibility(View.VISIBLE);
            // Custom mode shows the date fields and makes apply require both dates and a valid
            // range.
            value.applyDateFilter = false;
         }

      }
   }
}
