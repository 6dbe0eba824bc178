/*
 * Connects the assign-tyre screen to its presenter through Android data binding: the presenter's
 * errors and messages fields drive two text views, and clicks on five views become presenter
 * actions. Setters and onFieldChange() only OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings() later takes and clears those bits and touches only the views whose
 * groups are dirty. Observed fields are re-registered on each pass, so replacing the presenter
 * moves observation to its new fields. The submit click checks the vehicle and tyre count, then
 * posts the model with RxJava and keeps the subscription in the presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callbacks.AssignTyreToVehicleResponseConsumer;
import app.api.callbacks.AssignTyreToVehicleFailureConsumer;
import app.api.callbacks.TyreApiClient;
import app.base.BaseFragment;
import app.ui.click.ClickPositionListener;
import app.tyre.status.TyreAssignRepository;
import app.tyre.status.AssignTyreDataModel;
import app.tyre.list.AssignTyreFragmentPresenter;
import app.tyre.list.AssignTyreToVehicleCallback;
import app.export.StringUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssignTyreListModel;
import com.dorrimex.elvadex.models.AssignTyreModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds the assign-tyre layout to an AssignTyreModel and an AssignTyreFragmentPresenter, and routes the
 * five clickable views to presenter actions through ClickPositionListener source ids 1 to 5.
 */
public class AssignTyreFragmentBinding extends AssignTyreBinding implements ClickPositionListener.ItemClickCallback {

