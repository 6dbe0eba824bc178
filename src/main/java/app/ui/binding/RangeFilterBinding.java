package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.monitor.viewmodel.PlaybackPresenter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dorrimex.elvadex.common.views.rangebar.RangeBar;

/**
 * Abstract base for the playback filter panel: seven image buttons, zoom controls, a range bar, a
 * seek bar and a status line.
 */
public abstract class RangeFilterBinding extends ViewDataBinding {

    /**
     * Set through setPresenter only; null until the subclass assigns it.
     */
    public PlaybackPresenter mPresenter;
    public final CheckBox checkBox;
    public final TextInputEditText searchInput;
    public final FloatingActionButton zoomInButton;
    public final FloatingActionButton zoomOutButton;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;
    public final ImageButton fourthButton;
    public final ImageButton fifthButton;
    public final ImageButton sixthButton;
    public final ImageButton seventhButton;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RangeBar rangeBar;
    public final SeekBar seekBar;
    public final TextView  statusText;

    /**
     * Arguments are assigned to fields in the same order, so the seven ImageButtons map first to
     * seventh in layout order; keep the two lists in step.
     */
    public RangeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , TextInputEditText searchInput
        , FloatingActionButton zoomInButton
        , FloatingActionButton zoomOutButton
        , ImageButton firstButton
        , ImageButton secondButton
        , ImageButton thirdButton
        , ImageButton fourthButton
        , ImageButton fifthButton
        , ImageButton sixthButton
        , ImageButton seventhButton
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , RangeBar rangeBar
        , SeekBar seekBar
        , TextView statusText
    ) {
        // _localFieldCount is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.searchInput = searchInput;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.rangeBar = rangeBar;
        this.seekBar=seekBar;
        this.statusText=statusText;
    }
    /**
     * Implementations store the presenter in mPresenter and rebind.
     */
    public abstract void setPresenter(PlaybackPresenter Presenter);

}
