package app.common;

/**
 * Attribute resource id arrays.
 */
public final class ResourceIds {
    /**
     * Each array lists attribute ids in ascending order, as styled-attribute lookups expect.
     */
    public static final int[] FIRST_ATTRS = {2130968621, 2130969013, 2130969015, 2130969155};
    public static final int[] SECOND_ATTRS = {2130969013, 2130969014, 2130969015, 2130969016, 2130969155,
            2130969156};
    public static final int[] THIRD_ATTRS = {2130968640, 2130968642, 2130968754, 2130968755, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969310, 2130969311};
}
