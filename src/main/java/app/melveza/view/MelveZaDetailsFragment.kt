/*
 * Shows one ticket's details from a ViewMelveZaListModel passed in the fragment arguments, and
 * acts as the ViewMelveZaDetailsView for a ViewMelveZaDetailsPresenter built from that ticket.
 * onCreateView inflates the binding, gives both the presenter and the ticket to the layout, then
 * relabels detail fields and shows or hides the buttons and checkboxes according to the ticket's
 * entityType and status. The presenter drives the rest through callbacks: progress show and hide,
 * a confirmation dialog whose accept button calls submitTransfer, and two callbacks that copy
 * checkbox states into the presenter's observable flags. All state sits in lateinit fields set in
 * onCreateView, so every callback must come after it.
 */
package app.melveza.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.ui.binding.ViewMelveZaBinding
import app.transfer.ticket.ViewMelveZaDetailsPresenter
import app.transfer.ticket.ViewMelveZaDetailsPresenter.ViewMelveZaDetailsView
import app.export.ProgressDialogController
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.ViewMelveZaListModel

class MelveZaDetailsFragment : BaseFragment(), ViewMelveZaDetailsView {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(R.string.transfer_ticket_details)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_view_transfer_ticket_details, container, false)
        // Built per view from the current activity; showProgressIndicator and
        // hideProgressIndicator only forward to it.
        progressDialogUtils = ProgressDialogController(activity)
        if (arguments != null) {
            // The ticket must arrive in the arguments under "viewMelveZaListModel"; a
            // missing value throws here, and with no arguments at all the lateinit read below
            // throws.
            viewMelveZaListModel = arguments!!.getParcelable<ViewMelveZaListModel>("viewMelveZaListModel")!!
        }
        // The presenter is created only after viewMelveZaListModel is assigned because it receives
        // the ticket; the fragment is passed as both of its first two arguments.
        viewModel = ViewMelveZaDetailsPresenter(this, this, viewMelveZaListModel)
        binding.setViewModel(viewModel)
        binding.setTicket(viewMelveZaListModel)

        // Entity type 1 is a vehicle; any other type is shown as an asset
        when (viewMelveZaListModel.entityType) {
            1 -> {
                binding.detailThirteen.setText(R.string.vehicle_no)
                binding.detailEleven.setText(R.string.vehicle_details)
            }
            else -> {
                binding.detailThirteen.setText(R.string.asset_no)
                binding.detailEleven.setText(R.string.asset_details)
            }
        }
        // Only tickets with status 1 can be accepted or rejected
        when (viewMelveZaListModel.status) {
            // For example, a status-1 ticket with isEmployeeVehicle true and isSchoolVehicle false
            // shows both buttons and only the first checkbox.
            1 -> {
                binding.firstButton.visibility = View.VISIBLE
                binding.secondButton.visibility = View.VISIBLE
                // isEmployeeVehicle and isSchoolVehicle are nullable, and a null value throws
                // here, so status-1 tickets must carry both flags.
                if (viewMelveZaListModel.isEmployeeVehicle!!) {
                    binding.firstCheckBox.visibility = View.VISIBLE
                } else {
                    binding.firstCheckBox.visibility = View.GONE
                }
                if (viewMelveZaListModel.isSchoolVehicle!!) {
                    binding.secondCheckBox.visibility = View.VISIBLE
                } else {
                    binding.secondCheckBox.visibility = View.GONE
                }
            }
            else -> {
                // Other statuses hide only the checkboxes; the two buttons keep whatever
                // visibility the layout gives them.
                binding.firstCheckBox.visibility = View.GONE
                binding.secondCheckBox.visibility = View.GONE
            }
        }
        // This check is separate from the one above: status 4 relabels detailTen, and every other
        // status keeps the layout's text.
        when (viewMelveZaListModel.status) {
            4 ->
                binding.detailTen.setText(R.string.transfer_from_customer_details)
        }
        return binding.root
    }

    override fun showProgressIndicator() {
        progressDialogUtils.show()
    }

    override fun hideProgressIndicator() {
        progressDialogUtils.dismiss()
    }

    private lateinit var binding: ViewMelveZaBinding
    private lateinit var progressDialogUtils: ProgressDialogController
    private lateinit var viewMelveZaListModel: ViewMelveZaListModel
    private lateinit var viewModel: ViewMelveZaDetailsPresenter

    override fun onTransferFinished() {
        // Copies the school-vehicle checkbox into the presenter's schoolVehicleFlag: checked sets
        // true and unchecked sets false.
        if (binding.secondCheckBox.isChecked){
            viewModel.schoolVehicleFlag.set(true)
        }else{
            viewModel.schoolVehicleFlag.set(false)
        }    }

    override fun showTransferEntries(entries: ArrayList<String>?, entityValue: String) {
        var message = getString(R.string.confirm_vehicle_asset_transfer)
        // A null or empty list gives the plain confirmation. Otherwise the entries are joined with
        // ", " into the second message, so [A, B] becomes "A, B".
        if (!(entries == null || entries.isEmpty())) {
            message = getString(R.string.confirm_vehicle_asset_present_transfer, entries.joinToString())
        }
        val title = getString(R.string.confirm_vehicle_asset_title)
        // Because the dialog is not cancelable, back and outside taps leave it open. Only Accept,
        // which dismisses and then submits, or Cancel closes it.
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setMessage(message)
            .setTitle(title)
            .setPositiveButton(R.string.accept) { dialog, _ ->
                dialog.dismiss()
                viewModel.submitTransfer()
            }
            .setNegativeButton(R.string.cancel, DismissDialogListener)
            .setCancelable(false)
            .create().show()
    }

    override fun showEmptyTransferState() {
        // Mirrors the first checkbox into employeeVehicleFlag in the same way as the school flag.
        if (binding.firstCheckBox.isChecked){
            viewModel.employeeVehicleFlag.set(true)
        }else{
            viewModel.employeeVehicleFlag.set(false)
        }
    }

    /**
     * A single stateless listener shared by every dialog; Cancel does nothing beyond closing the
     * dialog.
     */
    internal object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
