/*
 * Abstract data-binding holder for a job card details view. It keeps ten value text views, from
 * job number to total, and holds an AddJobCardModel together with a JobcardDetailsPresenter as
 * binding variables. The constructor receives each value view interleaved with label views and
 * stores only the values.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.AddJobCardModel;

import app.jobcard.presenter.JobcardDetailsPresenter;

/**
 * The ten value fields are fixed at construction, and each one holds the view passed in its slot
 * of the constructor.
 */
abstract public class JobCardDetailsBinding extends ViewDataBinding {
    public final android.widget.TextView jobNumberText;
    public final android.widget.TextView vehicleText;
    public final android.widget.TextView customerText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView notesText;
    public final android.widget.TextView driverText;
    public final android.widget.TextView serviceText;
    public final android.widget.TextView totalText;
    /**
     * The binding variables are null until assigned; the model type is the same one used for
     * adding job cards, and here it is only displayed.
     */
    public AddJobCardModel mJobCard;
    public JobcardDetailsPresenter mViewModel;

    /**
     * Every argument is a TextView in value-then-label order, so the call site must match the
     * layout order exactly; a one-slot shift compiles and silently binds the wrong view.
     */
    public JobCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView jobNumberText,
        android.widget.TextView label1,
        android.widget.TextView vehicleText,
        android.widget.TextView label2,
        android.widget.TextView customerText,
        android.widget.TextView label3,
        android.widget.TextView dateText,
        android.widget.TextView label5,
        android.widget.TextView statusText,
        android.widget.TextView label6,
        android.widget.TextView priceText,
        android.widget.TextView label7,
        android.widget.TextView notesText,
        android.widget.TextView label10,
        android.widget.TextView driverText,
        android.widget.TextView label22,
        android.widget.TextView serviceText,
        android.widget.TextView label4,
        android.widget.TextView totalText,
        android.widget.TextView textView) {
        // ViewDataBinding needs the component, root and observable field count first.
        super(_bindingComponent, _root, _localFieldCount);
        this.jobNumberText = jobNumberText;
        this.vehicleText = vehicleText;
        this.customerText = customerText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.notesText = notesText;
        this.driverText = driverText;
        this.serviceText = serviceText;
        this.totalText = totalText;
    }
    /**
     * Abstract; the subclass provides storage and rebinding for the job card and the presenter.
     */
    public abstract void setJobCard(AddJobCardModel JobCard);
    public abstract void setViewModel(JobcardDetailsPresenter viewModel);
}
