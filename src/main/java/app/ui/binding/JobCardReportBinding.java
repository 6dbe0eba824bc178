/*
 * Holds the views of a job card report entry for the data binding library: a CardView and nine
 * value text views. These cover the assignee, category, description, creator, added date, checked
 * state, due date, important-reminder flag and creation channel. The constructor receives ten
 * ImageViews and a label view for each value, and stores neither. The report model is supplied
 * through the abstract setter, which an implementing subclass provides.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.JobCardReportModel;

public abstract class JobCardReportBinding extends ViewDataBinding {
    /**
     * Never assigned in this class and public, so it remains null until a subclass or caller sets
     * it.
     */
    public JobCardReportModel mJobCardReport;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final CustomTextView tvAssignTo;
    @NonNull
    public final CustomTextView tvJobCategory;
    @NonNull
    public final CustomTextView tvJobDescription;
    @NonNull
    public final CustomTextView tvAddedBy;
    @NonNull
    public final CustomTextView tvAddedDate;
    @NonNull
    public final CustomTextView tvIsChecked;
    @NonNull
    public final CustomTextView tvDueDate;
    @NonNull
    public final CustomTextView tvImportantReminder;
    @NonNull
    public final CustomTextView tvCreatedVia;

    /**
     * Text parameters come in pairs, a tv-prefixed value view followed by its plain-named label.
     * Only the tv-prefixed one of each pair is kept, in the field of the same name. Because all
     * twenty are CustomTextView, swapping two arguments compiles silently and puts text in the
     * wrong view.
     */
    public JobCardReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CardView cardView, ImageView imageView, ImageView imageView0, ImageView imageView1,
                                   ImageView imageView2, ImageView imageView3, ImageView imageView4,
                                   ImageView imageView5, ImageView imageView6, ImageView imageView7,
                                   CustomTextView tvAssignTo, CustomTextView assignTo,
                                   CustomTextView tvJobCategory, CustomTextView jobCategory,
                                   CustomTextView tvJobDescription, CustomTextView jobDescription,
                                   CustomTextView tvAddedBy, CustomTextView addedBy,
                                   CustomTextView tvAddedDate, CustomTextView addedDate,
                                   CustomTextView tvIsChecked, CustomTextView isChecked,
                                   CustomTextView tvDueDate, CustomTextView dueDate,
                                   CustomTextView tvImportantReminder, CustomTextView importantReminder,
                                   CustomTextView tvCreatedVia, CustomTextView createdVia) {
        // Passes the local field count through so ViewDataBinding knows how many observable fields
        // to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tvAssignTo = tvAssignTo;
        this.tvJobCategory = tvJobCategory;
        this.tvJobDescription = tvJobDescription;
        this.tvAddedBy = tvAddedBy;
        this.tvAddedDate = tvAddedDate;
        this.tvIsChecked = tvIsChecked;
        this.tvDueDate = tvDueDate;
        this.tvImportantReminder = tvImportantReminder;
        this.tvCreatedVia = tvCreatedVia;
    }

    /**
     * Nullable, so an implementation must handle binding an empty card.
     */
    public abstract void setJobCardReport(@Nullable JobCardReportModel jobCardReport);
}
