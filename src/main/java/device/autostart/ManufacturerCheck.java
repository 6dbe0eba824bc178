/*
 * Tells whether the lower-cased device brand is one of the five brands AutoStartFragment opens a
 * settings screen for.
 */
package device.autostart;

import android.os.Build;

public class ManufacturerCheck {

    public static boolean needsAutoStart() {

        switch (Build.BRAND.toLowerCase()) {
            case "xiaomi":
            case "oppo":
            case "vivo":
            case "letv":
            case "honor":
                return true;
            default:
                return false;
        }
    }


}
