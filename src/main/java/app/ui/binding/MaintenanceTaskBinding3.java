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

/**
 * Holds the views for a maintenance task form, plus its handler and task model.
 */
public abstract class MaintenanceTaskBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Spinner spinnerOdometer;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final TextInputLayout tilDueDate;

  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public TaskSelectionHelper mHandler;

  @Bindable
  public MaintenanceTaskDetailsModel mMaintenanceTask;

  /**
   * tilOdometer is accepted but not stored. The odometer spinner is kept, while its text input
   * layout is not.
   */
  public MaintenanceTaskBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Spinner spinnerOdometer, TextInputLayout tilTitle,
      TextInputLayout tilDueDate, TextInputLayout tilNotes, TextInputLayout tilOdometer,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.spinnerOdometer = spinnerOdometer;
    this.tilTitle = tilTitle;
    this.tilDueDate = tilDueDate;
    this.tilNotes = tilNotes;
    this.tvTitle = tvTitle;
  }

  /**
   * Nullable. The layout reads the task selection helper through mHandler.
   */
  public abstract void setHandler(@Nullable TaskSelectionHelper handler);

  /**
   * Nullable. The model supplies the task values that the layout reads.
   */
  public abstract void setMaintenanceTask(@Nullable MaintenanceTaskDetailsModel maintenanceTask);
}
