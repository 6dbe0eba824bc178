/*
 * Abstract data-binding holder for an alert card layout: the constructor passes the binding
 * component, root and field count to ViewDataBinding and keeps only cardView, while the icon and
 * text views it receives are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class AlertCardBinding extends ViewDataBinding {
   public final CardView cardView;

   public AlertCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView iconImage, ImageView plateImage, ImageView timeImage, CustomTextView createdAt, CustomTextView createdAtLabel, CustomTextView name, CustomTextView nameLabel, CustomTextView numberPlate, CustomTextView numberPlateLabel) {
      super(bindingComponent, root, localFieldCount);
      this.cardView = cardView;
   }
}
