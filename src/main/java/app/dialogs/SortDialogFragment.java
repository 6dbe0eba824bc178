/*
 * Sort dialog that lets the user pick a field from a spinner and an ascending or descending order,
 * then hands both to a listener. newInstance stores the field list in the arguments, onAttach
 * finds the listener, onCreateView fills the spinner with a placeholder at position 0, and onClick
 * checks the choice before reporting it and closing.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseDialogFragment;

import java.util.ArrayList;

public class SortDialogFragment extends BaseDialogFragment implements View.OnClickListener {

  public ArrayAdapter<SortSpinnerModel> sortAdapter;
  public Spinner sortSpinner;
  public Button okButton;
  public ArrayList<SortSpinnerModel> sortModels;
  public RadioGroup sortTypeGroup;

  public interface SortSelectionListener {
    void onSortSelected(String sortOrder, String sortField);
  }

  public SortSelectionListener listener;

  /**
   * Must be used to create the dialog, since onCreateView reads the list back from these arguments
   * and fails without it.
   */
  public static SortDialogFragment newInstance(ArrayList<SortSpinnerModel> sortList) {
    SortDialogFragment fragment = new SortDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("sortSpinnerModelArrayList", sortList);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The listener is the parent fragment when there is one, else the activity; whichever it is must
   * implement SortSelectionListener or the cast throws.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (getParentFragment() == null) {
      this.listener = (SortSelectionListener) getActivity();
    } else {
      this.listener = (SortSelectionListener) getParentFragment();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    setCancelable(true);
    View view = inflater.inflate(R.layout.layout_sort_dialog, container, false);
    // The list is read back from the arguments and copied, so the placeholder added below never
    // sits in the argument list itself.
    sortModels = new ArrayList<>(
        getArguments().<SortSpinnerModel>getParcelableArrayList("sortSpinnerModelArrayList"));
    sortTypeGroup = (RadioGroup) view.findViewById(R.id.rgSortType);
    sortSpinner = (Spinner) view.findViewById(R.id.spinnerSortParam);
    okButton = (Button) view.findViewById(R.id.btnOk);
    // Placeholder entry shown first in the spinner
    SortSpinnerModel model = new SortSpinnerModel("", "--Select--");
    sortModels.add(0, model);
    sortAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_dark, sortModels);
    sortSpinner.setAdapter(sortAdapter);
    okButton.setOnClickListener(this);
    return view;
  }

  @Override public void onClick(View view) {
    if (view.getId() == okButton.getId()) {
      // Position 0 is the placeholder, so only a real field passes; with two supplied fields the
      // valid positions are 1 and 2.
      if (sortSpinner.getSelectedItemPosition() > 0) {
        SortSpinnerModel selectedSortItem = (SortSpinnerModel) sortSpinner.getSelectedItem();
        int selectedItemId = sortTypeGroup.getCheckedRadioButtonId();
        // Any checked button other than rbDescending, or none checked, gives asc.
        String sortType = (selectedItemId == R.id.rbDescending) ? "desc" : "asc";
        // Order comes first, field key second; position 2 with rbDescending checked sends desc and
        // the key of the second supplied field.
        listener.onSortSelected(sortType, selectedSortItem.getKey());
        dismiss();
      } else {
        ((BaseActivity) getActivity()).showMessage("Select Sort By value", MDToast.TYPE_ERROR);
      }
    }
  }
}
