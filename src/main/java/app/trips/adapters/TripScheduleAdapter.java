/*
 * Lists trip schedules and shows, for each, only the days of the week it runs on. Each row is
 * bound to its AddUpdateTripScheduleModel and the ReportFilterMarker owner. onBindViewHolder then
 * walks the children of chipGroup and reads each one's numeric tag. If the model's trip days
 * contain that number, it checks and shows the matching chip; otherwise it unchecks and hides it.
 * Both branches set the check state and visibility, so the chips the switch handles keep nothing
 * from the schedule a reused row showed before.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;

import app.tripreport.automated.ReportFilterMarker;
import app.ui.binding.TripScheduleBinding;

import java.util.ArrayList;

public class TripScheduleAdapter extends RecyclerView.Adapter {

    public ArrayList<AddUpdateTripScheduleModel> schedules;
    public ReportFilterMarker listener;

    public TripScheduleAdapter(ArrayList<AddUpdateTripScheduleModel> schedules, ReportFilterMarker listener){
        this.schedules = schedules;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TripScheduleViewHolder tripScheduleViewHolder = (TripScheduleViewHolder) holder;
        TripScheduleBinding dataBinding = tripScheduleViewHolder.binding;

        dataBinding.setTripSchedule(schedules.get(position));
        dataBinding.setOwner(listener);

        // This is the same model bound just above; its trip days decide which chips stay visible.
        AddUpdateTripScheduleModel addTripScheduleModel = schedules.get(position);

        // each chip's tag holds the day number it stands for
        for (int i = 0; i < dataBinding.chipGroup.getChildCount(); i++) {
            // The tag must be a string of digits: a null or non-numeric tag throws
            // NumberFormatException, and a non-String tag throws ClassCastException. Tags outside
            // 1 to 7 match no case and leave every chip as it is.
            switch (Integer.parseInt((String) dataBinding.chipGroup.getChildAt(i).getTag())) {
                // The switch acts on a named chip for each day number rather than on child i: tag
                // 1 drives chipTwo, 2 chipSix, 3 chipSeven, 4 chipFive, 5 chipOne, 6 chipThree and
                // 7 chipFour.
                case 1:
                    // contains receives the int boxed as an Integer, so trip days must hold
                    // Integer values to match. Example: with chips tagged 1 to 7, days [1, 5]
                    // leave chipTwo and chipOne checked and visible and hide the other five.
                    if (addTripScheduleModel.getTripDays().contains(1)) {
                        dataBinding.chipTwo.setChecked(true);
                        // The checked icon is cleared in both branches, so a selected day shows as
                        // checked without the icon.
                        dataBinding.chipTwo.setCheckedIcon(null);
                        dataBinding.chipTwo.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.chipTwo.setChecked(false);
                        dataBinding.chipTwo.setCheckedIcon(null);
                        // The chip is set to GONE rather than only unchecked, so days the trip
                        // does not run take no space in the row.
                        dataBinding.chipTwo.setVisibility(View.GONE);
                    }
                    break;

                case 2:
                    if (addTripScheduleModel.getTripDays().contains(2)) {
                        dataBinding.chipSix.setChecked(true);
                        dataBinding.chipSix.setCheckedIcon(null);
                        dataBinding.chipSix.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.chipSix.setChecked(false);
                        dataBinding.chipSix.setCheckedIcon(null);
                        dataBinding.chipSix.setVisibility(View.GONE);
                    }
                    break;

                case 3:
                    if (addTripScheduleModel.getTripDays().contains(3)) {
                        dataBinding.chipSeven.setChecked(true);
                        dataBinding.chipSeven.setCheckedIcon(null);
                        dataBinding.chipSeven.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.chipSeven.setChecked(false);
                        dataBinding.chipSeven.setCheckedIcon(null);
                        dataBinding.chipSeven.setVisibility(View.GONE);
                    }
                    break;

                case 4:
                    if (addTripScheduleModel.getTripDays().contains(4)) {
                        dataBinding.chipFive.setChecked(true);
                        dataBinding.chipFive.setCheckedIcon(null);
                        dataBinding.chipFive.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.chipFive.setChecked(false);
                        dataBinding.chipFive.setCheckedIcon(null);
                        dataBinding.chipFive.setVisibility(View.GONE);
                    }
                    break;

                case 5:
                    if (addTripScheduleModel.getTripDays().contains(5)) {
                        dataBinding.chipOne.setChecked(true);
                        dataBinding.chipOne.setCheckedIcon(null);
                        dataBinding.chipOne.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.chipOne.setChecked(false);
                        dataBinding.chipOne.setCheckedIcon(null);
                        dataBinding.chipOne.setVisibility(View.GONE);
                    }
                    break;

                case 6:
                    if (addTripScheduleModel.getTripDays().contains(6)) {
                        dataBinding.chipThree.setChecked(true);
                        dataBinding.chipThree.setCheckedIcon(null);
                        dataBinding.chipThree.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.chipThree.setChecked(false);
                        dataBinding.chipThree.setCheckedIcon(null);
                        dataBinding.chipThree.setVisibility(View.GONE);
                    }
                    break;

                case 7:
                    if (addTripScheduleModel.getTripDays().contains(7)) {
                        dataBinding.chipFour.setChecked(true);
                        dataBinding.chipFour.setCheckedIcon(null);
                        dataBinding.chipFour.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.chipFour.setChecked(false);
                        dataBinding.chipFour.setCheckedIcon(null);
                        dataBinding.chipFour.setVisibility(View.GONE);
                    }
                    break;
            }

            // Runs once per chip inside the loop, flushing the schedule and owner bindings set
            // before it.
            dataBinding.executePendingBindings();
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TripScheduleBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_trip_time_schedule_adapter_row, parent, false);
        return new TripScheduleViewHolder(dataBinding);
    }

    public class TripScheduleViewHolder extends RecyclerView.ViewHolder {

        public TripScheduleBinding binding;

        public TripScheduleViewHolder(@NonNull TripScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
