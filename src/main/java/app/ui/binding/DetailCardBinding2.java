/*
 * Wraps a large detail card layout (images, a video thumbnail and button, camera URL text, and
 * tyre and card text views) but keeps only the CardView as a field. It declares no variables, so
 * nothing here is bound to data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class DetailCardBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public DetailCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView cardViewFooter, ImageView cardViewImage, ImageView childOne,
      ImageView videoThumbnail, ImageButton btnVideoMore, ImageView tvCardViewImage,
      ImageView imgTyreView, ImageView imageView, ImageView tyreImage, CustomTextView cardViewMessage,
      CustomTextView cardViewSpanner, CustomTextView childTwo, CustomTextView childThree,
      CustomTextView childFour, CustomTextView childFive, CustomTextView tvCameraLocalUrl,
      CustomTextView tvCameraRemoteUrl, CustomTextView tvCardViewBrand,
      CustomTextView tvCardViewModel, CustomTextView tvCardViewPrice, CustomTextView tvCardViewSize,
      CustomTextView tyreBrand, CustomTextView tyreLabel, CustomTextView tyreModel,
      CustomTextView tyreSize) {
    // The many view parameters are accepted, but only cardView is assigned once the parent has
    // been initialised.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
