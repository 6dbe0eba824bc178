/*
 * Binds one maintenance task row. The constructor keeps the card, the complete-task button and the
 * title and due value views, drops the icons and the tvDate and tvDueDate views, and forwards the
 * bookkeeping arguments to ViewDataBinding. The task model is handed in through the abstract
 * setMaintenanceTaskModel, whose body lives in a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;
import app.maintenance.task.listener.TaskActionListener;

public abstract class MaintenanceTaskBinding4 extends ViewDataBinding {
  public final CardView cardView;

  public final ImageButton doneButton;

  public final CustomTextView titleView;

  public final CustomTextView dueView;

  public TaskActionListener owner;

  /**
   * Public and unassigned here.
   */
  public MaintenanceTaskModel maintenanceTask;

  public MaintenanceTaskBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton btnCompleteTask, ImageView ellipseDueDate,
      ImageView ivTime, CustomTextView titleView, CustomTextView tvDate,
      CustomTextView dueView, CustomTextView tvDueDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // doneButton refers to the btnCompleteTask argument.
    this.doneButton = btnCompleteTask;
    this.titleView = titleView;
    this.dueView = dueView;
  }

  /**
   * Listener in owner receives the task action from doneButton.
   */
  public abstract void setOwner(TaskActionListener owner);

  public abstract void setMaintenanceTaskModel(MaintenanceTaskModel maintenanceTask);
}
