/*
 * Fills a feature card from one FeatureTypeDetailsModel: the name, the description, a status icon
 * chosen by availability, an optional current count, and a count line formatted from a string
 * resource. setFeatureType only stores the model, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings clears the bits under the lock and, when either one is
 * pending, rewrites every view at once. The model is not observed, so later changes inside it
 * appear only after setFeatureType or invalidateAll runs again.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FeatureDetailsBinding extends FeatureTypeDetailsBinding {

    /**
     * Bit 1 means a new model and bit 2 a full rebind; the -1 start is replaced by 2 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FeatureDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // No id-only views are passed, so all six slots are bound views that the private
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // bindings holds the views mapped from the layout, by index
    private FeatureDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable field slots, which matches onFieldChange reporting
        // no change for any slot.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

        // views
        this.cardView.setTag(null); // view group
        this.icon.setTag(null); // image view
        this.countText.setTag(null); // text view
        this.currentCountText.setTag(null); // text view
        this.descriptionText.setTag(null); // text view
        this.nameText.setTag(null); // text view

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setFeatureType(FeatureTypeDetailsModel featureType) {
        this.featureType = featureType;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeatureTypeDetailsModel featureType = this.featureType;
        String featureTypeFeatureDescription;
        String featureTypeFeatureName;
        boolean countRequired;
        int countTextVisibility;
        Drawable statusDrawable;
        String currentCount;
        int currentCountVisibility;

        // Mask 3 covers both real bits. A null model yields null texts and false for countRequired
        // and available, which gives the error icon and a hidden count line.
        long featureTypeDirtyFlag = dirtyFlags & 3L;
        if (featureTypeDirtyFlag != 0L) {
            boolean available;
            if (featureType != null) {
                featureTypeFeatureDescription = featureType.getFeatureDescription();
                featureTypeFeatureName = featureType.getFeatureName();
                countRequired = featureType.isCountRequired();
                currentCount = featureType.getCurrentCount();
                available = featureType.isAvailable();
            } else {
                featureTypeFeatureDescription = null;
                featureTypeFeatureName = null;
                countRequired = false;
                currentCount = null;
                available = false;
            }
            // Bits 4 to 2048 go only into the local copy and mark which branch was taken: 8 and
            // 512 count required, 128 available, 2048 current count present, and the lower bit of
            // each pair for the opposite.
            if ((dirtyFlags & 3L) != 0) {
                if (countRequired) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 256L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (available) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            countTextVisibility = countRequired ? View.VISIBLE : View.GONE;
            boolean hasCurrentCount = StringUtils.isNotEmpty(currentCount);
            statusDrawable = AppCompatResources.getDrawable(this.icon.getContext(),
                    available ? R.drawable.ic_correct : R.drawable.ic_error);
            if ((dirtyFlags & 3L) != 0) {
                if (hasCurrentCount) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            currentCountVisibility = hasCurrentCount ? View.VISIBLE : View.GONE;
        } else {
            statusDrawable = null;
            countTextVisibility = View.VISIBLE;
            currentCount = null;
            featureTypeFeatureDescription = null;
            featureTypeFeatureName = null;
            countRequired = false;
            currentCountVisibility = View.VISIBLE;
        }

        // Unlimited is consulted only when bit 8 (count required) is set; bit 16 then means a
        // limited count, whose value comes from getCount.
        long countRequiredDirtyFlag = dirtyFlags & 8L;
        boolean featureTypeUnlimited;
        if (countRequiredDirtyFlag != 0L) {
            if (featureType != null) {
                featureTypeUnlimited = featureType.isUnlimited();
            } else {
                featureTypeUnlimited = false;
            }
            if (countRequiredDirtyFlag != 0L) {
                if (featureTypeUnlimited) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        } else {
            featureTypeUnlimited = false;
        }

        // Worked cases: a required, limited count "5" gives "5"; a required, unlimited count gives
        // the unlimited string; a count that is not required leaves null here.
        String countValue = (dirtyFlags & 16L) != 0L && featureType != null ? featureType.getCount() : null;
        if ((dirtyFlags & 8L) != 0L) {
            if (featureTypeUnlimited) {
                countValue = countText.getResources().getString(R.string.unlimited);
            }
        } else {
            countValue = null;
        }

        long bindDirtyFlag = dirtyFlags & 3L;
        String countHolderText;
        if (bindDirtyFlag != 0L) {
            // When no count is required, the unlimited string fills the holder, although countText
            // is then GONE. In either case the text comes from the current_count_holder format
            // with one argument.
            String shownCount = !countRequired ? countText.getResources().getString(R.string.unlimited) : countValue;
            countHolderText = countText.getResources().getString(R.string.current_count_holder, shownCount);
        } else {
            countHolderText = null;
        }

        // All view writes share mask 3, so any pending change rewrites the whole card.
        if (bindDirtyFlag != 0L) {
            this.icon.setImageDrawable(statusDrawable);
            TextViewBindingAdapter.setText(countText, countHolderText);
            countText.setVisibility(countTextVisibility);
            TextViewBindingAdapter.setText(currentCountText, currentCount);
            currentCountText.setVisibility(currentCountVisibility);
            TextViewBindingAdapter.setText(descriptionText, featureTypeFeatureDescription);
            TextViewBindingAdapter.setText(nameText, featureTypeFeatureName);
        }
    }

}
