/*
 * Static helpers for small steps that several screens repeat: filling a sort spinner's model list,
 * wrapping one key and value in a raw map, and inflating a data-binding layout. None of them keep
 * state between calls.
 */
package outline;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.SortSpinnerModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Code sequences the driver screens share (the build had moved them out of their callers).
 */
public final class Outline {

    /**
     * Adds two sort choices, key then label, in this order.
     */
    public static void addSortOptions(String firstKey, String firstLabel, ArrayList<SortSpinnerModel> sortModels,
                                      String secondKey, String secondLabel) {
        sortModels.add(new SortSpinnerModel(firstKey, firstLabel));
        sortModels.add(new SortSpinnerModel(secondKey, secondLabel));
    }

    /**
     * Returns a new raw-typed HashMap on each call, holding exactly this one pair, so callers can
     * add more entries without touching anyone else's map.
     */
    public static HashMap singleEntryMap(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Inflates a row layout with the inflater of the parent's context.
     */
    public static ViewDataBinding inflateBinding(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // Only the LayoutInflater comes from parent; root and attachToRoot decide which view, if
        // any, the new layout is attached to, so parent and root may differ.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, root, attachToRoot);
    }
}
