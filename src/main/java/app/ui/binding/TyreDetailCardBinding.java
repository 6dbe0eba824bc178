/*
 * Abstract data-binding holder for a tyre detail card. It exposes the card and six value text
 * views: title, value, subtitle, detail, date and status. It declares no binding variables, so
 * code fills the text views directly. The constructor also receives six image views and a series
 * of label views, which get no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Only the card and the value text views are reachable from this binding; icons and labels stay
 * inside the layout.
 */
abstract public class TyreDetailCardBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView card;
    public final com.dorrimex.elvadex.common.views.CustomTextView titleText;
    public final com.dorrimex.elvadex.common.views.CustomTextView valueText;
    public final com.dorrimex.elvadex.common.views.CustomTextView subtitleText;
    public final com.dorrimex.elvadex.common.views.CustomTextView detailText;
    public final com.dorrimex.elvadex.common.views.CustomTextView dateText;
    public final com.dorrimex.elvadex.common.views.CustomTextView statusText;

    /**
     * The six ImageView arguments come first, then each value view followed by its label. All text
     * arguments share the CustomTextView type, so the call must keep this exact order or values
     * land in the wrong fields.
     */
    public TyreDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView card,
        android.widget.ImageView iv1,
        android.widget.ImageView iv2,
        android.widget.ImageView iv3,
        android.widget.ImageView iv4,
        android.widget.ImageView iv5,
        android.widget.ImageView iv,
        com.dorrimex.elvadex.common.views.CustomTextView titleText,
        com.dorrimex.elvadex.common.views.CustomTextView label4,
        com.dorrimex.elvadex.common.views.CustomTextView valueText,
        com.dorrimex.elvadex.common.views.CustomTextView label52,
        com.dorrimex.elvadex.common.views.CustomTextView subtitleText,
        com.dorrimex.elvadex.common.views.CustomTextView label61,
        com.dorrimex.elvadex.common.views.CustomTextView detailText,
        com.dorrimex.elvadex.common.views.CustomTextView label1,
        com.dorrimex.elvadex.common.views.CustomTextView dateText,
        com.dorrimex.elvadex.common.views.CustomTextView label3,
        com.dorrimex.elvadex.common.views.CustomTextView statusText,
        com.dorrimex.elvadex.common.views.CustomTextView label71) {
        // ViewDataBinding receives the component, root and observable field count before the
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field keeps the view passed in its named slot, and the interleaved labels are
        // skipped.
        this.card = card;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
