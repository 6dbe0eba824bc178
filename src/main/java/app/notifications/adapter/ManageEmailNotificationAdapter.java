/*
 * Shows the user's notification e-mail addresses, each with three topic checkboxes, plus a loading
 * row. An entry whose e-mail is null becomes the loading row, view type 0, bound to the load-more
 * listener; any other entry is an e-mail row, view type 1. Each e-mail row binds its model and the
 * toggle handler and words its title by verification state. It also fills its checkboxes from the
 * topic list and shows the delete button only for unverified addresses.
 */
package app.notifications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;
import com.dorrimex.elvadex.models.ManageEmailNotificationTopicListModel;

import app.alarm.listeners.LoadMoreListener;
import app.notifications.callback.ToggleHandler;
import app.report.holder.ReportViewHolder;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ManageEmailNotificationBinding3;

import java.util.ArrayList;

public class ManageEmailNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as the caller's list, not a copy, so changes made to it show once the adapter is
     * notified.
     */
    public ArrayList<ManageEmailNotificationModel> emailModels;
    public ToggleHandler toggleHandler;
    /**
     * Set on each bind of a loading row, so it refers to the most recently bound one and is null
     * before any.
     */
    public LoadingAnimationBinding loadMoreBinding;
    public LoadMoreListener bindingHandler;
    public Context context;

    public ManageEmailNotificationAdapter(ArrayList<ManageEmailNotificationModel> emailModels, ToggleHandler toggleHandler, LoadMoreListener bindingHandler, Context context) {
        this.emailModels = emailModels;
        this.toggleHandler = toggleHandler;
        this.bindingHandler = bindingHandler;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an entry with a null e-mail yields 0, the loading row; an entry with any e-mail
        // yields 1.
        return emailModels.get(position).getEmail() == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ManageEmailNotificationBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_manage_email_notification_list_row, parent, false);
            return new EmailViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(binding);
        }
        // Not reached for the types getItemViewType produces, which are only 0 and 1.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, so anything that is not an EmailViewHolder is taken to
        // be the loading row's ReportViewHolder.
        if (holder instanceof EmailViewHolder) {
            EmailViewHolder noticeHolder = (EmailViewHolder) holder;
            ManageEmailNotificationModel model = emailModels.get(position);
            noticeHolder.binding.setManageEmailNotification(model);
            noticeHolder.binding.setViewModel(toggleHandler);
            if (model.isVerified()) {
                noticeHolder.binding.titleText.setText(context.getString(R.string.manage_email_id_with_verified, model.getEmail()));
            } else {
                noticeHolder.binding.titleText.setText(context.getString(R.string.manage_email_id_with_un_verified, model.getEmail()));
            }
            ArrayList<ManageEmailNotificationTopicListModel> list = model.getEmailTopicList();
            // Topic types 1, 2 and 3 map to the summary, alert and report checkboxes; other types
            // are ignored, and if a type repeats, its last entry wins.
            for (int i = 0; i < model.getEmailTopicList().size(); i++) {
                Boolean permission = list.get(i).getAccess();
                Long topicId = list.get(i).getTopicType();
                String topicName = list.get(i).getTopicName();

                if (topicId == 1) {
                    noticeHolder.binding.summaryCheckBox.setText(context.getString(R.string.vehicle_doc_expiry_mail_reminder, topicName));
                    noticeHolder.binding.summaryCheckBox.setChecked(permission);
                }
                if (topicId == 2) {
                    noticeHolder.binding.alertCheckBox.setText(context.getString(R.string.driver_compliance, topicName));
                    noticeHolder.binding.alertCheckBox.setChecked(permission);
                }
                if (topicId == 3) {
                    noticeHolder.binding.reportCheckBox.setText(context.getString(R.string.gps_renewal_subscription, topicName));
                    noticeHolder.binding.reportCheckBox.setChecked(permission);
                }
            }
            if (model.isVerified())
                noticeHolder.binding.deleteButton.setVisibility(View.GONE);
            else
                noticeHolder.binding.deleteButton.setVisibility(View.VISIBLE);

            // Applies the bindings now instead of on the next frame, so a recycled row shows this
            // model at once.
            noticeHolder.binding.executePendingBindings();
        } else {
            loadMoreBinding = (((ReportViewHolder) holder).binding);
            // Binds the load-more listener as the loading row's view model.
            loadMoreBinding.setViewModel(bindingHandler);
            loadMoreBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the loading entry too, since it lives in emailModels.
        return emailModels.size();
    }

    public static class EmailViewHolder extends RecyclerView.ViewHolder {

        public ManageEmailNotificationBinding3 binding;

        public EmailViewHolder(ManageEmailNotificationBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
