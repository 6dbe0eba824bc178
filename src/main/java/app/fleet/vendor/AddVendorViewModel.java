package app.fleet.vendor;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddVendorModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.VendorManagementApiHolder;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import java.util.Date;

/**
 * Holds state for the add/edit vendor screen; the repository is set by the injector in the
 * constructor.
 */
public class AddVendorViewModel extends FragmentViewModel {
    public final AddVendorView view;
    public VendorManagementApiHolder repository;
    public AddVendorModel vendor;
    public Date startDate;
    public Date endDate;
    public b.l.l_2<String> messageData;
    public b.l.l_2<String> toastData;
    public b.l.j_2<Long> idData;
    public final b.l.k_2 loading;
    public h.a.y.a_2 disposables;
    public UserModel user;
    public Boolean isEditing;

    public AddVendorViewModel(final Fragment fragment, final AddVendorView view, AddVendorModel vendorModel) {
        super(fragment);
        this.view = view;
        // Injection must run after view is assigned and before any use of repository.
        injector.injectAddVendorFragmentViewModel(this);
        this.vendor = vendorModel;
        this.messageData = new b.l.l_2<>();
        new b.l.l_2<>();
        this.toastData = new b.l.l_2<>();
        new b.l.l_2<>();
        this.idData = new b.l.j_2<>();
        this.loading = new b.l.k_2();
        this.disposables = new h.a.y.a_2();
        // Requires the fragment to be attached, since getActivity() is dereferenced to reach the
        // current user.
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
    }

    public interface AddVendorView extends CommandHandler {
    }
}
