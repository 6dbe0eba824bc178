/*
 * Abstract binding for a playback screen with filter controls. It holds a check box, a search
 * field, two floating buttons, seven image buttons, two layouts, a range bar, a speed seek bar, a
 * route text, a no-data view with its image, and a loader view. All of these are final and set
 * once in the constructor. The presenter field stays mutable and is never assigned here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.monitor.viewmodel.PlaybackPresenter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dorrimex.elvadex.common.views.rangebar.RangeBar;

public abstract class RangeFilterBinding extends ViewDataBinding {

    public PlaybackPresenter presenter;
    public final CheckBox fenceSwitch;
    public final TextInputEditText searchInput;
    public final FloatingActionButton stayFab;
    public final FloatingActionButton fab;
    public final ImageButton seekBackButton;
    public final ImageButton seekForwardButton;
    public final ImageButton refreshButton;
    public final ImageButton playPauseButton;
    public final ImageButton playButton;
    public final ImageButton toggleInfoButton;
    public final ImageButton stopButton;
    public final LinearLayout filterLayout;
    public final LinearLayout controlsLayout;
    public final RangeBar rangeBar;
    public final SeekBar speedSeekBar;
    public final TextView  tvRouteName;
    public final View noDataView;
    public final View loaderView;
    public final ImageView noDataImage;

    /**
     * Parameters have positional names and are stored under different field names, so argument
     * order alone decides each view's role. zoomInButton becomes stayFab and zoomOutButton becomes
     * fab. firstButton through seventhButton become seekBack, seekForward, refresh, playPause,
     * play, toggleInfo and stop. leftLayout becomes filterLayout, rightLayout controlsLayout, and
     * statusText tvRouteName.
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
        , View noDataView
        , View loaderView
        , ImageView noDataImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fenceSwitch = checkBox;
        this.searchInput = searchInput;
        this.stayFab = zoomInButton;
        this.fab = zoomOutButton;
        this.seekBackButton = firstButton;
        this.seekForwardButton = secondButton;
        this.refreshButton = thirdButton;
        this.playPauseButton = fourthButton;
        this.playButton = fifthButton;
        this.toggleInfoButton = sixthButton;
        this.stopButton = seventhButton;
        this.filterLayout = leftLayout;
        this.controlsLayout = rightLayout;
        this.rangeBar = rangeBar;
        this.speedSeekBar = seekBar;
        this.tvRouteName = statusText;
        this.noDataView = noDataView;
        this.loaderView = loaderView;
        this.noDataImage = noDataImage;
    }
    /**
     * Declared abstract, so storing and binding the presenter is left entirely to the subclass.
     */
    public abstract void setPresenter(PlaybackPresenter Presenter);

}