  /**
   * Maps ids of views that carry no binding expression to their slots in the bindings array;
   * mapBindings() fills slots 8 to 11 from it, and the private constructor casts them to the two
   * spinners, the image view and the recycler view.
   */
  public static final SparseIntArray viewsWithIds;
  /**
   * Bit 0x1 is the model, 0x2 the presenter's errors, 0x4 the presenter, 0x8 its messages and 0x10
   * the one-time listener setup; 0x20 to 0x100 record which text branch was taken in executeBindings().
   */
  public long mDirtyFlags;
  public final ScrollView rootScrollView;
  public final ImageButton btnDecrement;
  public final ImageButton btnIncrement;
  /**
   * Each listener is a ClickPositionListener that calls onItemClick() with the id fixed in the
   * constructor; executeBindings() attaches them, so resetButton, for example, gets
   * assignTyreListener and therefore id 5.
   */
  public final View.OnClickListener addTyreListener;
  public final View.OnClickListener assignTyreListener;
  public final View.OnClickListener fetchVehiclesListener;
  public final View.OnClickListener fetchTyreQuantitiesListener;
  public final View.OnClickListener editTyreListener;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.spinnerVehicle, 8);
    viewsWithIds.put(R.id.spinnerTyreQuantity, 9);
    viewsWithIds.put(R.id.imageView, 10);
    viewsWithIds.put(R.id.rvAssignTyreList, 11);
  }

  public AssignTyreFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // The 12 is the size of the bindings array, covering slots 0 to 11 that the private
    // constructor reads; null means the layout includes no other layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds));
  }

  // Receives the views collected from the layout and hands them to the base binding.
  private AssignTyreFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The value 4 is the number of observed fields, matching local field ids 0 to 3 handled in
    // onFieldChange().
    super(bindingComponent, root, 4, (Button) bindings[6], (Button) bindings[5], (Button) bindings[7],
            (ImageView) bindings[10], (RecyclerView) bindings[11], (Spinner) bindings[9], (Spinner) bindings[8],
            (TextView) bindings[2], (TextView) bindings[4]);
    // Starting with every bit set means the first executeBindings() binds everything, whatever was assigned
    // before it.
    this.mDirtyFlags = -1L;

    // Clears the layout tags that mapBindings() used to find these views, once each view has been
    // captured.
    this.submitButton.setTag(null);
    this.cancelButton.setTag(null);
    this.resetButton.setTag(null);

    // Slot 0 is the root of the layout.
    this.rootScrollView = (ScrollView) bindings[0];
    this.rootScrollView.setTag(null);

    this.btnDecrement = (ImageButton) bindings[1];
    this.btnDecrement.setTag(null);

    this.btnIncrement = (ImageButton) bindings[3];
    this.btnIncrement.setTag(null);

    this.titleText.setTag(null);

    this.summaryText.setTag(null);

    // Storing the binding on the root view under R.id.dataBinding lets data binding find this
    // instance again from the view.
    root.setTag(R.id.dataBinding, this);
    // The listeners must exist before invalidateAll() below, because the first binding pass
    // attaches them.
    this.addTyreListener = new ClickPositionListener(this, 3);
    this.assignTyreListener = new ClickPositionListener(this, 5);
    this.fetchVehiclesListener = new ClickPositionListener(this, 1);
    this.fetchTyreQuantitiesListener = new ClickPositionListener(this, 2);
    this.editTyreListener = new ClickPositionListener(this, 4);
    // invalidateAll() overwrites the all-bits start with just 0x10; since 0x10 lies inside the
    // 0x1e, 0x16 and 0x1c masks, the first pass still attaches the listeners and binds both text
    // views.
    invalidateAll();
  }

  /**
   * Registers the model as local field 0, so whole-object notifications from it mark bit 0x1. That
   * bit is outside every mask tested in executeBindings(), so a new model changes no view; the
   * model is read only when click source 5 fires.
   */
  @Override
  public void setAssignTyre(AssignTyreModel model) {
    updateRegistration(0, model);
    this.model = model;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(99);
    requestRebind();
  }

  /**
   * Registers the presenter as local field 2 and marks bit 0x4, which lies in both the errors mask
   * 0x16 and the messages mask 0x1c, so the next pass re-reads and re-registers both fields of the
   * new presenter and refreshes both text views.
   */
  @Override
  public void setPresenter(AssignTyreFragmentPresenter viewModel) {
    updateRegistration(2, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(178);
    requestRebind();
  }

  // Source ids are the ones given to the click listeners in the constructor.
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Each case reads the presenter and does nothing when it is null, so clicks before
    // setPresenter() are ignored.
    boolean viewModelJavaLangObjectNull = false;

    switch (sourceId) {
      case 1: {
        AssignTyreFragmentPresenter viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
          viewModel.fetchVehicles();
        }
        break;
      }
      case 2: {
        AssignTyreFragmentPresenter viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
          viewModel.fetchTyreQuantities();
        }
        break;
      }
      case 3: {
        AssignTyreFragmentPresenter viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
          // The presenter's view is cast to AssignTyreDataModel here and to BaseFragment below, so
          // it must be both. Adding is allowed only while fewer tyres are assigned than the
          // selected quantity: with 4 selected and 3 assigned the dialog opens, with 4 assigned
          // the mismatch message is shown instead.
          int assignedCount = ((AssignTyreDataModel) viewModel.view).assignedTyres.size();
          AssignTyreFragmentPresenter.AssignTyreView callback = viewModel.view;
          AssignTyreDataModel fragment = (AssignTyreDataModel) callback;
          if (assignedCount < fragment.selectedQuantity) {
            // isEditing false marks the dialog as adding a tyre; the edit case sets it true.
            viewModel.isEditing = false;
            ArrayList<String> assignedTyres = fragment.tyrePositionCombinations;
            DialogFragment dialog = TyreAssignRepository.newInstance(false, fragment.selectedTyreIds, assignedTyres,
                    new AssignTyreListModel());
            // The style is set before show() so that it applies when the dialog is built.
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            dialog.show(viewModel.getFragmentManager(), TyreAssignRepository.class.getName());
            dialog.setCancelable(false);
          } else {
            String message = viewModel.getContext().getString(R.string.tyre_quantity_not_matches);
            ((BaseFragment) callback).showMessage(message, MDToast.TYPE_ERROR);
          }
        }
        break;
      }
      case 4: {
        AssignTyreFragmentPresenter viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
          // Editing opens the same dialog with true as its first argument and skips the count
          // check that adding applies.
          viewModel.isEditing = true;
          AssignTyreDataModel fragment = (AssignTyreDataModel) viewModel.view;
          DialogFragment dialog = TyreAssignRepository.newInstance(true, fragment.selectedTyreIds, fragment.tyrePositionCombinations,
                  new AssignTyreListModel());
          dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
          dialog.show(viewModel.getFragmentManager(), TyreAssignRepository.class.getName());
          dialog.setCancelable(false);
        }
        break;
      }
      case 5: {
        // The model from setAssignTyre() must be non-null, since it is written to before any
        // check; the presenter keeps it in assignTyreModel for the rest of the flow.
        AssignTyreModel assignTyre = this.model;
        AssignTyreFragmentPresenter viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
          viewModel.assignTyreModel = assignTyre;
          assignTyre.setUserId(viewModel.user.getUserId());
          assignTyre.setUserType(viewModel.user.getUserType());
          AssignTyreDataModel fragment = (AssignTyreDataModel) viewModel.view;
          UtilityVehicleDropDownModel vehicle;
          // Spinner position 0 counts as no vehicle chosen, which leads to the select-vehicle
          // message.
          if (fragment.binding.typeSpinner.getSelectedItemPosition() == 0) {
            vehicle = null;
          } else {
            vehicle = (UtilityVehicleDropDownModel) fragment.binding.typeSpinner.getSelectedItem();
          }
          boolean formValid;
          if (vehicle == null) {
            String message = viewModel.getContext().getString(R.string.select_vehicle);
            ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
            formValid = false;
          } else {
            viewModel.assignTyreModel.setVehicleId(vehicle.getVehicleId());
            formValid = true;
          }
          // Every check runs even after one fails, so a missing vehicle and a wrong tyre count can
          // each show a message on the same click.
          if (!viewModel.validateTyreQuantity()) {
            formValid = false;
          }
          boolean tyresValid = true;
          if (viewModel.validateTyreQuantity()) {
            // The tyre count must equal the entity id of the selected quantity: with an id of 4,
            // four assigned tyres are copied into the model, while three show the mismatch message
            // and block the request.
            if (((AssignTyreDataModel) viewModel.view).assignedTyres.size()
                    == ((AssignTyreDataModel) viewModel.view).getSelectedQuantity().getEntityId()) {
              viewModel.assignTyreModel.setAssignTyreList(((AssignTyreDataModel) viewModel.view).assignedTyres);
            } else {
              String message = viewModel.getContext().getString(R.string.tyre_quantity_not_matches);
              ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
              tyresValid = false;
            }
          } else {
            tyresValid = false;
          }
          // The request goes out only when both the vehicle and the tyre checks pass, and the
          // progress indicator is shown before subscribing.
          if (tyresValid && formValid) {
            ((AssignTyreDataModel) viewModel.view).progressHelper.show();
            TyreApiClient apiClient = viewModel.viewModel;
            AssignTyreToVehicleCallback handler = new AssignTyreToVehicleCallback(viewModel);
            // The call runs on one scheduler and delivers on another, and its outcome goes to
            // AssignTyreToVehicleCallback through the success and error consumers.
            Disposable disposable = apiClient.tyreApi.submitAssignTyreToVehicle(assignTyre).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AssignTyreToVehicleResponseConsumer(apiClient, handler), new AssignTyreToVehicleFailureConsumer(apiClient, handler));
            // The subscription is held in the presenter's disposables collection rather than in
            // this binding.
            viewModel.disposables.add(disposable);
          }
        }
        break;
      }
    }
  }

  /**
   * Takes and clears the dirty bits inside the lock, so changes arriving during the pass set fresh
   * bits and lead to another pass. Bit 0x1 appears in no mask here, so a model-only change leaves
   * every view as it is.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AssignTyreFragmentPresenter viewModel = this.viewModel;
    // Messages visibility starts as VISIBLE and becomes GONE only when the messages text is empty.
    int viewModelMessagesMessageVisibilityViewVISIBLEViewGONE = View.VISIBLE;
    int viewModelErrorsMessageVisibilityViewVISIBLEViewGONE;
    String viewModelErrorsGet;
    String viewModelMessagesGet;

    if ((dirtyFlags & 0x1eL) != 0L) {
      // The errors group is the errors field, the presenter and the setup bit; a change to
      // messages alone (0x8) skips it.
      long errorsDirtyFlags = dirtyFlags & 0x16L;
      if (errorsDirtyFlags != 0L) {
        ObservableField viewModelErrors;
        if (viewModel != null) {
          viewModelErrors = viewModel.errors;
        } else {
          viewModelErrors = null;
        }
        // Registers the current presenter's errors field as local field 1, so its later set()
        // calls reach onChangeViewModelErrors().
        updateRegistration(1, viewModelErrors);
        if (viewModelErrors != null) {
          viewModelErrorsGet = (String) viewModelErrors.get();
        } else {
          viewModelErrorsGet = null;
        }
        // Null or empty text hides the summary view; any other text shows it.
        boolean viewModelErrorsHasText = StringUtils.isNotEmpty(viewModelErrorsGet);
        if (errorsDirtyFlags != 0L) {
          dirtyFlags |= viewModelErrorsHasText ? 256L : 128L;
        }
        viewModelErrorsMessageVisibilityViewVISIBLEViewGONE = viewModelErrorsHasText ? View.VISIBLE : View.GONE;
      } else {
        // These defaults never reach a view, because summaryText is updated only under the same
        // 0x16 mask.
        viewModelErrorsMessageVisibilityViewVISIBLEViewGONE = View.VISIBLE;
        viewModelErrorsGet = null;
      }
      // The messages group is the messages field (0x8), the presenter and the setup bit; its
      // result feeds titleText.
      long messagesDirtyFlags = dirtyFlags & 0x1cL;
      if (messagesDirtyFlags != 0L) {
        ObservableField viewModelMessages;
        if (viewModel != null) {
          viewModelMessages = viewModel.messages;
        } else {
          viewModelMessages = null;
        }
        // Registers the current presenter's messages field as local field 3, so its changes reach
        // onChangeViewModelMessages().
        updateRegistration(3, viewModelMessages);
        if (viewModelMessages != null) {
          viewModelMessagesGet = (String) viewModelMessages.get();
        } else {
          viewModelMessagesGet = null;
        }
        boolean viewModelMessagesHasText = StringUtils.isNotEmpty(viewModelMessagesGet);
        if (messagesDirtyFlags != 0L) {
          dirtyFlags |= viewModelMessagesHasText ? 64L : 32L;
        }
        if (!viewModelMessagesHasText) {
          viewModelMessagesMessageVisibilityViewVISIBLEViewGONE = View.GONE;
        }
      } else {
        viewModelMessagesGet = null;
      }
    } else {
      viewModelErrorsGet = null;
      viewModelErrorsMessageVisibilityViewVISIBLEViewGONE = View.VISIBLE;
      viewModelMessagesGet = null;
    }
    // 0x10 is set only by invalidateAll() or by the all-bits start, so the click listeners are attached once.
    if ((dirtyFlags & 0x10L) != 0L) {
      // submitButton gets source 4 (edit), cancelButton 3 (add), resetButton 5 (submit),
      // btnDecrement 1 (fetch vehicles) and btnIncrement 2 (fetch tyre quantities).
      this.submitButton.setOnClickListener(this.editTyreListener);
      this.cancelButton.setOnClickListener(this.addTyreListener);
      this.resetButton.setOnClickListener(this.assignTyreListener);
      this.btnDecrement.setOnClickListener(this.fetchVehiclesListener);
      this.btnIncrement.setOnClickListener(this.fetchTyreQuantitiesListener);
    }
    if ((dirtyFlags & 0x1cL) != 0L) {
      // titleText shows the messages field; with a null presenter its text is set to null and it
      // is hidden.
      TextViewBindingAdapter.setText(this.titleText, viewModelMessagesGet);
      this.titleText.setVisibility(viewModelMessagesMessageVisibilityViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x16L) != 0L) {
      TextViewBindingAdapter.setText(this.summaryText, viewModelErrorsGet);
      this.summaryText.setVisibility(viewModelErrorsMessageVisibilityViewVISIBLEViewGONE);
    }
  }

  /**
   * Reports pending work while any dirty bit is set, that is, from a setter or field change until
   * the next executeBindings().
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Assigns 0x10 rather than OR-ing it, so pending bits are dropped; no view update is lost, since
   * 0x10 is in every mask that updates a view.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 16;
    }
    requestRebind();
  }

  /**
   * localFieldId is the index given to updateRegistration(); returning true makes the base binding
   * schedule a rebind, false ignores the change.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeModel((AssignTyreModel) object, fieldId);
      case 1:
        return onChangeViewModelErrors((ObservableField) object, fieldId);
      case 2:
        return onChangeViewModel((AssignTyreFragmentPresenter) object, fieldId);
      case 3:
        return onChangeViewModelMessages((ObservableField) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0, the whole-object notification, counts; property-specific notifications return
   * false and cause no rebind.
   */
  private boolean onChangeModel(AssignTyreModel Model, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * A set() on the errors field arrives here with fieldId 0 and marks 0x2, so the next pass
   * refreshes only summaryText.
   */
  private boolean onChangeViewModelErrors(ObservableField ViewModelErrors, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * A whole-object change on the presenter marks 0x4 and refreshes both text views.
   */
  private boolean onChangeViewModel(AssignTyreFragmentPresenter ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * A change to the messages field marks 0x8, so the next pass refreshes only titleText.
   */
  private boolean onChangeViewModelMessages(ObservableField ViewModelMessages, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
}
