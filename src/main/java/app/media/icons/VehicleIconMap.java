/*
 * Maps an icon id to its drawable by position. ICON_IDS and ICONS are parallel arrays: an id's
 * picture is the entry of ICONS at that id's index, so both arrays must keep the same length and
 * order.
 */
package app.media.icons;

import com.dorrimex.elvadex.R;

/**
 * The vehicle icons a device can have: the server keeps a device's icon as its icon id, and each id
 * stands for one coloured vehicle picture. An id without a picture (0 when none was given) shows the
 * first one.
 */
public class VehicleIconMap {

    /** The icon ids the user can pick, in the order the picker shows them. */
    public static final long[] ICON_IDS = {1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L};

    public static final int[] ICONS = {R.drawable.ic_vehicle_1, R.drawable.ic_vehicle_2, R.drawable.ic_vehicle_3,
            R.drawable.ic_vehicle_4, R.drawable.ic_vehicle_5, R.drawable.ic_vehicle_6, R.drawable.ic_vehicle_7,
            R.drawable.ic_vehicle_8};

    public int getIconResource(Long iconId) {
        for (int i = 0; i < ICON_IDS.length; i++) {
            // The null check comes first because the comparison unboxes iconId. For example, id 3
            // matches at index 2 and gives ic_vehicle_3, while id 9 finds no match and falls
            // through to ICONS[0].
            if (iconId != null && ICON_IDS[i] == iconId) {
                return ICONS[i];
            }
        }
        return ICONS[0];
    }
}
