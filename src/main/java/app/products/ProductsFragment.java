/*
 * Lists all products in a two-column grid and opens a product's details when it is tapped.
 * onCreateView injects productsApi, inflates the layout, shows a non-cancelable loading dialog and
 * requests every product. The success callback sets a ProductsAdapter whose tap handler requests
 * that product's details and then starts ProductDetailsActivity. Every failure, at either step,
 * dismisses the dialog and passes the status code to showError.
 */
package app.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callbacks.ProductsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseFragment;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.ui.input.LoadingDialog;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.ProductDetailsModel;
import com.dorrimex.elvadex.models.ProductOverviewModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.products.ProductDetailsActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;

public class ProductsFragment extends BaseFragment {

    public RecyclerView productList;
    public ProductsApiHolder productsApi;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getContext().getString(R.string.nav_products));
        // Must run before the request below, which uses the injected productsApi.
        component.injectProductsFragment(this);
        View rootView = inflater.inflate(R.layout.fragment_products_list, container, false);
        productList = rootView.findViewById(R.id.list);
        LinearLayout llNoRecords = rootView.findViewById(R.id.llNoRecords);

        UserModel user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        // Set the LayoutManager that this RecyclerView will use.
        productList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The user and the snackbar helper are built here but kept only in local variables.
        LoadingDialog progressDialog = new LoadingDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        SnackbarHelper snackbarHelper = SnackbarHelper.getInstance(getContext());

        // Shown before the request and dismissed in each callback; the tap handler shows the same
        // dialog again for the details request.
        progressDialog.show();
        productsApi.getAllProducts(new ResultCallback<ArrayList<ProductOverviewModel>>() {
            @Override
            public void onSuccess(ArrayList<ProductOverviewModel> products) {
                progressDialog.dismiss();
                // An empty result reveals llNoRecords, but an adapter with no items is still set.
                llNoRecords.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                // A tap fetches the product's details and opens them.
                productList.setAdapter(new ProductsAdapter(products, product -> {
                    progressDialog.show();
                    // Details are looked up by the tapped product's GPS model id.
                    productsApi.getProductDetails(product.getGpsModelId(), new ResultCallback<ApiResponse<ProductDetailsModel>>() {
                        @Override
                        public void onSuccess(ApiResponse<ProductDetailsModel> response) {
                            progressDialog.dismiss();
                            // A non-empty errorMessage gives an error toast and no navigation;
                            // otherwise the result is passed on as the "productDetails" extra.
                            if (StringUtils.isNotEmpty(response.errorMessage)) {
                                showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                            } else {
                                startActivity(new Intent(getActivity(), ProductDetailsActivity.class).putExtra("productDetails", response.result));
                            }
                        }

                        @Override
                        public void onHttpError(int statusCode) {
                            progressDialog.dismiss();
                            showError(statusCode);
                        }
                    });
                }));
            }

            @Override
            public void onHttpError(int statusCode) {
                progressDialog.dismiss();
                showError(statusCode);
            }
        });

        return rootView;
    }
}
