/*
 * Binds a maintenance-task card. It keeps the CardView and five text views as fields, and carries
 * a task model as the one layout variable. The constructor stores six of sixteen views, mostly
 * under names unrelated to their arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;

public abstract class MaintenanceTaskCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView amountText;

  @NonNull
  public final CustomTextView notesText;

  @NonNull
  public final CustomTextView quantityText;

  @NonNull
  public final CustomTextView taskNameText;

  @NonNull
  public final CustomTextView totalAmountText;

  /**
   * Starts null and is supplied through setMaintenanceTask, whose name has no m prefix.
   */
  @Bindable
  public MaintenanceTaskDetailsModel mMaintenanceTask;

  /**
   * Sixteen views are passed in. All five image views and ten text views are dropped except the
   * five text views assigned below.
   */
  public MaintenanceTaskCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, ImageView ivDeleteIcon, ImageView ivNext,
      ImageView ivPrevious, ImageView ivLast, CustomTextView titleText,
      CustomTextView tvServiceStatus, CustomTextView tvDueDate, CustomTextView tvDueDateDetails,
      CustomTextView statusText, CustomTextView costText, CustomTextView cost,
      CustomTextView notesText, CustomTextView notes, CustomTextView notesDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // amountText holds titleText, notesText holds tvDueDate, quantityText holds statusText,
    // taskNameText holds cost and totalAmountText holds notes.
    this.amountText = titleText;
    // The parameter named notesText hides the field of the same name. this. makes the assignment
    // target the field, and the field receives tvDueDate, not that parameter.
    this.notesText = tvDueDate;
    this.quantityText = statusText;
    this.taskNameText = cost;
    this.totalAmountText = notes;
  }

  public abstract void setMaintenanceTask(@Nullable MaintenanceTaskDetailsModel maintenanceTask);
}
