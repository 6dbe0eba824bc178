/*
 * Loads a user's expired reminders page by page into an ExpiredRemindersFragment and keeps them in
 * the reminders list that the adapter displays. The fragment owns the page counter and filterType,
 * and loadReminders sends both with the user's id and type. The callback builds a new adapter for
 * page 1 and appends through the existing adapter for later pages. A single loadingItem row sits
 * at the list's end whenever the last page was full. reload empties the list before loading again.
 */
package app.expiry.view;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.DashboardExpiredReminderModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DashboardApiHolder;
import app.api.callbacks.ExpiredRemindersPageCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import dashboard.expiry.ExpiredRemindersFragment;
import dashboard.expiry.adapter.ExpiredReminderAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ExpiredRemindersPresenter extends FragmentViewModel {

    public interface ExpiredRemindersView extends CommandHandler {

    }

    @Inject
    public DashboardApiHolder repository;
    @Inject
    public ElvadexApplication application;
    public ExpiredRemindersView view;
    public UserModel user;

    /**
     * One shared instance serves as the trailing loading row. It is found again with indexOf and
     * removed before new rows are appended.
     */
    public DashboardExpiredReminderModel loadingItem;
      public ArrayList<DashboardExpiredReminderModel> reminders;


    public ExpiredRemindersPresenter(Fragment fragment, ExpiredRemindersView view) {

        super(fragment);
        component.injectExpiredRemindersFragmentViewModel(this);
        this.view=view;
        user=application.getCurrentUser();
        reminders=new ArrayList<>();
        loadingItem=new DashboardExpiredReminderModel();




    }


    public void loadReminders() {


        view.showProgressIndicator();
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
               ApiResponse response=(ApiResponse)data;

                ((ExpiredRemindersFragment)view).progress.hide();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    // An error response steps the fragment's page back by one, but never below 1.
                    if (((ExpiredRemindersFragment) view).page > 1) ((ExpiredRemindersFragment) view).page--;
                } else {


                        ArrayList<DashboardExpiredReminderModel> remindersList = (ArrayList<DashboardExpiredReminderModel>) ((PaginationResponseModel) response.result).getContent();

                  // Page 1 appends to reminders and sets a fresh adapter over that list. An empty
                  // or null first page shows container instead.
                  if (((ExpiredRemindersFragment)view).page == 1) {
                       if (remindersList != null && remindersList.size() != 0){

                           ((ExpiredRemindersFragment)view).binding.container.setVisibility(View.GONE);
                           reminders.addAll(remindersList);
                           // a full page may be followed by more: keep the loading row at the end
                           if (remindersList.size() >= 10) {
                               reminders.add(loadingItem);
                           }

                            ExpiredRemindersFragment fragment = (ExpiredRemindersFragment) view;
                            fragment.binding.recyclerView.setAdapter(new ExpiredReminderAdapter(reminders, fragment.filterType, fragment, fragment));


                       }else {
                           ((ExpiredRemindersFragment)view).binding.container.setVisibility(View.VISIBLE);
                       }

                  } else {
                      // For later pages, the loading row is removed first and its index becomes
                      // the insert position; if it is absent, new rows go after the current last
                      // row. Example: 10 reminders plus the loading row at index 10, and a next
                      // page of 4. The loading row at index 10 is removed, rows are added at 10 to
                      // 13 with no new loading row, and notifyItemRangeInserted(10, 4) is
                      // reported.
                      int deletedPosition = reminders.indexOf(loadingItem);
                      if (deletedPosition != -1) {
                          reminders.remove(deletedPosition);
                          ((ExpiredRemindersFragment)view).recyclerView.getAdapter().notifyItemRemoved(deletedPosition);
                      } else {
                          deletedPosition = reminders.size();
                      }

                      if (remindersList != null && remindersList.size() > 0) {
                          reminders.addAll(remindersList);

                          // The reported insert count adds one for the loading row only when the
                          // page held 10 or more items, the same condition used here.
                          if (remindersList.size() >= 10) {
                              reminders.add(loadingItem);
                          }
                          ((ExpiredRemindersFragment)view).recyclerView.getAdapter().notifyItemRangeInserted(deletedPosition, remindersList.size() + (remindersList.size() >= 10 ? 1 : 0));

                      }
                  }



                }







            }

            @Override
            public void onHttpError(int httpErrorCode) {

                // HTTP failures use the activity's showError and step page back by one.
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(httpErrorCode);

                ((ExpiredRemindersFragment) view).page--;

            }


        };

        HashMap<String, Object> params = new HashMap<>();
        // Filters by user id and type plus the fragment's filterType, at the fragment's current
        // page.
        params.put("userId", user.getUserId());
        params.put("userType", user.getUserType());
        params.put("filter", ((ExpiredRemindersFragment)view).filterType);
        params.put("page", ((ExpiredRemindersFragment)view).page);
        params.put("size", 10000);
        this.repository.dashboardApi.getExpiredReminderDetails(params).enqueue(new ExpiredRemindersPageCallback(this.repository, resultCallback));


    }

    public void reload() {
        // The page-1 branch appends rather than replaces, so the list is emptied first. The
        // adapter, if one is already set, is told to redraw.
        reminders.clear();
        if (((ExpiredRemindersFragment)view).recyclerView.getAdapter()!=null)
            ((ExpiredRemindersFragment)view).recyclerView.getAdapter().notifyDataSetChanged();

        loadReminders();
    }








}
