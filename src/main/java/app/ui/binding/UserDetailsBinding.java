/*
 * Binding base for a layout with a button, an image view, a LinearLayout and eight text views, all
 * kept as public final fields. Two bindable variables, a user model and a presenter, are set
 * through abstract setters that a concrete subclass implements. The constructor forwards the
 * standard arguments to ViewDataBinding and copies eleven of its twelve argument views into fields
 * whose names differ from the argument names.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class UserDetailsBinding extends ViewDataBinding {

    /**
     * saveButton holds the view passed as btnAcknowledge, and profileImage holds the one passed as
     * imageUserProfile.
     */
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * emailText, nameText, phoneText, roleText and statusText take tvEmail, tvName, tvPhone,
     * tvRole and tvStatus in that order.
     */
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView emailText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView nameText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView phoneText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView roleText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView statusText;
    /**
     * labelText and valueText are plain TextViews, taken from tvTitle and tvUserDetails. The other
     * text fields are CustomTextView.
     */
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    /**
     * footerText holds the view passed as tvWalkthroughContent.
     */
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView footerText;
    // variables
    public com.dorrimex.elvadex.models.UserModel user;
    /**
     * user and presenter are public and not final, and Java leaves them null until something
     * assigns them.
     */
    public app.account.change.SettingsViewModel presenter;

    /**
     * Twelve views arrive by position. Swapping two CustomTextView arguments still compiles, so
     * keep the order in step with the subclass.
     */
    public UserDetailsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.Button btnAcknowledge
        , @NonNull android.widget.ImageView imageUserProfile
        , @NonNull android.widget.LinearLayout linearLayout
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvEmail
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvName
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvPhone
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvRole
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvStatus
        , @NonNull android.widget.TextView tvTitle
        , @NonNull android.widget.TextView tvUserDetails
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvWalkthroughContent
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvWalkThroughTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = btnAcknowledge;
        this.profileImage = imageUserProfile;
        this.container = linearLayout;
        this.emailText = tvEmail;
        this.nameText = tvName;
        this.phoneText = tvPhone;
        this.roleText = tvRole;
        this.statusText = tvStatus;
        this.labelText = tvTitle;
        this.valueText = tvUserDetails;
        this.footerText = tvWalkthroughContent;
    }

    /**
     * Implemented by the concrete subclass; null is allowed per the annotation.
     */
    public abstract void setUser(@Nullable com.dorrimex.elvadex.models.UserModel User);

    public abstract void setPresenter(@Nullable app.account.change.SettingsViewModel Presenter);
}
