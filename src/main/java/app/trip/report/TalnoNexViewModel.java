/*
 * Holds view state for the fragment given to it, with dependencies supplied by the component's
 * inject call. Only message is created here. The lists, selectedId and talnoNex keep their default
 * null or zero until other code sets them.
 */
package app.trip.report;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.models.TalnoNexModel;

import app.base.CommandHandler;
import app.base.FragmentViewModel;

import java.util.ArrayList;
import androidx.databinding.ObservableField;

public class TalnoNexViewModel extends FragmentViewModel {
    public Listener listener;
    public ObservableField<String> message;
    public ArrayList<Integer> hourList;
    public int selectedId;
    public ArrayList<Integer> minuteList;
    public ArrayList<Integer> dayList;
    public TalnoNexModel talnoNex;

    public TalnoNexViewModel(Fragment fragment, Listener listener) {
        super(fragment);
        this.listener = listener;
        component.injectAddTalnoNexDialogFragmentViewModel(this);
        message = new ObservableField<>();
    }

    public interface Listener extends CommandHandler {
    }
}
