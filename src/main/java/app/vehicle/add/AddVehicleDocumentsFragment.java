/*
 * Lets a user attach or review five vehicle documents with their expiry dates, then submits the
 * vehicle built on the previous step. onCreateView reads the parcelled AddUtilityVehicleModel and
 * binds it with an AddVehicleDocumentsViewModel. It seeds the presenter's dates from the model,
 * then fills the five path and url pairs and their thumbnails from stored document entries. The
 * document spinner picks which section is shown and which slot a newly picked file fills in
 * onImageReady, while onDateSelected routes each picked date by the field held in
 * selectedDateField. On submit, onOptionsItemSelected rebuilds the vehicle's document list from
 * the non-empty paths, then either saves at once or first runs an access check for an existing
 * vehicle.
 */
package app.vehicle.add;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import com.dorrimex.elvadex.models.UtilityDocumentKeyModel;
import com.dorrimex.elvadex.models.UtilityDocumentModel;

import app.base.BaseFragment;
import app.ui.binding.FragmentAddVehicleDocumentsBinding;
import app.export.ImageLoader;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import report.datefilter.DatePickerFragment;
import app.vehicle.list.AddVehicleDocumentsViewModel;
import app.vehicle.list.VehicleApiCallback;
import image.picker.ImagePickerCallback;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the view of AddVehicleDocumentsViewModel and as the listener for both spinners, the
 * thumbnail taps, picked images and picked dates. Each callback writes into the fields below or
 * into the presenter, and the submit handler reads them back, so these fields are the state shared
 * between the callbacks.
 */
public class AddVehicleDocumentsFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, AddVehicleDocumentsViewModel.AddVehicleDocumentsView, ImagePickerCallback, DatePickerFragment.DateSelectionListener, View.OnClickListener {

    public FragmentAddVehicleDocumentsBinding binding;
    public AddUtilityVehicleModel vehicle;
    public ProgressDialogController progressDialog;
    public AddVehicleDocumentsViewModel presenter;
    /**
     * The input a date pick belongs to. onDateSelected compares it by identity against five
     * binding inputs, and when none matches, no presenter date changes.
     */
    public CustomEditText selectedDateField;
    /**
     * Receives the formatted text of each picked date; onDateSelected dereferences it, so it must
     * hold an ObservableField before any date arrives.
     */
    public ObservableField<String> dateStatus;
    /**
     * Used by loadDocumentImage and onImageReady for every thumbnail, so it must be set before
     * onCreateView reaches the stored documents.
     */
    public ImageLoader imageLoader;
    /**
     * Each document slot keeps a path and a url. A non-empty path adds an entry to the submit, and
     * the url is what a tap on the thumbnail opens. A stored document sets both from its entry,
     * and a newly picked file sets both to the same local path.
     */
    public String rcBookPath, rcBookUrl;
    public String permitPath, permitUrl;
    public String insurancePath, insuranceUrl;
    public String fitnessPath, fitnessUrl;
    public String pucPath, pucUrl;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the submit action that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_submit, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enables the options menu, so onCreateOptionsMenu runs and the submit action can reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        // Runs before any thumbnail below is loaded, since those loads go through imageLoader.
        component.injectAddVehicleDocumentsFragment(this);

