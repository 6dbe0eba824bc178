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

/**
 * Abstract binding for a maintenance reminder card, holding a reminder callback and the reminder
 * model.
 */
public abstract class MaintenanceReminderBinding3 extends ViewDataBinding {
    public ReminderCallback mMaintenanceViewModel;
    public MaintenanceReminderModel mMaintenanceReminder;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final CustomTextView tvFirst;
    @NonNull
    public final CustomTextView tvSecond;
    @NonNull
    public final CustomTextView tvThird;
    @NonNull
    public final CustomTextView tvFourth;
    @NonNull
    public final CustomTextView tvFifth;
    @NonNull
    public final CustomTextView tvSixth;
    @NonNull
    public final CustomTextView tvSeventh;
    @NonNull
    public final CustomTextView tvEighth;

    /**
     * The image arguments are not in numeric order: imageView2 comes before imageView1, so callers
     * must pass views in exactly this order for the right ones to be kept.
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
        this.imageButton = imageButton;
        this.imageButton2 = imageButton2;
        // Only imageView2 and imageView3 are kept; imageView, imageView0, imageView1 and
        // imageView4 are dropped, as are textView1, textView3, textView8 and textView12.
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
    }

    public abstract void setMaintenanceViewModel(@Nullable ReminderCallback maintenanceViewModel);

    public abstract void setMaintenanceReminder(@Nullable MaintenanceReminderModel maintenanceReminder);
}
