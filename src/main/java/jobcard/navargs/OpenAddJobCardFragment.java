/*
 * Describes navigation to the add job card screen as a NavDirections. getActionId returns the
 * openAddJobCardFragment action, and getArguments packs the optional addJobCardModel into a
 * Bundle. Neither constructor puts anything in arguments. The model reaches the bundle only if a
 * caller stores it in the public map under the addJobCardModel key. equals compares the exact
 * class and the model, and hashCode also folds in the constant action id.
 */
package jobcard.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddJobCardModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action to the add job card screen. Its id comes from getActionId() and its arguments are packed
 * by a().
 */
public class OpenAddJobCardFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. getArguments writes the model whenever this key is
     * present, even when it maps to null.
     */
    public final HashMap arguments = new HashMap();

    public OpenAddJobCardFragment() {
    }

    /**
     * The marker only selects this overload and is not stored.
     */
    public OpenAddJobCardFragment(AddJobCardActionMarker marker) {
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
        if (object == null || OpenAddJobCardFragment.class != object.getClass()) {
            return false;
        }

        OpenAddJobCardFragment that = (OpenAddJobCardFragment) object;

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
        // The action id is mixed into the hash, yet equals checks the class alone, so this stays
        // consistent only because getActionId() is constant.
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
        // When the key is absent, the Bundle comes back empty, and
        // AddJobCardFragmentArgs.fromBundle then reads the model as null.
        if (arguments.containsKey("addJobCardModel")) {
            AddJobCardModel addJobCardModel = (AddJobCardModel)arguments.get("addJobCardModel");
            // The branches test the declared class rather than the instance, so every call takes
            // the same path. The null check lets a null model go through putParcelable whatever
            // the class implements.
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
