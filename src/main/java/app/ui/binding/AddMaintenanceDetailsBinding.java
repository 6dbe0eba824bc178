/*
 * Keeps the button, search input, list and two text views of an add-maintenance-details screen,
 * plus the model and handler its layout binds to. The constructor fixes the views in final fields,
 * and the two abstract setters bring in the model and handler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;

import app.maintenance.details.AddMaintenanceTaskPresenter;

public abstract class AddMaintenanceDetailsBinding extends ViewDataBinding {

    public final Button button;
    public final TextInputEditText searchInput;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * mModel and mHandler are not set by the constructor and start as null.
     */
    public AddMaintenanceDetailsModel mModel;
    public AddMaintenanceTaskPresenter mHandler;

    public AddMaintenanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, TextInputEditText editText, RecyclerView recyclerView, RelativeLayout relativeLayout, TextInputLayout inputLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.searchInput = editText;
        this.recyclerView = recyclerView;
        // Of the four text views passed in, only the first becomes titleText and the third becomes
        // subtitleText. The second and fourth text views, the RelativeLayout and the
        // TextInputLayout are not kept.
        this.titleText = firstTextView;
        this.subtitleText = thirdTextView;
    }

    public abstract void setModel(AddMaintenanceDetailsModel aModel);
    public abstract void setHandler(AddMaintenanceTaskPresenter aHandler);
}
