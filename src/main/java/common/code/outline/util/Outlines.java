/*
 * Static helpers for several screens. They build one- and two-entry request maps, replace a
 * container's fragment and commit, set a chart entry's data while adding an entry to a list, and
 * inflate a data binding. The private constructor keeps the class from being instantiated.
 */
package common.code.outline.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Short sequences shared by several screens (the build moved them out of their callers): request
 * maps, a fragment swap, a chart entry with its data, a row binding.
 */
public final class Outlines {

    private Outlines() {
    }

    /**
     * Replaces what the container shows with the fragment, without a back stack entry.
     */
    public static void replaceWith(Fragment fragment, FragmentTransaction transaction, int containerId, Fragment shown) {
        transaction.replace(containerId, shown);
        transaction.commit();
    }

    /**
     * Gives the entry its data (the code a tap on it reports) and adds it to the list.
     */
    public static void addWithData(int data, Entry entry, ArrayList entries, Entry added) {
        entry.setData(data);
        entries.add(added);
    }

    /**
     * Returns a new raw HashMap on each call, so callers can add keys, as hashMapOf does.
     */
    public static HashMap mapOf(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap singletonHashMap(String key, Object value) {
        return mapOf(key, value);
    }

    public static HashMap hashMapOf(String key1, Object value1, String key2, Object value2) {
        HashMap map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Uses the parent's context for the inflater, so the row takes the parent's theme; root and
     * attachToRoot follow the usual inflate rules.
     */
    public static ViewDataBinding inflateBinding(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, root, attachToRoot);
    }
}
