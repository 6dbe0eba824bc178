/*
 * Fragment view model holding a SubUserPasswordResetter, built with null passed to its base.
 */
package app.account.change;

import app.api.callbacks.SubUserPasswordResetter;
import app.base.FragmentViewModel;

public class ViewModelHolder extends FragmentViewModel {

    public SubUserPasswordResetter model;

    protected ViewModelHolder() {
        super(null);
    }

}
