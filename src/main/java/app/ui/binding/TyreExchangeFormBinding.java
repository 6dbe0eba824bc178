/*
 * Holds the views of a tyre replace or exchange form and the two variables it binds. The views are
 * submit and cancel buttons, front, rear and spare layouts, a condition RadioGroup with a details
 * layout, five spinners with five matching labels, and date and notes labels. A
 * TyreReplaceExchangeRequestmodel and a TyreReplaceExchangePresenter are each set through an
 * abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tyre.list.TyreReplaceExchangePresenter;

import com.dorrimex.elvadex.models.TyreReplaceExchangeRequestmodel;

public abstract class TyreExchangeFormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout frontLayout;
    @NonNull
    public final LinearLayout rearLayout;
    @NonNull
    public final LinearLayout spareLayout;
    @NonNull
    public final RadioGroup conditionGroup;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final Spinner positionSpinner;
    @NonNull
    public final Spinner brandSpinner;
    @NonNull
    public final Spinner modelSpinner;
    @NonNull
    public final Spinner sizeSpinner;
    @NonNull
    public final Spinner typeSpinner;
    @NonNull
    public final TextView positionLabel;
    @NonNull
    public final TextView brandLabel;
    @NonNull
    public final TextView modelLabel;
    @NonNull
    public final TextView sizeLabel;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView notesLabel;
    /**
     * Request the form's expressions read; it is supplied through setExchangeRequest.
     */
    public TyreReplaceExchangeRequestmodel exchangeRequest;
    /**
     * Presenter the form calls into, supplied through setPresenter.
     */
    public TyreReplaceExchangePresenter presenter;

    /**
     * The constructor takes twenty-three view arguments and keeps nineteen; frontHeaderLayout,
     * rearHeaderLayout and the two RadioButtons go into no field. The rest are stored in order in
     * the fields of the same names. The five Spinners are adjacent, and so are the seven
     * TextViews, so a swapped pair compiles and binds a spinner or label to the wrong field.
     */
    public TyreExchangeFormBinding(Object dataBindingComponent, View root, int localFieldCount
            , Button submitButton, Button cancelButton, LinearLayout frontLayout
            , LinearLayout frontHeaderLayout, LinearLayout rearHeaderLayout
            , LinearLayout rearLayout
            , LinearLayout spareLayout, RadioButton conditionNew
            , RadioButton conditionRecapped, RadioGroup conditionGroup
            , LinearLayout detailsLayout, Spinner positionSpinner, Spinner brandSpinner,
                                       Spinner modelSpinner, Spinner sizeSpinner, Spinner typeSpinner,
                                       TextView positionLabel, TextView brandLabel,
                                       TextView modelLabel, TextView sizeLabel, TextView typeLabel, TextView dateLabel
            , TextView notesLabel) {
        super(dataBindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.frontLayout = frontLayout;
        this.rearLayout = rearLayout;
        this.spareLayout = spareLayout;
        this.conditionGroup = conditionGroup;
        this.detailsLayout = detailsLayout;
        this.positionSpinner = positionSpinner;
        this.brandSpinner = brandSpinner;
        this.modelSpinner = modelSpinner;
        this.sizeSpinner = sizeSpinner;
        this.typeSpinner = typeSpinner;
        this.positionLabel = positionLabel;
        this.brandLabel = brandLabel;
        this.modelLabel = modelLabel;
        this.sizeLabel = sizeLabel;
        this.typeLabel = typeLabel;
        this.dateLabel = dateLabel;
        this.notesLabel = notesLabel;
    }

    /**
     * Accepts null; the request is held in exchangeRequest.
     */
    public abstract void setExchangeRequest(@Nullable TyreReplaceExchangeRequestmodel exchangeRequest);

    /**
     * Accepts null; the presenter is held in presenter.
     */
    public abstract void setPresenter(@Nullable TyreReplaceExchangePresenter presenter);

}
