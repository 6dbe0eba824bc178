/*
 * Holds the arguments the add job card screen receives, in a raw map keyed by argument name.
 * fromBundle always stores the addJobCardModel key, with null when the bundle lacks it. Because of
 * that, any two instances read from bundles agree on whether the key is present and compare by the
 * model's own equals. hashCode and toString go through the same getter, so equal instances hash
 * alike.
 */
package jobcard.navargs;

import com.dorrimex.elvadex.models.AddJobCardModel;

import android.os.Bundle;

import java.util.HashMap;

public class AddJobCardFragmentArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Reads the arguments the navigation component hands to the add screen; the model is
     * optional and reads as null when absent.
     */
    public static AddJobCardFragmentArgs fromBundle(Bundle bundle) {
        AddJobCardFragmentArgs __result = new AddJobCardFragmentArgs();
        // Setting the class loader first lets getParcelable rebuild AddJobCardModel, an app class
        // that the bundle's default loader may not resolve.
        bundle.setClassLoader(AddJobCardFragmentArgs.class.getClassLoader());
        __result.arguments.put("addJobCardModel", bundle.containsKey("addJobCardModel") ? (AddJobCardModel) bundle.getParcelable("addJobCardModel") : null);
        return __result;
    }

    @SuppressWarnings("unchecked")
    public AddJobCardModel getAddJobCardModel() {
        return (AddJobCardModel)arguments.get("addJobCardModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (object == null || AddJobCardFragmentArgs.class != object.getClass()) {
            return false;
        }

        AddJobCardFragmentArgs that = (AddJobCardFragmentArgs) object;

        // Key presence is compared first. An instance whose map lacks the key therefore differs
        // from one that maps it to null.
        if (arguments.containsKey("addJobCardModel") != that.arguments.containsKey("addJobCardModel")) {
            return false;
        }
        if (getAddJobCardModel() != null ? !getAddJobCardModel().equals(that.getAddJobCardModel()) : that
                .getAddJobCardModel() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null model this gives 31 * 1 + 0 = 31.
        result = 31 * result + (getAddJobCardModel() != null ? getAddJobCardModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddJobCardFragmentArgs{" +
                "addJobCardModel=" + getAddJobCardModel() +
                "}";
    }

}
