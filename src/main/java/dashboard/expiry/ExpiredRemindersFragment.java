/*
 * Shows reminders for the status in the "filterType" argument, loading them one page at a time.
 * The page field starts at 1. It grows by one each time onDismissed fires; the reminder adapter
 * binds that listener to its load-more row. It goes back to 1 when the reload action runs or when
 * a closed maintenance reminder reports an update, and both of those paths then call
 * presenter.reload. The same fragment is the presenter's view and the list's action marker.
 */
package dashboard.expiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.ui.binding.RecyclerListBinding;
import app.alarm.listeners.DismissListener;
import app.expiry.list.ExpiryListMarker;
import app.expiry.view.ExpiredRemindersPresenter;
import app.maintenance.reminder.CloseMaintenanceReminderFragment;

public class ExpiredRemindersFragment extends BaseFragment implements ExpiredRemindersPresenter.ExpiredRemindersView, DismissListener, ExpiryListMarker, CloseMaintenanceReminderFragment.ReminderUpdateListener {
    public ExpiredRemindersPresenter presenter;
    public RecyclerListBinding binding;
    public ProgressDialogController progress;
    public RecyclerView recyclerView;

    /**
     * Page counter: set to 1 on create, reload and reminder update, and raised by one per
     * load-more.
     */
    public int page;

    @Override
    public void showProgressIndicator() {
        progress.show();
    }

    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    /**
     * Status filter taken from the arguments; Bundle.getInt returns 0 when the key is absent.
     */
    public int filterType;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_reload, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.reminder_status);

        // Requires an arguments Bundle; a fragment created without one fails here.
        filterType = getArguments().getInt("filterType");

        setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expired_reminders, container, false);
        presenter = new ExpiredRemindersPresenter(this, this);
        // page is set before the first loadReminders call, so the first request starts from page
        // 1.
        page = 1;
        // The RecyclerView is kept in a field so it can be reached without going through the
        // binding.
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progress = new ProgressDialogController(getActivity());
        presenter.loadReminders();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.action_reload){
            // page is reset before reload, so a reload after two load-mores starts again at 1, not
            // 3.
            page = 1;
            presenter.reload();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReminderUpdated() {
        // Reacts to a closed maintenance reminder the same way as the reload action: page back to
        // 1, then reload.
        page = 1;
        presenter.reload();
    }

    @Override
    public void onDismissed(){
        // Fired from the load-more row: page 1 becomes 2 before loadReminders runs, so each press
        // loads the next page.
        page = page + 1;
        presenter.loadReminders();
    }
}
