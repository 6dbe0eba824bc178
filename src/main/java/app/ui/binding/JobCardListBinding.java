/*
 * Binds a job-card list item: a card, an image button, and heading, status, vehicle, job type and
 * date text views, with a JobCardListModel and a JobCardListListener set through two abstract
 * setters. The constructor keeps only the views those fields name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.JobCardListModel;

import jobcard.list.contract.JobCardListListener;

public abstract class JobCardListBinding extends ViewDataBinding {

    /**
     * presenter and jobCard start as null, because the constructor leaves them unset.
     */
    public JobCardListListener presenter;
    public JobCardListModel jobCard;
    public final CardView cardView;
    public final ImageButton imageButton;
    public final CustomTextView headingText;
    public final CustomTextView statusText;
    public final CustomTextView vehicleText;
    public final CustomTextView jobTypeText;
    public final CustomTextView dateText;

    public JobCardListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageButton imageButton, ImageView ivHeading, ImageView ivStatus, ImageView ivVehicle, ImageView ivJobType, ImageView ivDate, CustomTextView heading, CustomTextView statusTxt,
                                 CustomTextView status, CustomTextView vehicleTxt, CustomTextView vehicle, CustomTextView typeTxt, CustomTextView jobType, CustomTextView dateTxt, CustomTextView date, CustomTextView odometerTxt) {
        // Besides cardView and imageButton, the kept views are heading and the value views status,
        // vehicle, jobType and date. Every ...Txt title, odometerTxt and the five icons are
        // dropped.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageButton = imageButton;
        this.headingText = heading;
        this.statusText = status;
        this.vehicleText = vehicle;
        this.jobTypeText = jobType;
        this.dateText = date;
    }

    public abstract void setPresenter(JobCardListListener aPresenter);

    public abstract void setJobCard(JobCardListModel aJobCard);
}
