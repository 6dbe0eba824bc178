/*
 * Abstract binding for a tyre statistic card. It keeps the card view and six value text views
 * (status, wheel position, ALPS info, km clock, details, temperature) and declares
 * setTyreStatistic for the variable held in the tyreStatistic field. A concrete subclass maps the
 * views and implements the setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.TyreStatisticModel;

public abstract class TyreStatisticBinding3 extends ViewDataBinding {

    public TyreStatisticBinding3(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, CustomTextView tyreStatusText, CustomTextView label1, CustomTextView wheelPositionText, CustomTextView label2, CustomTextView alpsInfoText, CustomTextView label3, CustomTextView kmClockText, CustomTextView label4, CustomTextView detailsText, CustomTextView label5, CustomTextView tyreTempText, CustomTextView label6) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        // Of the view parameters, the card and the six value text views are stored, each under the
        // same name as its parameter.
        this.tyreStatusText = tyreStatusText;
        this.wheelPositionText = wheelPositionText;
        this.alpsInfoText = alpsInfoText;
        this.kmClockText = kmClockText;
        this.detailsText = detailsText;
        this.tyreTempText = tyreTempText;
    }

    public abstract void setTyreStatistic(TyreStatisticModel tyreStatistic);

    public final CardView cardView;

    public final CustomTextView tyreStatusText;
    public final CustomTextView wheelPositionText;
    public final CustomTextView alpsInfoText;
    public final CustomTextView kmClockText;
    public final CustomTextView detailsText;
    public final CustomTextView tyreTempText;

    /**
     * Storage for the variable taken by setTyreStatistic; nothing in this class assigns it.
     */
    public TyreStatisticModel tyreStatistic;
}
