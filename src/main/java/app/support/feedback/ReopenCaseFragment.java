/*
 * Dialog for reopening a case with optional file attachments. onCreateView reads the case id,
 * injects imageLoader, and binds a new CreateUpdateCaseModel shared with a ReopenCasePresenter.
 * The presenter's chooseDocument sets documentName and attachmentContainer, then calls
 * launchFilePicker. Each picked file arrives through onImageReady, which inserts a thumbnail
 * before the container's last child, records the path in imageTags and appends a
 * CaseAttachmentModel to attachments. Tapping a thumbnail opens it in ViewImagesActivity. The
 * parent, target or activity resolved in onAttach is told when the case is reopened.
 */
package app.support.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.imageviewer.ViewImagesActivity;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.CaseAttachmentModel;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;

import app.base.BaseDialogFragment;
import app.export.ImageLoader;
import app.export.ProgressDialogController;
import app.ui.binding.CreateUpdateCaseBinding;
import app.support.presenter.ReopenCasePresenter;
import image.picker.FileType;
import image.picker.ImagePickerBuilder;
import image.picker.ImagePickerCallback;
import image.viewer.IndicatorType;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ReopenCaseFragment extends BaseDialogFragment implements ReopenCasePresenter.ReopenCaseView, ImagePickerCallback, View.OnClickListener, View.OnLongClickListener {
    public CreateUpdateCaseModel caseModel;
    public ProgressDialogController progress;
    public ReopenCasePresenter presenter;
    public CreateUpdateCaseBinding binding;

    public Long caseId;
    /**
     * Set by ReopenCasePresenter.chooseDocument before each picker launch and used as the picked
     * file's name.
     */
    public String documentName;
    /**
     * Null until chooseDocument assigns the binding's attachment layout; onImageReady reads it.
     */
    public LinearLayout attachmentContainer;
    public ArrayList<CaseAttachmentModel> attachments;
    public CaseAttachmentModel currentAttachment;
    public ImageView currentImageView;
    /**
     * Its size sets the number in the next document name that ReopenCasePresenter builds.
     */
    public HashMap<ImageView, String> imageTags;

    @Inject
    public ImageLoader imageLoader;
    /**
     * Called by ReopenCaseCallback after a successful reopen.
     */
    public ReopenCaseListener listener;

    @Override
    public void showProgressIndicator() {
        progress.show();
    }
    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK reacts, reopening the picker with the documentName
        // and attachmentContainer already set.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK) {
            launchFilePicker();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Lookup order is parent fragment, then target fragment, then the hosting context.
        // Whichever is chosen must implement ReopenCaseListener, or the cast throws
        // ClassCastException during attach.
        if (getParentFragment() != null) {
            listener = (ReopenCaseListener) getParentFragment();
        } else if (getTargetFragment() != null) {
            listener = (ReopenCaseListener) getTargetFragment();
        } else {
            listener = (ReopenCaseListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        caseId = getArguments().getLong("caseId");

        // Injection has to run before onImageReady, which uses imageLoader.
        component.injectReopenCaseDialogFragment(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reopen_case_dialog, container, false);

        caseModel = new CreateUpdateCaseModel();
        presenter = new ReopenCasePresenter(this, this, caseModel);

        binding.setViewModel(presenter);
        binding.setCaseModel(caseModel);

        progress = new ProgressDialogController(getActivity());

        // These are recreated on every onCreateView, so attachments recorded for an earlier view
        // are dropped.
        imageTags = new HashMap<>();
        attachments = new ArrayList<>();
        currentAttachment = new CaseAttachmentModel();

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // The tag is the file path stored by onImageReady.
        String imagePath = (String) v.getTag();
        IndicatorType indicatorType = IndicatorType.CIRCLE;
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imagePath);
        if (imageUrls.size() == 0) {
            throw new IllegalArgumentException("Pass at least one URL");
        }
        Intent intent = new Intent(getContext(), ViewImagesActivity.class);
        if (imageUrls.size() > 0) {
            intent.putExtra("image_urls", imageUrls);
        } else {
            intent.putParcelableArrayListExtra("image_with_titles", null);
        }
        intent.putExtra("indicator_type", indicatorType);
        intent.putExtra("is_for_edit", false);
        intent.putExtra("is_for_select", false);
        // Request code 1000 is not handled by onActivityResult, which reacts only to 100.
        startActivityForResult(intent, 1000);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onImageReady(String path, boolean isPdf) {
        // The container's last child is taken to be the add symbol. Example: with two thumbnails
        // plus the symbol, count is 3, the new view goes in at index 2 just before the symbol, and
        // its id becomes 2.
        int count = attachmentContainer.getChildCount();
        int attachmentSymbolPosition = count - 1;

        View newFile = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_attachment_image_view, attachmentContainer, false);
        attachmentContainer.addView(newFile, (count - 1));
        // Set position of newly added attachment
        newFile.setId(attachmentSymbolPosition);
        newFile.setOnClickListener(this);
        newFile.setOnLongClickListener(this);
        // The cast requires the inflated layout's root to be an ImageView.
        currentImageView = (ImageView) newFile;
        currentImageView.setTag(path);
        imageTags.put(currentImageView, path);
        // A new model for each file; only the local path is stored, and the document id is left
        // null.
        currentAttachment = new CaseAttachmentModel();
        currentAttachment.setDocumentId(null);
        currentAttachment.setFile(path);
        attachments.add(currentAttachment);

        // PDFs show a fixed icon; other files load a preview from their path.
        if(isPdf)
            imageLoader.loadResource(R.drawable.ic_pdf_colored, currentImageView);
        else
            imageLoader.loadUrl(path, currentImageView);
    }

    /**
     * Opens the picker in the child fragment manager. It names the file after documentName and
     * uses the application's externalFilesPath as the directory.
     */
    public void launchFilePicker() {
        ImagePickerBuilder builder = new ImagePickerBuilder(getChildFragmentManager());
        builder.filePath = ElvadexApplication.externalFilesPath;
        builder.fileType = FileType.NONE;
        builder.fileName = documentName;
        builder.show();
    }

    /**
     * Implemented by whatever onAttach resolves as the listener.
     */
    public interface ReopenCaseListener {
        void onCaseReopened();
    }
}
