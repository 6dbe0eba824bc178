/*
 * Holds the state behind the add or edit vendor screen: the vendor model, observable fields for
 * the view, the ids of entities already assigned, a loading flag and the current user taken from
 * the application.
 */
package app.fleet.vendor;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddVendorModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.VendorManagementApiHolder;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import java.util.Date;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import io.reactivex.disposables.CompositeDisposable;

public class AddVendorViewModel extends FragmentViewModel {
    public final AddVendorView view;
    public VendorManagementApiHolder repository;
    public AddVendorModel vendor;
    public Date startDate;
    public Date endDate;
    public ObservableField<String> messageData;
    public ObservableField<String> toastData;
    /**
     * Entity ids that EntityListCallback checks to preselect checkboxes.
     */
    public ObservableArrayList<Long> idData;
    public final ObservableBoolean loading;
    public CompositeDisposable disposables;
    public UserModel user;
    public Boolean isEditing;

    public AddVendorViewModel(final Fragment fragment, final AddVendorView view, AddVendorModel vendorModel) {
        super(fragment);
        this.view = view;
        // Injection runs before the other fields are set; repository gets no assignment in this
        // class.
        component.injectAddVendorFragmentViewModel(this);
        this.vendor = vendorModel;
        this.messageData = new ObservableField<>();
        new ObservableField<>();
        this.toastData = new ObservableField<>();
        new ObservableField<>();
        this.idData = new ObservableArrayList<>();
        this.loading = new ObservableBoolean();
        this.disposables = new CompositeDisposable();
        // The activity's application must be an ElvadexApplication or this cast throws.
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
    }

    public interface AddVendorView extends CommandHandler {
    }
}
