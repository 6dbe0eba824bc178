/*
 * Holds the views of one fuel consolidate report card for the androidx data binding library, plus
 * a public field for the report model. The constructor receives the root view and every child
 * widget of the card, but stores only the CardView and ten value text views. The ten ImageViews
 * and the ten label text views it is given are not kept. The model field is never assigned here,
 * and filling it is left to whatever implements the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelConsolidateReportModel;

public abstract class FuelConsolidateReportBinding extends ViewDataBinding {
    /**
     * Public and never written by this class, so it stays null unless a subclass or caller sets
     * it.
     */
    public FuelConsolidateReportModel mFuelConsolidateReport;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CustomTextView textSeventh;
    @NonNull
    public final CustomTextView textFourth;
    @NonNull
    public final CustomTextView textThird;
    @NonNull
    public final CustomTextView textEighth;
    @NonNull
    public final CustomTextView textSixth;
    @NonNull
    public final CustomTextView textSecond;
    @NonNull
    public final CustomTextView textFifth;
    @NonNull
    public final CustomTextView textFirst;
    @NonNull
    public final CustomTextView textTenth;
    @NonNull
    public final CustomTextView textNinth;

    /**
     * Text parameters arrive in value/label pairs (textView6/label6 through textView15/label15).
     * Only the value view of each pair is stored, and the field names do not follow the numeric
     * order: textView6 becomes textSeventh, textView11 becomes textSecond and textView13 becomes
     * textFirst. Every parameter is a CustomTextView, so passing them in another order still
     * compiles but shows values in the wrong places.
     */
    public FuelConsolidateReportBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView image,
                                           ImageView image0, ImageView image1, ImageView image2, ImageView image3, ImageView image4,
                                           ImageView image5, ImageView image6, ImageView image7, ImageView image8, CustomTextView textView6,
                                           CustomTextView label6, CustomTextView textView7, CustomTextView label7, CustomTextView textView8,
                                           CustomTextView label8, CustomTextView textView9, CustomTextView label9, CustomTextView textView10,
                                           CustomTextView label10, CustomTextView textView11, CustomTextView label11, CustomTextView textView12,
                                           CustomTextView label12, CustomTextView textView13, CustomTextView label13, CustomTextView textView14,
                                           CustomTextView label14, CustomTextView textView15, CustomTextView label15) {
        // The local field count tells ViewDataBinding how many observable fields this binding can
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.textSeventh = textView6;
        this.textFourth = textView7;
        this.textThird = textView8;
        this.textEighth = textView9;
        this.textSixth = textView10;
        this.textSecond = textView11;
        this.textFifth = textView12;
        this.textFirst = textView13;
        this.textTenth = textView14;
        this.textNinth = textView15;
    }

    /**
     * Accepts null, so an implementation must be able to bind a card with no model.
     */
    public abstract void setFuelConsolidateReport(@Nullable FuelConsolidateReportModel fuelConsolidateReport);
}
