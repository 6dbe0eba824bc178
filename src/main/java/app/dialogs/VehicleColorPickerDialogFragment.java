/*
 * Shows every icon of VehicleIconMap in a four-column grid, highlights the one whose id came in
 * the "selectedVehicleIconId" argument, and on a tap passes that icon's id to the listener found
 * in onAttach, then dismisses itself. The adapter reads selectedIconId and listener from the
 * enclosing fragment. Both are set before the grid is shown: listener on attach, the selection on
 * view creation. The click handler calls listener without a null check, so attaching must have
 * succeeded before any tap.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.base.BaseDialogFragment;
import app.media.icons.VehicleIconMap;
import app.ui.binding.VehicleListBinding2;

/**
 * Lets the user pick the coloured vehicle icon of a device. The icon in "selectedVehicleIconId" is
 * marked; the chosen one goes to the host (parent fragment, else the activity).
 */
public class VehicleColorPickerDialogFragment extends BaseDialogFragment {

    public interface VehicleIconSelectionListener {
        void onVehicleIconSelected(Long iconId);
    }

    public VehicleIconSelectionListener listener;
    public VehicleListBinding2 binding;
    public long selectedIconId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() == null) {
            // With no parent fragment the host activity must implement
            // VehicleIconSelectionListener, otherwise this cast throws ClassCastException at
            // attach time rather than at the first tap.
            listener = (VehicleIconSelectionListener) getActivity();
        } else {
            listener = (VehicleIconSelectionListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the selection falls back to 0, and so does a missing key in present
        // arguments, so no cell is highlighted unless some icon id equals 0.
        selectedIconId = getArguments() != null ? getArguments().getLong("selectedVehicleIconId") : 0L;
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_colored_vehicle_picker_dialog, container, false);
        binding.iconList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.iconList.setAdapter(new IconAdapter());
        return binding.getRoot();
    }

    /**
     * One cell per icon of VehicleIconMap; a tap hands the icon's id over and closes the dialog.
     */
    public class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Converts 56 dp to pixels. At density 2.0 each cell is 112 by 112 px, and at density
            // 3.0 it is 168 by 168 px.
            int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // ICON_IDS and ICONS are read at the same position, so the two arrays must keep the
            // same length and order; getItemCount counts ICON_IDS only.
            final long iconId = VehicleIconMap.ICON_IDS[position];
            ImageView image = (ImageView) holder.itemView;
            image.setImageResource(VehicleIconMap.ICONS[position]);
            image.setContentDescription(String.valueOf(iconId));
            // The background is set on every bind because a recycled view still carries the colour
            // of the icon it showed before.
            image.setBackgroundColor(iconId == selectedIconId ? Color.LTGRAY : Color.TRANSPARENT);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // iconId is captured per bind, so a recycled view always reports the icon it
                    // currently shows.
                    listener.onVehicleIconSelected(iconId);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return VehicleIconMap.ICON_IDS.length;
        }
    }
}
