/*
 * Binds a plain list screen (a relative-layout root with a list and a no-records message) that has
 * no variables or expressions, so each pass only clears the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

public class RecordsListBinding extends RecyclerListBinding {

    public static final SparseIntArray indexByViewId = new SparseIntArray();

    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        RecordsListBinding
                .indexByViewId.put(R.id.recyclerView, 1);
        RecordsListBinding
                .indexByViewId.put(R.id.llNoRecords, 2);
        RecordsListBinding
                .indexByViewId.put(R.id.tvNoRecords, 3);
    }

    public RecordsListBinding(final DataBindingComponent component, final View view) {

        this(component, view, RecordsListBinding.bindings(component, view));
    }

    private RecordsListBinding(final DataBindingComponent component, final View view,
            final Object[] bindings) {

        // 0 observable slots, which is why onFieldChange can only return false; slot 0 is the root
        // and slots 1 to 3 are found by id.
        super(component, view, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[1],
                (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(final DataBindingComponent component, final View view) {

        // 4 slots, indexes 0 to 3, with no included layouts.
        return mapBindings(component, view, 4, null, RecordsListBinding.indexByViewId);
    }

    @Override
    public void executeBindings() {

        synchronized (this) {

            // Clearing the flag is the whole pass, since no view depends on data; it makes
            // hasPendingBindings return false afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Any nonzero value marks work as pending, so the requested pass runs once and resets
            // it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0) {

                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }
}
