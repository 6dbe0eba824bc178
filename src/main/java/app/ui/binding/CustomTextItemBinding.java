/*
 * Wraps a layout whose root is a single CustomTextView, exposed as label, with no variables to
 * bind. The dirty flag only records that a rebind was requested, and executeBindings clears it
 * without writing any text.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class CustomTextItemBinding extends SingleLabelBinding
{


    public long mDirtyFlags = -1L;

    /**
     * mapBindings gets one slot and no id map because the root is the only view, so slot 0 is cast
     * directly to CustomTextView.
     */
    public CustomTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings
        super(bindingComponent, root, 0,
                (CustomTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // initialize components
        this.label.setTag(null);
        // set listeners and callbacks
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }


    public boolean hasPendingBindings()
    {

        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll()
    {

        synchronized (this)
        {
            // Setting the flag to 1 keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

}
