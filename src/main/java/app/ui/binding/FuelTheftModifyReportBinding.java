/*
 * Holds the views of a fuel theft report card: the card itself, an ImageButton, and text views for
 * the date, vehicle number and stolen litres. It also has public fields for a filter callback and
 * the report model. The constructor keeps only those five views and drops the plain ImageViews and
 * the label text views. Both the callback and the model are left for a subclass to supply through
 * the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.reports.callback.ReportFilterCallback;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelTheftModifyReportModel;

public abstract class FuelTheftModifyReportBinding extends ViewDataBinding {
    public ReportFilterCallback mFuelTheftViewModel;
    public FuelTheftModifyReportModel mFuelTheftModifyReport;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton button;
    @NonNull
    public final CustomTextView tvDate;
    @NonNull
    public final CustomTextView tvVehicleNumber;
    @NonNull
    public final CustomTextView tvFuelTheftLtr;

    /**
     * The parameters are matched by position. The only ImageButton parameter (imageView2) becomes
     * button, and tvFirst, tvSecond and tvThird become the date, vehicle number and litres views.
     * textView4 to textView6 and the three ImageViews are not stored.
     */
    public FuelTheftModifyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CardView cardView, ImageView imageView, ImageView imageView0,  ImageButton imageView2,
                                           ImageView imageView3, CustomTextView tvFirst, CustomTextView textView4,
                                           CustomTextView tvSecond, CustomTextView textView5, CustomTextView tvThird,
                                           CustomTextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.button = imageView2;
        this.tvDate = tvFirst;
        this.tvVehicleNumber = tvSecond;
        this.tvFuelTheftLtr = tvThird;
    }

    /**
     * Nullable, so bindings must tolerate a missing callback.
     */
    public abstract void setFuelTheftViewModel(@Nullable ReportFilterCallback fuelTheftViewModel);

    /**
     * Nullable; a card can be bound before its model exists.
     */
    public abstract void setFuelTheftModifyReport(@Nullable FuelTheftModifyReportModel fuelTheftModifyReport);
}
