/*
 * Binds one feature-type model onto a card with an icon and four text views. A caller passes the
 * model to setFeatureType, which raises dirty bit 0x1 and requests a rebind; invalidateAll raises
 * 0x2 for a full refresh. executeBindings takes and clears the bits under the object lock. It
 * derives the icon, the title text and two visibilities from the model's flags, and writes every
 * view when bit 0x1 or 0x2 was set. dirtyFlags is the only state the setters and executeBindings
 * share, and each method that touches it locks on this first.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;

/**
 * Concrete binding for the feature-type card; the view fields and the featureType field it fills
 * are inherited from FeatureTypeDetailsBinding2.
 */
public class FeatureTypeDetailsBinding3 extends FeatureTypeDetailsBinding2 {

    // dirty flags
    public long dirtyFlags = -1L;

    public FeatureTypeDetailsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views under root into an array, with no extra id table, and hands the array
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FeatureTypeDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers, which is why
        // onFieldChange has nothing to handle; the casts place slot 0 as the card and slot 5 as
        // the image, in the order the superclass constructor expects.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The layout's binding tags are cleared once the views have been located, leaving each tag
        // unset.
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        // Links root back to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Starts with a full refresh (bit 0x2), so the views get filled on the first rebind even
        // if setFeatureType is never called; this also replaces the -1 initial value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; it becomes false once executeBindings has drained the
            // bits and no setter has run since.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, which does no harm because 0x2 alone satisfies
            // every 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered, so no change can map to a dirty
        // bit.
        return false;
    }

    @Override
    public void setFeatureType(@Nullable FeatureTypeDetailsModel FeatureType) {
        // The field is written before the lock; executeBindings reads it only after taking its
        // snapshot, so a rebind that is already queued still picks up the newest model.
        this.featureType = FeatureType;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during the rebind
        // raises a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeatureTypeDetailsModel featureType = this.featureType;
        int featureTypeUnlimitedViewGONEViewVISIBLE = View.VISIBLE;
        int featureTypeIsCountRequiredViewVISIBLEViewGONE = View.VISIBLE;
        int featureTypeIsApplicableViewVISIBLEViewGONE = View.VISIBLE;
        Drawable iconImageAndroidDrawableCorrectIconImageAndroidDrawableError = null;
        java.lang.String featureTypeCount = null;
        java.lang.String featureTypeFeatureDescription = null;
        boolean featureTypeUnlimited = false;
        java.lang.String titleTextTitleTextAndroidStringCurrentCountHolderFeatureTypeCount = null;
        java.lang.String featureTypeFeatureName = null;
        boolean featureTypeIsApplicable = false;
        java.lang.String featureTypeCurrentCount = null;
        boolean featureTypeIsCountRequired = false;
        java.lang.String titleTextTitleTextAndroidStringUnlimited = null;

        // Mask 0x3 covers both the setter bit and the full-refresh bit; every value that depends
        // only on the model is recomputed under it.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every read is skipped: the icon becomes ic_error, the subtitle
            // stays visible with a null text, the title is hidden and the other texts are null.
            if (featureType != null) {
                // read featureType.Unlimited
                featureTypeUnlimited = featureType.isUnlimited();
                // read featureType.featureDescription
                featureTypeFeatureDescription = featureType.getFeatureDescription();
                // read featureType.featureName
                featureTypeFeatureName = featureType.getFeatureName();
                // read featureType.CurrentCount
                featureTypeCurrentCount = featureType.getCurrentCount();
                // read featureType.isApplicable
                featureTypeIsApplicable = featureType.isApplicable();
            }
            // These bits record which branch each condition took; later blocks test 0x20 and 0x100
            // on this local copy, so the bits must be set before those tests.
            if ((dirtyFlags & 0x3L) != 0) {
                if (featureTypeUnlimited) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Only an applicable model sets 0x20, and only 0x20 lets the isCountRequired read
                // below run.
                if (featureTypeIsApplicable) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

                // read featureType.Unlimited ? View.GONE : View.VISIBLE
                featureTypeUnlimitedViewGONEViewVISIBLE = ((featureTypeUnlimited) ? (View.GONE) : (View.VISIBLE));
                // read featureType.isApplicable ? @drawable/ic_correct : @drawable/ic_error
                iconImageAndroidDrawableCorrectIconImageAndroidDrawableError = AppCompatResources.getDrawable(iconImage.getContext(), featureTypeIsApplicable ? R.drawable.ic_correct : R.drawable.ic_error);
        }
        // isCountRequired is read only for applicable models, because the title visibility ignores
        // it otherwise.
        if ((dirtyFlags & 0x20L) != 0) {

            if (featureType != null) {
                // read featureType.isCountRequired
                featureTypeIsCountRequired = featureType.isCountRequired();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (featureTypeIsCountRequired) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

                // read featureType.isCountRequired ? View.VISIBLE : View.GONE
                featureTypeIsCountRequiredViewVISIBLEViewGONE = ((featureTypeIsCountRequired) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x100 is set only for a model that is not unlimited, so an unlimited model never calls
        // getCount or formats current_count_holder.
        if ((dirtyFlags & 0x100L) != 0) {

            if (featureType != null) {
                // read featureType.Count
                featureTypeCount = featureType.getCount();
            }

                // read @string/current_count_holder with featureType.Count
                titleTextTitleTextAndroidStringCurrentCountHolderFeatureTypeCount = titleText.getResources().getString(R.string.current_count_holder, featureTypeCount);
        }
        // Example: applicable, count required, not unlimited and count "3" give a visible title
        // holding current_count_holder formatted with "3". An unlimited model shows the unlimited
        // string instead and hides the subtitle.
        if ((dirtyFlags & 0x3L) != 0) {


                // read featureType.isApplicable ? (featureType.isCountRequired ? View.VISIBLE : View.GONE) : View.GONE
                featureTypeIsApplicableViewVISIBLEViewGONE = ((featureTypeIsApplicable) ? (featureTypeIsCountRequiredViewVISIBLEViewGONE) : (View.GONE));
                // read featureType.Unlimited ? @string/unlimited : current count text
                titleTextTitleTextAndroidStringUnlimited = ((featureTypeUnlimited) ? (titleText.getResources().getString(R.string.unlimited)) : (titleTextTitleTextAndroidStringCurrentCountHolderFeatureTypeCount));
        }
        // The icon and all four text views are written in this one block, so a single pass never
        // leaves them showing values from different models.
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconImage.setImageDrawable(iconImageAndroidDrawableCorrectIconImageAndroidDrawableError);
            TextViewBindingAdapter.setText(this.titleText, titleTextTitleTextAndroidStringUnlimited);
            this.titleText.setVisibility(featureTypeIsApplicableViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subtitleText, featureTypeCurrentCount);
            this.subtitleText.setVisibility(featureTypeUnlimitedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.detailText, featureTypeFeatureDescription);
            TextViewBindingAdapter.setText(this.footerText, featureTypeFeatureName);
        }
    }
}
