/*
 * Binds a loading layout made of a root RelativeLayout, a content LinearLayout, a ProgressBar and
 * a Lottie animation view, and turns clicks on the content layout into a load-more request. The
 * constructor resolves the views into a four-slot array and passes them to the superclass. A
 * ClickPositionListener sends clicks back to onItemClick, which calls onLoadMore on whatever view
 * model is set at that moment. dirtyFlags records pending work: invalidateAll sets bit 0x2 and
 * setViewModel sets bit 0x1, and executeBindings clears both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrimex.elvadex.R;

import app.ui.click.ClickPositionListener;
import app.alarm.listeners.LoadMoreListener;

public class LottieProgressBinding extends LoadingAnimationBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Only slots 2 and 3 are looked up by id here; slots 0 (root) and 1 (content layout) are not
     * listed.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * it with 0x2.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.id.progressBar, 2);
        viewIndices.put(R.id.animation_view, 3);
    }

    public LottieProgressBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the size of the bindings array, slots 0 through 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndices));
    }

    private LottieProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LottieAnimationView) bindings[3], (LinearLayout) bindings[1],
                (ProgressBar) bindings[2]);
        this.layoutContent.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Source id 1 comes back to onItemClick, which ignores it because this is the only
        // clickable view.
        clickListener = new ClickPositionListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public void setViewModel(LoadMoreListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View targetView) {
        LoadMoreListener viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onLoadMore();
        }
    }

    @Override
    public void executeBindings() {
        long dataFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps any flag set after this point for the next
            // pass.
            dataFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listener. A view-model change (0x1) needs no view update,
        // because onItemClick reads viewModel when the click happens.
        if ((dataFlags & 0x2L) != 0) {
            this.layoutContent.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        this.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
