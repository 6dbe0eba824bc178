/*
 * Holds the list screen's single required int argument, jobCardStatus. fromBundle throws
 * IllegalArgumentException when the bundle lacks that key, so whatever navigates here must supply
 * it. Otherwise the value is stored boxed in the map. The getter unboxes it, and equals, hashCode
 * and toString all use that int.
 */
package jobcard.navargs;

import android.os.Bundle;

import java.util.HashMap;

public class JobcardListFragmentArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Reads the arguments the navigation component hands to the list screen.
     */
    public static JobcardListFragmentArgs fromBundle(Bundle bundle) {
        JobcardListFragmentArgs __result = new JobcardListFragmentArgs();
        bundle.setClassLoader(JobcardListFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("jobCardStatus")) {
            throw new IllegalArgumentException("Required argument \"jobCardStatus\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("jobCardStatus", bundle.getInt("jobCardStatus"));
        return __result;
    }

    /**
     * The cast unboxes the stored Integer. On an instance created with new, whose map lacks the
     * key, it throws NullPointerException.
     */
    public int getJobCardStatus() {
        //noinspection unchecked
        return (int)arguments.get("jobCardStatus");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (object == null || JobcardListFragmentArgs.class != object.getClass()) {
            return false;
        }

        JobcardListFragmentArgs that = (JobcardListFragmentArgs) object;

        if (arguments.containsKey("jobCardStatus") != that.arguments.containsKey("jobCardStatus")) {
            return false;
        }
        if (getJobCardStatus() != that.getJobCardStatus()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a status of 2 this gives 31 * 1 + 2 = 33.
        result = 31 * result + getJobCardStatus();
        return result;
    }

    @Override
    public String toString() {
        return "JobcardListFragmentArgs{" +
                "jobCardStatus=" + getJobCardStatus() +
                "}";
    }
}
