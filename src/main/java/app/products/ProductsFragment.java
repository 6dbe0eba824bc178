package app.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.export.SnackbarHelper;
import app.ui.input.LoadingDialog;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

/**
 * Shows products in a two-column grid.
 */
public class ProductsFragment extends BaseFragment {

    public RecyclerView productList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the layout is inflated, so injected fields are ready when the
        // views are created.
        getActivity().setTitle(getContext().getString(R.string.nav_products));
        component.injectProductsFragment(this);
        View rootView = inflater.inflate(R.layout.fragment_products_list, container, false);
        productList = rootView.findViewById(R.id.list);
        LinearLayout llNoRecords = rootView.findViewById(R.id.llNoRecords);

        UserModel user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        // Set the LayoutManager that this RecyclerView will use.
        productList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // This dialog, the user, the no-records layout and the snackbar helper are built here but
        // kept only in local variables.
        LoadingDialog progressDialog = new LoadingDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        SnackbarHelper snackbarHelper = SnackbarHelper.getInstance(getContext());

        return rootView;
    }
}
