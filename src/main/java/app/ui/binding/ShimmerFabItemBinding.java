/*
 * Holds an email-notification list screen made of a floating action button, a LinearLayout, a
 * RecyclerView and a ShimmerFrameLayout, with the ManageEmailNotificationListViewModel set through
 * setSettings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.account.change.ManageEmailNotificationListViewModel;

public abstract class ShimmerFabItemBinding extends ViewDataBinding {

    /**
     * Starts as null, because the constructor does not assign it.
     */
    public ManageEmailNotificationListViewModel settings;
    public final FloatingActionButton addButton;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerFabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, LinearLayout linearLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // fab is stored as addButton and linearLayout as container, and the trailing TextView is
        // not stored.
        this.addButton = fab;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }


    public abstract void setSettings(ManageEmailNotificationListViewModel aSettings);
}
