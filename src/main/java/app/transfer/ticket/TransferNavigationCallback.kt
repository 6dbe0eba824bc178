/*
 * Handles the reply to a single-ticket request and, on success, moves to the details screen. After
 * the progress indicator is hidden, errors are shown first: errorMessage if it is not empty,
 * otherwise each validation message. A non-null result is stored as a parcelable in a new
 * MelveZaDetailsFragment's arguments, and that fragment then replaces the contents of
 * R.id.container.
 */
package app.transfer.ticket

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.api.handlers.ResultCallback
import app.export.StringUtils
import app.melveza.view.MelveZaDetailsFragment
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.ViewMelveZaListModel
import com.dorrimex.elvadex.webutils.ApiResponse

import com.valdesekamdem.library.mdtoast.MDToast
internal class TransferNavigationCallback(private val presenter: ViewMelveZaListPresenter) :
        ResultCallback<Any>() {
    override fun onHttpError(httpErrorStatus: Int) {
        presenter.listener.hideProgressIndicator()
        presenter.listener.showError(httpErrorStatus)
    }

    override fun onSuccess(value: Any) {
        val apiResponse = value as ApiResponse<*>
        presenter.listener.hideProgressIndicator()
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            presenter.listener.showMessage(
                    apiResponse.errorMessage,
                    MDToast.TYPE_ERROR
            )
        } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size > 0) {
            for (entry in apiResponse.errorValidations.entries) {
                presenter.listener.showMessage(
                        entry.value as String,
                        MDToast.TYPE_ERROR
                )
            }
        } else {
            // A null result with no errors does nothing beyond hiding the progress indicator.
            if (apiResponse.result != null) {
                // Throws if the result is not a ViewMelveZaListModel.
                val viewMelveZaListModel =
                    apiResponse.result as ViewMelveZaListModel
                val fragment: Fragment =
                    MelveZaDetailsFragment()
                val bundle = Bundle()
                // The model travels to the new fragment under the key viewMelveZaListModel, so the
                // fragment can be recreated from its arguments.
                bundle.putParcelable(
                        "viewMelveZaListModel", viewMelveZaListModel
                )
                fragment.arguments = bundle
                val fm = presenter.activityContext.supportFragmentManager
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so
                // opening tickets one after another does not pile up details screens.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val transaction = fm.beginTransaction()
                transaction.replace(
                        R.id.container, fragment,
                        MelveZaDetailsFragment::class.java.name
                )
                // Back navigation then undoes this replace and returns to whatever filled the
                // container before it.
                transaction.addToBackStack(MelveZaDetailsFragment::class.java.name)
                transaction.commit()
            }
        }
    }
}
