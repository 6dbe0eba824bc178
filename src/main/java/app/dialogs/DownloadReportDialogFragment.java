/*
 * Dialog that finds its listener at attach time and gives the layout a presenter as the handler
 * for its format buttons; it holds no other state.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.base.BaseDialogFragment;
import app.ui.binding.SimpleItemBinding;
import elvadex.ui.dialog.presenter.ItemSelectionPresenter;

/**
 * Asks for the file format of a report download: its three buttons give 1 (PDF), 2 (xls) and 3
 * (xlsx), which go to the host through DownloadReportListener.
 */
public class DownloadReportDialogFragment extends BaseDialogFragment implements ItemSelectionPresenter.ItemSelectionView {

    public interface DownloadReportListener {
        void onDownloadReportType(int reportFormat);
    }

    public DownloadReportListener listener;
    public SimpleItemBinding binding;
    public ItemSelectionPresenter presenter;

    /**
     * The host is the parent fragment when the dialog is nested, otherwise the activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement DownloadReportListener makes the cast throw
        // ClassCastException on attach, before any button can be pressed.
        if (getParentFragment() == null) {
            listener = (DownloadReportListener) getActivity();
        } else {
            listener = (DownloadReportListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_report_dialog, container, false);
        // The fragment is passed as both presenter arguments, so the presenter reaches the dialog
        // both as its ItemSelectionView and through the second parameter.
        presenter = new ItemSelectionPresenter(this, this);
        // The layout's bindings get the presenter as their handler, so the button clicks go to it
        // and not to this fragment.
        binding.setHandler(presenter);
        return binding.getRoot();
    }
}
