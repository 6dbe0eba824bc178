/*
 * Abstract data-binding holder for a tyre-assignment screen. It keeps final references to three
 * buttons, the tyre list, two spinners and two text views. It also carries presenter and model
 * variables, which concrete subclasses receive through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tyre.list.AssignTyreFragmentPresenter;

import com.dorrimex.elvadex.models.AssignTyreModel;

public abstract class AssignTyreBinding extends ViewDataBinding {

    public final Button submitButton;
    public final Button cancelButton;
    public final Button resetButton;
    public final RecyclerView tyreList;
    public final Spinner positionSpinner;
    public final Spinner typeSpinner;
    public final TextView titleText;
    public final TextView summaryText;

    /**
     * These fields are public and not final, and no code in this class writes them; the abstract
     * setters are the only way it declares for supplying them.
     */
    public AssignTyreFragmentPresenter viewModel;
    public AssignTyreModel model;

    public AssignTyreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, Button btnCancel, Button btnReset, ImageView ivTyre,
            RecyclerView rvTyres, Spinner sPosition, Spinner sTyreType, TextView tvTitle,
            TextView tvSummary) {
        // Only the binding component, root view and local field count go to ViewDataBinding, which
        // sizes its table of observed variables from that count; the remaining views are kept in
        // the fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = btnSubmit;
        this.cancelButton = btnCancel;
        this.resetButton = btnReset;
        this.tyreList = rvTyres;
        this.positionSpinner = sPosition;
        this.typeSpinner = sTyreType;
        this.titleText = tvTitle;
        this.summaryText = tvSummary;
    }

    public abstract void setPresenter(AssignTyreFragmentPresenter handler);

    public abstract void setAssignTyre(AssignTyreModel assignTyre);
}
