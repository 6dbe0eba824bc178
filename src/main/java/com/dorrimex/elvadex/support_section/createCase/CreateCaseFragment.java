/*
 * onCreateView first runs component injection, then reads the case model, builds a
 * CreateCasePresenter and binds both to the layout. It starts three loads whose callbacks go to
 * the presenter: the case types, the severities and the user's details. Attaching a file is a
 * round trip. The presenter sets fileName and attachmentView and calls startUpload. The picker
 * hands the result to onImageReady, which adds a thumbnail and a new entry in attachments. All
 * subscriptions are collected in the presenter's disposables, which onDestroy disposes.
 */
package com.dorrimex.elvadex.support_section.createCase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.CaseAttachmentModel;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;

import app.api.callbacks.UserDetailsResponseConsumer;
import app.api.callbacks.SupportCaseRepository;
import app.api.callbacks.UserDetailsThrowableForwarder;
import app.base.BaseFragment;
import app.export.ImageLoader;
import app.export.ProgressDialogController;
import app.ui.binding.CreateUpdateCaseBinding2;
import image.picker.ImagePickerBuilder;
import image.picker.ImagePickerCallback;
import support.createcase.callbacks.CaseTypeCallback;
import support.createcase.callbacks.CreateCasePresenter;
import support.createcase.callbacks.SeverityCallback;
import support.createcase.callbacks.UserDetailsCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Form for a new support case, or for editing one when the model passed to newInstance has a case
 * id. Shows the user's account details, the case types and severities, and lets files be attached.
 */
public class CreateCaseFragment extends BaseFragment implements CreateCasePresenter.CreateCaseView, ImagePickerCallback {

    public CreateUpdateCaseBinding2 binding;
    public CreateCasePresenter presenter;
    public CreateUpdateCaseModel caseModel;
    public ProgressDialogController loadingDialog;
    public ImageLoader imageLoader;
    /**
     * The files attached so far; ones already on the server keep their document id.
     */
    public ArrayList<CaseAttachmentModel> attachments;
    /**
     * The thumbnail shown for each newly picked file, with its path.
     */
    public HashMap<ImageView, String> documents;
    /**
     * Set by the presenter before the picker opens: the name for the next file and the container
     * that gets its thumbnail.
     */
    public String fileName;
    public LinearLayout attachmentView;

    public static CreateCaseFragment newInstance(CreateUpdateCaseModel caseModel) {
        CreateCaseFragment fragment = new CreateCaseFragment();
        Bundle args = new Bundle();
        args.putParcelable("createUpdateCaseModel", caseModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first, before any injected field is used.
        component.injectCreateCaseFragment(this);
        // Missing arguments, or arguments without the model, fall back to an empty model, which is
        // the new-case form.
        caseModel = getArguments() != null ? (CreateUpdateCaseModel) getArguments().getParcelable("createUpdateCaseModel") : null;
        if (caseModel == null) {
            caseModel = new CreateUpdateCaseModel();
        }
        // A model without an attachment list gets a new empty list, so onImageReady can always add
        // to it.
        attachments = caseModel.getAttachment() != null ? caseModel.getAttachment() : new ArrayList<CaseAttachmentModel>();
        documents = new HashMap<>();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_case, container, false);
        loadingDialog = new ProgressDialogController(getActivity());
        presenter = new CreateCasePresenter(this, caseModel, this);
        binding.setViewModel(presenter);
        binding.setCreateCase(caseModel);
        if (caseModel.getContact() != null) {
            // A contact value of 2 checks the mobile button and any other value checks web. A null
            // contact leaves both unchecked.
            binding.contactRadioGroup.check(caseModel.getContact() == 2 ? R.id.rbMobile : R.id.rbWeb);
        }

        // The case types, the severities and the user's details load side by side; the types and
        // severities once the screen is laid out, so the spinners have reported their first
        // (placeholder) selection before an edited case's type and severity are preselected.
        SupportCaseRepository repository = presenter.viewModel;
        showProgressIndicator();
        binding.getRoot().post(() -> presenter.disposables.add(repository.getRegardingTypes(new CaseTypeCallback(presenter))));
        showProgressIndicator();
        binding.getRoot().post(() -> presenter.disposables.add(repository.getSeverityTypes(new SeverityCallback(presenter))));
        showProgressIndicator();
        HashMap<String, Object> map = new HashMap<>();
        // The user-details request is keyed by the presenter's user's id and type.
        map.put("userId", presenter.user.getUserId());
        map.put("userType", presenter.user.getUserType());
        UserDetailsCallback userDetailsCallback = new UserDetailsCallback(presenter);
        // The request runs on the IO scheduler, and its result is delivered on the main thread so
        // the callbacks can touch views. Both the success and the error handler get the repository
        // and the same UserDetailsCallback. The subscription is added to the presenter's
        // disposables, so onDestroy cancels it.
        presenter.disposables.add(repository.api.getUserDetails(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserDetailsResponseConsumer(repository, userDetailsCallback), new UserDetailsThrowableForwarder(repository, userDetailsCallback)));
        return binding.getRoot();
    }

    /**
     * Opens the picker for the next attachment; fileName and attachmentView are set by the
     * presenter first.
     */
    public void startUpload() {
        // A new builder on each call. The child fragment manager ties the picker to this fragment.
        ImagePickerBuilder builder = new ImagePickerBuilder(getChildFragmentManager());
        // The picked file is stored under the application's external files path, using the name
        // the presenter chose.
        builder.filePath = ElvadexApplication.externalFilesPath;
        builder.fileName = fileName;
        builder.show();
    }

    /**
     * Adds a thumbnail for the picked file just before the add-attachment symbol, which stays the
     * last child of the container.
     */
    @Override
    public void onImageReady(String path, boolean isPdf) {
        // Inserting at count - 1 keeps the add symbol last. For example, with two thumbnails and
        // the symbol, count is 3, so the new thumbnail goes to index 2 and the symbol moves to
        // index 3.
        int count = attachmentView.getChildCount();
        // Inflated with the container as parent so it gets the container's layout params, but not
        // attached until addView.
        ImageView thumbnail = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.layout_add_attachment_image_view, attachmentView, false);
        attachmentView.addView(thumbnail, count - 1);
        // The thumbnail carries its file path both as its tag and as its key in documents.
        thumbnail.setTag(path);
        documents.put(thumbnail, path);
        CaseAttachmentModel attachment = new CaseAttachmentModel();
        // A null document id marks a file that is not yet on the server.
        attachment.setDocumentId(null);
        attachment.setFile(path);
        attachments.add(attachment);
        // A PDF shows a fixed PDF icon; an image is loaded from its own path.
        if (isPdf) {
            imageLoader.loadResource(R.drawable.ic_pdf_colored, thumbnail);
        } else {
            imageLoader.loadUrl(path, thumbnail);
        }
    }

    @Override
    public void showProgressIndicator() {
        loadingDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Null if onCreateView never ran. Disposing cancels the type, severity and
            // user-details loads and any other subscription the presenter added.
            presenter.disposables.dispose();
        }
    }
}
