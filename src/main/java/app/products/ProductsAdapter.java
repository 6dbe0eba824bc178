/*
 * RecyclerView adapter that renders a list of product summaries as rows from one layout and
 * reports taps through a value listener. onCreateViewHolder inflates a row and caches its two
 * views in ProductViewHolder. onBindViewHolder fills those views from the product at that position
 * and installs the click handler. The list is shared with the caller by reference, so the caller
 * must notify the adapter after changing it.
 */
package app.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ProductOverviewModel;

import app.alarm.listeners.ValueListener;

import java.util.List;

/**
 * Shows each product's name and image; a tap hands the product to the listener.
 */
public class ProductsAdapter extends RecyclerView.Adapter {

    /**
     * Held as given, not copied, so getItemCount and binding always see the caller's current
     * contents.
     */
    public final List<ProductOverviewModel> products;
    public final ValueListener<ProductOverviewModel> itemClickListener;

    public ProductsAdapter(List<ProductOverviewModel> products, ValueListener<ProductOverviewModel> itemClickListener) {
        this.products = products;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        ProductOverviewModel product = products.get(position);
        // Named as the details screen titles it: company and model number joined by a hyphen.
        viewHolder.nameView.setText(product.getGpsCompanyName() + "-" + product.getGpsModelNo());
        // Glide loads the image from the product's URL asynchronously. Loading into the same view
        // replaces any earlier request, which matters for recycled rows.
        Glide.with(viewHolder.imageView).load(product.getImageURL()).into(viewHolder.imageView);
        // The product is looked up when the tap happens, from the holder's current adapter
        // position rather than the bound position. A row that has moved since binding therefore
        // reports the product now at its position.
        viewHolder.itemView.setOnClickListener(v -> itemClickListener.onValue(products.get(viewHolder.getAdapterPosition())));
    }

    /**
     * Finds the name and image views once per inflated row, so binding does no view lookups.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView imageView;

        public ProductViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvProductName);
            imageView = view.findViewById(R.id.ivProduct);
        }
    }
}
