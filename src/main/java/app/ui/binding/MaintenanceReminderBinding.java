/*
 * Abstract data-binding base for a reminder form made of three check boxes, two containers, a
 * radio group, two spinners, six text input layouts and a submit button. It is bound to a
 * MaintenanceReminderModel and an AddReminderPresenter, which a subclass assigns through the
 * abstract setters and uses to refresh the form.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.maintenance.reminders.AddReminderPresenter;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;

public abstract class MaintenanceReminderBinding extends ViewDataBinding {
  public final Button submitButton;

  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final CheckBox thirdCheckBox;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final RadioGroup radioGroup;

  public final Spinner spinner;

  public final Spinner secondSpinner;

  public final TextInputLayout currentKmLayout;

  public final TextInputLayout descriptionLayout;

  public final TextInputLayout remindBeforeDaysLayout;

  public final TextInputLayout remindBeforeKmLayout;

  public final TextInputLayout remindDateLayout;

  public final TextInputLayout targetKmLayout;

  public final TextView titleView;

  /**
   * Both variables start as null; this class never assigns them.
   */
  public MaintenanceReminderModel reminder;

  public AddReminderPresenter viewModel;

  /**
   * The two RadioButton arguments are dropped; only radioGroup is kept.
   */
  public MaintenanceReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, CheckBox firstCheckBox, CheckBox secondCheckBox,
      CheckBox thirdCheckBox, LinearLayout firstLayout, LinearLayout secondLayout,
      RadioButton firstRadioButton, RadioButton secondRadioButton, RadioGroup radioGroup,
      Spinner spinner, Spinner secondSpinner, TextInputLayout dateLayout,
      TextInputLayout odometerLayout, TextInputLayout amountLayout, TextInputLayout noteLayout,
      TextInputLayout dueLayout, TextInputLayout remarksLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.radioGroup = radioGroup;
    this.spinner = spinner;
    this.secondSpinner = secondSpinner;
    // Stored by position, not by name: dateLayout goes to currentKmLayout, odometerLayout to
    // descriptionLayout, amountLayout to remindBeforeDaysLayout, noteLayout to
    // remindBeforeKmLayout, dueLayout to remindDateLayout and remarksLayout to targetKmLayout. The
    // sixth layout argument is therefore the one later code sees as targetKmLayout.
    this.currentKmLayout = dateLayout;
    this.descriptionLayout = odometerLayout;
    this.remindBeforeDaysLayout = amountLayout;
    this.remindBeforeKmLayout = noteLayout;
    this.remindDateLayout = dueLayout;
    this.targetKmLayout = remarksLayout;
    this.titleView = titleView;
  }

  /**
   * The subclass must store the reminder in reminder and rebind the form fields.
   */
  public abstract void setReminder(MaintenanceReminderModel reminder);

  /**
   * Declared without a body; the subclass stores the presenter in viewModel.
   */
  public abstract void setViewModel(AddReminderPresenter viewModel);
}
