/*
 * Abstract binding for a maintenance task form. It holds the title and description
 * TextInputLayouts as final fields. The AddTaskViewModel and the MaintenanceTaskModel are held in
 * mutable fields that subclasses assign through the two setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;

import app.maintenance.task.add.AddTaskViewModel;

public abstract class MaintenanceTaskBinding extends ViewDataBinding {
    public final TextInputLayout titleLayout;
    public final TextInputLayout descriptionLayout;
    /**
     * View model and task model are both null after construction until a setter or assignment
     * fills them.
     */
    public AddTaskViewModel mTaskViewModel;
    public MaintenanceTaskModel mTaskModel;

    public MaintenanceTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout titleLayout, TextInputLayout descriptionLayout) {
        // Runs first so ViewDataBinding is initialised before the layouts are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.descriptionLayout = descriptionLayout;
    }

    public abstract void setTaskViewModel(AddTaskViewModel taskViewModel);

    public abstract void setMaintenanceTaskModel(MaintenanceTaskModel taskModel);

}
