/*
 * Holds the views of one maintenance reminder card: delete and edit buttons, two icons, and eight
 * text views for the task, who set it, remind date, target kilometres, status and vehicle number.
 * It also has public fields for a reminder callback and the reminder model. The constructor
 * receives more image and text views than it keeps, and stores the rest by position. The callback
 * and model are supplied through two abstract setters that a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.maintenance.reminders.callback.ReminderCallback;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;

public abstract class MaintenanceReminderBinding3 extends ViewDataBinding {
    /**
     * Public and not prefixed with m, unlike sibling bindings; nothing in this class writes it.
     */
    public ReminderCallback maintenanceViewModel;
    /**
     * Also unset here; it stays null until the setter's implementation or a caller assigns it.
     */
    public MaintenanceReminderModel maintenanceReminder;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton ibDelete;
    @NonNull
    public final ImageButton ibEdit;
    @NonNull
    public final ImageView ivRemindDate;
    @NonNull
    public final ImageView ivTargetKm;
    @NonNull
    public final CustomTextView tvMaintenanceTask;
    @NonNull
    public final CustomTextView tvRemindBy;
    @NonNull
    public final CustomTextView tvRemindDate;
    @NonNull
    public final CustomTextView tvRemindDateTitle;
    @NonNull
    public final CustomTextView tvStatus;
    @NonNull
    public final CustomTextView tvTargetKm;
    @NonNull
    public final CustomTextView tvTargetKmTitle;
    @NonNull
    public final CustomTextView tvVehicleNumber;

    /**
     * Arguments are stored by position, not by name. The first ImageButton is delete and the
     * second is edit. Of the six ImageViews, the third (imageView2) is the remind-date icon and
     * the fifth (imageView3) is the target-km icon. tvFirst to tvEighth map to task, remind-by,
     * remind date, its title, status, target km, its title and vehicle number.
     */
    public MaintenanceReminderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                          CardView cardView, ImageButton imageButton, ImageButton imageButton2,
                                          ImageView imageView, ImageView imageView0, ImageView imageView2,
                                          ImageView imageView1, ImageView imageView3, ImageView imageView4,
                                          CustomTextView tvFirst, CustomTextView textView1, CustomTextView tvSecond,
                                          CustomTextView textView3, CustomTextView tvThird, CustomTextView tvFourth,
                                          CustomTextView tvFifth, CustomTextView textView8, CustomTextView tvSixth,
                                          CustomTextView tvSeventh, CustomTextView tvEighth, CustomTextView textView12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        // Order matters here, since both parameters are ImageButton: swapping them at the call
        // site swaps the delete and edit actions.
        this.ibDelete = imageButton;
        this.ibEdit = imageButton2;
        // Only the remind-date and target-km icons are kept; imageView, imageView0, imageView1 and
        // imageView4 are dropped, as are textView1, textView3, textView8 and textView12.
        this.ivRemindDate = imageView2;
        this.ivTargetKm = imageView3;
        this.tvMaintenanceTask = tvFirst;
        this.tvRemindBy = tvSecond;
        this.tvRemindDate = tvThird;
        this.tvRemindDateTitle = tvFourth;
        this.tvStatus = tvFifth;
        this.tvTargetKm = tvSixth;
        this.tvTargetKmTitle = tvSeventh;
        this.tvVehicleNumber = tvEighth;
    }

    /**
     * Nullable; a card may be bound without a callback.
     */
    public abstract void setMaintenanceViewModel(@Nullable ReminderCallback maintenanceViewModel);

    /**
     * Nullable; the card must render with no reminder model.
     */
    public abstract void setMaintenanceReminder(@Nullable MaintenanceReminderModel maintenanceReminder);
}
