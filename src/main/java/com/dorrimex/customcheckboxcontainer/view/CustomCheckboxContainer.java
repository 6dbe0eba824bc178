/*
 * A vertical LinearLayout that draws one CheckBox per ValueHolder and writes each box's checked
 * state straight back into its holder. Because of that, getSelectedEntries reads the holders and
 * not the views.
 */
package com.dorrimex.customcheckboxcontainer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import data.holder.ValueHolder;

import java.util.ArrayList;

/**
 * A vertical list of check boxes, one per entry: an entry's text is its value, it starts checked
 * when selected and can't be changed when not enabled.
 */
public class CustomCheckboxContainer extends LinearLayout {

    /**
     * Starts empty, so getSelectedEntries works before any list is set. After setEntryList it is
     * the caller's own list object.
     */
    public ArrayList<ValueHolder> entries = new ArrayList<>();

    public CustomCheckboxContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CustomCheckboxContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the shown check boxes with one for each entry.
     */
    public void setEntryList(ArrayList<ValueHolder> entryList) {
        // Old boxes are removed first, so a second call replaces the boxes instead of adding to
        // them.
        removeAllViews();
        entries = entryList;
        for (final ValueHolder entry : entryList) {
            CheckBox checkBox = new CheckBox(getContext());
            // The label is the holder's toString().
            checkBox.setText(entry.toString());
            checkBox.setChecked(entry.selected);
            checkBox.setEnabled(entry.enabled);
            // Checking or unchecking changes the holder itself, so the caller's list sees the new
            // state without any copy back.
            checkBox.setOnCheckedChangeListener((button, isChecked) -> entry.selected = isChecked);
            addView(checkBox);
        }
    }

    /**
     * The entries whose check box is checked, in list order.
     */
    public ArrayList<ValueHolder> getSelectedEntries() {
        ArrayList<ValueHolder> selected = new ArrayList<>();
        for (ValueHolder entry : entries) {
            if (entry.selected) {
                selected.add(entry);
            }
        }
        return selected;
    }
}
