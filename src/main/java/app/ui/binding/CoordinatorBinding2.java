package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

/**
 * Binding for a bare coordinator layout with no variables, so rebinding only clears the flags.
 */
public class CoordinatorBinding2 extends CoordinatorBinding {

    public long mDirtyFlags = -1L;
    public CoordinatorBinding2(b.l.e_2 bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) ViewDataBinding.l(bindingComponent, root, 1, null,
                        null)[0]);
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void i() {
        synchronized (this) {
            // Any nonzero value makes h report pending bindings until b runs.
            mDirtyFlags = 0x1L;
        }
        q();
    }
    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {


        return false;
    }
}
