/*
 * Dagger component drawing on AppComponent's bindings; each method fills the @Inject fields of the
 * dialog fragment passed in. BaseDialogFragment builds it in onAttach.
 */
package app.base;

import app.dialogs.ChangeTimeZoneDialogFragment;
import app.di.module.AppComponent;
import app.support.feedback.ReopenCaseFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface DialogFragmentComponent {
    void injectReopenCaseDialogFragment(ReopenCaseFragment reopenCaseFragment);

    void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);

    void injectChangeTimeZoneDialogFragment(ChangeTimeZoneDialogFragment changeTimeZoneDialogFragment);
}
