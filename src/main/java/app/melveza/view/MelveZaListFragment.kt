/*
 * Lists tickets in a RecyclerView and acts as both view and item listener for a
 * ViewMelveZaListPresenter. onCreateView wires the presenter into the binding and ties a shimmer
 * placeholder to the presenter's loadingFlag. It then sets that flag and requests a refresh, so
 * the shimmer shows while the list loads. The presenter answers through showTickets, which
 * installs a fresh adapter each call, and through showContent and showEmptyState, which toggle the
 * no-records panel. Selecting a ticket sends its recordId back to the presenter through
 * getTicketDetails.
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
import app.base.BaseFragment
import app.ui.binding.ShimmerListBinding3 as ViewTransferTicketListBinding
import app.vehicle.adapter.ViewMelveZaAdapter
import app.vehicle.listener.ViewMelveZaListener
import app.transfer.ticket.ViewMelveZaListPresenter
import app.transfer.ticket.ViewMelveZaListPresenter.ViewMelveZaListView
import app.export.ProgressDialogController
import com.dorrimex.elvadex.R
import com.dorrimex.elvadex.models.ViewMelveZaListModel

class MelveZaListFragment : BaseFragment(), ViewMelveZaListView, ViewMelveZaListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(R.string.transfer_ticket_list)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_view_transfer_ticket_list, container, false)
        progressDialogUtils = ProgressDialogController(activity)
        viewModel = ViewMelveZaListPresenter(this, this)
        binding.setViewModel(viewModel)
        recyclerView = binding.recyclerView
        // recyclerView was assigned on the previous line, so the non-null assertion holds here.
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        // The callback is added before loadingFlag is set below, so that first change already
        // reaches it and the shimmer appears.
        viewModel.loadingFlag.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The callback reads the flag's current value instead of toggling, so true always
                // shows the shimmer and false always hides it.
                shimmerVisible = viewModel.loadingFlag.get()
                if (shimmerVisible) {
                    binding.shimmerContainer.visibility = View.VISIBLE
                } else {
                    binding.shimmerContainer.visibility = View.GONE
                }
            }
        })
        viewModel.loadingFlag.set(true)
        viewModel.refreshTicketList()
        return binding.root
    }

    override fun showProgressIndicator() {
        progressDialogUtils.show()
    }

    override fun hideProgressIndicator() {
        progressDialogUtils.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var binding: ViewTransferTicketListBinding
    private lateinit var progressDialogUtils: ProgressDialogController
    private lateinit var viewModel: ViewMelveZaListPresenter
    private var recyclerView: RecyclerView? = null
    private var shimmerVisible = false

    override fun showTickets(viewMelveZaListModel: ArrayList<ViewMelveZaListModel>) {
        // A new adapter replaces any earlier one on every call, rebinding the whole list. The
        // fragment, which implements ViewMelveZaListener, is passed as the adapter's second
        // argument.
        val adapter = ViewMelveZaAdapter(viewMelveZaListModel, this)
        recyclerView?.adapter = adapter
    }

    override fun showContent() {
        binding.llNoRecords.visibility = View.GONE
    }

    override fun showEmptyState() {
        binding.llNoRecords.visibility = View.VISIBLE
    }
    override fun onTicketSelected(viewMelveZaListModel: ViewMelveZaListModel) {
        // recordId is nullable, and a ticket without one throws here.
        viewModel.getTicketDetails(viewMelveZaListModel.recordId!!)
    }
}
