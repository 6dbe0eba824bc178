/*
 * Lists removed vehicles and assets. onCreateView sets up the binding, presenter and recycler,
 * turns on the presenter's isLoading flag and starts a request for the removed list keyed by the
 * user's ID. Results arrive on the main thread in consumers that report through a
 * RemovedVehicleAssetListCallback wrapping the presenter, and that path leads to onListLoaded and
 * the empty-state methods here. The isLoading flag shows or hides the shimmer placeholder.
 */
package app.melveza.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.callbacks.RemovedVehicleAssetListConsumer
import app.api.callbacks.RemovedVehicleAssetListErrorConsumer
import app.base.BaseFragment
import app.ui.binding.RemovedVehicleAssetListBinding
import app.vehicle.adapter.RemovedVehicleAssetAdapter
import app.transfer.ticket.RemovedVehicleAssetListCallback
import app.transfer.ticket.RemovedVehicleAssetListPresenter
import app.ui.input.LoadingDialog
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.RemovedVehicleAssetListModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RemovedVehicleListFragment : BaseFragment(), RemovedVehicleAssetListPresenter.RemovedVehicleAssetListView {
    private lateinit var binding: RemovedVehicleAssetListBinding
    private lateinit var viewModel: RemovedVehicleAssetListPresenter
    private var recyclerView: RecyclerView? = null
    /**
     * Mirrors the presenter's isLoading flag and is updated by the property callback below.
     */
    private var isLoading = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.setTitle(R.string.view_removed_vehicles)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_removed_vehicle_asset_list, container, false)
        val progressDialog = LoadingDialog(activity).apply {
            setIndeterminate(true)
            setCancelable(false)
        }
        progressDialog.setCancelable(false)
        progressDialog.setIndeterminate(true)
        viewModel = RemovedVehicleAssetListPresenter(this, this)
        binding.setViewModel(viewModel)
        recyclerView = binding.recyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        // Shows the shimmer placeholder while the list is loading
        viewModel.isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                isLoading = viewModel.isLoading.get()
                if (isLoading) {
                    binding.shimmerContainer.setVisibility(View.VISIBLE)
                } else binding.shimmerContainer.setVisibility(View.GONE)
            }
        })
        // Set after the callback is registered, so the shimmer appears at once and stays on while
        // the request runs.
        viewModel.isLoading.set(true)
        val vehicleApi = viewModel.vehicleApi
        // The !! throws if the presenter has no user, before any request is made.
        val userId = viewModel.user!!.userId
        val callback = RemovedVehicleAssetListCallback(viewModel)
        // Network work runs on the IO scheduler and results are observed on the main thread, so
        // the consumers can touch views. Errors go to a separate consumer that gets the same API
        // and callback.
        val disposable: Disposable = vehicleApi
                .api.getRemovedVehicleAssetList(hashMapOf("entityId" to userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RemovedVehicleAssetListConsumer(vehicleApi, callback), RemovedVehicleAssetListErrorConsumer(vehicleApi, callback))
        // The subscription is kept both as the presenter's single disposable and in its composite,
        // so either one can cancel it.
        viewModel.disposable = disposable
        viewModel.compositeDisposable.add(disposable)
        return binding.root
    }


    /**
     * A new adapter is built for each delivered list rather than updating the old one.
     */
    override fun onListLoaded(removedVehicleAssetListModel: ArrayList<RemovedVehicleAssetListModel>) {
        recyclerView?.adapter = RemovedVehicleAssetAdapter(removedVehicleAssetListModel)
    }

    override fun showEmptyState() {
        binding.llNoRecords.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        binding.llNoRecords.visibility = View.GONE
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
