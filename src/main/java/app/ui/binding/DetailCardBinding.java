/*
 * Exposes a trip detail card whose rows cover trip code, route name, dates, distance, speed, start
 * and end city and country, and empty and dead runs. Only the root CardView is kept as a field,
 * and the class declares no bindable variables, so the rows are not filled by this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class DetailCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * Twelve icons and twelve value/title pairs, twenty-four text views in all, are passed in so
     * the signature covers every row, but only cardView is stored. To reach a single row, a caller
     * searches the card's view tree.
     */
    public DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CardView cardView, ImageView tripCodeIcon, ImageView routeNameIcon,
                                ImageView fromDateIcon, ImageView toDateIcon, ImageView distanceIcon,
                                ImageView speedIcon, ImageView startCityIcon, ImageView startCountryIcon,
                                ImageView endCityIcon, ImageView endCountryIcon, ImageView emptyRunIcon,
                                ImageView deadRunIcon, CustomTextView tripCodeValue, CustomTextView tripCodeTitle,
                                CustomTextView routeNameValue, CustomTextView routeNameTitle,
                                CustomTextView fromDateValue, CustomTextView fromDateTitle,
                                CustomTextView toDateValue, CustomTextView toDateTitle,
                                CustomTextView distanceValue, CustomTextView distanceTitle,
                                CustomTextView speedValue, CustomTextView speedTitle,
                                CustomTextView startCityValue, CustomTextView startCityTitle,
                                CustomTextView startCountryValue, CustomTextView startCountryTitle,
                                CustomTextView endCityValue, CustomTextView endCityTitle,
                                CustomTextView endCountryValue, CustomTextView endCountryTitle,
                                CustomTextView emptyRunValue, CustomTextView emptyRunTitle,
                                CustomTextView deadRunValue, CustomTextView deadRunTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
