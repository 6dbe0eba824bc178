/*
 * Holds the card view of a report header for data binding. The constructor is given an image and
 * two text views as well, but stores only the CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class ReportHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * imageView, tvFirst and tvSecond are accepted to match the layout but are not kept, so they
     * cannot be reached through this binding.
     */
    public ReportHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cardView, ImageView imageView, CustomTextView tvFirst, CustomTextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
