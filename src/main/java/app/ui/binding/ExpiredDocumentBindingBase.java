/*
 * Keeps the title and value TextViews of a driver's expired-document row in public final fields,
 * set once by the constructor. It also holds three variables: the document model, a status code
 * and a listener. The setters are abstract, so how these variables change the views is up to the
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.DashboardDriverExpiredDocumentModel;

import app.alarm.listeners.ValueListener;

/**
 * Base of the binding that ExpiredDocumentBinding implements: the views it is given and the
 * variables it binds.
 */
public abstract class ExpiredDocumentBindingBase extends ViewDataBinding {
    /**
     * Fields come in pairs of a value view and its title view, in the same order as the
     * constructor parameters.
     */
    public final android.widget.TextView expiryDateText;
    public final android.widget.TextView tvDocExpiryDateTitle;
    public final android.widget.TextView documentNameText;
    public final android.widget.TextView tvDocumentNameTitle;
    public final android.widget.TextView driverNameText;
    public final android.widget.TextView tvDriverNameTitle;
    public final android.widget.TextView dueInText;
    public final android.widget.TextView dueInLabel;
    public final android.widget.TextView overDueText;
    public final android.widget.TextView overDueLabel;
    public final android.widget.TextView statusText;
    public final android.widget.TextView tvStatusTitle;
    public DashboardDriverExpiredDocumentModel mModel;
    /**
     * A boxed Integer, so it is null until a status is set; unboxing it without a check would
     * throw NullPointerException.
     */
    public java.lang.Integer mStatusCode;
    /**
     * All three variables are public, not final and null until written; nothing here assigns them.
     */
    public ValueListener mListener;

    /**
     * Twelve parameters of one type: a swap in the subclass's call still compiles and binds the
     * wrong views.
     */
    public ExpiredDocumentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView expiryDateText,
            android.widget.TextView tvDocExpiryDateTitle,
            android.widget.TextView documentNameText,
            android.widget.TextView tvDocumentNameTitle,
            android.widget.TextView driverNameText,
            android.widget.TextView tvDriverNameTitle,
            android.widget.TextView dueInText,
            android.widget.TextView dueInLabel,
            android.widget.TextView overDueText,
            android.widget.TextView overDueLabel,
            android.widget.TextView statusText,
            android.widget.TextView tvStatusTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expiryDateText = expiryDateText;
        this.tvDocExpiryDateTitle = tvDocExpiryDateTitle;
        this.documentNameText = documentNameText;
        this.tvDocumentNameTitle = tvDocumentNameTitle;
        this.driverNameText = driverNameText;
        this.tvDriverNameTitle = tvDriverNameTitle;
        this.dueInText = dueInText;
        this.dueInLabel = dueInLabel;
        this.overDueText = overDueText;
        this.overDueLabel = overDueLabel;
        this.statusText = statusText;
        this.tvStatusTitle = tvStatusTitle;
    }

    /**
     * Each setter receives one variable; storing it and updating the views is left to the
     * implementation.
     */
    public abstract void setModel(DashboardDriverExpiredDocumentModel Model);

    public abstract void setStatusCode(java.lang.Integer StatusCode);

    public abstract void setListener(ValueListener Listener);
}
