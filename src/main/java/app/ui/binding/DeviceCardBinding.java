/*
 * Abstract data-binding holder for a device card that receives the card plus chip, installation
 * date, ldId, model and oemId views. It forwards the binding arguments to ViewDataBinding and
 * keeps only cardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class DeviceCardBinding extends ViewDataBinding {
   public final CardView cardView;

   public DeviceCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView chipImage, ImageView installationImage, ImageView ldImage, ImageView oemImage, CustomTextView chip, CustomTextView installationDate, CustomTextView installationDateLabel, CustomTextView ldId, CustomTextView ldIdLabel, CustomTextView model, CustomTextView oemId, CustomTextView oemIdLabel) {
      super(bindingComponent, root, localFieldCount);
      this.cardView = cardView;
   }
}
