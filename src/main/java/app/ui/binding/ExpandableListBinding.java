/*
 * Abstract binding holder for a monitor list screen offering both an ExpandableListView tree and a
 * RecyclerView. It also holds a search field, a filter button, layouts, two spinners and a text
 * view, with a MonitorViewModel variable declared for setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.viewmodel.MonitorViewModel;

public abstract class ExpandableListBinding extends ViewDataBinding {

    public final ExpandableListView expandableList;
    public final EditText searchEditText;
    public final ImageButton filterButton;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final RecyclerView list;
    public final Spinner spinnerOne;
    public final Spinner spinnerTwo;
    public final TextView titleText;

    public MonitorViewModel presenter;

    public ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExpandableListView mTreeView, EditText etSearch, ImageButton ibFilter,
            LinearLayout llAttributes, LinearLayout llAttribFilter, LinearLayout mControllerList,
            LinearLayout mDriverList, RecyclerView rvList, Spinner sortByAttribs,
            Spinner groupBy, TextView tvEmptyList, TextView tvGroupByTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableList = mTreeView;
        this.searchEditText = etSearch;
        this.filterButton = ibFilter;
        // layoutOne, layoutTwo and layoutThree receive llAttributes, llAttribFilter and
        // mControllerList; spinnerOne is the sort-by spinner and spinnerTwo the group-by spinner.
        this.layoutOne = llAttributes;
        this.layoutTwo = llAttribFilter;
        this.layoutThree = mControllerList;
        this.list = rvList;
        this.spinnerOne = sortByAttribs;
        this.spinnerTwo = groupBy;
        // titleText holds tvEmptyList, the view named for the empty-list message.
        this.titleText = tvEmptyList;
    }

    public abstract void setPresenter(MonitorViewModel presenter);
}
