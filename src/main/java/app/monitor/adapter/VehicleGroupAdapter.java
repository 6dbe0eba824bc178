/*
 * Feeds an ExpandableListView with monitor vehicle groups. Each group is a title row showing the
 * group name, and its children are the group's vehicles, each shown with its vehicle number and
 * target name. Every lookup goes straight to groups by position, so the list and each group's
 * vehicle list must stay non-null while the adapter is in use.
 */
package app.monitor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MonitorVehicleGroupResponseModel;

import java.util.ArrayList;

public class VehicleGroupAdapter extends BaseExpandableListAdapter {

  public Context context;
  public ArrayList<MonitorVehicleGroupResponseModel> groups;
  /**
   * Copy of the group list taken at construction; a null groups argument leaves it empty rather
   * than null.
   */
  public ArrayList<MonitorVehicleGroupResponseModel> groupsCopy;

  public VehicleGroupAdapter(Context context,
      ArrayList<MonitorVehicleGroupResponseModel> groups) {

    this.context = context;
    this.groups = groups;

    groupsCopy = new ArrayList<>();
    if (groups != null) {
      groupsCopy.addAll(groups);
    }
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return groups.get(groupPosition).getMonitorVehicles().get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // Child ids are just the position within the group; for example, the third child of any group
    // gets id 2.
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {

    if (convertView == null) {
      // A new row is inflated only when there is nothing to recycle; a reused convertView keeps
      // its views, and only their texts and visibility are reset below.
      convertView = LayoutInflater.from(context).inflate(R.layout.layout_monitor_row, null, false);
    }

    String vehicleNumber = groups.get(groupPosition)
        .getMonitorVehicles()
        .get(childPosition)
        .getVehicleNumber();
    String targetName = groups.get(groupPosition)
        .getMonitorVehicles()
        .get(childPosition)
        .getTargetName();

    TextView vehicleNumberView = convertView.findViewById(R.id.tvVehicleNumber);
    TextView targetNameView = convertView.findViewById(R.id.tvTargetName);

    vehicleNumberView.setText(vehicleNumber);

    // A null or empty target name hides its view. Because rows are recycled, the other branch must
    // restore VISIBLE as well.
    if (TextUtils.isEmpty(targetName)) {
      targetNameView.setVisibility(View.GONE);
    } else {
      targetNameView.setVisibility(View.VISIBLE);
      targetNameView.setText(targetName);
    }

    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return groups.get(groupPosition).getMonitorVehicles().size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return groups.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
      ViewGroup parent) {

    if (convertView == null) {
      convertView =
          LayoutInflater.from(context).inflate(R.layout.layout_monitor_row_title, null, false);
    }

    String groupName = groups.get(groupPosition).getGroupName();

    // The cast assumes layout_monitor_row_title has a TextView as its root view.
    TextView textView = (TextView) convertView;
    textView.setText(groupName);

    return textView;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
}
