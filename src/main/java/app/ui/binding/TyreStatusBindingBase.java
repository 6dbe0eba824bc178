/*
 * Declares the abstract base for a tyre status card. Its constructor passes the binding component,
 * root and local field count to ViewDataBinding. It keeps the card, two icons and four texts
 * (description and status, each with its title) in final fields. It declares no variables or
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

/**
 * Base of the binding that TyreStatusBinding3 implements: the views it is given and the
 * variables it binds.
 */
public abstract class TyreStatusBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView ivTyreDiscription;
    public final ImageView ivTyreStatus;
    public final CustomTextView tvTyreDiscription;
    public final CustomTextView tvTyreDiscriptionTitle;
    public final CustomTextView tvTyreStatus;
    public final CustomTextView tvTyreStatusTitle;

    public TyreStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView,
            ImageView ivTyreDiscription,
            ImageView ivTyreStatus,
            CustomTextView tvTyreDiscription,
            CustomTextView tvTyreDiscriptionTitle,
            CustomTextView tvTyreStatus,
            CustomTextView tvTyreStatusTitle) {
        // The views are not checked for null; each field holds exactly what the subclass passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivTyreDiscription = ivTyreDiscription;
        this.ivTyreStatus = ivTyreStatus;
        this.tvTyreDiscription = tvTyreDiscription;
        this.tvTyreDiscriptionTitle = tvTyreDiscriptionTitle;
        this.tvTyreStatus = tvTyreStatus;
        this.tvTyreStatusTitle = tvTyreStatusTitle;
    }
}
