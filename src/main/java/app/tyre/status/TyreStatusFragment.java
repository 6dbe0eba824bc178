/*
 * Shows the tyre status list screen. onCreateView inflates the bound layout, builds the
 * TyreStatusListPresenter and the progress dialog, and links the presenter's loading flag to the
 * shimmer placeholder's visibility. It then starts the first load; the reload menu item loads
 * again. The fragment is both the presenter's view and the status row listener.
 */
package app.tyre.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.tyre.list.TyreStatusListPresenter;
import app.tyre.status.listener.TyreStatusListener;
import app.ui.binding.ShimmerRecyclerBinding;

public class TyreStatusFragment extends BaseFragment implements TyreStatusListPresenter.TyreStatusView, TyreStatusListener {
    /**
     * Generated binding for fragment_view_tyre_status; it gives access to itemsList and
     * shimmerLayout.
     */
    public ShimmerRecyclerBinding binding;
    public RecyclerView recyclerView;
    /**
     * Created in onCreateView with this fragment passed as both view and listener.
     */
    public TyreStatusListPresenter presenter;

    /**
     * Mirrors presenter.loading: true means a load is in progress and the shimmer is visible.
     */
    public boolean hasData;

    @Override
    public void showProgressIndicator() {
        // loader is only created in onCreateView, so this must not be called before the view is
        // created.
        loader.show();
    }

    /**
     * Dismisses the progress dialog that showProgressIndicator() showed.
     */
    @Override
    public void hideProgressIndicator() {
        // Pairs with showProgressIndicator on the same dialog controller.
        loader.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        // Adds the reload action that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_reload, menu);
    }

    public ProgressDialogController loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.tyre_status);
        // attachToParent is false because the fragment system adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_tyre_status, container, false);
        recyclerView = binding.itemsList;
        LinearLayoutManager LayoutManager= new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(LayoutManager);
        // Must exist before the loading callback is registered, since that callback reads
        // presenter.loading.
        presenter = new TyreStatusListPresenter(this, this);
        // Created before loadStatuses() runs, because showProgressIndicator() and hideProgressIndicator() use it.
        loader =new ProgressDialogController(getActivity());
        // Show the shimmer placeholder while the presenter is loading
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Each change to the flag sets visibility at once, so loading true shows the
                // shimmer and false hides it.
                hasData = presenter.loading.get();
                if(hasData == true) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the callback is registered, so the first loading change already updates the
        // shimmer.
        presenter.loadStatuses();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Reload runs the same load as the first display; other items fall through to the
        // superclass.
        if(id== R.id.action_reload){
            presenter.loadStatuses();
        }

        return super.onOptionsItemSelected(item);
    }

}
