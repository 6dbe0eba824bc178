/*
 * Drives the change time zone dialog: it loads the list of zones into the dialog and sends the
 * chosen zone to the account service. The view must be a ChangeTimeZoneDialogFragment. The zone
 * list always starts with a placeholder entry, rebuilt by resetTimeZoneList before each fill, and
 * update requests are kept in a CompositeDisposable.
 */
package elvadex.ui.dialog.presenter;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.TimeZoneModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.AccountResponseConsumer;
import app.api.callbacks.AccountService;
import app.api.callbacks.DropDownRepository;
import app.api.callbacks.UpdateTimeZoneThrowableForwarder;
import app.api.callbacks.TimeZoneCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.dialogs.ChangeTimeZoneDialogFragment;
import app.export.StringUtils;
import app.util.MapHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;

public class TimeZonePresenter extends FragmentViewModel {

  /** Own View */

  public interface TimeZoneView extends CommandHandler {

  }

  public TimeZoneView view;

  /** Dependencies */

  public ElvadexApplication app;

  public AccountService baseRepository;

  public DropDownRepository timeZoneRepository;

  public UserModel user;

  public CompositeDisposable disposables;
  public ArrayList<TimeZoneModel> timeZones;

  /** Initializing methods */

  public TimeZonePresenter(Fragment dialog, TimeZoneView view) {
    super(dialog);

    // Injection runs first because the lines below read app to get the current user.
    component.injectChangeTimeZoneDialogFragmentViewModel(this);
    this.view = view;

    user = this.app.getCurrentUser();

    // The dialog gets the placeholder list right away, before any zones are loaded.
    resetTimeZoneList();
    ((ChangeTimeZoneDialogFragment) view).setTimeZones(timeZones);
    // Must exist before updateTimeZone adds to it.
    disposables = new CompositeDisposable();
  }

  /** Load data from repositories */

  public void loadTimeZones() {
    ((ChangeTimeZoneDialogFragment) view).showProgress();

    timeZoneRepository.api.getTimeZoneList().enqueue(new TimeZoneCallback(timeZoneRepository, new ResultCallback() {
      @Override public void onSuccess(Object responseObject) {
        ApiResponse response = (ApiResponse) responseObject;
        ((ChangeTimeZoneDialogFragment) view).hideProgress();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
          ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
          // A successful answer replaces the list with the placeholder plus any zones received,
          // and an empty result leaves only the placeholder; an error message leaves the list
          // unchanged.
          resetTimeZoneList();
          if (response.result != null && ((ArrayList) response.result).size() > 0) {
            timeZones.addAll((Collection) response.result);
          }
          ((ChangeTimeZoneDialogFragment) view).setTimeZones(timeZones);
        }
      }

      @Override public void onHttpError(int errorCode) {
        ((ChangeTimeZoneDialogFragment) view).hideProgress();
        // Here the HTTP error text from the activity is shown inside the dialog rather than by the
        // activity.
        String message = ((BaseActivity) ((BaseDialogFragment) view).getActivity()).getErrorMessage(errorCode);
        ((BaseDialogFragment) view).showMessage(message, MDToast.TYPE_ERROR);
      }
    }));
  }

  /**
   * Sends the selected zone's key; TimeZoneUpdateCallback shows the answer and, on success, hands
   * the zone to the listener and closes the dialog.
   */
  public void updateTimeZone() {
    ((ChangeTimeZoneDialogFragment) view).showProgress();
    TimeZoneUpdateCallback callback = new TimeZoneUpdateCallback(this);
    // The request runs on an io thread and its result is delivered on the main thread, where the
    // callback updates views; the subscription is kept in disposables.
    disposables.add(baseRepository.accountApi.updateTimeZone(MapHelper.hashMapOf("timeZone", ((ChangeTimeZoneDialogFragment) view).getSelectedTimeZone().getTimeZoneKey()))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AccountResponseConsumer(baseRepository, callback), new UpdateTimeZoneThrowableForwarder(baseRepository, callback)));
  }

  /**
   * Final so the constructor's call cannot reach a subclass override. The placeholder uses the
   * select-time-zone text as both its key and its display value.
   */
  public final void resetTimeZoneList() {
    timeZones = new ArrayList<>();
    TimeZoneModel defaultTimeZone = new TimeZoneModel();
    defaultTimeZone.setTimeZoneValue(getContext().getString(R.string.spinner_select_time_zone));
    defaultTimeZone.setTimeZoneKey(getContext().getString(R.string.spinner_select_time_zone));
    timeZones.add(defaultTimeZone);
  }
}
