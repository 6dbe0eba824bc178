/*
 * Connects an add-or-edit job card form to an AddJobCardModel and an AddJobCardViewModel in both
 * directions. Text watchers and spinner listeners write the user's edits back into the model and
 * view model. Changes to observed view-model fields set bits in mDirtyFlags through onFieldChange,
 * and executeBindings later consumes those bits to copy only the affected values onto views. Four
 * ClickPositionListener objects send clicks on the date field, two refresh buttons and the submit
 * button to onItemClick. Its submit branch checks every field, copies the selected ids and user
 * data into the model, and posts the card to the job card API on an IO thread with results handled
 * on the main thread.
 */
package app.ui.binding;

import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import app.api.callbacks.ApiResponseRecipient;
import app.api.callbacks.JobCardService;
import app.api.callbacks.ThrowableConsumer;
import app.base.BaseFragment;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.jobcard.presenter.AddJobCardSaveCallback;
import app.jobcard.presenter.AddJobCardViewModel;
import report.datefilter.DatePickerFragment;
import app.ui.click.ClickPositionListener;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddJobCardModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import app.util.time.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import shared.util.ValidationHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements ItemClickCallback so each ClickPositionListener built in the constructor can call
 * onItemClick back with the id it was created with.
 */
public class AddJobCardBinding2 extends AddJobCardBinding implements ClickPositionListener.ItemClickCallback {
  /**
   * Edit field for the job description; its inverse listener below copies each text change into
   * the job card.
   */
  public final CustomEditText mboundView11;
  public InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the edit's current text as a String, the form all model setters in these listeners
      // accept.
      String text = TextViewBindingAdapter.getTextString(mboundView11);
      AddJobCardModel jobCard = AddJobCardBinding2.this.jobCard;
      // With no job card set yet, the typed text stays only in the view and nothing is stored.
      if (jobCard != null) {
        jobCard.setJobDescription(text);
      }
    }
  };
  /**
   * Address edit; like the description field, it writes into the job card only while one is set.
   */
  public final CustomEditText mboundView13;
  public InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView13);
      AddJobCardModel jobCard = AddJobCardBinding2.this.jobCard;
      if (jobCard != null) {
        jobCard.setJobAddress(text);
      }
    }
  };
  /**
   * Latitude is kept as the raw text of the edit, with no number parsing on this path.
   */
  public final CustomEditText mboundView15;
  public InverseBindingListener mboundView15androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView15);
      AddJobCardModel jobCard = AddJobCardBinding2.this.jobCard;
      if (jobCard != null) {
        jobCard.setJobLat(text);
      }
    }
  };
  /**
   * Longitude is kept as raw text, the same way as latitude.
   */
  public final CustomEditText mboundView17;
  public InverseBindingListener mboundView17androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView17);
      AddJobCardModel jobCard = AddJobCardBinding2.this.jobCard;
      if (jobCard != null) {
        jobCard.setJobLng(text);
      }
    }
  };
  /**
   * Customer name edit; the submit branch later requires this value to be non-empty.
   */
  public final CustomEditText mboundView19;
  public InverseBindingListener mboundView19androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView19);
      AddJobCardModel jobCard = AddJobCardBinding2.this.jobCard;
      if (jobCard != null) {
        jobCard.setCustomerName(text);
      }
    }
  };
  /**
   * Button wired to mCallback22 (id 1), which asks the view model to load riders.
   */
  public final ImageButton mboundView2;
  /**
   * Customer mobile edit; submit accepts it only if StringUtils.isValidMobile passes.
   */
  public final CustomEditText mboundView21;
  public InverseBindingListener mboundView21androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView21);
      AddJobCardModel jobCard = AddJobCardBinding2.this.jobCard;
      if (jobCard != null) {
        jobCard.setCustomerMobile(text);
      }
    }
  };
  /**
   * Customer e-mail edit; on submit an empty value passes and a filled one must match the e-mail
   * pattern.
   */
  public final CustomEditText mboundView23;
  public InverseBindingListener mboundView23androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView23);
      AddJobCardModel jobCard = AddJobCardBinding2.this.jobCard;
      if (jobCard != null) {
        jobCard.setCustomerEmail(text);
      }
    }
  };
  /**
   * Button wired to mCallback23 (id 2), which asks the view model to load vehicles.
   */
  public final ImageButton mboundView4;
  /**
   * Job card number edit; submit requires it to be non-empty.
   */
  public final CustomEditText mboundView7;
  public InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView7);
      AddJobCardModel jobCard = AddJobCardBinding2.this.jobCard;
      if (jobCard != null) {
        jobCard.setJobCardId(text);
      }
    }
  };
  /**
   * Date field; it gets both a click listener that opens the date picker and the text watcher
   * below.
   */
  public final CustomEditText mboundView9;
  /**
   * Unlike the other edits this one writes into the view model, not the job card, and needs a view
   * model to be set.
   */
  public InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView9);
      AddJobCardViewModel jobCardViewModel = mJobCardViewModel;
      if (jobCardViewModel != null) {
        // The local named jobDate holds jobTitleError; executeBindings reads the same field under
        // bit 7 to fill this view, and submit checks it as the job date.
        ObservableField<String> jobDate = jobCardViewModel.jobTitleError;
        if (jobDate != null) {
          jobDate.set(text);
        }
      }
    }
  };
  /**
   * Pushes the rider spinner's current choice into driverSelection, which submit reads for the
   * driver id.
   */
  public InverseBindingListener riderSelectedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The selected item is cast to EntityIdAndValueModel, so the spinner adapter must hold that
      // type or the cast throws ClassCastException; a null selection stores null.
      Object selectedItem = spinnerRider.getSelectedItem();
      AddJobCardViewModel jobCardViewModel = mJobCardViewModel;
      if (jobCardViewModel != null) {
        ObservableField<EntityIdAndValueModel> driverSelection = jobCardViewModel.driverSelection;
        if (driverSelection != null) {
          driverSelection.set((EntityIdAndValueModel) selectedItem);
        }
      }
    }
  };
  /**
   * Pushes the vehicle spinner's choice into vehicleSelection, mirroring the rider listener.
   */
  public InverseBindingListener vehicleSelectedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      Object selectedItem = spinnerVehicle.getSelectedItem();
      AddJobCardViewModel jobCardViewModel = mJobCardViewModel;
      if (jobCardViewModel != null) {
        ObservableField<EntityIdAndValueModel> vehicleSelection = jobCardViewModel.vehicleSelection;
        if (vehicleSelection != null) {
          vehicleSelection.set((EntityIdAndValueModel) selectedItem);
        }
      }
    }
  };
  /**
   * Root ScrollView of the layout, taken from bindings index 0.
   */
  public final ScrollView mboundView0;
  /**
   * Click listeners by id: mCallback20 is id 3 (date picker), mCallback21 id 4 (submit),
   * mCallback22 id 1 (riders), mCallback23 id 2 (vehicles).
   */
  public final View.OnClickListener mCallback20;
  public final View.OnClickListener mCallback21;
  public final View.OnClickListener mCallback22;
  public final View.OnClickListener mCallback23;
  // bits 0-14: view model observables, bit 15: view model, bit 16: job card, bit 17: listeners not yet attached
  public long mDirtyFlags = -1L;
  /**
   * Looks up the 25 views (indices 0 to 24) of the layout under root and passes them on as an
   * array.
   */
  public AddJobCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, null));
  }
  private AddJobCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 16 passed to the base class is the number of observable slots, matching local field ids
    // 0 to 15 handled in onFieldChange; each later argument is a view cast from its layout index.
    super(bindingComponent, root, 16
        , (Button) bindings[24]
        , (Spinner) bindings[1]
        , (Spinner) bindings[3]
        , (TextInputLayout) bindings[22]
        , (TextInputLayout) bindings[20]
        , (TextInputLayout) bindings[18]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[8]
        , (TextInputLayout) bindings[10]
        , (TextInputLayout) bindings[14]
        , (TextInputLayout) bindings[16]
        , (TextView) bindings[5]
        );
    // Each mapped view's tag is cleared once the view has been found.
    this.button.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (CustomEditText) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView13 = (CustomEditText) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView15 = (CustomEditText) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView17 = (CustomEditText) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView19 = (CustomEditText) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (ImageButton) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (CustomEditText) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView23 = (CustomEditText) bindings[23];
    this.mboundView23.setTag(null);
    this.mboundView4 = (ImageButton) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (CustomEditText) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (CustomEditText) bindings[9];
    this.mboundView9.setTag(null);
    this.spinnerRider.setTag(null);
    this.spinnerVehicle.setTag(null);
    this.tilAmount.setTag(null);
    this.tilCost.setTag(null);
    this.tilDistance.setTag(null);
    this.tilDriver.setTag(null);
    this.tilDate.setTag(null);
    this.tilNotes.setTag(null);
    this.tilRemarks.setTag(null);
    this.tilRoute.setTag(null);
    this.tilRegistration.setTag(null);
    this.textViewErrorMessage.setTag(null);
    // Stores this binding on the root view under the dataBinding id so it can be found again from
    // that view.
    root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);
    // listeners
    mCallback20 = new ClickPositionListener(this, 3);
    mCallback21 = new ClickPositionListener(this, 4);
    mCallback22 = new ClickPositionListener(this, 1);
    mCallback23 = new ClickPositionListener(this, 2);
    // Replaces the initial -1 with bit 17 alone; that is enough for a full first pass because
    // every mask tested in executeBindings includes 0x20000.
    invalidateAll();
  }
  @Override
  public void setJobCard(AddJobCardModel value) {
    this.jobCard = value;
    synchronized(this) {
      mDirtyFlags |= 0x10000L;
    }
    // Tells observers of this binding that property 9 changed, then schedules executeBindings.
    notifyPropertyChanged(9);
    requestRebind();
  }
  @Override
  public void setJobCardViewModel(AddJobCardViewModel value) {
    // Observes the view model as local field 15, so its own change events set bit 15 through
    // onFieldChange.
    updateRegistration(15, value);
    this.mJobCardViewModel = value;
    synchronized(this) {
      // Bit 15 is in every view-model mask in executeBindings, so a new view model re-reads and
      // re-registers every observed field.
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(178);
    requestRebind();
  }
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        AddJobCardViewModel jobCardViewModel = mJobCardViewModel;
        if (jobCardViewModel != null) {
          // Id 1, from the rider refresh button.
          jobCardViewModel.loadRiders();
        }
        break;
      }
      case 2: {
        AddJobCardViewModel jobCardViewModel = mJobCardViewModel;
        if (jobCardViewModel != null) {
          // Id 2, from the vehicle refresh button.
          jobCardViewModel.loadVehicles();
        }
        break;
      }
      case 3: {
        // The view model is used through its FragmentViewModel type to reach the fragment manager
        // the picker is shown with.
        FragmentViewModel jobCardViewModel = mJobCardViewModel;
        if (jobCardViewModel != null) {
          // Opens a DatePickerFragment built from the current time, shown under its class name as
          // the tag.
          DatePickerFragment.newInstance(System.currentTimeMillis(), null)
              .show(jobCardViewModel.getFragmentManager(), DatePickerFragment.class.getName());
        }
        break;
      }
      case 4: {
        AddJobCardViewModel jobCardViewModel = mJobCardViewModel;
        if (jobCardViewModel != null) {
          // every check runs so that all field errors are shown at once
          boolean valid;
          // An entity id of -1 counts as no rider chosen; the message is shown but checking goes
          // on, so later field errors still appear.
          if (jobCardViewModel.driverSelection.get().getEntityId() == -1L) {
            AddJobCardViewModel.AddJobCardView viewCallback = jobCardViewModel.view;
            String message = jobCardViewModel.getContext().getString(com.dorrimex.elvadex.R.string.select_rider);
            ((BaseFragment) viewCallback).showMessage(message, MDToast.TYPE_ERROR);
            valid = false;
          } else {
            valid = true;
          }
          boolean vehicleValid;
          // The vehicle check works like the rider check, with its own message.
          if (jobCardViewModel.vehicleSelection.get().getEntityId() == -1L) {
            AddJobCardViewModel.AddJobCardView viewCallback = jobCardViewModel.view;
            String message = jobCardViewModel.getContext().getString(com.dorrimex.elvadex.R.string.select_vehicle);
            ((BaseFragment) viewCallback).showMessage(message, MDToast.TYPE_ERROR);
            vehicleValid = false;
          } else {
            vehicleValid = true;
          }
          // Each check's result is folded into valid, so one failure anywhere keeps the request
          // from being sent.
          if (!vehicleValid) {
            valid = false;
          }
          boolean jobCardIdValid;
          // On success the error field is set to null, which is observed, so a message from an
          // earlier failed submit is cleared from the form.
          if (StringUtils.isNotEmpty(jobCardViewModel.addJobCardModel.getJobCardId())) {
            jobCardViewModel.jobCardIdError.set(null);
            jobCardIdValid = true;
          } else {
            // ValidationHelper puts the text of the given string resource into the given error
            // field, which executeBindings then shows on its input layout.
            ValidationHelper.setError(jobCardViewModel, com.dorrimex.elvadex.R.string.enter_valid_job_card_number, jobCardViewModel.jobCardIdError);
            jobCardIdValid = false;
          }
          if (!jobCardIdValid) {
            valid = false;
          }
          boolean jobDateValid;
          // The date is read from jobTitleError, which the date field's text watcher fills, while
          // the error goes to jobDateError.
          if (StringUtils.isNotEmpty(jobCardViewModel.jobTitleError.get())) {
            jobCardViewModel.jobDateError.set(null);
            jobDateValid = true;
          } else {
            ValidationHelper.setError(jobCardViewModel, com.dorrimex.elvadex.R.string.enter_valid_job_date, jobCardViewModel.jobDateError);
            jobDateValid = false;
          }
          if (!jobDateValid) {
            valid = false;
          }
          boolean jobDescriptionValid;
          // Description, address and customer name each need only a non-empty value and follow the
          // same set-or-clear pattern.
          if (StringUtils.isNotEmpty(jobCardViewModel.addJobCardModel.getJobDescription())) {
            jobCardViewModel.jobDescriptionError.set(null);
            jobDescriptionValid = true;
          } else {
            ValidationHelper.setError(jobCardViewModel, com.dorrimex.elvadex.R.string.enter_valid_job_desc, jobCardViewModel.jobDescriptionError);
            jobDescriptionValid = false;
          }
          if (!jobDescriptionValid) {
            valid = false;
          }
          boolean jobAddressValid;
          if (StringUtils.isNotEmpty(jobCardViewModel.addJobCardModel.getJobAddress())) {
            jobCardViewModel.jobAddressError.set(null);
            jobAddressValid = true;
          } else {
            ValidationHelper.setError(jobCardViewModel, com.dorrimex.elvadex.R.string.enter_valid_job_address, jobCardViewModel.jobAddressError);
            jobAddressValid = false;
          }
          if (!jobAddressValid) {
            valid = false;
          }
          boolean customerNameValid;
          if (StringUtils.isNotEmpty(jobCardViewModel.addJobCardModel.getCustomerName())) {
            jobCardViewModel.customerNameError.set(null);
            customerNameValid = true;
          } else {
            ValidationHelper.setError(jobCardViewModel, com.dorrimex.elvadex.R.string.enter_valid_customer_name, jobCardViewModel.customerNameError);
            customerNameValid = false;
          }
          if (!customerNameValid) {
            valid = false;
          }
          boolean customerMobileValid;
          // The mobile number uses StringUtils.isValidMobile instead of an emptiness check.
          if (StringUtils.isValidMobile(jobCardViewModel.addJobCardModel.getCustomerMobile())) {
            jobCardViewModel.customerMobileError.set(null);
            customerMobileValid = true;
          } else {
            ValidationHelper.setError(jobCardViewModel, com.dorrimex.elvadex.R.string.enter_valid_mobile_no, jobCardViewModel.customerMobileError);
            customerMobileValid = false;
          }
          if (!customerMobileValid) {
            valid = false;
          }
          // the e-mail is optional, only a filled-in one has to be well formed
          String customerEmail = jobCardViewModel.addJobCardModel.getCustomerEmail();
          boolean customerEmailValid;
          if (StringUtils.isNotEmpty(customerEmail) && !Patterns.EMAIL_ADDRESS.matcher(customerEmail).matches()) {
            ValidationHelper.setError(jobCardViewModel, com.dorrimex.elvadex.R.string.error_enter_valid_emailid, jobCardViewModel.customerEmailError);
            customerEmailValid = false;
          } else {
            jobCardViewModel.customerEmailError.set(null);
            customerEmailValid = true;
          }
          // Only when all nine checks pass is the model filled and sent; the e-mail result is kept
          // apart from valid and joined here.
          if (customerEmailValid && valid) {
            // Driver and vehicle ids come from the current spinner selections, copied into the
            // model just before sending.
            jobCardViewModel.addJobCardModel.setDriverId(jobCardViewModel.driverSelection.get().getEntityId());
            jobCardViewModel.addJobCardModel.setVehicleId(jobCardViewModel.vehicleSelection.get().getEntityId());
            // The user's id fills both userId and requestedById, and the user type fills
            // requestedBy.
            jobCardViewModel.addJobCardModel.setUserId(jobCardViewModel.user.getUserId());
            jobCardViewModel.addJobCardModel.setRequestedBy(jobCardViewModel.user.getUserType());
            jobCardViewModel.addJobCardModel.setRequestedById(jobCardViewModel.user.getUserId());
            // The progress indicator is shown before the request starts.
            jobCardViewModel.view.showProgressIndicator();
            JobCardService repository = jobCardViewModel.repository;
            AddJobCardModel jobCard = jobCardViewModel.addJobCardModel;
            AddJobCardSaveCallback saveCallback = new AddJobCardSaveCallback(jobCardViewModel);
            // subscribeOn(Schedulers.io()) runs the request off the main thread whatever its place
            // in the chain, and observeOn(mainThread()) delivers the result on the main thread; a
            // response goes to ApiResponseRecipient and an error to ThrowableConsumer, both
            // sharing saveCallback.
            repository.api.saveJobCard(jobCard).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ApiResponseRecipient(repository, saveCallback), new ThrowableConsumer(repository, saveCallback));
          }
        }
        break;
      }
    }
  }
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets new
    // bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Both inputs are read once into locals so the whole pass uses the same objects.
    AddJobCardModel jobCard = AddJobCardBinding2.this.jobCard;
    AddJobCardViewModel jobCardViewModel = mJobCardViewModel;
    // Bits 16 and 17: a new job card was set, or this is the first pass.
    long jobCardFlags = dirtyFlags & 0x30000L;
    String customerName;
    String jobAddress;
    String customerMobile;
    String buttonText;
    String jobLng;
    String jobLat;
    String jobCardId;
    String jobDescription;
    String customerEmail;
    if (jobCardFlags != 0L) {
      Long jobId;
      // A null job card leaves every text null, which clears the edits when they are written
      // below.
      if (jobCard != null) {
        customerName = jobCard.getCustomerName();
        jobAddress = jobCard.getJobAddress();
        jobLng = jobCard.getJobLng();
        jobLat = jobCard.getJobLat();
        jobCardId = jobCard.getJobCardId();
        jobDescription = jobCard.getJobDescription();
        jobId = jobCard.getJobId();
        customerEmail = jobCard.getCustomerEmail();
        customerMobile = jobCard.getCustomerMobile();
      } else {
        customerMobile = null;
        customerName = null;
        jobAddress = null;
        jobLng = null;
        jobLat = null;
        jobCardId = null;
        jobDescription = null;
        jobId = null;
        customerEmail = null;
      }
      // a job card without an id has not been saved yet
      boolean isNewJobCard = jobId == null;
      if (jobCardFlags != 0L) {
        dirtyFlags |= isNewJobCard ? 0x200000L : 0x100000L;
      }
      // Example: a card whose getJobId() returns 42 gets the update_job_card text; a null id or a
      // null job card gets add_job_card.
      buttonText = this.button.getResources()
          .getString(isNewJobCard ? com.dorrimex.elvadex.R.string.add_job_card
          : com.dorrimex.elvadex.R.string.update_job_card);
    } else {
      customerMobile = null;
      buttonText = null;
      jobLng = null;
      customerName = null;
      jobAddress = null;
      jobLat = null;
      jobCardId = null;
      jobDescription = null;
      customerEmail = null;
    }
    androidx.databinding.ObservableArrayList<EntityIdAndValueModel> jobCardViewModelVehicles;
    String jobLatErrorText;
    int textViewErrorMessageVisibility;
    String jobDateText;
    String toastMessageText;
    String jobDateErrorText;
    String jobCardIdErrorText;
    androidx.databinding.ObservableArrayList<EntityIdAndValueModel> jobCardViewModelRiders;
    String jobDescriptionErrorText;
    String jobLngErrorText;
    EntityIdAndValueModel driverSelectionValue;
    EntityIdAndValueModel vehicleSelectionValue;
    String jobAddressErrorText;
    String customerNameErrorText;
    String customerMobileErrorText;
    String customerEmailErrorText;
    // 0x2ffff covers bits 0 to 15 and bit 17, that is any observed field, the view model itself,
    // or the first pass.
    if ((dirtyFlags & 0x2ffffL) != 0L) {
      // Each block's mask is its own bit plus bits 15 and 17; for example 0x28001 is bit 0
      // (vehicles), 0x8000 (view model) and 0x20000 (first pass).
      if ((dirtyFlags & 0x28001L) != 0L) {
        if (jobCardViewModel != null) {
          jobCardViewModelVehicles = jobCardViewModel.vehicles;
        } else {
          jobCardViewModelVehicles = null;
        }
        // Registering slot 0 with the current list, or with null when there is no view model,
        // moves observation to what is bound now.
        updateRegistration(0, jobCardViewModelVehicles);
      } else {
        jobCardViewModelVehicles = null;
      }
      if ((dirtyFlags & 0x28002L) != 0L) {
        if (jobCardViewModel != null) {
          jobCardViewModelRiders = jobCardViewModel.riders;
        } else {
          jobCardViewModelRiders = null;
        }
        updateRegistration(1, jobCardViewModelRiders);
      } else {
        jobCardViewModelRiders = null;
      }
      // Driver selection is read here, and it is applied to the rider spinner further down.
      if ((dirtyFlags & 0x28004L) != 0L) {
        ObservableField<EntityIdAndValueModel> driverSelection;
        if (jobCardViewModel != null) {
          driverSelection = jobCardViewModel.driverSelection;
        } else {
          driverSelection = null;
        }
        updateRegistration(2, driverSelection);
        if (driverSelection != null) {
          driverSelectionValue = driverSelection.get();
        } else {
          driverSelectionValue = null;
        }
      } else {
        driverSelectionValue = null;
      }
      if ((dirtyFlags & 0x28008L) != 0L) {
        ObservableField<String> customerNameError;
        if (jobCardViewModel != null) {
          customerNameError = jobCardViewModel.customerNameError;
        } else {
          customerNameError = null;
        }
        updateRegistration(3, customerNameError);
        if (customerNameError != null) {
          customerNameErrorText = customerNameError.get();
        } else {
          customerNameErrorText = null;
        }
      } else {
        customerNameErrorText = null;
      }
      if ((dirtyFlags & 0x28010L) != 0L) {
        ObservableField<String> customerMobileError;
        if (jobCardViewModel != null) {
          customerMobileError = jobCardViewModel.customerMobileError;
        } else {
          customerMobileError = null;
        }
        updateRegistration(4, customerMobileError);
        if (customerMobileError != null) {
          customerMobileErrorText = customerMobileError.get();
        } else {
          customerMobileErrorText = null;
        }
      } else {
        customerMobileErrorText = null;
      }
      if ((dirtyFlags & 0x28020L) != 0L) {
        ObservableField<String> jobAddressError;
        if (jobCardViewModel != null) {
          jobAddressError = jobCardViewModel.jobAddressError;
        } else {
          jobAddressError = null;
        }
        updateRegistration(5, jobAddressError);
        if (jobAddressError != null) {
          jobAddressErrorText = jobAddressError.get();
        } else {
          jobAddressErrorText = null;
        }
      } else {
        jobAddressErrorText = null;
      }
      if ((dirtyFlags & 0x28040L) != 0L) {
        ObservableField<String> customerEmailError;
        if (jobCardViewModel != null) {
          customerEmailError = jobCardViewModel.customerEmailError;
        } else {
          customerEmailError = null;
        }
        updateRegistration(6, customerEmailError);
        if (customerEmailError != null) {
          customerEmailErrorText = customerEmailError.get();
        } else {
          customerEmailErrorText = null;
        }
      } else {
        customerEmailErrorText = null;
      }
      if ((dirtyFlags & 0x28080L) != 0L) {
        ObservableField<String> jobDate;
        if (jobCardViewModel != null) {
          // Slot 7 watches jobTitleError, whose text becomes the date field's text.
          jobDate = jobCardViewModel.jobTitleError;
        } else {
          jobDate = null;
        }
        updateRegistration(7, jobDate);
        if (jobDate != null) {
          jobDateText = jobDate.get();
        } else {
          jobDateText = null;
        }
      } else {
        jobDateText = null;
      }
      if ((dirtyFlags & 0x28100L) != 0L) {
        ObservableField<String> jobLatError;
        if (jobCardViewModel != null) {
          jobLatError = jobCardViewModel.jobLatError;
        } else {
          jobLatError = null;
        }
        updateRegistration(8, jobLatError);
        if (jobLatError != null) {
          jobLatErrorText = jobLatError.get();
        } else {
          jobLatErrorText = null;
        }
      } else {
        jobLatErrorText = null;
      }
      // Besides its text, the message decides whether the error TextView is shown.
      long toastMessageFlags = dirtyFlags & 0x28200L;
      if (toastMessageFlags != 0L) {
        ObservableField<String> toastMessage;
        if (jobCardViewModel != null) {
          toastMessage = jobCardViewModel.toastMessage;
        } else {
          toastMessage = null;
        }
        updateRegistration(9, toastMessage);
        if (toastMessage != null) {
          toastMessageText = toastMessage.get();
        } else {
          toastMessageText = null;
        }
        // Example: null or "" gives View.GONE; "Saved" gives View.VISIBLE.
        boolean hasToastMessage = StringUtils.isNotEmpty(toastMessageText);
        if (toastMessageFlags != 0L) {
          dirtyFlags |= hasToastMessage ? 0x80000L : 0x40000L;
        }
        if (!hasToastMessage) {
          textViewErrorMessageVisibility = View.GONE;
        } else {
          textViewErrorMessageVisibility = View.VISIBLE;
        }
      } else {
        toastMessageText = null;
        // This default is never applied, since the visibility is written only under the same
        // 0x28200 mask.
        textViewErrorMessageVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x28400L) != 0L) {
        ObservableField<EntityIdAndValueModel> vehicleSelection;
        if (jobCardViewModel != null) {
          vehicleSelection = jobCardViewModel.vehicleSelection;
        } else {
          vehicleSelection = null;
        }
        updateRegistration(10, vehicleSelection);
        if (vehicleSelection != null) {
          vehicleSelectionValue = vehicleSelection.get();
        } else {
          vehicleSelectionValue = null;
        }
      } else {
        vehicleSelectionValue = null;
      }
      if ((dirtyFlags & 0x28800L) != 0L) {
        ObservableField<String> jobDescriptionError;
        if (jobCardViewModel != null) {
          jobDescriptionError = jobCardViewModel.jobDescriptionError;
        } else {
          jobDescriptionError = null;
        }
        updateRegistration(11, jobDescriptionError);
        if (jobDescriptionError != null) {
          jobDescriptionErrorText = jobDescriptionError.get();
        } else {
          jobDescriptionErrorText = null;
        }
      } else {
        jobDescriptionErrorText = null;
      }
      if ((dirtyFlags & 0x29000L) != 0L) {
        ObservableField<String> jobLngError;
        if (jobCardViewModel != null) {
          jobLngError = jobCardViewModel.jobLngError;
        } else {
          jobLngError = null;
        }
        updateRegistration(12, jobLngError);
        if (jobLngError != null) {
          jobLngErrorText = jobLngError.get();
        } else {
          jobLngErrorText = null;
        }
      } else {
        jobLngErrorText = null;
      }
      // Slot 13 is jobDateError, the error set by the date check on submit.
      if ((dirtyFlags & 0x2a000L) != 0L) {
        ObservableField<String> jobDateError;
        if (jobCardViewModel != null) {
          jobDateError = jobCardViewModel.jobDateError;
        } else {
          jobDateError = null;
        }
        updateRegistration(13, jobDateError);
        if (jobDateError != null) {
          jobDateErrorText = jobDateError.get();
        } else {
          jobDateErrorText = null;
        }
      } else {
        jobDateErrorText = null;
      }
      if ((dirtyFlags & 0x2c000L) != 0L) {
        ObservableField<String> jobCardIdError;
        if (jobCardViewModel != null) {
          jobCardIdError = jobCardViewModel.jobCardIdError;
        } else {
          jobCardIdError = null;
        }
        updateRegistration(14, jobCardIdError);
        if (jobCardIdError != null) {
          jobCardIdErrorText = jobCardIdError.get();
        } else {
          jobCardIdErrorText = null;
        }
      } else {
        jobCardIdErrorText = null;
      }
    } else {
      // With no relevant bit set these nulls are placeholders; every write below is guarded by the
      // mask that would have read the real value.
      customerEmailErrorText = null;
      customerMobileErrorText = null;
      jobDateText = null;
      vehicleSelectionValue = null;
      jobCardViewModelVehicles = null;
      customerNameErrorText = null;
      driverSelectionValue = null;
      jobCardViewModelRiders = null;
      toastMessageText = null;
      jobLngErrorText = null;
      jobDescriptionErrorText = null;
      jobDateErrorText = null;
      jobCardIdErrorText = null;
      jobAddressErrorText = null;
      textViewErrorMessageVisibility = View.VISIBLE;
      jobLatErrorText = null;
    }
    // Bit 17 only: listeners and text watchers are attached once, on the first pass or after
    // invalidateAll, not on every pass.
    if ((dirtyFlags & 0x20000L) != 0L) {
      this.button.setOnClickListener(mCallback21);
      // The watcher gets no before, on or after callbacks, only the inverse listener that writes
      // the text back.
      TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView15, null, null, null, mboundView15androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView17, null, null, null, mboundView17androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView19, null, null, null, mboundView19androidTextAttrChanged);
      this.mboundView2.setOnClickListener(mCallback22);
      TextViewBindingAdapter.setTextWatcher(this.mboundView21, null, null, null, mboundView21androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView23, null, null, null, mboundView23androidTextAttrChanged);
      this.mboundView4.setOnClickListener(mCallback23);
      TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
      // The date field gets the click listener that opens the picker as well as a watcher that
      // copies its text into jobTitleError.
      this.mboundView9.setOnClickListener(mCallback20);
      TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
      // Spinner item listeners are attached together with their background setup, one rider and
      // one vehicle pair.
      StringUtils.itemSelectedListener(this.spinnerRider, riderSelectedListener);
      StringUtils.setSpinnerBackground(this.spinnerRider, 2, null);
      StringUtils.itemSelectedListener(this.spinnerVehicle, vehicleSelectedListener);
      StringUtils.setSpinnerBackground(this.spinnerVehicle, 2, null);
    }
    // Texts are written when the job card changes or on the first pass, with the button text
    // chosen above.
    if ((dirtyFlags & 0x30000L) != 0L) {
      TextViewBindingAdapter.setText(this.button, buttonText);
      TextViewBindingAdapter.setText(this.mboundView11, jobDescription);
      TextViewBindingAdapter.setText(this.mboundView13, jobAddress);
      TextViewBindingAdapter.setText(this.mboundView15, jobLat);
      TextViewBindingAdapter.setText(this.mboundView17, jobLng);
      TextViewBindingAdapter.setText(this.mboundView19, customerName);
      TextViewBindingAdapter.setText(this.mboundView21, customerMobile);
      TextViewBindingAdapter.setText(this.mboundView23, customerEmail);
      TextViewBindingAdapter.setText(this.mboundView7, jobCardId);
    }
    // Date text follows jobTitleError under bit 7 or a view model or first-pass change.
    if ((dirtyFlags & 0x28080L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView9, jobDateText);
    }
    // Each spinner's items are applied earlier in the pass than its selection.
    if ((dirtyFlags & 0x28002L) != 0L) {
      StringUtils.setSpinnerItems(this.spinnerRider, jobCardViewModelRiders);
    }
    if ((dirtyFlags & 0x28004L) != 0L) {
      StringUtils.setSpinnerItemSelected(this.spinnerRider, driverSelectionValue);
    }
    if ((dirtyFlags & 0x28001L) != 0L) {
      StringUtils.setSpinnerItems(this.spinnerVehicle, jobCardViewModelVehicles);
    }
    if ((dirtyFlags & 0x28400L) != 0L) {
      StringUtils.setSpinnerItemSelected(this.spinnerVehicle, vehicleSelectionValue);
    }
    // Each layout shows the error of the view-model field bound to it, whatever its name:
    // tilAmount gets the e-mail error, tilCost mobile, tilDate name, tilDistance address,
    // tilDriver job card id, tilNotes date, tilRegistration description, tilRemarks latitude and
    // tilRoute longitude.
    if ((dirtyFlags & 0x28040L) != 0L) {
      AppUtils.setError(this.tilAmount, customerEmailErrorText);
    }
    if ((dirtyFlags & 0x28010L) != 0L) {
      AppUtils.setError(this.tilCost, customerMobileErrorText);
    }
    if ((dirtyFlags & 0x28008L) != 0L) {
      AppUtils.setError(this.tilDate, customerNameErrorText);
    }
    if ((dirtyFlags & 0x28020L) != 0L) {
      AppUtils.setError(this.tilDistance, jobAddressErrorText);
    }
    if ((dirtyFlags & 0x2c000L) != 0L) {
      AppUtils.setError(this.tilDriver, jobCardIdErrorText);
    }
    if ((dirtyFlags & 0x2a000L) != 0L) {
      AppUtils.setError(this.tilNotes, jobDateErrorText);
    }
    if ((dirtyFlags & 0x28800L) != 0L) {
      AppUtils.setError(this.tilRegistration, jobDescriptionErrorText);
    }
    if ((dirtyFlags & 0x28100L) != 0L) {
      AppUtils.setError(this.tilRemarks, jobLatErrorText);
    }
    if ((dirtyFlags & 0x29000L) != 0L) {
      AppUtils.setError(this.tilRoute, jobLngErrorText);
    }
    // Text and visibility of the message view are updated together under the toast bit.
    if ((dirtyFlags & 0x28200L) != 0L) {
      TextViewBindingAdapter.setText(this.textViewErrorMessage, toastMessageText);
      this.textViewErrorMessage.setVisibility(textViewErrorMessageVisibility);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20000L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Slots 0 and 1 are the vehicles and riders lists, in that order.
        case 0 :
            return originalList0((ObservableList<EntityIdAndValueModel>) object, fieldId);
        case 1 :
            return originalList1((ObservableList<EntityIdAndValueModel>) object, fieldId);
        case 2 :
            return driverSelection((ObservableField<EntityIdAndValueModel>) object, fieldId);
        case 3 :
            return customerNameError((ObservableField<String>) object, fieldId);
        case 4 :
            return customerMobileError((ObservableField<String>) object, fieldId);
        case 5 :
            return jobAddressError((ObservableField<String>) object, fieldId);
        case 6 :
            return customerEmailError((ObservableField<String>) object, fieldId);
        // Slot 7 is jobTitleError, handled by the method named jobDate.
        case 7 :
            return jobDate((ObservableField<String>) object, fieldId);
        case 8 :
            return jobLatError((ObservableField<String>) object, fieldId);
        case 9 :
            return toastMessage((ObservableField<String>) object, fieldId);
        case 10 :
            return vehicleSelection((ObservableField<EntityIdAndValueModel>) object, fieldId);
        case 11 :
            return jobDescriptionError((ObservableField<String>) object, fieldId);
        case 12 :
            return jobLngError((ObservableField<String>) object, fieldId);
        case 13 :
            return jobDateError((ObservableField<String>) object, fieldId);
        case 14 :
            return jobCardIdError((ObservableField<String>) object, fieldId);
        // Slot 15 is the view model itself, registered in setJobCardViewModel.
        case 15 :
            return jobCardViewModel((AddJobCardViewModel) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole observable changed
  private boolean originalList0(ObservableList<EntityIdAndValueModel> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 (riders) sets bit 0x2, which makes executeBindings refill the rider spinner.
   */
  private boolean originalList1(ObservableList<EntityIdAndValueModel> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Example: a change to driverSelection arrives as slot 2 and sets 0x4, so the rider spinner's
   * selection is applied again.
   */
  private boolean driverSelection(ObservableField<EntityIdAndValueModel> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean customerNameError(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean customerMobileError(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean jobAddressError(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean customerEmailError(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean jobDate(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean jobLatError(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9 sets 0x200, which updates both the message text and its visibility.
   */
  private boolean toastMessage(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean vehicleSelection(ObservableField<EntityIdAndValueModel> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 11 sets 0x800, that is 1 << 11, the same bit used in the 0x28800 mask.
   */
  private boolean jobDescriptionError(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean jobLngError(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean jobDateError(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean jobCardIdError(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 15 is part of every view-model mask, so a change of the whole view model makes
   * executeBindings re-read and re-register all its fields.
   */
  private boolean jobCardViewModel(AddJobCardViewModel jobCardViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
}
