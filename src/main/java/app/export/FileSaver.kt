/*
 * Saves a report that arrives as Base64 text to a file, by one of two paths chosen by Android
 * version. Below Android Q, writeFile decodes the text and writes it straight into the app's
 * external files directory, then can show a dialog pointing at the file. On Q and above, writeFile
 * only opens a create-document picker with request code 1000. The bytes are written later, when
 * the caller forwards its onActivityResult here. That second step reads the activity, fragment,
 * Base64 text and dialog flag stored by writeFile, so the same instance must get both calls, and a
 * newer writeFile call replaces the pending data.
 */
package app.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.util.time.AppUtils
import com.dorrimex.elvadex.home.ElvadexApplication
import com.valdesekamdem.library.mdtoast.MDToast
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class FileSaver {

    /**
     * Stored by writeFile so that onActivityResult can later reach a content resolver; when both
     * are set, the activity is used before the fragment.
     */
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    private var base64String: String? = null
    private var showDownloadDialog: Boolean = false

    fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {

        // Only the answer to the picker opened with request code 1000 is handled, and only when
        // the user confirmed; a cancelled picker writes nothing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {

            //Base64 String to ByteArray Input
            val fileBytes = Base64.decode(base64String!!, Base64.DEFAULT)

            //Open an output stream to the URI of the created file
            val fos: OutputStream? = if (activity != null)
                // The Uri in the result is the document the user just created in the picker, so
                // the decoded bytes go into that file.
                activity!!.contentResolver.openOutputStream(resultData?.data!!)
            else
                fragment!!.requireActivity().contentResolver.openOutputStream(resultData?.data!!)
            // If the resolver gives no stream, the safe calls write nothing, yet the dialog below
            // is still offered when the flag is set.
            fos?.write(fileBytes)
            fos?.close()
            if (showDownloadDialog) {
                //After Downloading file we show Download dialog with file location
                if (activity != null)
                    AppUtils.showReportDownloadDialog(activity, resultData!!.data)
                else if (fragment != null)
                    AppUtils.showReportDownloadDialog(fragment!!.context, resultData!!.data)

            }
        }
    }

    /**
     * Method which writes Base64String file to external storage
     */
    fun writeFile(activity: Activity? = null, fragment: Fragment? = null, base64String: String, fileName: String, fileFormat: Int, showDownloadDialog: Boolean = true) {
        // These four values are saved for the Q-and-above path, where writing happens only once
        // onActivityResult runs.
        this.activity = activity
        this.fragment = fragment
        this.base64String = base64String
        this.showDownloadDialog = showDownloadDialog

        // Any exception from either branch is caught and shown as an error toast with the
        // exception's message; this includes Base64 text that cannot be decoded.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // mkdirs creates any missing folders, and its result is not checked. When the
                // folder already exists, it returns false and the write still goes ahead.
                val path = ElvadexApplication.externalFilesPath
                val dir = File(path)
                dir.mkdirs()
                // Opening a FileOutputStream without append replaces an existing file with the
                // same name.
                val file = File(path, fileName)
                val fOutputStream = FileOutputStream(file)
                val byteArray = Base64.decode(base64String, Base64.DEFAULT)
                fOutputStream.write(byteArray)
                fOutputStream.close()
                if (showDownloadDialog) {
                    //After Downloading file we show Download dialog with file location
                    if (activity != null)
                        AppUtils.showFileDownloadDialog(activity, file)
                    else if (fragment != null)
                        AppUtils.showFileDownloadDialog(fragment.context, file)
                }
            } else {

                // fileFormat 1 picks the PDF type; any other value, for example 2, picks the Excel
                // xlsx type.
                val mimeType = if (fileFormat == 1)
                    "application/pdf"
                else
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                //On Q and above we create a file using the Storage Access Framework
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = mimeType
                intent.putExtra(Intent.EXTRA_TITLE, fileName)
                // When an activity is given, the call returns Unit, so the fragment is used only
                // when activity is null. The result then arrives in whichever one launched the
                // picker, and that caller must pass it on to onActivityResult.
                activity?.startActivityForResult(
                        intent,
                        1000
                )
                    ?: fragment?.startActivityForResult(
                        intent,
                        1000
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Uses the activity's application context if an activity was given, otherwise the
            // fragment's context.
            showErrorToast(if (activity != null) activity.applicationContext else fragment?.requireContext()
            , e.message)
        }
    }

    /*
     * The names the screens call writeFile by.
     */

    fun download(activity: Activity?, fragment: Fragment?, base64String: String, fileName: String, fileFormat: Int, showDownloadDialog: Boolean) =
            writeFile(activity, fragment, base64String, fileName, fileFormat, showDownloadDialog)

    fun downloadFile(activity: Activity?, fragment: Fragment?, base64String: String, fileName: String, fileFormat: Int, showDownloadDialog: Boolean) =
            writeFile(activity, fragment, base64String, fileName, fileFormat, showDownloadDialog)

    fun saveFile(activity: Activity?, fragment: Fragment?, base64String: String, fileName: String, fileFormat: Int, showDownloadDialog: Boolean) =
            writeFile(activity, fragment, base64String, fileName, fileFormat, showDownloadDialog)

    fun saveReport(activity: Activity?, fragment: Fragment?, base64String: String, fileName: String, fileFormat: Int, showDownloadDialog: Boolean) =
            writeFile(activity, fragment, base64String, fileName, fileFormat, showDownloadDialog)

    /**
     * Shows a toast with the error message of the failed download.
     */
    private fun showErrorToast(context: Context?, message: String?) {

        // The toast uses MDToast's error style and is shown briefly, centred on the screen.
        val invalidFileToast = MDToast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT,
                MDToast.TYPE_ERROR
        )
        invalidFileToast.setGravity(Gravity.CENTER, 0, 0)
        invalidFileToast.show()
    }
}
