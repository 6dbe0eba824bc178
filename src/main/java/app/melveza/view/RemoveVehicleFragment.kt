/*
 * Shows a form for removing a vehicle or an asset: a radio group picks the kind, which asks
 * RemoveVehicleAssetPresenter to load the matching drop-down. The presenter then calls back
 * through the RemoveVehicleAssetView methods to fill the detail labels, show or hide the progress
 * dialog and ask for confirmation. Confirming in that dialog calls removeAsset on the same
 * presenter. hideProgress resets the presenter's list, type and loaded flag along with the radio
 * choice, so the form returns to its starting state. The binding, presenter and progress
 * controller are all set in onCreateView, before any callback can run.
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
import app.ui.binding.CardFormBinding
import app.transfer.ticket.RemoveVehicleAssetPresenter
import app.export.ProgressDialogController
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.AssetTrackerInfoModel
import com.dorrimex.elvadex.models.VehicleInfoModel

class RemoveVehicleFragment : BaseFragment(), RemoveVehicleAssetPresenter.RemoveVehicleAssetView {
    private lateinit var binding: CardFormBinding
    private lateinit var viewModel: RemoveVehicleAssetPresenter
    private lateinit var progressDialogUtils: ProgressDialogController

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        activity?.setTitle(R.string.remove_vehicle)
        // Inflated with attachToRoot false because the fragment returns the root itself. The
        // binding must be set before setViewModel and setupRadioListener, since both of them read
        // it.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_remove_vehicle_asset,
                container, false
        )
        progressDialogUtils = ProgressDialogController(activity)
        // The fragment is passed for both constructor parameters.
        viewModel = RemoveVehicleAssetPresenter(this, this)
        binding.setViewModel(viewModel)
        setupRadioListener()
        return binding.root
    }

    private fun setupRadioListener() {
        // Each change reloads the drop-down for the chosen kind, retitles the field and empties
        // the search box, so text typed for the other kind is not kept. An ID that matches neither
        // button, such as the -1 that clearCheck reports, does nothing.
        binding.radioGroup.setOnCheckedChangeListener { _, selectedRadio ->
            // 1 selects vehicles, 2 selects assets
            when (selectedRadio) {
                R.id.rbVehicle -> {
                    viewModel.loadDropDown(1)
                    binding.titleView.setText(R.string.vehicle)
                    binding.searchEditText.setText(null)
                }
                R.id.rbAsset -> {
                    viewModel.loadDropDown(2)
                    binding.titleView.setText(R.string.asset)
                    binding.searchEditText.setText(null)
                }
            }

        }
    }

    /**
     * Picks the confirmation text. A null or empty list gives the generic message; otherwise the
     * values are joined with ", " into the template, so ["A", "B"] becomes "A, B".
     */
    override fun showEntityValues(entityValues: ArrayList<String>?, entityValue: String) {
        val message = if (entityValues.isNullOrEmpty()) {
            getString(R.string.confirm_vehicle_asset_remove_message)
        } else {
            getString(
                    R.string.confirm_vehicle_asset_present_remove,
                    entityValues.joinToString()
            )
        }
        val title = getString(R.string.confirm_vehicle_asset_title)
        // The dialog cannot be closed with back or an outside touch, so the user must choose
        // Remove or Cancel. Remove dismisses the dialog first and then calls removeAsset.
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(R.string.remove) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.removeAsset()
                }
                .setNegativeButton(R.string.cancel, DismissClickListener)
                .setCancelable(false)
                .create()
                .show()
    }

    override fun showProgressIndicator() {
        progressDialogUtils.show()
    }

    override fun hideProgressIndicator() {
        progressDialogUtils.dismiss()
    }

    /**
     * Clears the presenter's list, type and loaded flag, then clears the radio choice. The
     * listener is removed first so that clearCheck does not reach it, and it is attached again
     * afterward.
     */
    override fun hideProgress() {
        viewModel.entityList.clear()
        viewModel.entityType = null
        viewModel.entitiesLoaded.set(false)
        binding.radioGroup.setOnCheckedChangeListener(null)
        binding.radioGroup.clearCheck()
        setupRadioListener()
    }

    /**
     * Asset and vehicle details share the same seven labels, with matching slots, so whichever
     * loads last replaces the other's values.
     */
    override fun onAssetTrackerInfoLoaded(assetTrackerInfoModel: AssetTrackerInfoModel) {
        binding.labelTwo.text = assetTrackerInfoModel.assetIMEINumber
        binding.labelFive.text = assetTrackerInfoModel.assetSimNumber
        binding.labelThree.text = assetTrackerInfoModel.assetDeviceModel
        binding.labelFour.text = assetTrackerInfoModel.orderType
        binding.labelSix.text = assetTrackerInfoModel.assetSimNumberTwo
        binding.labelOne.text = assetTrackerInfoModel.deviceType
        binding.labelSeven.text = assetTrackerInfoModel.assetStatus
    }

    override fun onVehicleInfoLoaded(vehicleInfoModel: VehicleInfoModel) {
        binding.labelTwo.text = vehicleInfoModel.vehicleIMEINumber
        binding.labelFive.text = vehicleInfoModel.vehicleSimNumber
        binding.labelThree.text = vehicleInfoModel.vehicleDeviceModel
        binding.labelFour.text = vehicleInfoModel.orderType
        binding.labelSix.text = vehicleInfoModel.vehicleSimNumberTwo
        binding.labelOne.text = vehicleInfoModel.deviceType
        binding.labelSeven.text = vehicleInfoModel.vehicleStatus
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A single stateless listener shared by every Cancel button; it only dismisses the dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
