/*
 * Binds one entry of a support-case conversation, made of a container, a rating bar and three text
 * views, with a CaseConversationModel kept in mModel. The host that handles actions comes in
 * through bindPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.CaseConversationModel;

import app.support.host.CaseDetailsHost;

public abstract class CaseConversationBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RatingBar ratingBar;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView commentText;

    /**
     * Starts as null, because the constructor does not assign it.
     */
    public CaseConversationModel mModel;

    /**
     * All five views are kept, and the three text views are assigned by position: first to title,
     * second to date and third to comment.
     */
    public CaseConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, RatingBar ratingBar, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = linearLayout;
        this.ratingBar = ratingBar;
        this.titleText = firstTextView;
        this.dateText = secondTextView;
        this.commentText = thirdTextView;
    }

    public abstract void setModel(CaseConversationModel aModel);

    /**
     * No field here holds the CaseDetailsHost, so where it is kept is decided by the implementing
     * subclass.
     */
    public abstract void bindPresenter(CaseDetailsHost presenter);
}
