/*
 * Describes navigation to the add job card screen with the same openAddJobCardFragment action id
 * as OpenAddJobCardFragment. It packs the optional addJobCardModel from the public arguments map
 * into the Bundle the same way. Neither constructor fills the map, so the model is sent only if a
 * caller stores it under addJobCardModel. equals requires this exact class, so an instance never
 * equals an OpenAddJobCardFragment even with the same model.
 */
package jobcard.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddJobCardModel;

import java.io.Serializable;
import java.util.HashMap;

public class OpenAddJobCardFragmentAlt implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OpenAddJobCardFragmentAlt() {
    }

    /**
     * The marker only selects this overload and is not stored.
     */
    public OpenAddJobCardFragmentAlt(OpenAddJobCardActionMarker marker) {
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
        if (object == null || OpenAddJobCardFragmentAlt.class != object.getClass()) {
            return false;
        }

        OpenAddJobCardFragmentAlt that = (OpenAddJobCardFragmentAlt) object;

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
        result = 31 * result + (getAddJobCardModel() != null ? getAddJobCardModel().hashCode() : 0);
        // The action id is mixed into the hash, and equals can ignore it only because getActionId() is
        // constant.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "OpenAddJobCardFragment(actionId=" + getActionId() + "){" +
                "addJobCardModel=" + getAddJobCardModel() +
                "}";
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // When the key is absent, the Bundle comes back empty. When it is present, even a null
        // value is written through putParcelable.
        if (arguments.containsKey("addJobCardModel")) {
            AddJobCardModel addJobCardModel = (AddJobCardModel)arguments.get("addJobCardModel");
            // The branch depends on which interface AddJobCardModel's class implements, not on the
            // instance, so each call takes the same path.
            if (Parcelable.class.isAssignableFrom(AddJobCardModel.class) || addJobCardModel == null) {
                __outBundle.putParcelable("addJobCardModel", Parcelable.class.cast(addJobCardModel));
            } else if (Serializable.class.isAssignableFrom(AddJobCardModel.class)) {
                __outBundle.putSerializable("addJobCardModel", Serializable.class.cast(addJobCardModel));
            } else {
                // Thrown only for a non-null model whose class is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(AddJobCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.openAddJobCardFragment;
    }
}
