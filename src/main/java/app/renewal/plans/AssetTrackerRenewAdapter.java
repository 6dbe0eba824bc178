/*
 * Lists tracker renewals in a RecyclerView, with one row per order-id renewal plus a single extra
 * row that stands for all marketplace entries together. The constructor flattens both lists from
 * the response into renewalModels, order-id entries first, so the position of the marketplace row
 * lands on the first marketplace entry. Binding joins tracker names into the row text. Each row
 * gets an AssetTrackerRenewClickListener, which reads renewResponse and listener back from this
 * adapter.
 */
package app.renewal.plans;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssetTrackerRenewalListModel;
import com.dorrimex.elvadex.models.ExpiredAssetTrackerModel;
import com.dorrimex.elvadex.models.RenewAssetTrackerByOrderIdResponseModel;

import app.export.StringUtils;
import app.shared.host.ExpiredAssetTrackerHost;
import app.ui.binding.AssetTrackerRenewalBinding;

import java.util.ArrayList;

public class AssetTrackerRenewAdapter extends RecyclerView.Adapter {
    /**
     * Holds the order-id entries followed by every marketplace entry. A position only ever reaches
     * the first marketplace entry, because getItemCount adds one row for the whole group.
     */
    public ArrayList<AssetTrackerRenewalListModel> renewalModels;
    /**
     * Kept so that binding and the click listener can walk all marketplace entries again, not only
     * the one bound to the row.
     */
    public RenewAssetTrackerByOrderIdResponseModel renewResponse;
    public ExpiredAssetTrackerHost listener;

    public AssetTrackerRenewAdapter(RenewAssetTrackerByOrderIdResponseModel responseModel,
                                    ExpiredAssetTrackerHost assetTrackerRenewHandler) {
        this.renewResponse = responseModel;
        this.listener = assetTrackerRenewHandler;
        renewalModels = new ArrayList<>();
        // Either list may be null, and a null list adds nothing, so a response with both lists
        // null gives an empty adapter.
        if (responseModel.getTrackerRenewPlanWithOrderIdDTOs() != null) {
            renewalModels.addAll(responseModel.getTrackerRenewPlanWithOrderIdDTOs());
        }
        if (responseModel.getMarketPlaceVehicleRenewListDTOs() != null) {
            renewalModels.addAll(responseModel.getMarketPlaceVehicleRenewListDTOs());
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 order-id renewals and 5 marketplace entries give 3 + 1 = 4 rows, and position
        // 3 binds renewalModels.get(3), the first marketplace entry.
        int count = 0;
        if (renewResponse.getTrackerRenewPlanWithOrderIdDTOs() != null) {
            count = renewResponse.getTrackerRenewPlanWithOrderIdDTOs().size();
        }
        // All marketplace renewals share a single row
        if (renewResponse.getMarketPlaceVehicleRenewListDTOs() != null &&
                renewResponse.getMarketPlaceVehicleRenewListDTOs().size() > 0) {
            count++;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssetTrackerRenewalBinding binding = ((AssetTrackerRenewViewHolder) holder).binding;
        StringBuilder trackerName = new StringBuilder();
        // An entry is treated as the marketplace row only when its order id is empty.
        AssetTrackerRenewalListModel renewalListModel = renewalModels.get(position);
        // Rows with an order id list their own tracker names; otherwise the row lists names
        // from every marketplace entry.
        if (StringUtils.isNotEmpty(renewalListModel.getOrderId())) {
            for (ExpiredAssetTrackerModel trackerModel :
                    renewalListModel.getTrackerRenewListDTOs()) {
                trackerName.append(trackerModel.getTrackerName());
                trackerName.append(",");
            }
            // The loop leaves one trailing comma, and the last comma is always that one. Names A
            // and B build "A,B,", and deleting index 3 gives "A,B". With no trackers the builder
            // stays empty, lastIndexOf returns -1 and nothing is deleted.
            int lastCommaPos = trackerName.lastIndexOf(",");
            if (lastCommaPos != -1) {
                trackerName.deleteCharAt(lastCommaPos);
            }
        } else {
            for (AssetTrackerRenewalListModel listModel :
                    renewResponse.getMarketPlaceVehicleRenewListDTOs()) {
                for (ExpiredAssetTrackerModel trackerModel :
                        listModel.getTrackerRenewListDTOs()) {
                    trackerName.append(trackerModel.getTrackerName());
                    trackerName.append(",");
                }
            }
            int lastCommaPos = trackerName.lastIndexOf(",");
            if (lastCommaPos != -1) {
                trackerName.deleteCharAt(lastCommaPos);
            }
        }
        binding.setRenewalModel(renewalListModel);
        binding.nameText.setText(trackerName);
        // A new listener is made on every bind, so a recycled row always clicks through to the
        // model it now shows.
        binding.getRoot().setOnClickListener(new AssetTrackerRenewClickListener(this, renewalListModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AssetTrackerRenewalBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.layout_asset_tracker_expired_orders_row, parent, false);
        return new AssetTrackerRenewViewHolder(binding);
    }

    public class AssetTrackerRenewViewHolder extends RecyclerView.ViewHolder {
        public AssetTrackerRenewalBinding binding;

        public AssetTrackerRenewViewHolder(AssetTrackerRenewalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
