/*
 * Abstract data binding for a low-temperature sensor report card with six label and value rows.
 * The constructor keeps the card, the action button and the six label views as public fields. A
 * RefreshCallback and a LowTempSensorReportModel are bindable variables, supplied through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reports.callback.RefreshCallback;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.LowTempSensorReportModel;

public abstract class LowTempSensorReportBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageButton actionButton;
    public final CustomTextView labelOne;
    public final CustomTextView labelTwo;
    public final CustomTextView labelThree;
    public final CustomTextView labelFour;
    public final CustomTextView labelFive;
    public final CustomTextView labelSix;

    /**
     * Callback for the card's actions; it is nullable and set through setViewModel.
     */
    @Bindable
    public RefreshCallback mViewModel;

    @Bindable
    public LowTempSensorReportModel mLowTempSensorReport;

    /**
     * Icons and the six value views are accepted but not stored. Parameters alternate label then
     * value for each row, so views passed in the wrong order end up in the wrong label fields.
     */
    public LowTempSensorReportBinding(Object object, View view, int i, CardView cardView, ImageView labelIcon4, ImageButton actionButton, ImageView labelIcon1, ImageView labelIcon2, ImageView labelIcon3, ImageView labelIcon5, ImageView labelIcon6, CustomTextView labelOne, CustomTextView valueOne, CustomTextView labelTwo, CustomTextView valueTwo, CustomTextView labelThree, CustomTextView valueThree, CustomTextView labelFour, CustomTextView valueFour, CustomTextView labelFive, CustomTextView valueFive, CustomTextView labelSix, CustomTextView valueSix) {
        super(object, view, i);
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    public abstract void setViewModel(@Nullable RefreshCallback refreshCallback);

    /**
     * Accepts null, so an implementation must render the card with no report.
     */
    public abstract void setLowTempSensorReport(@Nullable LowTempSensorReportModel lowTempSensorReportModel);

}
