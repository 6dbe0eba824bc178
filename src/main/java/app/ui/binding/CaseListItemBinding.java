/*
 * Represents one card in a case list: an action button, an overflow menu button and six value text
 * views. It has two bindable variables: a CaseListener for user actions and a CaseListModel for
 * the row's data, both set through abstract setters. The constructor receives every view in the
 * row but keeps only the interactive controls and the value texts, dropping the vehicle images and
 * labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.CaseListModel;

import support.listeners.CaseListener;

public abstract class CaseListItemBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView statusText;
    @NonNull
    public final CustomTextView dateText;
    @NonNull
    public final CustomTextView detailText;
    @NonNull
    public final CustomTextView extraText;
    /**
     * Listener that bound click handlers can call; it is null until set.
     */
    @Bindable
    public CaseListener viewModel;
    /**
     * Case data for this row; when an adapter reuses the item it has to replace this value for
     * each position.
     */
    @Bindable
    public CaseListModel caseModel;

    /**
     * The six vehicle and walking images and the six label text views are accepted for the layout
     * but discarded; only the card, both buttons and the six value texts become fields.
     */
    public CaseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button actionButton, CardView cardView, ImageButton menuButton,
                                  ImageView bikingImage, ImageView carImage, ImageView sportsCarImage,
                                  ImageView truckImage, ImageView vanImage, ImageView walkingImage,
                                  CustomTextView titleText, CustomTextView titleLabel, CustomTextView subtitleText,
                                  CustomTextView subtitleLabel, CustomTextView statusText, CustomTextView statusLabel,
                                  CustomTextView dateText, CustomTextView dateLabel, CustomTextView detailText,
                                  CustomTextView detailLabel, CustomTextView extraText, CustomTextView extraLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.extraText = extraText;
    }

    /**
     * Each concrete subclass implements this; null is permitted.
     */
    public abstract void setViewModel(@Nullable CaseListener viewModel);

    /**
     * Each concrete subclass implements this; null is permitted.
     */
    public abstract void setCaseModel(@Nullable CaseListModel caseModel);
}
