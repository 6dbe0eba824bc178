/*
 * Shows one CaseConversationModel in a row with a root LinearLayout, a RatingBar and three
 * TextViews. setModel, or an observed change on the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x4 instead. executeBindings copies and clears the flags
 * under the object lock. On either bit it reads message, date, name and rating, and pushes them to
 * the views. The model is registered as observed local field 0, so its change callbacks arrive in
 * onFieldChange with localFieldId 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.host.CaseDetailsHost;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CaseConversationModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CaseConversationBinding2 extends CaseConversationBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // llchat has no binding expression; mapping its id to slot 5 lets mapBindings find it, and
        // slot 5 becomes the first view passed to the base class.
        sViewsWithIds.put(R.id.llchat, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public CaseConversationBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: slots 0–4 are tagged bound views and slot 5 is the id-only llchat.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CaseConversationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed field registered with updateRegistration(0, ...) in
        // setModel.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RatingBar) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.commentText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; executeBindings tests mask 0x5, so every view is
            // repainted even when no model bit is set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CaseConversationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CaseConversationModel Model, int fieldId) {
        // Only a change reported with field id 0 marks the model dirty; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(CaseConversationModel Model) {
        // Moves observation from the previous model to the new one so onFieldChange hears its
        // changes.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so changes arriving during this pass set fresh bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelMessage = null;
        java.lang.Integer modelRating = null;
        java.lang.String modelName = null;
        CaseConversationModel model = mModel;
        java.util.Date modelDate = null;
        java.lang.String modelDateToString = null;
        int modelRatingRInt0 = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.date
                    modelDate = model.getDate();
                    // read model.name
                    modelName = model.getName();
                    // read model.rating
                    modelRating = model.getRating();
                }

                // read AppUtils.formatDateTime(model.date)
                modelDateToString = AppUtils.formatDateTime(modelDate);
                // read safeUnbox(model.rating)
                modelRatingRInt0 = ViewDataBinding.safeUnbox(modelRating);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            float modelRatingFloat = modelRatingRInt0;
            // The rating is only set when it differs, which avoids a redundant update of the bar.
            if (this.ratingBar.getRating() != modelRatingFloat) {
                this.ratingBar.setRating(modelRatingFloat);
            }
            // The message goes to titleText, the formatted date to dateText and the name to
            // commentText.
            TextViewBindingAdapter.setText(this.titleText, modelMessage);
            TextViewBindingAdapter.setText(this.dateText, modelDateToString);
            TextViewBindingAdapter.setText(this.commentText, modelName);
        }
    }

    @Override
    public void bindPresenter(CaseDetailsHost presenter) {
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
