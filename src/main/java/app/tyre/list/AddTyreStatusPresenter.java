/*
 * Presenter for adding a tyre status. The constructor keeps the view, has the component inject its
 * dependencies, creates a container for disposables and reads the current user from the
 * application. AddTyreStatusCallback later uses its view, context and activity.
 */
package app.tyre.list;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddTyreStatusModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.TyreApiClient;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class AddTyreStatusPresenter extends FragmentViewModel{
    public UserModel user;
    public TyreApiClient repository;
    public CompositeDisposable disposables;
    public AddTyreStatusModel statusModel;

    public View view;

    public AddTyreStatusPresenter(Fragment fragment,View view) {
        super(fragment);
        this.view = view;

        // Nothing in this class assigns repository, so it depends on this injection running before
        // any request is made.
        component.injectAddTyreStatusFragmentViewModel(this);
        disposables = new CompositeDisposable();

        // The cast holds only while the application class is ElvadexApplication.
        ElvadexApplication application  = (ElvadexApplication) getActivity().getApplication();
        user = application.getCurrentUser();
    }

    public interface View extends CommandHandler {
        void showProgress();

        void hideProgress();


    }
}
