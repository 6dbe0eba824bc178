/*
 * Binds a list layout with a recycler view, a no-records panel and its text, which has no
 * expressions or observed fields, so binding only maps the views and clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class RecordsListBinding5 extends ListLayoutBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These are slots 1 to 3 of the 4-slot array from mapBindings; slot 0 is the root
        // RelativeLayout.
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.llNoRecords, 2);
        viewIdMap.put(R.id.tvNoRecords, 3);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;

    public RecordsListBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private RecordsListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a pending pass, which executeBindings clears without
            // binding anything.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags lets hasPendingBindings() report no pending work.
            dirtyFlags = 0;
        }
    }
}
