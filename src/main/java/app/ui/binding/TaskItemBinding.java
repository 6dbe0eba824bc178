/*
 * Wires a task summary card of seven views to its superclass fields without writing data into
 * them: the card, two icons, and title and value text for the task name and description. The
 * public constructor maps the tree into seven slots using sViewsWithIds, and the private one
 * passes them on, tags the root and invalidates. executeBindings only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class TaskItemBinding extends CardSummaryBinding3 {

    /**
     * Nothing is bound, so this only zeroes the flag that hasPendingBindings reads.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Setting bit 1 and requesting a rebind leaves the binding pending until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * lifecycle
     * =========
     */

    @SuppressWarnings("unchecked")
    public TaskItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: slot 0 holds the card and slots 1–6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TaskItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in superclass parameter order, not numeric order: the description icon
        // (4) comes before the task name icon (1), and the text views run 6, 5, 3, 2.
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2]);

        // Clears the card's tag once mapping has placed it, before the root is tagged with this
        // binding.
        cardView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // views
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // The icons sit at slots 1 and 4, and each is followed by its title and value text.
        sViewsWithIds.put(R.id.ivTaskName, 1);
        sViewsWithIds.put(R.id.tvTaskNameTitle, 2);
        sViewsWithIds.put(R.id.tvTaskName, 3);
        sViewsWithIds.put(R.id.ivDescription, 4);
        sViewsWithIds.put(R.id.tvDescriptionTitle, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
    }

    // state
    public long dirtyFlags = -1L;
}
