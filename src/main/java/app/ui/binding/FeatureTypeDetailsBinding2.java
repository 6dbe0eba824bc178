/*
 * Exposes a feature-type card's icon, title, subtitle, detail and footer views, along with the
 * FeatureTypeDetailsModel that a concrete subclass binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;

public abstract class FeatureTypeDetailsBinding2 extends ViewDataBinding {
  public final CardView cardView;
  public final TextView detailText;
  public final TextView footerText;
  public final ImageView iconImage;
  public final TextView subtitleText;
  public final TextView titleText;
  /**
   * Starts null, and setFeatureType is the only declared way to fill it.
   */
  public FeatureTypeDetailsModel featureType;

  public FeatureTypeDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView cardViewImage, TextView detailTxt, TextView footerTxt,
      TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // Each field is renamed from its parameter; for example, cardViewImage becomes iconImage and
    // detailTxt becomes detailText. Callers therefore use the field names.
    this.iconImage = cardViewImage;
    this.titleText = title;
    this.subtitleText = subTitle;
    this.detailText = detailTxt;
    this.footerText = footerTxt;
  }

  public abstract void setFeatureType(FeatureTypeDetailsModel featureType);
}
