/*
 * Holds the details screen's single required long argument, jobId. fromBundle throws
 * IllegalArgumentException when the bundle lacks the key. Otherwise it stores the value boxed as a
 * Long, which the getter unboxes. equals, hashCode and toString all read the value through that
 * getter.
 */
package jobcard.navargs;

import android.os.Bundle;

import java.util.HashMap;

public class ViewJobcardDetailsFragmentArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Reads the arguments the navigation component hands to the details screen.
     */
    public static ViewJobcardDetailsFragmentArgs fromBundle(Bundle bundle) {
        ViewJobcardDetailsFragmentArgs __result = new ViewJobcardDetailsFragmentArgs();
        bundle.setClassLoader(ViewJobcardDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("jobId")) {
            throw new IllegalArgumentException("Required argument \"jobId\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("jobId", bundle.getLong("jobId"));
        return __result;
    }

    /**
     * On an instance created with new, whose map lacks the key, unboxing throws
     * NullPointerException.
     */
    public long getJobId() {
        //noinspection unchecked
        return (long)arguments.get("jobId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (object == null || ViewJobcardDetailsFragmentArgs.class != object.getClass()) {
            return false;
        }

        ViewJobcardDetailsFragmentArgs that = (ViewJobcardDetailsFragmentArgs) object;

        if (arguments.containsKey("jobId") != that.arguments.containsKey("jobId")) {
            return false;
        }
        if (getJobId() != that.getJobId()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the long into an int by XOR-ing its high and low words. For jobId 5 this gives 5
        // and a result of 36. For 4294967296 the high word 1 and the low word 0 give 1 and a
        // result of 32.
        result = 31 * result + (int)(getJobId() ^ (getJobId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ViewJobcardDetailsFragmentArgs{" +
                "jobId=" + getJobId() +
                "}";
    }
}
