/*
 * Abstract data binding for a user info row that keeps an icon, a name text and an email text as
 * public fields. A nullable UserModel is supplied through the abstract setUserModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.UserModel;

public abstract class UserInfoBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final CustomTextView nameText;
    public final CustomTextView emailText;

    /**
     * User shown in the row; it may be null because setUserModel accepts null.
     */
    @Bindable
    public UserModel userModel;

    public UserInfoBinding(Object object, View view, int i, ImageView iconView, CustomTextView nameText, CustomTextView emailText) {
        super(object, view, i);
        this.iconView = iconView;
        this.nameText = nameText;
        this.emailText = emailText;
    }

    public abstract void setUserModel(@Nullable UserModel userModel);

}
