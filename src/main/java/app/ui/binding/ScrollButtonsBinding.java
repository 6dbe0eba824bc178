/*
 * Abstract binding holder for a row of two buttons inside a horizontal scroll area. It keeps both
 * buttons and the parent LinearLayout, and carries a ConfigPresenter declared for setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import elvadex.ui.dialog.presenter.ConfigPresenter;

public abstract class ScrollButtonsBinding extends ViewDataBinding {

    public final Button buttonOne;
    public final Button buttonTwo;
    public final LinearLayout container;

    public ConfigPresenter mPresenter;

    public ScrollButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, Button buttonFilter, HorizontalScrollView hsvCam,
            LinearLayout parentLayout, TextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        // buttonOne is the view passed as button and buttonTwo is buttonFilter; container holds
        // parentLayout rather than the HorizontalScrollView.
        this.buttonOne = button;
        this.buttonTwo = buttonFilter;
        this.container = parentLayout;
    }

    public abstract void setPresenter(ConfigPresenter presenter);
}
