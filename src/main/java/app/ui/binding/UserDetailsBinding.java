package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the user details screen, with profile fields, a walkthrough text and an
 * acknowledge button.
 */
public abstract class UserDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnAcknowledge;
    @NonNull
    public final android.widget.ImageView imageUserProfile;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvEmail;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvName;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvPhone;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvRole;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUserDetails;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvWalkthroughContent;
    // variables
    public com.dorrimex.elvadex.models.UserModel mUser;
    public app.account.change.SettingsViewModel mPresenter;

    /**
     * tvWalkThroughTitle is accepted but not stored, unlike tvWalkthroughContent. The two differ
     * only in letter case, so keep their positions distinct.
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
        this.btnAcknowledge = btnAcknowledge;
        this.imageUserProfile = imageUserProfile;
        this.linearLayout = linearLayout;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvRole = tvRole;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvUserDetails = tvUserDetails;
        this.tvWalkthroughContent = tvWalkthroughContent;
    }

    /**
     * Passing null clears the bound user.
     */
    public abstract void setUser(@Nullable com.dorrimex.elvadex.models.UserModel User);

    /**
     * Passing null clears the bound presenter.
     */
    public abstract void setPresenter(@Nullable app.account.change.SettingsViewModel Presenter);
}
