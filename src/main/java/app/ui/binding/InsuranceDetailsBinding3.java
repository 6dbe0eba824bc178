/*
 * Abstract data-binding holder for an insurance details view. It exposes two floating action
 * buttons for edit and delete and eleven text views, from provider to status, that show the
 * policy's values. The InsuranceDetailsModel and an InsuranceDetailsViewModel are held as binding
 * variables. The constructor takes each value view followed by its label, and it stores only the
 * value views and the two buttons.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.InsuranceDetailsModel;

abstract public class InsuranceDetailsBinding3 extends ViewDataBinding {
    /**
     * These buttons come from the com.github.clans.fab library rather than the Material components
     * used by the other bindings here, so their API differs.
     */
    public final com.github.clans.fab.FloatingActionButton editFab;
    public final com.github.clans.fab.FloatingActionButton deleteFab;
    public final android.widget.TextView providerText;
    public final android.widget.TextView policyNumberText;
    public final android.widget.TextView startDateText;
    public final android.widget.TextView endDateText;
    public final android.widget.TextView premiumText;
    public final android.widget.TextView coverText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView agentText;
    public final android.widget.TextView contactText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView statusText;
    /**
     * Binding variables with no m prefix; they are null until set through the abstract setters.
     */
    public InsuranceDetailsModel insuranceDetails;
    public app.insurances.presenter.InsuranceDetailsViewModel viewModel;

    /**
     * The parameter list alternates a value view with its label view, except at the start and
     * after statusText, where the label comes last. Every slot is a TextView, so an off-by-one in
     * the call shifts every value into the wrong field without a compile error.
     */
    public InsuranceDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        com.github.clans.fab.FloatingActionButton editFab,
        com.github.clans.fab.FloatingActionButton deleteFab,
        android.widget.TextView providerText,
        android.widget.TextView label1,
        android.widget.TextView policyNumberText,
        android.widget.TextView label2,
        android.widget.TextView startDateText,
        android.widget.TextView label3,
        android.widget.TextView endDateText,
        android.widget.TextView label4,
        android.widget.TextView premiumText,
        android.widget.TextView label5,
        android.widget.TextView coverText,
        android.widget.TextView label6,
        android.widget.TextView amountText,
        android.widget.TextView label8,
        android.widget.TextView agentText,
        android.widget.TextView label10,
        android.widget.TextView contactText,
        android.widget.TextView label12,
        android.widget.TextView noteText,
        android.widget.TextView label15,
        android.widget.TextView statusText,
        android.widget.TextView label14) {
        // ViewDataBinding receives the component, root and observable field count before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.editFab = editFab;
        this.deleteFab = deleteFab;
        this.providerText = providerText;
        this.policyNumberText = policyNumberText;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.premiumText = premiumText;
        this.coverText = coverText;
        this.amountText = amountText;
        this.agentText = agentText;
        this.contactText = contactText;
        this.noteText = noteText;
        this.statusText = statusText;
    }
    /**
     * The subclass decides how these variables are stored and applied to the views.
     */
    public abstract void setInsuranceDetails(InsuranceDetailsModel InsuranceDetails);
    public abstract void setViewModel(app.insurances.presenter.InsuranceDetailsViewModel viewModel);
}
