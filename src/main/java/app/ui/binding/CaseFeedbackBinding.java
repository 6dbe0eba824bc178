/*
 * Wraps a case feedback form with submit and cancel buttons, a comment field inside its
 * TextInputLayout, and a rating RadioGroup. Two bindable variables, a FeedbackPresenter and a
 * CaseFeedbackRequestModel, are supplied through abstract setters that a concrete subclass
 * implements. The constructor keeps the controls a caller needs and drops the rest.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.CaseFeedbackRequestModel;

import app.support.presenter.FeedbackPresenter;

public abstract class CaseFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CustomEditText commentInput;
    @NonNull
    public final RadioGroup ratingGroup;
    @NonNull
    public final TextInputLayout commentLayout;
    /**
     * Presenter used by the form's bound expressions; it is null until setViewModel or a direct
     * assignment provides it.
     */
    @Bindable
    public FeedbackPresenter mViewModel;
    /**
     * Request model carrying the feedback data for the form; it stays null until set.
     */
    @Bindable
    public CaseFeedbackRequestModel mFeedbackModel;

    /**
     * The two individual rating radio buttons, both text views and the plain View are accepted but
     * not stored, so the rating has to be read from ratingGroup.
     */
    public CaseFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button submitButton, Button cancelButton, CustomEditText commentInput,
                                  RadioButton customRating2, RadioButton customRating3, RadioGroup ratingGroup,
                                  TextInputLayout commentLayout, TextView textView6, TextView textView9,
                                  View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.commentInput = commentInput;
        this.ratingGroup = ratingGroup;
        this.commentLayout = commentLayout;
    }

    /**
     * Implemented by concrete subclasses; null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable FeedbackPresenter viewModel);

    /**
     * Implemented by concrete subclasses; the annotation allows null.
     */
    public abstract void setFeedbackModel(@Nullable CaseFeedbackRequestModel feedbackModel);
}
