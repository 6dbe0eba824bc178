package jobcard.navargs;

import java.util.HashMap;

/**
 * Holds the details screen's "jobId" argument.
 */
public class ViewJobcardDetailsFragmentArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Unboxing a missing key throws NullPointerException, and a boxed Integer stored here throws
     * ClassCastException, not widening.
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
        // Folds the 64-bit id into 32 bits. For example, jobId 4294967297 (0x100000001) gives 1 ^
        // 1 = 0.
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
