/*
 * Keeps the title and value TextViews of a vehicle's expired-document row as public final fields
 * set by the constructor, plus a document, a status code and a listener for the subclass setters.
 * It matches ExpiredDocumentBindingBase except that a vehicle number takes the place of the driver
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.DashboardVehicleExpiredDocumentModel;

import app.alarm.listeners.ValueListener;

/**
 * Base of the binding that ExpiredDocumentBinding2 implements: the views it is given and the
 * variables it binds.
 */
public abstract class ExpiredDocumentBindingBase2 extends ViewDataBinding {
    /**
     * Value and title views alternate, in the same order as the constructor parameters.
     */
    public final TextView dateText;
    public final TextView tvDocExpiryDateTitle;
    public final TextView documentNameText;
    public final TextView tvDocumentNameTitle;
    public final TextView dueInText;
    public final TextView dueInTitle;
    public final TextView overDueText;
    public final TextView overDueTitle;
    public final TextView statusText;
    public final TextView tvStatusTitle;
    public final TextView vehicleNumberText;
    public final TextView tvVehicleNoTitle;
    /**
     * Public, not final and null until written; nothing in this class assigns them.
     */
    public DashboardVehicleExpiredDocumentModel document;
    /**
     * Boxed, so null means no status has been given; unboxing it unchecked throws
     * NullPointerException.
     */
    public Integer statusCode;
    public ValueListener listener;

    /**
     * All twelve views are TextViews, so the subclass must keep this order; a swap still compiles.
     */
    public ExpiredDocumentBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText,
            TextView tvDocExpiryDateTitle,
            TextView documentNameText,
            TextView tvDocumentNameTitle,
            TextView dueInText,
            TextView dueInTitle,
            TextView overDueText,
            TextView overDueTitle,
            TextView statusText,
            TextView tvStatusTitle,
            TextView vehicleNumberText,
            TextView tvVehicleNoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.tvDocExpiryDateTitle = tvDocExpiryDateTitle;
        this.documentNameText = documentNameText;
        this.tvDocumentNameTitle = tvDocumentNameTitle;
        this.dueInText = dueInText;
        this.dueInTitle = dueInTitle;
        this.overDueText = overDueText;
        this.overDueTitle = overDueTitle;
        this.statusText = statusText;
        this.tvStatusTitle = tvStatusTitle;
        this.vehicleNumberText = vehicleNumberText;
        this.tvVehicleNoTitle = tvVehicleNoTitle;
    }

    /**
     * Abstract, like the other two setters; whether the value reaches the views depends on the
     * subclass.
     */
    public abstract void setDocument(DashboardVehicleExpiredDocumentModel document);

    public abstract void setStatusCode(Integer statusCode);

    public abstract void setListener(ValueListener listener);
}
