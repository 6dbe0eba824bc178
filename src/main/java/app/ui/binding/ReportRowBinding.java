/*
 * Holds the views of one report row card for data binding: the card, one ImageButton and four
 * value text views. The constructor receives four ImageViews and four label text views too, and
 * does not store them. It declares no model field and no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class ReportRowBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    /**
     * Holds the constructor's imageButton parameter despite the different name.
     */
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final CustomTextView tvFirst;
    @NonNull
    public final CustomTextView tvSecond;
    @NonNull
    public final CustomTextView tvThird;
    @NonNull
    public final CustomTextView tvFourth;

    /**
     * Stores parameters by name: tvFirst to tvFourth are kept. textView4 to textView7 and the four
     * ImageViews are dropped. All eight text parameters share one type, so a reordered call
     * compiles but fills the wrong fields.
     */
    public ReportRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView, ImageButton imageButton, ImageView imageView,
                               ImageView imageView0, ImageView imageView1, ImageView imageView2,
                               CustomTextView tvFirst, CustomTextView textView4, CustomTextView tvSecond,
                               CustomTextView textView5, CustomTextView tvThird, CustomTextView textView6,
                               CustomTextView tvFourth, CustomTextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageButton2 = imageButton;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }

}
