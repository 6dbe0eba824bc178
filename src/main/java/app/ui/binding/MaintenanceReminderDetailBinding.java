/*
 * Binds a maintenance reminder model and its details view model to the reminder detail layout, and
 * turns clicks on the action, delete and complete buttons into a dialog or a reload. Setters and
 * observed-property callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * affected values into the views. The summary text is bound both ways: executeBindings writes
 * presenter.summaryText into the view, and mTextChangedCallback copies typed text back. Bit 0x80,
 * set by invalidateAll, makes every view and listener bind at least once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.maintenance.reminder.CloseMaintenanceReminderFragment;
import app.maintenance.reminder.DetailsDeleteListener;
import app.maintenance.reminder.DetailsDismissListener;
import app.maintenance.reminder.ReminderDetailsFragment;
import app.maintenance.reminders.MaintenanceReminderDetailsViewModel;
import app.maintenance.reminders.OpenReminderCallback;
import app.util.time.AppUtils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MaintenanceReminderDetailBinding extends DetailsReminderBinding implements ClickPositionListener.ItemClickCallback {

  /**
   * No included layouts, so mapBindings gets null for this argument.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the title views, which have ids but no binding tags, to slots 22 to 28 of the bindings
   * array so that mapBindings can place them there for the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvVehicleNoTitle, 22);
    sViewsWithIds.put(R.id.tvMaintenanceTaskTitle, 23);
    sViewsWithIds.put(R.id.tvNotifyViaTitle, 24);
    sViewsWithIds.put(R.id.tvDescriptionTitle, 25);
    sViewsWithIds.put(R.id.tvRemindByTitle, 26);
    sViewsWithIds.put(R.id.tvRemindBeforeTitle, 27);
    sViewsWithIds.put(R.id.tvStatusTitle, 28);
  }

  // writes the text typed into summaryText back to presenter.summaryText
  public InverseBindingListener mTextChangedCallback = new InverseBindingListener() {
    // Reads the view's current text first, then stores it only when both presenter and its
    // summaryText field exist. If either is null, the typed text is dropped instead of throwing.
    @Override
    public void onChange() {
      // Inverse of presenter.summaryText.get()
      String summaryTextVal = TextViewBindingAdapter.getTextString(summaryText);
      // presenter != null
      boolean presenterJavaLangObjectNull = false;
      // presenter
      MaintenanceReminderDetailsViewModel presenter = MaintenanceReminderDetailBinding.this.presenter;

      presenterJavaLangObjectNull = (presenter) != (null);
      if (presenterJavaLangObjectNull) {

        // presenter.summaryText
        ObservableField<String> presenterSummaryText = presenter.summaryText;
        // presenter.summaryText != null
        boolean presenterSummaryTextJavaLangObjectNull = false;

        presenterSummaryTextJavaLangObjectNull = (presenterSummaryText) != (null);
        if (presenterSummaryTextJavaLangObjectNull) {

          // Setting the observed field reaches onChangePresenterSummaryText through registration
          // slot 1. That sets bit 0x2 and schedules a rebind of summaryText.
          presenterSummaryText.set(summaryTextVal);
        }
      }
    }
  };

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80. The
   * bits are: 0x1 whole model, 0x2 summaryText field, 0x4 presenter, 0x8, 0x10, 0x20 and 0x40
   * single model properties, and 0x80 full rebind.
   */
  public long mDirtyFlags = -1L;

  public final FloatingActionMenu mFabMenu;

  public final View.OnClickListener mEditClickListener;
  public final FrameLayout mRootLayout;

  public final Button mActionButton;
  public final View.OnClickListener mDeleteClickListener;

  public final View.OnClickListener mCompleteClickListener;

  /**
   * mapBindings walks the root view and fills a 29-slot array. Tagged views go to their tag index,
   * and id-only views go to the slots given by sViewsWithIds.
   */
  public MaintenanceReminderDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private MaintenanceReminderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable registration slots: model is slot 0, presenter.summaryText
    // is slot 1 and presenter is slot 2. Each view goes to the superclass from the array slot that
    // mapBindings filled for it.
    super(bindingComponent, root, 3
      , (FloatingActionButton) bindings[20]
      , (FloatingActionButton) bindings[21]
      , (TextView) bindings[17]
      , (TextView) bindings[16]
      , (TextView) bindings[15]
      , (TextView) bindings[14]
      , (TextView) bindings[9]
      , (TextView) bindings[8]
      , (TextView) bindings[4]
      , (TextView) bindings[25]
      , (TextView) bindings[2]
      , (TextView) bindings[23]
      , (TextView) bindings[3]
      , (TextView) bindings[24]
      , (TextView) bindings[12]
      , (TextView) bindings[27]
      , (TextView) bindings[5]
      , (TextView) bindings[26]
      , (TextView) bindings[7]
      , (TextView) bindings[6]
      , (TextView) bindings[13]
      , (TextView) bindings[28]
      , (TextView) bindings[11]
      , (TextView) bindings[10]
      , (TextView) bindings[1]
      , (TextView) bindings[22]
      );
    // Clears the binding tags that mapBindings used to find each bound view.
    this.deleteButton.setTag(null);
    this.completeButton.setTag(null);
    this.mRootLayout = (FrameLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mActionButton = (Button) bindings[18];
    this.mActionButton.setTag(null);
    this.mFabMenu = (FloatingActionMenu) bindings[19];
    this.mFabMenu.setTag(null);
    this.commentText.setTag(null);
    this.completedLabel.setTag(null);
    this.completedOnText.setTag(null);
    this.completedOnLabel.setTag(null);
    this.currentKmText.setTag(null);
    this.currentKmLabel.setTag(null);
    this.descriptionText.setTag(null);
    this.taskText.setTag(null);
    this.summaryText.setTag(null);
    this.remindBeforeText.setTag(null);
    this.remindByLabel.setTag(null);
    this.remindDateText.setTag(null);
    this.remindDateLabel.setTag(null);
    this.statusText.setTag(null);
    this.targetKmText.setTag(null);
    this.targetKmLabel.setTag(null);
    this.vehicleNumberText.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so it can be looked up again
    // from that view.
    root.setTag(R.id.dataBinding, this);
    // listeners
    mEditClickListener = new ClickPositionListener(this, 1);
    mDeleteClickListener = new ClickPositionListener(this, 2);
    mCompleteClickListener = new ClickPositionListener(this, 3);
    // Has to run after the three listeners exist, because bit 0x80 makes executeBindings attach
    // them to the buttons.
    invalidateAll();
  }

  @Override
  public void setReminder(MaintenanceReminderModel model) {
    // Moves slot 0 observation to the new model, so property changes on it reach onChangeModel.
    updateRegistration(0, model);
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // model
    notifyPropertyChanged(89);
    // Only schedules an executeBindings pass; the views are not updated inside this call.
    super.requestRebind();
  }

  @Override
  public void setViewModel(MaintenanceReminderDetailsViewModel presenter) {
    // Moves slot 2 observation to the new presenter. Bit 0x4 then makes executeBindings re-read
    // presenter.summaryText and re-register slot 1.
    updateRegistration(2, presenter);
    this.presenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // presenter
    notifyPropertyChanged(178);
    super.requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int flag, View view) {
    // localize variables for thread safety
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    MaintenanceReminderDetailsViewModel presenter = this.presenter;

    // The flags match the ids given to ClickPositionListener in the constructor: 1 is
    // mActionButton, 2 is deleteButton and 3 is completeButton. Any other flag does nothing, and
    // with a null presenter every case does nothing.
    switch(flag) {
      case 1: {

        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          // listener
          ReminderDetailsFragment presenterListener = (ReminderDetailsFragment) presenter.listener;

          // The reminder id comes from the fragment behind presenter.listener, not from the bound
          // model. The dialog is shown in that fragment's child fragment manager, tagged with the
          // dialog class name.
          DialogFragment closeReminderDialog = CloseMaintenanceReminderFragment.newInstance(presenterListener.reminder.getReminderId());
          closeReminderDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
          closeReminderDialog.show(presenterListener.getChildFragmentManager(), CloseMaintenanceReminderFragment.class.getName());
        }
        break;
      }
      case 2: {

        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          // listener
          ReminderDetailsFragment presenterListener = (ReminderDetailsFragment) presenter.listener;
          // asks for confirmation before deleting the reminder
          AlertDialog.Builder builder = new AlertDialog.Builder(presenterListener.getContext(), R.style.AlertDialogTheme);
          builder.setTitle(R.string.delete_maintenance_reminder_title);
          builder.setMessage(R.string.delete_maintenance_reminder_message);
          // Both dialog listeners get the same fragment. The delete happens only through the
          // positive button.
          builder.setPositiveButton(R.string.delete, new DetailsDeleteListener(presenterListener));
          builder.setNegativeButton(R.string.no, new DetailsDismissListener(presenterListener));
          builder.show();
        }
        break;
      }
      case 3: {

        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          // The progress indicator is shown before the load starts. OpenReminderCallback gets the
          // presenter to handle the result of loading the presenter's reminder id.
          presenter.listener.showProgressIndicator();
          presenter.repository.loadMaintenanceReminder(presenter.reminder.getReminderId(), new OpenReminderCallback(presenter));
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    // Takes and resets the bits under the lock. Changes that arrive during this pass then set
    // fresh bits for the next pass instead of being cleared by it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Model and presenter are read once into locals, so a setter running meanwhile cannot switch
    // objects halfway through the pass.
    MaintenanceReminderModel model = this.model;
    MaintenanceReminderDetailsViewModel presenter = this.presenter;
    String modelVehicleNumber = null;
    String modelTaskName = null;
    boolean modelIsCompleted = false;
    Date modelRemindDate = null;
    String modelStatus = null;
    String modelCompletedOn = null;
    boolean modelDeletable = false;
    boolean modelEditable = false;
    String modelComment = null;
    String modelDescription = null;
    String modelCurrentKmMileage = null;
    String modelTargetKmMileage = null;
    String modelRemindBeforeMileage = null;
    String modelRemindBeforeDays = null;
    int modelRemindBy = 0;
    boolean stringUtilsIsNotEmptyModelVehicleNumber = false;
    boolean stringUtilsIsNotEmptyModelTaskName = false;
    boolean stringUtilsIsNotEmptyModelCompletedOn = false;
    boolean stringUtilsIsNotEmptyModelDescription = false;
    int modelIsCompletedViewGONEViewVISIBLE = View.VISIBLE;
    int modelIsCompletedViewVISIBLEViewGONE = View.VISIBLE;
    int modelIsDeletableViewVISIBLEViewGONE = View.VISIBLE;
    int modelIsEditableViewVISIBLEViewGONE = View.VISIBLE;
    String appUtilsFormatDateModelRemindDate = null;
    String currentKmTextResourcesGetStringFormattedDistance = null;
    String targetKmTextResourcesGetStringFormattedDistance = null;
    boolean modelRemindByInt2 = false;
    boolean modelRemindByInt1 = false;
    int modelRemindByInt2ViewVISIBLEViewGONE = View.VISIBLE;
    int modelRemindByInt1ViewVISIBLEViewGONE = View.VISIBLE;
    String remindByLabelText = null;
    ObservableField<String> presenterSummaryText = null;
    String presenterSummaryTextGet = null;
    String descriptionTextValue = null;
    int fabMenuVisibility = View.VISIBLE;
    String remindBeforeTextResourcesGetStringFormattedDistance = null;
    String remindBeforeTextResourcesGetStringFormattedDay = null;
    String remindBeforeTextValue = null;

    // 0xf9 covers the five model bits plus 0x80. Presenter-only changes (0x2, 0x4) skip this whole
    // block.
    if ((dirtyFlags & 0xf9L) != 0) {

      // Whole-model or full rebind. With a null model every string stays null and every flag
      // false, so the completed rows hide, the action button shows, and the null texts become
      // not_available below.
      if ((dirtyFlags & 0x81L) != 0) {

        if (model != null) {
          // read model.vehicleNumber
          modelVehicleNumber = model.getVehicleNumber();
          // read model.taskName
          modelTaskName = model.getMaintenanceTaskName();
          // read model.isCompleted
          modelIsCompleted = model.isCompleted();
          // read model.remindDate
          modelRemindDate = model.getRemindDate();
          // read model.status
          modelStatus = model.getStatus();
          // read model.completedOn
          modelCompletedOn = model.getCompletedOn();
          // read model.deletable
          modelDeletable = model.isDeletable();
          // read model.editable
          modelEditable = model.isEditable();
          // read model.comment
          modelComment = model.getComment();
          // read model.description
          modelDescription = model.getDescription();
        }
        // The high bits set here and in the blocks below only record which branch was taken. Of
        // them, only 0x1000 and 0x2000 are tested later in this method.
        if((dirtyFlags & 0x81L) != 0) {
          if(modelIsCompleted) {
              dirtyFlags |= 0x80000000L;
              dirtyFlags |= 0x200000000L;
          }
          else {
              dirtyFlags |= 0x40000000L;
              dirtyFlags |= 0x100000000L;
              }
        }
        if((dirtyFlags & 0x81L) != 0) {
          if(modelDeletable) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
              }
        }
        if((dirtyFlags & 0x81L) != 0) {
          if(modelEditable) {
              dirtyFlags |= 0x2000000L;
              dirtyFlags |= 0x800000000L;
          }
          else {
              dirtyFlags |= 0x1000000L;
              dirtyFlags |= 0x400000000L;
              }
        }
        // read StringUtils.isNotEmpty(model.vehicleNumber)
        stringUtilsIsNotEmptyModelVehicleNumber = StringUtils.isNotEmpty(modelVehicleNumber);
        // read StringUtils.isNotEmpty(model.taskName)
        stringUtilsIsNotEmptyModelTaskName = StringUtils.isNotEmpty(modelTaskName);
        // read model.isCompleted ? View.GONE : View.VISIBLE
        modelIsCompletedViewGONEViewVISIBLE = ((modelIsCompleted) ? (View.GONE) : (View.VISIBLE));
        // read model.isCompleted ? View.VISIBLE : View.GONE
        modelIsCompletedViewVISIBLEViewGONE = ((modelIsCompleted) ? (View.VISIBLE) : (View.GONE));
        // read AppUtils.formatDate(model.remindDate)
        appUtilsFormatDateModelRemindDate = AppUtils.formatDate(modelRemindDate);
        // read StringUtils.isNotEmpty(model.completedOn)
        stringUtilsIsNotEmptyModelCompletedOn = StringUtils.isNotEmpty(modelCompletedOn);
        // read model.deletable ? View.VISIBLE : View.GONE
        modelIsDeletableViewVISIBLEViewGONE = ((modelDeletable) ? (View.VISIBLE) : (View.GONE));
        // read model.editable ? View.VISIBLE : View.GONE
        modelIsEditableViewVISIBLEViewGONE = ((modelEditable) ? (View.VISIBLE) : (View.GONE));
        // read StringUtils.isNotEmpty(model.description)
        stringUtilsIsNotEmptyModelDescription = StringUtils.isNotEmpty(modelDescription);

        if((dirtyFlags & 0x81L) != 0) {
          if(stringUtilsIsNotEmptyModelVehicleNumber) {
              dirtyFlags |= 0x20000L;
          }
          else {
              dirtyFlags |= 0x10000L;
              }
        }
        if((dirtyFlags & 0x81L) != 0) {
          if(stringUtilsIsNotEmptyModelTaskName) {
              dirtyFlags |= 0x8000L;
          }
          else {
              dirtyFlags |= 0x4000L;
              }
        }
        if((dirtyFlags & 0x81L) != 0) {
          if(stringUtilsIsNotEmptyModelCompletedOn) {
              dirtyFlags |= 0x20000000L;
          }
          else {
              dirtyFlags |= 0x10000000L;
              }
        }
        if((dirtyFlags & 0x81L) != 0) {
          if(stringUtilsIsNotEmptyModelDescription) {
              dirtyFlags |= 0x800L;
          }
          else {
              dirtyFlags |= 0x400L;
              }
        }
      }
      // Bit 0x8 alone re-reads just the current mileage. A null model formats the distance string
      // with a null argument.
      if ((dirtyFlags & 0x89L) != 0) {

        if (model != null) {
          // read model.currentKmMileage
          modelCurrentKmMileage = model.getCurrentKmMileage();
        }
        // read resources.getString(R.string.formatted_distance, model.currentKmMileage)
        currentKmTextResourcesGetStringFormattedDistance = currentKmText.getResources().getString(R.string.formatted_distance, modelCurrentKmMileage);
      }
      // Bit 0x10 alone re-reads just the target mileage, in the same way as the current mileage
      // block.
      if ((dirtyFlags & 0x91L) != 0) {

        if (model != null) {
          // read model.targetKmMileage
          modelTargetKmMileage = model.getTargetKmMileage();
        }
        // read resources.getString(R.string.formatted_distance, model.targetKmMileage)
        targetKmTextResourcesGetStringFormattedDistance = targetKmText.getResources().getString(R.string.formatted_distance, modelTargetKmMileage);
      }
      // Runs for either remind-by property bit (0x20 or 0x40) as well as for whole-model or full
      // rebinds.
      if ((dirtyFlags & 0xe1L) != 0) {

        if (model != null) {
          // read model.remindBy
          modelRemindBy = model.getRemindBy();
        }
        // remindBy == 2 only drives visibility, which is written only under 0x81, so it is
        // computed only then.
        if ((dirtyFlags & 0x81L) != 0) {

          // read model.remindBy == 2
          modelRemindByInt2 = (modelRemindBy) == (2);
          if((dirtyFlags & 0x81L) != 0) {
            if(modelRemindByInt2) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
                }
          }
          // read model.remindBy == 2 ? View.VISIBLE : View.GONE
          modelRemindByInt2ViewVISIBLEViewGONE = ((modelRemindByInt2) ? (View.VISIBLE) : (View.GONE));
        }

        // read model.remindBy == 1
        modelRemindByInt1 = (modelRemindBy) == (1);
        // Exactly one of 0x2000 and 0x1000 is set on each pass through here. For example, remindBy
        // 1 sets 0x2000 and the days text is formatted; remindBy 2, or 0 from a null model, sets
        // 0x1000 and the mileage text is formatted.
        if((dirtyFlags & 0xe1L) != 0) {
          if(modelRemindByInt1) {
              dirtyFlags |= 0x2000L;
          }
          else {
              dirtyFlags |= 0x1000L;
              }
        }
        if((dirtyFlags & 0x81L) != 0) {
          if(modelRemindByInt1) {
              dirtyFlags |= 0x200000L;
              dirtyFlags |= 0x800000L;
          }
          else {
              dirtyFlags |= 0x100000L;
              dirtyFlags |= 0x400000L;
              }
        }
        // The label reads the date string for remindBy 1 and the km string for any other value.
        if ((dirtyFlags & 0x81L) != 0) {

          // read model.remindBy == 1 ? resources.getString(R.string.date) : resources.getString(R.string.km)
          remindByLabelText = ((modelRemindByInt1) ? (remindByLabel.getResources().getString(R.string.date)) : (remindByLabel.getResources().getString(R.string.km)));
          // read model.remindBy == 1 ? View.VISIBLE : View.GONE
          modelRemindByInt1ViewVISIBLEViewGONE = ((modelRemindByInt1) ? (View.VISIBLE) : (View.GONE));
        }
      }
    }
    // Runs for a new presenter (0x4), a changed summaryText field (0x2) or a full rebind.
    if ((dirtyFlags & 0x86L) != 0) {

      if (presenter != null) {
        // read presenter.summaryText
        presenterSummaryText = presenter.summaryText;
      }
      // Re-registers slot 1 on every such pass, so a new presenter moves observation to its field.
      // A null field ends observation of the old one.
      updateRegistration(1, presenterSummaryText);

      if (presenterSummaryText != null) {
        // read presenter.summaryText.get()
        presenterSummaryTextGet = presenterSummaryText.get();
      }
    }
    // Empty or null description, task, vehicle number and completion date are replaced with
    // not_available. Comment and status are shown as they are.
    if ((dirtyFlags & 0x81L) != 0) {

      // read StringUtils.isNotEmpty(model.description) ? model.description : resources.getString(R.string.not_available)
      descriptionTextValue = ((stringUtilsIsNotEmptyModelDescription) ? (modelDescription) : (descriptionText.getResources().getString(R.string.not_available)));
      if (!stringUtilsIsNotEmptyModelTaskName) {
        modelTaskName = taskText.getResources().getString(R.string.not_available);
      }
      if (!stringUtilsIsNotEmptyModelVehicleNumber) {
        modelVehicleNumber = vehicleNumberText.getResources().getString(R.string.not_available);
      }
      if (!stringUtilsIsNotEmptyModelCompletedOn) {
        modelCompletedOn = completedOnText.getResources().getString(R.string.not_available);
      }
      // the menu is shown when the reminder can be edited or deleted
      if (modelEditable) {
        // Overwrites the local after deleteButton's visibility was already taken from the real
        // deletable flag, so only the menu sees the combined value. For example, with editable
        // true and deletable false, the delete button is GONE and the menu is VISIBLE.
        modelDeletable = true;
      }
      if((dirtyFlags & 0x81L) != 0) {
        if(modelDeletable) {
            dirtyFlags |= 0x8000000L;
        }
        else {
            dirtyFlags |= 0x4000000L;
            }
      }
      fabMenuVisibility = ((modelDeletable) ? (View.VISIBLE) : (View.GONE));
    }
    // 0x1000 is set in this pass only when remindBy is not 1, so the mileage is formatted only
    // when it will be shown.
    if ((dirtyFlags & 0x1000L) != 0) {

        if (model != null) {
          // read model.remindBeforeMileage
          modelRemindBeforeMileage = model.getRemindBeforeMileage();
        }
        // read resources.getString(R.string.formatted_distance, model.remindBeforeMileage)
        remindBeforeTextResourcesGetStringFormattedDistance = remindBeforeText.getResources().getString(R.string.formatted_distance, modelRemindBeforeMileage);
    }
    // 0x2000 is set in this pass only when remindBy is 1, so only then are the days formatted.
    if ((dirtyFlags & 0x2000L) != 0) {

        if (model != null) {
          // read model.remindBeforeDays
          modelRemindBeforeDays = model.getRemindBeforeDays();
        }
        // read resources.getString(R.string.formatted_day, model.remindBeforeDays)
        remindBeforeTextResourcesGetStringFormattedDay = remindBeforeText.getResources().getString(R.string.formatted_day, modelRemindBeforeDays);
    }
    // Picks the days text for remindBy 1, otherwise the mileage text. The other string was never
    // built and stays null.
    if ((dirtyFlags & 0xe1L) != 0) {
      // read model.remindBy == 1 ? days : mileage
      remindBeforeTextValue = ((modelRemindByInt1) ? (remindBeforeTextResourcesGetStringFormattedDay) : (remindBeforeTextResourcesGetStringFormattedDistance));
    }
    // Only a full rebind attaches the click listeners and the text watcher. Later passes leave
    // them in place.
    if ((dirtyFlags & 0x80L) != 0) {

        this.deleteButton.setOnClickListener(mDeleteClickListener);
        this.completeButton.setOnClickListener(mCompleteClickListener);
        this.mActionButton.setOnClickListener(mEditClickListener);
        // Only the text-changed hook is given, so each edit calls mTextChangedCallback and copies
        // the text into presenter.summaryText.
        TextViewBindingAdapter.setTextWatcher(this.summaryText, null, null, null, mTextChangedCallback);
    }
    // A completed reminder shows its comment and completion rows and hides the action button.
    // remindBy 2 shows the km rows and remindBy 1 shows the date rows, so any other value hides
    // both.
    if ((dirtyFlags & 0x81L) != 0) {

        this.deleteButton.setVisibility(modelIsDeletableViewVISIBLEViewGONE);
        this.completeButton.setVisibility(modelIsEditableViewVISIBLEViewGONE);
        this.mActionButton.setVisibility(modelIsCompletedViewGONEViewVISIBLE);
        this.mFabMenu.setVisibility(fabMenuVisibility);
        TextViewBindingAdapter.setText(this.commentText, modelComment);
        this.commentText.setVisibility(modelIsCompletedViewVISIBLEViewGONE);
        this.completedLabel.setVisibility(modelIsCompletedViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.completedOnText, modelCompletedOn);
        this.completedOnText.setVisibility(modelIsCompletedViewVISIBLEViewGONE);
        this.completedOnLabel.setVisibility(modelIsCompletedViewVISIBLEViewGONE);
        this.currentKmText.setVisibility(modelRemindByInt2ViewVISIBLEViewGONE);
        this.currentKmLabel.setVisibility(modelRemindByInt2ViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.descriptionText, descriptionTextValue);
        TextViewBindingAdapter.setText(this.taskText, modelTaskName);
        TextViewBindingAdapter.setText(this.remindByLabel, remindByLabelText);
        TextViewBindingAdapter.setText(this.remindDateText, appUtilsFormatDateModelRemindDate);
        this.remindDateText.setVisibility(modelRemindByInt1ViewVISIBLEViewGONE);
        this.remindDateLabel.setVisibility(modelRemindByInt1ViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.statusText, modelStatus);
        this.targetKmText.setVisibility(modelRemindByInt2ViewVISIBLEViewGONE);
        this.targetKmLabel.setVisibility(modelRemindByInt2ViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.vehicleNumberText, modelVehicleNumber);
    }
    // Covers a change to current mileage alone (0x8) as well as whole-model and full rebinds.
    if ((dirtyFlags & 0x89L) != 0) {

        TextViewBindingAdapter.setText(this.currentKmText, currentKmTextResourcesGetStringFormattedDistance);
    }
    // Writes the presenter's summary into the view. A null presenter or a null field gives null
    // text.
    if ((dirtyFlags & 0x86L) != 0) {

        TextViewBindingAdapter.setText(this.summaryText, presenterSummaryTextGet);
    }
    if ((dirtyFlags & 0xe1L) != 0) {

      TextViewBindingAdapter.setText(this.remindBeforeText, remindBeforeTextValue);
    }
    // Covers a change to target mileage alone (0x10) as well as whole-model and full rebinds.
    if ((dirtyFlags & 0x91L) != 0) {

        TextViewBindingAdapter.setText(this.targetKmText, targetKmTextResourcesGetStringFormattedDistance);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit set, including one left from a setter or field change, means a pass is still
      // pending. No included bindings need checking.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x80, which every mask tested in executeBindings includes, so
        // every block runs on the next pass.
        mDirtyFlags = 0x80L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true makes the base class
    // schedule a rebind, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((MaintenanceReminderModel) object, fieldId);
      case 1 :
        return onChangePresenterSummaryText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangePresenter((MaintenanceReminderDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(MaintenanceReminderModel Model, int fieldId) {
    // fieldId 0 marks the whole model as changed, setting the same bit that setReminder sets.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // current km text
    else if (fieldId == 30) {
      // Bit 0x8 reruns only the current mileage reads and text (mask 0x89).
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // target km text
    else if (fieldId == 145) {
      // Bit 0x10 reruns only the target mileage reads and text (mask 0x91).
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // remind-by texts
    else if (fieldId == 129) {
      // Bit 0x20 falls within mask 0xe1, so the remind-before text is rebuilt. Visibility and the
      // label need 0x81 and stay as they are.
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // remind-by texts
    else if (fieldId == 130) {
      // Bit 0x40 takes the same path as 0x20 through mask 0xe1.
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // Any other property id on the model is ignored and causes no rebind.
    return false;
  }
  private boolean onChangePresenterSummaryText(ObservableField<String> PresenterSummaryText, int fieldId) {
    // Only fieldId 0 counts for the summary field. It sets bit 0x2 so that only the summary text
    // and its registration are refreshed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenter(MaintenanceReminderDetailsViewModel Presenter, int fieldId) {
    // fieldId 0 on the presenter sets 0x4, the same bit as setViewModel, so summaryText is re-read
    // and re-registered.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
}
