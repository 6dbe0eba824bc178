/*
 * Reports the outcome of an address-save request on the change-address screen. It reaches the
 * screen through the presenter it was given, and every path hides the progress indicator first. A
 * reply whose result is exactly TRUE shows a saved message and finishes the activity. A false or
 * null result keeps the screen open and shows the server's error message.
 */
package app.account.change;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;

            public class ChangeAddressApiCallback extends ResultCallback {

                public final ChangeAddressPresenter view;

                public ChangeAddressApiCallback(ChangeAddressPresenter view) {
                    this.view = view;
                }

                @Override
                public void onSuccess(Object object) {
                    ApiResponse response = (ApiResponse) object;
                    this.view.view.hideProgressIndicator();
                    // Boolean.TRUE.equals treats a null result as a failure instead of throwing
                    // while unboxing it.
                    if (Boolean.TRUE.equals(response.result)) {
                        ((BaseActivity) view.view).showMessage(view.getActivity().getString(R.string.address_saved), MDToast.TYPE_SUCCESS);
                        view.getActivity().finish();
                    } else
                        ((BaseActivity) view.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                }

                /**
                 * Refreshes the screen and shows the error.
                 *
                 * @param error the error
                 */
                @Override
                public void onHttpError(int error) {
                    this.view.view.hideProgressIndicator();
                    ((BaseActivity) view.view).showError(error);
                }

            }
