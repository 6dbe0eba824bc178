/*
 * Fills one row per alarm type on the notification settings screen. Binding sizes the alarm name
 * to half the screen width and hides the SMS and e-mail buttons when the notification type is "4".
 * It tints each button by whether its channel is active and attaches a listener that requests the
 * opposite state. Entity type 8 is read as e-mail, 7 as SMS and 9 as app, the same codes the three
 * toggle listeners pass to the activity's showToggleConfirmation.
 */
package app.notifications.adapter;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.NotificationSettingsActivity;
import com.dorrimex.elvadex.models.NotifyStatusModel;
import com.dorrimex.elvadex.models.NotifyStatusResponseModel;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

/**
 * Shows each alarm type with its e-mail, SMS and app notification buttons.
 * <p>
 * Rows are inflated from {@link R.layout#layout_notification_list_row} and filled in
 * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}.
 */
public class NotifyStatusAdapter extends RecyclerView.Adapter {


    /**
     * Provides the window metrics used for sizing and receives every toggle request through the
     * listeners.
     */
    public NotificationSettingsActivity activity;
    /**
     * Compared with "4" on every bind, so it must not be null.
     */
    public String notificationType;
    /**
     * Positions map one to one onto rows.
     */
    public ArrayList<NotifyStatusResponseModel> statusResponses;

    public NotifyStatusAdapter(NotificationSettingsActivity activity, String notificationType, ArrayList<NotifyStatusResponseModel> notifyStatusResponseModels) {
        this.activity = activity;
        this.statusResponses = notifyStatusResponseModels;
        this.notificationType = notificationType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notification_list_row,
                parent, false);
        return new StatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rawHolder, int position) {
        StatusViewHolder holder = (StatusViewHolder) rawHolder;
        NotifyStatusResponseModel model = statusResponses.get(position);
        ArrayList<NotifyStatusModel> list = model.getNotifyStatusList();
        // Captured for the listeners so that each click names this row's alarm.
        final int alarmType = model.getAlarmType();

        holder.nameView.setText(model.getAlarmName());
        // Create a LayoutParams for textview
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels / 2; // half of the screen width
        // Fixed width of half the screen, with the row's full height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Apply the layout parameters to textview widget
        holder.nameView.setLayoutParams(lp);
        // Set the alarm notification text size dynamically
        TextView tv = holder.nameView;
        DisplayMetrics textViewMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(textViewMetrics);
        int textViewWidth = textViewMetrics.widthPixels / 2;
        // Shrink the text size until the name fits into half of the screen width
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTypeface(tv.getTypeface());
        // Starts from the view's current size in pixels, the same unit that setTextSize uses
        // below.
        float textSize = tv.getTextSize();
        paint.setTextSize(textSize);
        String text = tv.getText().toString();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Example: on a 1080 px wide screen the limit is 540 px; a name 600 px wide at its
        // starting size is measured again at one pixel smaller each time until its bounds are 540
        // px or less.
        while (bounds.width() > textViewWidth) {
            textSize--;
            paint.setTextSize(textSize);
            paint.getTextBounds(text, 0, text.length(), bounds);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Rows of type "4" keep only the app button.
        if (notificationType.equals("4")) {
            holder.smsButton.setVisibility(View.GONE);
            holder.emailButton.setVisibility(View.GONE);
        }
        // Each flag stays false if no status of its type exists; a later status of the same type
        // overwrites an earlier one, and null can come only from isActive.
        Boolean isEmail = false, isSms = false, isApp = false;
        for (NotifyStatusModel status : list) {
            int entityType = status.getEntityType();
            if (entityType == 8) {
                isEmail = status.isActive();
            } else if (entityType == 7) {
                isSms = status.isActive();
            } else if (entityType == 9) {
                isApp = status.isActive();
            }
        }
        // Active channels use the accent color; inactive or null ones are gray.
        if (isEmail != null && isEmail) {
            holder.emailButton.setColorFilter(ContextCompat.getColor(holder.emailButton.getContext(), R.color.colorAccent));
        } else {
            holder.emailButton.setColorFilter(ContextCompat.getColor(holder.emailButton.getContext(), android.R.color.darker_gray));
        }
        if (isSms != null && isSms) {
            holder.smsButton.setColorFilter(ContextCompat.getColor(holder.smsButton.getContext(), R.color.colorAccent));
        } else {
            holder.smsButton.setColorFilter(ContextCompat.getColor(holder.smsButton.getContext(), android.R.color.darker_gray));
        }
        if (isApp != null && isApp) {
            holder.appButton.setColorFilter(ContextCompat.getColor(holder.appButton.getContext(), R.color.colorAccent));
        } else {
            holder.appButton.setColorFilter(ContextCompat.getColor(holder.appButton.getContext(), android.R.color.darker_gray));
        }

        // The listener carries the negated state, so a tap on an active channel asks to turn it
        // off; a null state gets no new listener.
        if (isEmail != null) {
            holder.emailButton.setOnClickListener(new EmailToggleListener(this, alarmType, !isEmail));
        }

        if (isSms != null) {
            holder.smsButton.setOnClickListener(new SmsToggleListener(this, alarmType, !isSms));
        }

        if (isApp != null) {
            holder.appButton.setOnClickListener(new AppToggleListener(this, alarmType, !isApp));
        }
    }

    @Override
    public int getItemCount() {
        return statusResponses.size();
    }

    /**
     * this class is used to denote each item in {@link RecyclerView}
     */
    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding does no view searches.
         */
        public final TextView nameView;
        public final ImageButton emailButton, smsButton, appButton;

        public StatusViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvNotificationName);
            emailButton = (ImageButton) itemView.findViewById(R.id.ibEmail);
            smsButton = (ImageButton) itemView.findViewById(R.id.ibSms);
            appButton = (ImageButton) itemView.findViewById(R.id.ibAppNotification);
        }

    }

}
