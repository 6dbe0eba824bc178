package app.common;

import com.dorrimex.elvadex.R;

/**
 * Attribute resource id arrays.
 */
public final class ResourceIds {
    /**
     * Each array lists attribute ids in ascending order, as styled-attribute lookups expect.
     * CustomEditText reads: allowed characters, left icon, left icon tint, right icon.
     */
    public static final int[] CUSTOM_EDIT_TEXT_ATTRS = {R.attr.allowedCharacters, R.attr.leftIcon, R.attr.leftIconTint,
            R.attr.rightIcon};
    /**
     * CustomTextView reads: left icon, its height, tint and width, right icon, its tint.
     */
    public static final int[] CUSTOM_TEXT_VIEW_ATTRS = {R.attr.leftIcon, R.attr.leftIconHeight, R.attr.leftIconTint,
            R.attr.leftIconWidth, R.attr.rightIcon, R.attr.rightIconTint};
    public static final int[] THIRD_ATTRS = {2130968640, 2130968642, 2130968754, 2130968755, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969310, 2130969311};
}
