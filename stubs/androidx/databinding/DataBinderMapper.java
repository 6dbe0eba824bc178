/*
 * Stand-in for androidx.databinding.DataBinderMapper (data binding runtime): not served by the
 * registry. Own code: the base of the generated mappers (the app's
 * com.dorrimex.elvadex.DataBinderMapperImpl) that turn an inflated layout into its binding.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The library class also declares abstract getLayoutId(String) and convertBrIdToString(int); this
 * stub asks subclasses only for the getDataBinder pair.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout whose single root is {@code view}, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout with several roots, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Other mappers (libraries' layouts) to ask when this one does not know a layout. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
