/*
 * Binds a maintenance-task form. It keeps a back button, a spinner, three TextInputLayouts and a
 * text view, and carries a task-selection helper and a task model as layout variables. The
 * constructor stores six of its seven views, several under names that differ from their arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;

import app.maintenance.adapter.dialog.TaskSelectionHelper;

public abstract class MaintenanceTaskBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputLayout dueDateLayout;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Starts null and is supplied through setHandler.
   */
  @Bindable
  public TaskSelectionHelper handler;

  /**
   * Starts null and is supplied through setMaintenanceTask.
   */
  @Bindable
  public MaintenanceTaskDetailsModel maintenanceTask;

  /**
   * tilOdometer is accepted but not stored.
   */
  public MaintenanceTaskBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Spinner spinnerOdometer, TextInputLayout tilTitle,
      TextInputLayout tilDueDate, TextInputLayout tilNotes, TextInputLayout tilOdometer,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    // typeSpinner holds the view passed as spinnerOdometer, and errorText holds the one passed as
    // tvTitle. Callers must pass views in this order.
    this.typeSpinner = spinnerOdometer;
    this.titleLayout = tilTitle;
    this.dueDateLayout = tilDueDate;
    this.notesLayout = tilNotes;
    this.errorText = tvTitle;
  }

  /**
   * Nullable. The layout reads the task selection helper through handler.
   */
  public abstract void setHandler(@Nullable TaskSelectionHelper handler);

  /**
   * Null is allowed. The body comes from the concrete binding.
   */
  public abstract void setMaintenanceTask(@Nullable MaintenanceTaskDetailsModel maintenanceTask);
}
