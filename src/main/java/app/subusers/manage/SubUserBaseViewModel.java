/*
 * Protected base for sub-user activity view models, passing null upward.
 */
package app.subusers.manage;

import app.base.BaseActivityViewModel;

public class SubUserBaseViewModel extends BaseActivityViewModel {

    protected SubUserBaseViewModel() {
        super(null);
    }
}
