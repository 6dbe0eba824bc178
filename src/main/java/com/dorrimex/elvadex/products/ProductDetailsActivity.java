/*
 * Shows a single product from a ProductDetailsModel passed in the intent. It loads the logo image
 * with Glide, fills the description, and sets the screen title to the company name and model
 * number joined by a hyphen. It then inflates one feature row per string in the model's feature
 * list.
 */
package com.dorrimex.elvadex.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ProductDetailsModel;

import app.base.BaseActivity;

public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener {
    public ProductDetailsModel productDetails;
    public LinearLayout featuresContainer;
    public TextView descriptionView;
    public ImageView logoView;
    public Button orderNowButton;

    @Override
    public void onClick(View v) {
        if (v.getId() == orderNowButton.getId()) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // The model is dereferenced below without a null check, so the "productDetails" extra is
        // required.
        productDetails = getIntent().getParcelableExtra("productDetails");

        descriptionView = findViewById(R.id.tvDescription);
        featuresContainer = findViewById(R.id.llFeatures);
        logoView = findViewById(R.id.ivProductLogo);
        orderNowButton = findViewById(R.id.btnOrderNow);

        orderNowButton.setOnClickListener(this);

        Glide.with(ProductDetailsActivity.this).load(productDetails.getImageURL()).into(logoView);
        descriptionView.setText(productDetails.getDescription());
        setTitle(productDetails.getGpsCompanyName() + "-" + productDetails.getGpsModelNo());

        for (String feature : productDetails.getFeatures()) {
            // The row is inflated against the container with attachToRoot false, so it gets the
            // container's layout params and is then added exactly once by addView.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_product_feature, featuresContainer, false);
            TextView featureView = view.findViewById(R.id.tvFeature);
            featureView.setText(feature);
            featuresContainer.addView(view);
        }
    }
}
