/*
 * Binds a row made of an image, a LinearLayout and a text view, and exposes the LinearLayout
 * passed as layoutFuelColor as its only field, layoutContent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {

    public final LinearLayout layoutContent;

    public ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView imageView4, LinearLayout layoutFuelColor,
                              TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutFuelColor;
    }
}
