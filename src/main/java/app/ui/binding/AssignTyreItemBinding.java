/*
 * Abstract data-binding holder for one item in an assigned-tyre list. It exposes the card, the
 * edit and remove buttons and five text views for tyre number, position, brand, size and mileage.
 * It also carries the row's AssignTyreListModel and an AssignTyreListener that the layout binds
 * against. The constructor receives more views than it stores, and it keeps only those that have
 * fields here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.AssignTyreListModel;

import app.tyre.status.listener.AssignTyreListener;

/**
 * Each row of the list gets its own instance, so mAssignTyre describes exactly one tyre entry.
 */
abstract public class AssignTyreItemBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView card;
    public final android.widget.ImageButton editButton;
    public final android.widget.ImageButton removeButton;
    public final com.dorrimex.elvadex.common.views.CustomTextView tyreNumberText;
    public final com.dorrimex.elvadex.common.views.CustomTextView positionText;
    public final com.dorrimex.elvadex.common.views.CustomTextView brandText;
    public final com.dorrimex.elvadex.common.views.CustomTextView sizeText;
    public final com.dorrimex.elvadex.common.views.CustomTextView mileageText;
    /**
     * These binding variables start as null and are expected to be filled through the abstract
     * setters before the row is shown.
     */
    public AssignTyreListModel mAssignTyre;
    public AssignTyreListener mViewModel;

    /**
     * Arguments are positional and follow the layout order, with image and label views interleaved
     * among the text views. Putting a same-typed view in the wrong slot still compiles but binds
     * the wrong widget.
     */
    public AssignTyreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView card,
        android.widget.ImageButton editButton,
        android.widget.ImageButton removeButton,
        android.widget.ImageView iv1,
        android.widget.ImageView iv2,
        android.widget.ImageView iv3,
        android.widget.ImageView iv4,
        android.widget.ImageView iv,
        com.dorrimex.elvadex.common.views.CustomTextView tyreNumberText,
        com.dorrimex.elvadex.common.views.CustomTextView label1,
        com.dorrimex.elvadex.common.views.CustomTextView positionText,
        com.dorrimex.elvadex.common.views.CustomTextView label2,
        com.dorrimex.elvadex.common.views.CustomTextView brandText,
        com.dorrimex.elvadex.common.views.CustomTextView label4,
        com.dorrimex.elvadex.common.views.CustomTextView sizeText,
        com.dorrimex.elvadex.common.views.CustomTextView label5,
        com.dorrimex.elvadex.common.views.CustomTextView mileageText,
        com.dorrimex.elvadex.common.views.CustomTextView label8) {
        // Passes the binding component, root and observable field count to ViewDataBinding, which
        // Java requires before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.editButton = editButton;
        this.removeButton = removeButton;
        this.tyreNumberText = tyreNumberText;
        this.positionText = positionText;
        this.brandText = brandText;
        this.sizeText = sizeText;
        this.mileageText = mileageText;
    }
    /**
     * Abstract setters; the subclass defines how the listener and the model reach the views.
     */
    public abstract void setViewModel(AssignTyreListener viewModel);
    public abstract void setAssignTyre(AssignTyreListModel AssignTyre);
}
