/*
 * Binds the route playback screen. The root is mapped into 20 slots, ten controls get click
 * listeners, and a text field is bound both ways to the presenter's dateLabels. Each of the nine
 * ClickPositionListener objects carries its own id, and onItemClick switches on that id to reach
 * the presenter or its PlaybackFragment view, reading the presenter at click time. mDirtyFlags
 * holds three bits: 0x1 when dateLabels changes, 0x2 when the presenter changes and 0x4 for a full
 * invalidation. executeBindings uses these bits to decide whether to push the label text, attach
 * the listeners, or both. Typing in the field flows back through mTextListener into dateLabels,
 * which marks the text dirty again.
 */
package app.ui.binding;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.model.LatLng;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.geofence.CreateFenceActivity;
import com.google.android.gms.maps.GoogleMap;

import java.util.Date;

import app.monitor.PlaybackFragment;
import app.monitor.viewmodel.PlaybackPresenter;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.gms.maps.model.Marker;

public class RouteReplayBinding extends RangeFilterBinding
        implements ClickPositionListener.ItemClickCallback {

    // views with ids
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id use slots 11 to 19. Slots 0 to 10 are the root and the bound controls.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMediaPlayer, 11);
        sViewsWithIds.put(R.id.sbTimeInterval, 12);
        sViewsWithIds.put(R.id.llDateSelectorContainer, 13);
        sViewsWithIds.put(R.id.rangeBar, 14);
        sViewsWithIds.put(R.id.tvRouteName, 15);
        sViewsWithIds.put(R.id.cbShowGeoFences, 16);
        sViewsWithIds.put(R.id.llNoPlaybackData, 17);
        sViewsWithIds.put(R.id.pbPlaybackLoader, 18);
        sViewsWithIds.put(R.id.ivNoPlaybackData, 19);
    }

    // views
    public final LinearLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener backCallback;
    public final android.view.View.OnClickListener stopCallback;
    public final android.view.View.OnClickListener seekBackCallback;
    public final android.view.View.OnClickListener seekForwardCallback;
    public final android.view.View.OnClickListener playCallback;
    public final android.view.View.OnClickListener refreshCallback;
    public final android.view.View.OnClickListener addFenceCallback;
    public final android.view.View.OnClickListener mapTypeCallback;
    public final android.view.View.OnClickListener toggleInfoCallback;
    // runtime
    public long mDirtyFlags = -1L;

    public RouteReplayBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots, 0 to 19. There are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20 ,
                null, sViewsWithIds));
    }
    private RouteReplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: dateLabels at 0 and the presenter at 1.
        super(bindingComponent, root, 2
                        , (android.widget.CheckBox) bindings[16]
                        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
                        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
                        , (android.widget.ImageButton) bindings[3]
                        , (android.widget.ImageButton) bindings[4]
                        , (android.widget.ImageButton) bindings[7]
                        , (android.widget.ImageButton) bindings[1]
                        , (android.widget.ImageButton) bindings[5]
                        , (android.widget.ImageButton) bindings[10]
                        , (android.widget.ImageButton) bindings[2]
                        , (android.widget.LinearLayout) bindings[13]
                        , (android.widget.LinearLayout) bindings[11]
                        , (com.dorrimex.elvadex.common.views.rangebar.RangeBar) bindings[14]
                        , (android.widget.SeekBar) bindings[12]
                        , (android.widget.TextView) bindings[15]
                        , (android.view.View) bindings[17]
                        , (android.view.View) bindings[18]
                        , (android.widget.ImageView) bindings[19]
        );
        // The tags that mapBindings used to find the bound controls are cleared once the views are
        // held in fields.
        this.searchInput.setTag(null);
        this.stayFab.setTag(null);
        this.fab.setTag(null);
        this.seekBackButton.setTag(null);
        this.seekForwardButton.setTag(null);
        this.refreshButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.playButton.setTag(null);
        this.toggleInfoButton.setTag(null);
        this.stopButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener's number is the sourceId that onItemClick switches on. Which button gets
        // which listener is decided in executeBindings; for example, playPauseButton is given
        // backCallback, id 1.
        this.backCallback = new ClickPositionListener(this, 1);
        this.stopCallback = new ClickPositionListener(this, 2);
        this.seekBackCallback = new ClickPositionListener(this, 3);
        this.seekForwardCallback = new ClickPositionListener(this, 4);
        this.playCallback = new ClickPositionListener(this, 5);
        this.refreshCallback = new ClickPositionListener(this, 6);
        this.addFenceCallback = new ClickPositionListener(this, 7);
        this.mapTypeCallback = new ClickPositionListener(this, 8);
        this.toggleInfoCallback = new ClickPositionListener(this, 9);
        // Leaves mDirtyFlags at 0x4 in place of the initial -1, so the first pass both attaches
        // the listeners and sets the text.
        invalidateAll();
    }

    @Override
    public void setPresenter(PlaybackPresenter Presenter) {
        // The presenter is observed as local field 1. dateLabels is registered separately in
        // executeBindings, because it has to follow whichever presenter is current.
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass reads the new presenter's
            // dateLabels and refreshes the text, but it does not touch the listeners, which sit
            // under 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration slots: 0 is dateLabels and 1 is the
        // presenter; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterDateLabels((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenter((app.monitor.viewmodel.PlaybackPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterDateLabels(androidx.databinding.ObservableField<java.lang.String> PresenterDateLabels, int fieldId) {
        // fieldId 0 signals that the field's value changed, and setting 0x1 schedules a text
        // refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(PlaybackPresenter Presenter, int fieldId) {
        // Only a whole-object change on the presenter counts; a single property change returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Every case checks this local copy for null and does nothing when no presenter is set.
        // Every case except 2 and 6 casts presenter.view to PlaybackFragment, which throws if the
        // view is of another type.
        app.monitor.viewmodel.PlaybackPresenter presenter = this.presenter;
        switch(sourceId) {
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    ((PlaybackFragment) presenter.view).togglePlayback();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.hidePlaybackControls();
                }
                break;
            }
            case 3: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    PlaybackFragment fragment = (PlaybackFragment) presenter.view;
                    int progress = fragment.speedBar.getProgress();
                    // Steps the speed bar down by one and stops at 0: progress 3 becomes 2, and
                    // progress 0 stays 0.
                    if (progress > 0) {
                        fragment.speedBar.setProgress(progress - 1);
                    }
                }
                break;
            }
            case 4: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    PlaybackFragment fragment = (PlaybackFragment) presenter.view;
                    int progress = fragment.speedBar.getProgress();
                    // Steps up by one but never past the bar's maximum: with max 5, progress 4
                    // becomes 5, and 5 stays 5.
                    if (progress < fragment.speedBar.getMax()) {
                        fragment.speedBar.setProgress(progress + 1);
                    }
                }
                break;
            }
            case 5: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    PlaybackFragment fragment = (PlaybackFragment) presenter.view;
                    // The list is rebuilt from the current day. When addMissingDates adds nothing,
                    // the existing trail, markers and playback state are kept as they are.
                    fragment.missingDates.clear();
                    fragment.addMissingDates(fragment.presenter.currentDay);
                    if (fragment.missingDates.size() > 0) {
                        // Any missing date means playback restarts from scratch: the model, the
                        // map overlays, the flags, the vehicle marker, the trail and the stay
                        // markers are all reset before resetPlayback.
                        fragment.playbackModel = null;
                        fragment.map.clear();
                        fragment.playing = false;
                        fragment.paused = false;
                        fragment.vehicleMarker = null;
                        fragment.currentTrail = null;
                        fragment.stayEnded = false;
                        fragment.stayMarkers.clear();
                        fragment.resetPlayback();
                    }
                    // the first date is handled below
                    for (int index = fragment.missingDates.size() - 1; index > 0; index--) {
                        // Runs from the last index down to 1. With three dates, index 2 and then
                        // index 1 are shown, and index 0 is left for the block below.
                        fragment.showTripForDate(fragment.missingDates.get(index));
                    }
                    PlaybackPresenter fragmentPresenter = fragment.presenter;
                    Date selectedDate = fragmentPresenter.currentDay;
                    // Uses currentDay as it stands here, before it is replaced by the first
                    // missing date. Both dates must be non-null and the day strictly after
                    // startDate, so on the start date itself the block below is skipped.
                    boolean selectedAfterMin = selectedDate != null && fragmentPresenter.startDate != null
                            && selectedDate.after(fragmentPresenter.startDate);
                    if (selectedAfterMin && fragment.missingDates.size() != 0) {
                        fragment.binding.refreshButton.setVisibility(View.VISIBLE);
                        // Playback restarts at the first location of the first missing date. The
                        // model comes from playbackByDate, which may hold nothing for that date.
                        fragment.locationIndex = 0;
                        fragment.playbackModel = fragment.presenter.playbackByDate.get(fragment.missingDates.get(0));
                        fragment.presenter.currentDay = fragment.missingDates.get(0);
                        // dayEnd becomes endDate when isCurrentDayEnd says so; otherwise it comes
                        // from AppUtils.endOfDay for the first missing date.
                        if (fragment.presenter.isCurrentDayEnd()) {
                            PlaybackPresenter latestPresenter = fragment.presenter;
                            latestPresenter.dayEnd = latestPresenter.endDate;
                        } else {
                            fragment.presenter.dayEnd = AppUtils.endOfDay(fragment.missingDates.get(0));
                        }
                        // Setting dateLabels marks bit 0x1 through onChangePresenterDateLabels, so
                        // the search field shows the new date after the next rebind.
                        fragment.presenter.dateLabels.set(AppUtils.formatDate(fragment.missingDates.get(0)));
                        // With no cached model, the data is requested through
                        // loadSingleDatePlayback, and the break leaves the switch without calling
                        // startPlayback.
                        if (fragment.playbackModel == null) {
                            fragment.presenter.loadSingleDatePlayback();
                            break;
                        }
                        PlaybackPresenter currentPresenter = fragment.presenter;
                        Date currentDate = currentPresenter.currentDay;
                        // The two dates are compared as AppUtils.formatDate strings. If either one
                        // is null, the no-data view is left as it is.
                        if (currentDate != null && currentPresenter.startDate != null
                                ? AppUtils.formatDate(currentDate).equals(AppUtils.formatDate(currentPresenter.startDate))
                                : false) {
                            fragment.hideNoDataView();
                        }
                        fragment.startPlayback();
                    }
                }
                break;
            }
            case 6: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.view.hideProgressIndicator();
                }
                break;
            }
            case 7: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    LatLng playbackLatLng = null;
                    // The fence screen gets the selected marker's position when a marker is
                    // selected; with none, the extra is left out of the intent.
                    Marker marker = ((PlaybackFragment) presenter.view).selectedMarker;
                    if (marker != null) {
                        playbackLatLng = marker.getPosition();
                    }
                    Intent intent = new Intent(presenter.getContext(), CreateFenceActivity.class);
                    if (playbackLatLng != null) {
                        intent.putExtra("playbackLatLng", playbackLatLng);
                    }
                    // Request code 100 is used for the result. fragmentRef.get() must still return
                    // the fragment here.
                    presenter.fragmentRef.get().startActivityForResult(intent, 100);
                }
                break;
            }
            case 8: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    PlaybackFragment fragment = (PlaybackFragment) presenter.view;
                    // Only the normal type counts here. Normal goes to hybrid at zoom 14.5, and
                    // any other type, hybrid included, goes back to normal at zoom 11.
                    if (fragment.map.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                        fragment.defaultZoom = 14.5F;
                        fragment.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        fragment.fab.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(),
                                R.drawable.ic_map_view));
                        fragment.fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.getContext(),
                                R.color.colorPrimary)));
                        // The break keeps the normal-map branch below from undoing the switch just
                        // made.
                        break;
                    }
                    fragment.defaultZoom = 11.0F;
                    fragment.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    fragment.fab.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(),
                            R.drawable.ic_satellite_view));
                    fragment.fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.getContext(),
                            R.color.colorAccent)));
                }
                break;
            }
            case 9: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    PlaybackFragment fragment = (PlaybackFragment) presenter.view;
                    // A visible panel is collapsed, a hidden one is expanded,
                    // and the icon rotates to match.
                    if (fragment.filterLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.collapse(fragment.filterLayout);
                        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(),
                                R.anim.rotate_drawable_to_180);
                        fragment.binding.toggleInfoButton.startAnimation(animation);
                        // The break keeps the expand branch from running straight after the
                        // collapse.
                        break;
                    }
                    AppUtils.expand(fragment.filterLayout);
                    Animation animation = AnimationUtils.loadAnimation(fragment.getContext(),
                            R.anim.rotate_drawable_to_0);
                    fragment.binding.toggleInfoButton.startAnimation(animation);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change flagged during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> PresenterDateLabels = null;
        java.lang.String dateLabelsGet = null;
        app.monitor.viewmodel.PlaybackPresenter presenter = this.presenter;

        // Mask 0x7 covers all three bits, so a new presenter, a changed dateLabels or a full
        // invalidation each cause the label to be read again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.dateLabels
                    PresenterDateLabels = presenter.dateLabels;
                }
            // This is called even with null, so the observation on an old presenter's dateLabels
            // is dropped and the current one is observed.
            updateRegistration(0, PresenterDateLabels);


            if (PresenterDateLabels != null) {
                // read presenter.dateLabels.get()
                dateLabelsGet = PresenterDateLabels.get();
            }
        }
        // dateLabelsGet stays null when the presenter or its dateLabels is missing, and that null
        // is what gets written. TextViewBindingAdapter.setText leaves the view alone when the text
        // is unchanged, which keeps this write and mTextListener from feeding each other.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, dateLabelsGet);
        }
        // The text watcher and all the click listeners are attached only on a full invalidation,
        // and only invalidateAll requests one.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, mTextListener);
            this.stayFab.setOnClickListener(this.addFenceCallback);
            this.fab.setOnClickListener(this.mapTypeCallback);
            this.seekBackButton.setOnClickListener(this.seekBackCallback);
            this.seekForwardButton.setOnClickListener(this.seekForwardCallback);
            this.refreshButton.setOnClickListener(this.refreshCallback);
            // The playPause button runs togglePlayback through id 1, while playButton gets
            // playCallback, id 5, which rebuilds the missing dates.
            this.playPauseButton.setOnClickListener(this.backCallback);
            this.playButton.setOnClickListener(this.playCallback);
            this.toggleInfoButton.setOnClickListener(this.toggleInfoCallback);
            this.stopButton.setOnClickListener(this.stopCallback);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings here, so pending work is only what mDirtyFlags holds.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 clears 0x1 and 0x2, but nothing is lost, because 0x4 is inside every
            // mask that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    public InverseBindingListener mTextListener = new InverseBindingListener() {

        // Runs on each text change in searchInput and writes the text into dateLabels. The write
        // marks 0x1, and the rebind that follows finds the same text and leaves the view
        // unchanged.
        public void onChange() {
            // searchInput's current text
            java.lang.String searchInputText = TextViewBindingAdapter.getTextString(RouteReplayBinding.this.searchInput);
            app.monitor.viewmodel.PlaybackPresenter presenter = RouteReplayBinding.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                ObservableField<java.lang.String> PresenterDateLabels = presenter.dateLabels;
                // presenter.dateLabels != null
                boolean PresenterDateLabelsJavaLangObjectNull = (PresenterDateLabels) != (null);
                if (PresenterDateLabelsJavaLangObjectNull) {
                    PresenterDateLabels.set(searchInputText);
                }
            }
        }
    };

}
