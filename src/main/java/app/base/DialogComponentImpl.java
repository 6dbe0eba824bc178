/*
 * Hand-written dependency component for dialog fragments, built through its Builder from an
 * AppComponent. Each inject method reads one dependency from that AppComponent, passes it to
 * StringUtils.checkNotNull with a fixed message, and only then writes it into a public field of
 * the dialog. The Builder must be given an AppComponent before build, otherwise the first
 * non-empty inject call throws a NullPointerException on the null appComponent.
 */
package app.base;

import com.dorrimex.elvadex.home.ElvadexApplication;

import app.dialogs.ChangeTimeZoneDialogFragment;
import app.export.ImageLoader;
import app.export.StringUtils;
import app.di.module.AppComponent;
import app.support.feedback.ReopenCaseFragment;

public final class DialogComponentImpl implements DialogFragmentComponent {
  public AppComponent appComponent;

  public DialogComponentImpl(Builder builder) {
    appComponent = builder.appComponent;
  }

  @Override
  public void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment) {}

  @Override
  public void injectChangeTimeZoneDialogFragment(
      ChangeTimeZoneDialogFragment changeTimeZoneDialogFragment) {
    ElvadexApplication elvadexApplication = appComponent.getElvadexApplication();
    // The check runs before the assignment, so the dialog's field is only written after the value
    // has passed through checkNotNull.
    StringUtils.checkNotNull(
        elvadexApplication, "Cannot return null from a non-@Nullable component method");
    changeTimeZoneDialogFragment.app = elvadexApplication;
  }

  @Override
  public void injectReopenCaseDialogFragment(ReopenCaseFragment reopenCaseFragment) {
    ImageLoader imageLoader = appComponent.getImageLoaderUtils();
    StringUtils.checkNotNull(
        imageLoader, "Cannot return null from a non-@Nullable component method");
    reopenCaseFragment.imageLoader = imageLoader;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      return this;
    }

    public DialogFragmentComponent build() {
      return new DialogComponentImpl(this);
    }
  }
}
