/*
 * Dialog fragment listing three tyre actions. onActionSelected maps the tapped index either to a
 * status dialog or to a full-screen fragment, and then closes this dialog. Cancel only dismisses
 * it.
 */
package app.tyre.status;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;

import app.base.BaseDialogFragment;

/**
 * Actions for one tyre of the tyre list: update its status, assign tyres or replace/exchange a
 * tyre. The row passes the tyre under "tyreId"; the status dialog needs it under the same key.
 */
public class TyreActionDialog extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order matters: onActionSelected treats index 0 as status update, 1 as assign, and
        // any other index as replace/exchange.
        String[] actions = {getString(R.string.update_tyre_status), getString(R.string.assign_tyer),
                getString(R.string.tyre_replace_exchange)};
        return new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.tyre_details)
                .setItems(actions, (dialog, which) -> onActionSelected(which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }

    public void onActionSelected(int action) {
        if (action == 0) {
            // The status dialog opens beside this one, in the tyre list's child manager.
            UpdateStatusDialogFragment dialog = new UpdateStatusDialogFragment();
            Bundle bundle = new Bundle();
            // Bundle.getLong returns 0 when the key is absent, so a missing id reaches the status
            // dialog as 0.
            bundle.putLong("tyreId", getArguments().getLong("tyreId"));
            dialog.setArguments(bundle);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            dialog.show(getParentFragmentManager(), UpdateStatusDialogFragment.class.getName());
        } else {
            // Example: which = 2 is neither 0 nor 1, so a TyreReplaceExchangeFragment is created.
            Fragment fragment = action == 1 ? new AssignTyreDataModel() : new TyreReplaceExchangeFragment();
            // The new screen is added to the back stack under its class name, so Back returns to
            // the previous screen.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, fragment.getClass().getName())
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
        // Runs after either branch, so this chooser never stays open behind the new screen.
        dismiss();
    }
}
