/*
 * Exposes the content layout and the RecyclerView of a list layout as fields of an abstract
 * data-binding class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout ahderAddress, LinearLayout contentLayout,
                                   LinearLayout headerLayout, RecyclerView recyclerView,
                                   TextView textHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only contentLayout and recyclerView are kept; ahderAddress, headerLayout and textHeader
        // are passed in but not stored.
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
}
