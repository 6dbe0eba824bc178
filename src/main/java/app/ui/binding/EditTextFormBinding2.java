/*
 * Abstract data binding for a form with two edit texts, an image button, a container, a spinner
 * and two input layouts. The constructor forwards only the object, root view and count to the base
 * binding and stores none of the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;

public abstract class EditTextFormBinding2 extends ViewDataBinding {

    public EditTextFormBinding2(Object object, View view, int i, CustomEditText buttonTextOne, CustomEditText buttonTextTwo, ImageButton actionButton, LinearLayout container, Spinner spinnerOne, TextInputLayout inputLayoutOne, TextInputLayout inputLayoutTwo) {
        super(object, view, i);
    }
}
