/*
 * Abstract data-binding base whose only kept view is one CustomTextView; it declares no binding
 * variables or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class SingleLabelBinding extends ViewDataBinding {
  public final CustomTextView label;

  public SingleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
