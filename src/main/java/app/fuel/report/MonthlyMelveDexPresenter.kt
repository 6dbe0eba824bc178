/*
 * Fetches a monthly report list for the report model the listener supplies, and starts that
 * report's file download. loadReports sends the request on the io scheduler and handles the reply
 * on the main thread, where it appends any rows to reports and shows them. downloadReport hands
 * its reply to MonthlyMelveDexCallback. Every subscription goes into disposables, and the latest
 * list request is also kept in searchDisposable.
 */
package app.fuel.report

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import app.api.callbacks.MonthlyMelveDexConsumer
import app.api.callbacks.MonthlyMelveDexErrorConsumer
import app.api.callbacks.SensorReportRepository
import app.api.handlers.ResultCallback
import app.base.CommandHandler
import app.base.FragmentViewModel
import app.export.StringUtils
import com.dorrimex.elvadex.models.DownloadAdvancedMelveDexModel
import com.dorrimex.elvadex.models.MonthlyMelveDexModel
import com.dorrimex.elvadex.webutils.ApiResponse
import com.valdesekamdem.library.mdtoast.MDToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject

class MonthlyMelveDexPresenter constructor(fragment: Fragment, @JvmField val listener: MonthlyMelveDexView) : FragmentViewModel(fragment) {
    /**
     * Runs before the property initializers below it; the lateinit repository has no initializer,
     * so the injected value is kept.
     */
    init {
        component.injectMonthlyMelveDexFragmentViewModel(this)
    }

    @Inject lateinit var sensorReportsImplementation: SensorReportRepository
    /**
     * Assigned on each loadReports call to that call's subscription; reading it before the first
     * load throws, since it is lateinit.
     */
    lateinit var searchDisposable: Disposable
    var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Rows from every successful load are appended here and the whole list is passed to
     * showReports; nothing in this class clears it.
     */
    val reports= ArrayList<MonthlyMelveDexModel>()
    @JvmField var loadingState= ObservableBoolean()

    fun loadReports() {
        loadingState.set(true)
        val model = listener.getReportModel()

        val errorCallback: ResultCallback<Any> = object : ResultCallback<Any>() {

            public override fun onHttpError(statusCode: Int) {
                // On an HTTP error the loading flag is cleared, as on the success path.
                loadingState.set(false)
                listener.showMessage(listener.getErrorMessage(statusCode))
            }

            // hideProgress runs before any branch, whereas the HTTP error path only clears
            // loadingState. The reply is then checked for an error message, then validations, then
            // the list.
            public override fun onSuccess(result: Any?) {
                val apiReponse = result as ApiResponse<*>
                loadingState.set(false)
                listener.hideProgress()
                if (StringUtils.isNotEmpty(apiReponse.errorMessage)) {
                    listener.showErrorMessage(apiReponse.errorMessage, MDToast.TYPE_ERROR)
                } else {
                    val map = apiReponse.errorValidations
                    if ((map?.size ?: 0) > 0) {
                        for ((_, value) in map!!) {
                            // Each validation value is cast to String and shown as a separate
                            // error toast.
                            val msg: String = value as String
                            listener.showErrorMessage(msg, MDToast.TYPE_ERROR)
                        }
                    } else {
                        // A null or empty list calls showEmpty and showLoading and leaves reports
                        // unchanged.
                        val response = apiReponse.result  as ArrayList<MonthlyMelveDexModel>?
                        if ((response == null) || (response.size == 0)) {
                            listener.showEmpty()
                            listener.showLoading()
                        } else {
                            listener.hideContent()
                            listener.showContent()
                            reports.addAll(response)
                            listener.showReports(reports)
                        }
                    }
                }
            }
        }
        // The model from getReportModel is passed to the api as it is, and the monthly consumer
        // classes route the reply to the callback above.
        val disposable: Disposable = sensorReportsImplementation.api.getMonthlyMelveDex(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MonthlyMelveDexConsumer(sensorReportsImplementation, errorCallback),
                MonthlyMelveDexErrorConsumer(sensorReportsImplementation, errorCallback)
            )
        searchDisposable = disposable
        disposables.add(disposable)
    }
    /**
     * The model is read from the listener again here, so the download uses its current values;
     * MonthlyMelveDexCallback hides the progress indicator when the reply arrives.
     */
    fun downloadReport() {
        listener.showProgressIndicator()
        val callback = MonthlyMelveDexCallback(this)
        disposables.add(sensorReportsImplementation.api.downloadMonthlyMelveDex(listener.getReportModel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { StringUtils.handleThrowable(it, callback) }))
    }

    interface MonthlyMelveDexView: CommandHandler {
        fun showErrorMessage(message: String?, messageType: Int)
        fun showContent()
        fun showEmpty()
        fun getReportModel(): DownloadAdvancedMelveDexModel
        fun showReports(list: ArrayList<MonthlyMelveDexModel>)
        fun showLoading()
        fun onFileReady(file: String, fileFormat: Int)
        fun hideContent()
        fun hideLoading()
        fun clearReports()
        fun showMessage(errorMessage: String?)
        fun hideProgress()
    }
}
