/*
 * Looks up a string resource through the view-model's context and stores the text in an observable
 * field, so the data binding shows it as the input's error.
 */
package shared.util;

import androidx.databinding.ObservableField;

import app.base.FragmentViewModel;

/**
 * Form checks of the data-bound screens: puts a failed check's message into the error field that
 * the binding shows on the input.
 */
public class ValidationHelper {

    /**
     * Sets the text of the string resource messageId into error.
     */
    public static void setError(FragmentViewModel viewModel, int messageId, ObservableField<String> error) {
        error.set(viewModel.getContext().getString(messageId));
    }
}
