/*
 * Binds one report card showing three value text views. Two bindable variables, a
 * GarneTorReportModel for the data and a ValueListener for callbacks, are supplied through
 * abstract setters. The constructor keeps the card and the three text views and drops the images
 * and labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.GarneTorReportModel;

import app.alarm.listeners.ValueListener;

public abstract class GarneTorReportBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    public final CustomTextView titleText;
    public final CustomTextView valueText;
    public final CustomTextView unitText;
    /**
     * Report data for the bound expressions; it is null until set.
     */
    @Bindable
    public GarneTorReportModel reportModel;
    /**
     * Listener that bound handlers can call back into; it is null until set.
     */
    @Bindable
    public ValueListener viewModel;

    /**
     * The three images and three label text views are accepted but not stored.
     */
    public GarneTorReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CardView cardView, ImageView titleImage, ImageView valueImage,
                                     ImageView unitImage, CustomTextView titleText, CustomTextView titleLabel,
                                     CustomTextView valueText, CustomTextView valueLabel, CustomTextView unitText,
                                     CustomTextView unitLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    /**
     * Implemented by a concrete subclass; null is allowed.
     */
    public abstract void setReportModel(@Nullable GarneTorReportModel reportModel);

    /**
     * Implemented by a concrete subclass; null is allowed.
     */
    public abstract void setViewModel(@Nullable ValueListener viewModel);
}
