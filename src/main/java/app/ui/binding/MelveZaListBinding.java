/*
 * Abstract data binding for one MelveZa list row with an action button, icons, logos and several
 * text views. The constructor keeps the button and five texts as public fields, and a
 * ViewMelveZaListener and a ViewMelveZaListModel are bindable variables, supplied through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vehicle.listener.ViewMelveZaListener;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ViewMelveZaListModel;

public abstract class MelveZaListBinding extends ViewDataBinding {

    public final Button button;
    public final CustomTextView labelOne;
    public final CustomTextView labelTwo;
    public final CustomTextView labelThree;
    public final CustomTextView labelFour;
    public final CustomTextView labelFive;

    @Bindable
    public ViewMelveZaListener mViewModel;

    @Bindable
    public ViewMelveZaListModel melveZaList;

    /**
     * Mapping: labelOne is valueStartText, labelTwo valueEndText, labelThree remarkText, labelFour
     * detailText1 and labelFive detailText2. Icons, logos, both date texts and detailText3 are not
     * stored.
     */
    public MelveZaListBinding(Object object, View view, int i, Button actionButton, ImageView icon1, ImageView icon2, ImageView valueStartLogo, ImageView valueEndLogo, CustomTextView valueStartText, CustomTextView createDateText, CustomTextView valueEndText, CustomTextView expDateText, CustomTextView remarkText, CustomTextView detailText1, CustomTextView detailText2, CustomTextView detailText3) {
        super(object, view, i);
        this.button = actionButton;
        this.labelOne = valueStartText;
        this.labelTwo = valueEndText;
        this.labelThree = remarkText;
        this.labelFour = detailText1;
        this.labelFive = detailText2;
    }

    public abstract void setViewModel(@Nullable ViewMelveZaListener viewMelveZaListener);

    public abstract void setMelveZaList(@Nullable ViewMelveZaListModel viewMelveZaListModel);

}