        // Reads the model under the same key that AddVehicleFragment uses when it opens this
        // screen; without that argument the calls on vehicle below throw.
        vehicle = getArguments().getParcelable("addUtilityVehicleModel");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_vehicle_documents, container, false);
        binding.setUtilityVehicleModel(vehicle);
        presenter = new AddVehicleDocumentsViewModel(this,this);
        binding.setViewModel(presenter);
        binding.spinnerDocument.setOnItemSelectedListener(this);
        binding.spinnerPermitType.setOnItemSelectedListener(this);
        binding.spinnerDocument.setBackground(StringUtils.createSpinnerBackground(getContext(), Color.WHITE));
        binding.spinnerPermitType.setBackground(StringUtils.createSpinnerBackground(getContext(), Color.WHITE));
        progressDialog = new ProgressDialogController(getActivity());
        binding.ivRcBook.setOnClickListener(this);
        binding.ivPermit.setOnClickListener(this);
        binding.ivInsurance.setOnClickListener(this);
        binding.ivFitness.setOnClickListener(this);
        binding.ivPuc.setOnClickListener(this);

        // A non-null vehicle id means an existing vehicle is being edited. Each stored expiry date
        // is copied twice: as formatted text into an observable on the presenter, and as the raw
        // Date that the submit handler writes back. The pairings follow the code as written; for
        // example the insurance date goes to statusMessage and insuranceValidTillDate, and
        // getRcDate goes to selectedVehicleId and roadTaxExpDate.
        if (vehicle.getVehicleId() != null) {
            presenter.statusMessage.set(AppUtils.formatDate(vehicle.getInsuranceValidTill()));
            presenter.insuranceValidTillDate = vehicle.getInsuranceValidTill();
            presenter.selectedDocumentName.set(AppUtils.formatDate(vehicle.getPermitValidTill()));
            presenter.permitValidTillDate = vehicle.getPermitValidTill();
            presenter.selectedPermitType.set(AppUtils.formatDate(vehicle.getVehicleFitnessValidTill()));
            presenter.fitnessValidTillDate = vehicle.getVehicleFitnessValidTill();
            presenter.selectedImageUrl.set(AppUtils.formatDate(vehicle.getPucExpDate()));
            presenter.pucExpDate = vehicle.getPucExpDate();
            presenter.selectedVehicleId.set(AppUtils.formatDate(vehicle.getRcDate()));
            presenter.roadTaxExpDate = vehicle.getRcDate();
        }
        // Entries from the response list take priority. The working document list is used only
        // when the response list is null or empty, so a vehicle with stored documents shows those
        // first.
        ArrayList<UtilityDocumentModel> utilityDocumentModels = vehicle.getUtilityVehicleDocumentResponseModels();
        if(utilityDocumentModels == null || utilityDocumentModels.size() == 0)
            utilityDocumentModels = vehicle.getUtilityDocumentModels();
        if(utilityDocumentModels != null && utilityDocumentModels.size() > 0) {
            for (UtilityDocumentModel utilityDocumentModel : utilityDocumentModels) {
                // Every entry must carry a key model, or this call throws before the switch is
                // reached.
                int documentNameId = utilityDocumentModel.getUtilityDocumentKeyModel().getDocumentNameId();
                String url = utilityDocumentModel.getUrl();
                // Ids 9 to 13 each map to one document slot, and any other id is ignored. If an id
                // appears twice, the later entry overwrites the earlier one. A locally attached
                // document keeps its path, so a submit sends it again.
                switch (documentNameId) {
                    case 9:
                        //Rc Book
                        rcBookUrl = url;
                        rcBookPath = utilityDocumentModel.getFilePath();
                        // loadDocumentImage shows the no-document icon when the url is empty, so a
                        // stored entry without a url still makes its details row visible.
                        loadDocumentImage(binding.ivRcBook, url);
                        binding.llSelectedRcDetails.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        //Permit
                        permitUrl = url;
                        permitPath = utilityDocumentModel.getFilePath();
                        loadDocumentImage(binding.ivPermit, url);
                        binding.llSelectedPermitDetails.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        //insurance
                        insuranceUrl = url;
                        insurancePath = utilityDocumentModel.getFilePath();
                        loadDocumentImage(binding.ivInsurance, url);
                        binding.rlSelectedInsuranceDetails.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        //fitness Certificate
                        fitnessUrl = url;
                        fitnessPath = utilityDocumentModel.getFilePath();
                        loadDocumentImage(binding.ivFitness, url);
                        binding.llSelectedFitnessDetails.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        //PUC
                        pucUrl = url;
                        pucPath = utilityDocumentModel.getFilePath();
                        loadDocumentImage(binding.ivPuc, url);
                        binding.llSelectedPucDetails.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        return binding.getRoot();
    }

    /**
     * Opens the slot's current url through presenter.viewImage. After a fresh pick that url is the
     * local file path set in onImageReady, and for a slot with no document it is still null when
     * passed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRcBook:
                presenter.viewImage(rcBookUrl);
                break;
            case R.id.ivPermit:
                presenter.viewImage(permitUrl);
                break;
            case R.id.ivInsurance:
                presenter.viewImage(insuranceUrl);
                break;
            case R.id.ivFitness:
                presenter.viewImage(fitnessUrl);
                break;
            case R.id.ivPuc:
                presenter.viewImage(pucUrl);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Submit rebuilds the vehicle's document list from scratch. The clear is needed because
        // every non-empty path adds a new entry below, so entries left from an earlier submit
        // would otherwise be sent again.
        if (id==R.id.action_submit){
            // presenter.vehicle and vehicle now refer to the same model, so edits made through
            // either reference land on one object.
            presenter.vehicle = vehicle;
            vehicle.getUtilityDocumentModels().clear();

            //Rc Book
            presenter.vehicle.setRcDate(presenter.roadTaxExpDate);
            // presenter.view is cast back to this fragment to read the path, so the presenter must
            // have been built with this fragment as its view, as onCreateView does.
            if (StringUtils.isNotEmpty(((AddVehicleDocumentsFragment) presenter.view).rcBookPath)) {
                UtilityDocumentModel document = new UtilityDocumentModel();
                document.setDocumentType(9);
                document.setFilePath(((AddVehicleDocumentsFragment) presenter.view).rcBookPath);
                document.setRequestedBy(presenter.user.getUserType());
                document.setRequestedById(presenter.user.getUserId());
                UtilityDocumentKeyModel keyModel = new UtilityDocumentKeyModel();
                keyModel.setDocumentNameId(9);
                document.setUtilityDocumentKeyModel(keyModel);
                //reuse the key of an already uploaded document of the same type
                if (presenter.vehicle.getVehicleId() != null && presenter.vehicle.getUtilityVehicleDocumentResponseModels() != null) {
                    // The first stored entry whose key id matches replaces the fresh key model.
                    // For example, re-sending an RC book for a vehicle with a stored id-9 entry
                    // carries that entry's key; with no match, the fresh key holding only id 9 is
                    // kept.
                    for (UtilityDocumentModel existing : presenter.vehicle.getUtilityVehicleDocumentResponseModels()) {
                        if (existing.getUtilityDocumentKeyModel().getDocumentNameId() == 9) {
                            document.setUtilityDocumentKeyModel(existing.getUtilityDocumentKeyModel());
                            break;
                        }
                    }
                }
                presenter.vehicle.getUtilityDocumentModels().add(document);
            }

            //Permit
            presenter.vehicle.setPermitValidTill(presenter.permitValidTillDate);
            if (StringUtils.isNotEmpty(((AddVehicleDocumentsFragment) presenter.view).permitPath)) {
                UtilityDocumentModel document = new UtilityDocumentModel();
                document.setDocumentType(10);
                document.setFilePath(((AddVehicleDocumentsFragment) presenter.view).permitPath);
                document.setRequestedBy(presenter.user.getUserType());
                document.setRequestedById(presenter.user.getUserId());
                UtilityDocumentKeyModel keyModel = new UtilityDocumentKeyModel();
                keyModel.setDocumentNameId(10);
                document.setUtilityDocumentKeyModel(keyModel);
                // Key reuse here works the same way as for the RC book, matching stored entries on
                // id 10.
                if (presenter.vehicle.getVehicleId() != null && presenter.vehicle.getUtilityVehicleDocumentResponseModels() != null) {
                    for (UtilityDocumentModel existing : presenter.vehicle.getUtilityVehicleDocumentResponseModels()) {
                        if (existing.getUtilityDocumentKeyModel().getDocumentNameId() == 10) {
                            document.setUtilityDocumentKeyModel(existing.getUtilityDocumentKeyModel());
                            break;
                        }
                    }
                }
                presenter.vehicle.getUtilityDocumentModels().add(document);
            }

            //insurance
            presenter.vehicle.setInsuranceValidTill(presenter.insuranceValidTillDate);
            if (StringUtils.isNotEmpty(((AddVehicleDocumentsFragment) presenter.view).insurancePath)) {
                UtilityDocumentModel document = new UtilityDocumentModel();
                document.setDocumentType(11);
                document.setFilePath(((AddVehicleDocumentsFragment) presenter.view).insurancePath);
                document.setRequestedBy(presenter.user.getUserType());
                document.setRequestedById(presenter.user.getUserId());
                UtilityDocumentKeyModel keyModel = new UtilityDocumentKeyModel();
                keyModel.setDocumentNameId(11);
                document.setUtilityDocumentKeyModel(keyModel);
                if (presenter.vehicle.getVehicleId() != null && presenter.vehicle.getUtilityVehicleDocumentResponseModels() != null) {
                    for (UtilityDocumentModel existing : presenter.vehicle.getUtilityVehicleDocumentResponseModels()) {
                        if (existing.getUtilityDocumentKeyModel().getDocumentNameId() == 11) {
                            document.setUtilityDocumentKeyModel(existing.getUtilityDocumentKeyModel());
                            break;
                        }
                    }
                }
                // Entries are appended in slot order, so a submit with all five paths set sends RC
                // book, permit, insurance, fitness and PUC in that order.
                presenter.vehicle.getUtilityDocumentModels().add(document);
            }

            //fitness Certificate
            presenter.vehicle.setVehicleFitnessValidTill(presenter.fitnessValidTillDate);
            if (StringUtils.isNotEmpty(((AddVehicleDocumentsFragment) presenter.view).fitnessPath)) {
                UtilityDocumentModel document = new UtilityDocumentModel();
                document.setDocumentType(12);
                document.setFilePath(((AddVehicleDocumentsFragment) presenter.view).fitnessPath);
                document.setRequestedBy(presenter.user.getUserType());
                document.setRequestedById(presenter.user.getUserId());
                UtilityDocumentKeyModel keyModel = new UtilityDocumentKeyModel();
                keyModel.setDocumentNameId(12);
                document.setUtilityDocumentKeyModel(keyModel);
                if (presenter.vehicle.getVehicleId() != null && presenter.vehicle.getUtilityVehicleDocumentResponseModels() != null) {
                    for (UtilityDocumentModel existing : presenter.vehicle.getUtilityVehicleDocumentResponseModels()) {
                        if (existing.getUtilityDocumentKeyModel().getDocumentNameId() == 12) {
                            document.setUtilityDocumentKeyModel(existing.getUtilityDocumentKeyModel());
                            break;
                        }
                    }
                }
                presenter.vehicle.getUtilityDocumentModels().add(document);
            }

            //PUC
            presenter.vehicle.setPucExpDate(presenter.pucExpDate);
            if (StringUtils.isNotEmpty(((AddVehicleDocumentsFragment) presenter.view).pucPath)) {
                UtilityDocumentModel document = new UtilityDocumentModel();
                document.setDocumentType(13);
                document.setFilePath(((AddVehicleDocumentsFragment) presenter.view).pucPath);
                document.setRequestedBy(presenter.user.getUserType());
                document.setRequestedById(presenter.user.getUserId());
                UtilityDocumentKeyModel keyModel = new UtilityDocumentKeyModel();
                keyModel.setDocumentNameId(13);
                document.setUtilityDocumentKeyModel(keyModel);
                if (presenter.vehicle.getVehicleId() != null && presenter.vehicle.getUtilityVehicleDocumentResponseModels() != null) {
                    for (UtilityDocumentModel existing : presenter.vehicle.getUtilityVehicleDocumentResponseModels()) {
                        if (existing.getUtilityDocumentKeyModel().getDocumentNameId() == 13) {
                            document.setUtilityDocumentKeyModel(existing.getUtilityDocumentKeyModel());
                            break;
                        }
                    }
                }
                presenter.vehicle.getUtilityDocumentModels().add(document);
            }

            // The submitting user's id and type are stamped on the vehicle for both the update
            // path and the create path.
            vehicle.setUserId(presenter.user.getUserId());
            vehicle.setUserType(presenter.user.getUserType());
            // An existing vehicle first goes through checkUserAccess for document types 10 and 11,
            // with the progress dialog shown, and the VehicleApiCallback built around the
            // presenter receives the result. A new vehicle goes straight to presenter.saveVehicle.
            if (vehicle.getVehicleId() != null) {
                presenter.view.showProgressIndicator();
                ArrayList<Integer> documentTypes = new ArrayList<>();
                documentTypes.add(10);
                documentTypes.add(11);
                presenter.vehicleRepository.checkUserAccess(presenter.vehicle.getElvadexVehicleId(), documentTypes, new VehicleApiCallback(presenter));
            } else {
                presenter.saveVehicle();
            }
        }
        // The submit branch does not return true; the event is always passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Document spinner positions 1 to 5 map to RC book, permit, insurance, fitness and PUC, the
     * same order as ids 9 to 13. Each of these positions shows only that section, position 0 hides
     * all five, and any other position changes nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();
        if (viewId == R.id.spinnerDocument) {
            //Document Types
            if (position == 0) {
                //value not selected
                binding.llRcDetails.setVisibility(View.GONE);
                binding.llPermitDetails.setVisibility(View.GONE);
                binding.llInsuranceDetails.setVisibility(View.GONE);
                binding.llFitnessDetails.setVisibility(View.GONE);
                binding.llPucDetails.setVisibility(View.GONE);
            } else {
                //value selected
                if (position == 1) {
                    //Rc Book
                    binding.llRcDetails.setVisibility(View.VISIBLE);
                    binding.llPermitDetails.setVisibility(View.GONE);
                    binding.llInsuranceDetails.setVisibility(View.GONE);
                    binding.llFitnessDetails.setVisibility(View.GONE);
                    binding.llPucDetails.setVisibility(View.GONE);
                } else if (position == 2) {
                    //Permit
                    binding.llPermitDetails.setVisibility(View.VISIBLE);
                    binding.llRcDetails.setVisibility(View.GONE);
                    binding.llInsuranceDetails.setVisibility(View.GONE);
                    binding.llFitnessDetails.setVisibility(View.GONE);
                    binding.llPucDetails.setVisibility(View.GONE);
                } else if (position == 3) {
                    //insurance
                    binding.llInsuranceDetails.setVisibility(View.VISIBLE);
                    binding.llRcDetails.setVisibility(View.GONE);
                    binding.llPermitDetails.setVisibility(View.GONE);
                    binding.llFitnessDetails.setVisibility(View.GONE);
                    binding.llPucDetails.setVisibility(View.GONE);
                } else if (position == 4) {
                    //fitness Certificate
                    binding.llFitnessDetails.setVisibility(View.VISIBLE);
                    binding.llRcDetails.setVisibility(View.GONE);
                    binding.llPermitDetails.setVisibility(View.GONE);
                    binding.llInsuranceDetails.setVisibility(View.GONE);
                    binding.llPucDetails.setVisibility(View.GONE);
                } else if (position == 5) {
                    //PUC
                    binding.llPucDetails.setVisibility(View.VISIBLE);
                    binding.llRcDetails.setVisibility(View.GONE);
                    binding.llPermitDetails.setVisibility(View.GONE);
                    binding.llInsuranceDetails.setVisibility(View.GONE);
                    binding.llFitnessDetails.setVisibility(View.GONE);
                }
            }
        } else if (viewId == R.id.spinnerPermitType) {
            //permit Types
            if (position == 0) {
                //Nothing selected
                vehicle.setPermitType(null);
            } else {
                // Any position other than 0 stores the selected item cast to String, so the permit
                // spinner's items must be Strings or this cast throws.
                vehicle.setPermitType((String) binding.spinnerPermitType.getSelectedItem());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onImageReady(String imagePath, boolean isPdf) {
        // The slot a picked file fills follows the document spinner's current position, using the
        // same 1 to 5 mapping as onItemSelected. At position 0, or any other value, no path, url
        // or thumbnail changes.
        int position = binding.spinnerDocument.getSelectedItemPosition();
        ImageView imageView = null;
        if (position == 1) {
            //rc
            this.rcBookPath = imagePath;
            this.rcBookUrl = imagePath;
            imageView = binding.ivRcBook;
            binding.llSelectedRcDetails.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            //permit
            this.permitPath = imagePath;
            this.permitUrl = imagePath;
            imageView = binding.ivPermit;
            binding.llSelectedPermitDetails.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            //insurance
            this.insurancePath = imagePath;
            this.insuranceUrl = imagePath;
            imageView = binding.ivInsurance;
            binding.rlSelectedInsuranceDetails.setVisibility(View.VISIBLE);
        } else if (position == 4) {
            //fitness
            this.fitnessPath = imagePath;
            this.fitnessUrl = imagePath;
            imageView = binding.ivFitness;
            binding.llSelectedFitnessDetails.setVisibility(View.VISIBLE);
        } else if (position == 5) {
            //puc
            this.pucPath = imagePath;
            this.pucUrl = imagePath;
            imageView = binding.ivPuc;
            binding.llSelectedPucDetails.setVisibility(View.VISIBLE);
        }
        // A PDF gets the PDF icon in place of a preview; any other file is loaded from its local
        // path.
        if(imageView != null) {
            if (isPdf)
                imageLoader.loadResource(R.drawable.ic_pdf_colored, imageView);
            else
                imageLoader.loadUrl(imagePath, imageView);
        }
    }
    /**
     * Any path containing ".pdf" anywhere shows the PDF icon, and any other path that isNotEmpty
     * accepts is loaded as an image. A path it rejects shows the no-document icon, so every
     * thumbnail gets some image.
     */
    public final void loadDocumentImage(ImageView imageView, String path) {
        if (StringUtils.isNotEmpty(path)) {
            if (path.contains(".pdf"))
                imageLoader.loadResource(R.drawable.ic_pdf_colored, imageView);
            else
                imageLoader.loadUrl(path, imageView);
        } else
            imageLoader.loadResource(R.drawable.ic_doc_no, imageView);
    }

    /**
     * The text shows the picked day formatted, but the stored Date is AppUtils.endOfDay of the
     * pick. The target follows the binding field as written; for example a pick from
     * statusMessageInput sets insuranceValidTillDate, and one from vehicleIdInput sets
     * roadTaxExpDate.
     */
    @Override
    public void onDateSelected(Date date) {
        String formattedDate = AppUtils.formatDate(date);
        dateStatus.set(formattedDate);
        if (selectedDateField == binding.statusMessageInput)
            presenter.insuranceValidTillDate = AppUtils.endOfDay(date);
        else if (selectedDateField == binding.documentNameInput)
            presenter.permitValidTillDate = AppUtils.endOfDay(date);
        else if (selectedDateField == binding.permitTypeInput)
            presenter.fitnessValidTillDate = AppUtils.endOfDay(date);
        else if (selectedDateField == binding.imageUrlInput)
            presenter.pucExpDate = AppUtils.endOfDay(date);
        else if (selectedDateField == binding.vehicleIdInput)
            presenter.roadTaxExpDate = AppUtils.endOfDay(date);
    }

    @Override
    public void showProgressIndicator() {
        // Shown before the access check on submit; the dialog controller was created in
        // onCreateView, so calls before that point would find it null.
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    /**
     * Handles one permission result: it unregisters itself first, so a later broadcast is not
     * received unless it is registered again. A true writePermissionResult extra, which defaults
     * to false when absent, submits the permit-type request through the presenter; otherwise the
     * write-permission dialog is shown.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isGranted = intent.getBooleanExtra("writePermissionResult",false);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
            if(isGranted)
                presenter.submitPermitTypeRequest();
            else {
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };
}
