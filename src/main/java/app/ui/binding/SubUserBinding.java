/*
 * Binds a sub-user card with two image buttons and name, role, email and phone text views, plus a
 * SubUserModel and a SubUserActionListener set through two abstract setters. The constructor
 * stores the card, both buttons and four text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.SubUserModel;

import subuser.listener.SubUserActionListener;

public abstract class SubUserBinding extends ViewDataBinding {

    public final CardView cardView;
    /**
     * firstButton and secondButton keep their argument names, so the order of buttons in the
     * layout decides which is which.
     */
    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public final CustomTextView nameText;
    public final CustomTextView roleText;
    public final CustomTextView emailText;
    public final CustomTextView phoneText;

    /**
     * presenter and subUser start as null, because the constructor leaves them unset.
     */
    public SubUserActionListener presenter;
    public SubUserModel subUser;


    public SubUserBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageButton firstButton,
                             ImageButton secondButton, ImageView ivName, ImageView ivEmail, ImageView ivPhone, ImageView ivRole, CustomTextView nameTxt, CustomTextView name, CustomTextView roleTxt,
                                  CustomTextView role, CustomTextView emailTxt, CustomTextView email, CustomTextView phoneTxt, CustomTextView phone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // The ...Txt views, not the paired name, role, email and phone views, are stored as
        // nameText, roleText, emailText and phoneText, and the four icons are dropped.
        this.nameText = nameTxt;
        this.roleText = roleTxt;
        this.emailText = emailTxt;
        this.phoneText = phoneTxt;
    }

    public abstract void setPresenter(SubUserActionListener aPresenter);

    public abstract void setSubUser(SubUserModel aSubUser);
}
