/*
 * Wraps an event-detail layout with event, group, coordinate, speed, time and address text views
 * and several images. It declares no fields and no variables, so the binding only ties the root to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView childOne, ImageView childOne2, ImageView childOne3, ImageView childTwo,
      ImageView childTwo2, ImageView childTwo3, ImageView childThree, CustomTextView tvEventname,
      CustomTextView tvEventnameValue, CustomTextView tvGroupname, CustomTextView tvGroupnameValue,
      CustomTextView tvLatitude, CustomTextView tvLongitude, CustomTextView tvLatValue,
      CustomTextView tvLongValue, CustomTextView tvSpeed, CustomTextView tvSpeedValue,
      CustomTextView tvTime, CustomTextView tvTimeValue, CustomTextView tvAddress,
      CustomTextView tvAddressValue) {
    // Only the binding component, root and local field count reach the parent; none of the view
    // parameters is stored.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
