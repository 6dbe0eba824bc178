/*
 * Abstract data-binding base for a counter tile. It exposes the container, a
 * CountAnimationTextView for the number and a title TextView, and stores every view it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daasuu.cat.CountAnimationTextView;

public abstract class CountAnimBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final CountAnimationTextView countText;

  public final TextView titleText;

  public CountAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CountAnimationTextView countText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countText = countText;
    this.titleText = titleText;
  }
}
