/*
 * Holds the state for the add-company screen: the view it reports to, the company being edited,
 * the signed-in user and an injected TyreApiClient. The constructor calls super first, then
 * injection, then reads the user through getActivity(), so the fragment must already be attached
 * to an activity.
 */
package app.tyre.list;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import com.dorrimex.elvadex.models.UserModel;

import javax.inject.Inject;

import app.api.callbacks.TyreApiClient;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class AddTyreCompanyPresenter extends FragmentViewModel {
    public AddTyreCompanyView view;
    public AddTyreCompanyModel company;

    public UserModel user;

    @Inject
    public TyreApiClient repository;
    public CompositeDisposable disposables;

    public AddTyreCompanyPresenter(Fragment context, AddTyreCompanyView view) {
        super(context);
        // Fills the @Inject repository field; until this runs, repository holds no client.
        component.injectAddTyerCompanyFragmentViewModel(this);
        this.view = view;
        this.disposables = new CompositeDisposable();
        // The cast requires the application to be an ElvadexApplication. The user is read only
        // once, so this presenter does not see a later change of user.
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
    }

    /**
     * The fragment implements this contract; callbacks reach it through presenter.view.
     */
    public interface AddTyreCompanyView extends CommandHandler {
        void showProgress();

        void hideProgress();
    }
}
