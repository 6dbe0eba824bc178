/*
 * Holds the row context, the shared task list and a listener for one task row. AddTaskAdapter
 * creates one on every bind and sets it as the row binding's handler; OnTaskSelectedListener
 * declares no methods.
 */
package app.maintenance.adapter.dialog;

import android.content.Context;

import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;

import java.util.ArrayList;

public class TaskSelectionHelper {
    public ArrayList<MaintenanceTaskDetailsModel> tasks;

    public OnTaskSelectedListener listener;
    public Context context;

    public TaskSelectionHelper(Context context, ArrayList<MaintenanceTaskDetailsModel> tasks, OnTaskSelectedListener listener) {
        this.tasks = tasks;
        this.listener = listener;
        this.context = context;
    }

    public interface OnTaskSelectedListener {
    }
}
