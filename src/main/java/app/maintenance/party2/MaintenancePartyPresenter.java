/*
 * Presenter whose constructor only passes the fragment to FragmentViewModel, together with an
 * empty view interface extending CommandHandler.
 */
package app.maintenance.party2;

import androidx.fragment.app.Fragment;

import app.base.CommandHandler;
import app.base.FragmentViewModel;

public class MaintenancePartyPresenter extends FragmentViewModel {

    public MaintenancePartyPresenter(Fragment fragment, MaintenancePartyView view) {
        super(fragment);
    }

    public interface MaintenancePartyView extends CommandHandler {


    }
}
