/*
 * Reports the outcome of a notification setting change to the settings screen. The presenter's
 * view must be a NotificationSettingsActivity, because its presenter, selected status, isEnabled
 * flag and list are read directly. On success, the result decides between an updated message and
 * an error message. On a false or null result, the selected status's active flag is set back to
 * the opposite of isEnabled. In every case the list is redrawn afterwards.
 */
package app.account.change;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.NotificationSettingsActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;

            public class SettingsApiCallback extends ResultCallback {

                public final NotificationSettingsPresenter presenter;

                public SettingsApiCallback(NotificationSettingsPresenter presenter) {
                    this.presenter = presenter;
                }

                @Override
                public void onSuccess(Object object) {
                    ApiResponse response = (ApiResponse) object;
                    ((NotificationSettingsActivity) presenter.view).presenter.hideProgress();
                    if (Boolean.TRUE.equals(response.result)) {
                        ((BaseActivity) presenter.view).showMessage(presenter.getActivity().getString(R.string.settings_updated), MDToast.TYPE_SUCCESS);
                    } else {
                        ((BaseActivity) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                        ((NotificationSettingsActivity) presenter.view).selectedStatus.setActive(!((NotificationSettingsActivity) presenter.view).isEnabled);
                    }
                    // The list may not have an adapter yet; rebinding every row repaints the
                    // buttons from the current active flags, including a flag that was just
                    // reverted.
                    if (((NotificationSettingsActivity) presenter.view).recyclerView.getAdapter() != null)
                        ((NotificationSettingsActivity) presenter.view).recyclerView.getAdapter().notifyDataSetChanged();
                }

                /**
                 * Refreshes the screen and shows the error.
                 *
                 * @param error the error
                 */
                @Override
                public void onHttpError(int error) {
                    presenter.view.hideProgressIndicator();
                    ((BaseActivity) presenter.view).showError(error);
                }
            }
