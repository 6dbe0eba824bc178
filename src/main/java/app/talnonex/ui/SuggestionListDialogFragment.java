/*
 * Bottom sheet that lists the suggestions of one advanced automated trip report, passed in the
 * arguments together with its list position. The host that receives the adapter's actions and page
 * requests is the parent fragment when there is one, and otherwise the activity, cast to
 * AutomatedTripActions. The dialog is built here, and its sheet behavior, reached by reflection,
 * is set back to expanded whenever dragging starts.
 */
package app.talnonex.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;

import app.tripreport.automated.AutomatedTripActions;
import app.trips.adapters.AutomatedTripSuggestionAdapter;
import app.ui.binding.RecyclerListBinding2;

import java.lang.reflect.Field;

public class SuggestionListDialogFragment extends BottomSheetDialogFragment {

    public RecyclerView recyclerView;
    public RecyclerListBinding2 binding;
    public AutomatedTripActions host;
    public AdvancedAutomatedTripReportModel report;
    public int position;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(getParentFragment()!=null) {
            // The cast throws ClassCastException if the parent does not implement
            // AutomatedTripActions.
            host = (AutomatedTripActions)getParentFragment();
        }
        else {
            host = (AutomatedTripActions)getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getActivity().setTitle(R.string.trip_suggestion_list);

        report = getArguments().getParcelable("advancedAutomatedTripReportModel");
        // Position in the host's list, sent back with the report when more suggestions are
        // requested.
        position = getArguments().getInt("position");
        binding = DataBindingUtil.inflate(inflater, R.layout.show_suggestion_fragment, container, false);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        // The load-more listener increments the report's page number and hands the report back to
        // the host.
        AutomatedTripSuggestionAdapter adapter = new AutomatedTripSuggestionAdapter(report.getSuggestionModelArrayList(),
                new SuggestionLoadMoreListener(this), host);
        binding.recyclerView.setAdapter(adapter);
        recyclerView = binding.recyclerView;
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        dialog.setContentView(R.layout.show_suggestion_fragment);

        // The behavior is private; reach it to keep the sheet expanded instead of dragging it
        try {
            // Looks up a private field by name; if the field is missing, NoSuchFieldException is
            // caught and the sheet keeps its default drag behavior.
            Field mBehaviorField = dialog.getClass().getDeclaredField("mBehavior");
            mBehaviorField.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) mBehaviorField.get(dialog);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if(newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Snapping back to expanded as soon as dragging starts keeps the user from
                        // dragging the sheet down.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return dialog;
    }
}
