/*
 * Shows the reports menu as a three-column grid of titles with icons and starts the matching
 * report activity when a title is picked. onCreateView builds two index-aligned lists, titles and
 * icons, for ReportListAdapter, which takes this fragment as its ValueListener. Two entries are
 * added only when the application's pendingIds contain 21 or 26. onValue maps the picked title
 * back to an activity by comparing it with the same string resources that built the menu.
 */
package app.reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.listeners.ValueListener;
import app.base.BaseFragment;
import app.export.StringUtils;
import report.adapter.ReportListAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.reports.AccOnOffReportActivity;
import com.dorrimex.elvadex.reports.AdvanceGeoFenceInOutReportActivity;
import com.dorrimex.elvadex.reports.AlarmDetailsReportActivity;
import com.dorrimex.elvadex.reports.AlarmOverviewAndStatisticsReportActivity;
import com.dorrimex.elvadex.reports.DistanceReportActivity;
import com.dorrimex.elvadex.reports.GeoFenceInOutReportActivity;
import com.dorrimex.elvadex.reports.MileageReportActivity;
import com.dorrimex.elvadex.reports.MovingOverviewReportActivity;
import com.dorrimex.elvadex.reports.OverSpeedReportActivity;
import com.dorrimex.elvadex.reports.StayReportActivity;

import java.util.ArrayList;

public class ReportsFragment extends BaseFragment implements ValueListener<String> {
    @Override
    public void onValue(String text) {
        // Matching is by the displayed text, so each label here must come from the same resource
        // as its menu entry; a title that matches nothing starts no activity.
        if (text.equals(getString(R.string.report_menu_moving_overview))) {
            Intent intent = new Intent(getActivity(), MovingOverviewReportActivity.class);
            startActivity(intent);
        } else if (text.equals(getString(R.string.report_menu_overspeed_report))) {
            Intent intent = new Intent(getActivity(), OverSpeedReportActivity.class);
            startActivity(intent);
        } else if (text.equals(getString(R.string.report_menu_stay_report))) {
            Intent intent = new Intent(getActivity(), StayReportActivity.class);
            startActivity(intent);
        } else if (text.equals(getString(R.string.report_menu_mileage_report))) {
            Intent intent = new Intent(getActivity(), MileageReportActivity.class);
            startActivity(intent);
        } else if (text.equals(getString(R.string.report_menu_alarm_overview))) {
            // Alarm overview and alarm report open the same activity; the isForAlarmOverview
            // extra, true here and false below, selects which one is shown.
            Intent intent = new Intent(getActivity(), AlarmOverviewAndStatisticsReportActivity.class);
            intent.putExtra("isForAlarmOverview", true);
            startActivity(intent);
        } else if (text.equals(getString(R.string.report_menu_alarm_report))) {
            Intent intent = new Intent(getActivity(), AlarmOverviewAndStatisticsReportActivity.class);
            intent.putExtra("isForAlarmOverview", false);
            startActivity(intent);
        } else if (text.equals(getString(R.string.report_menu_alarm_details))) {
            Intent intent = new Intent(getActivity(), AlarmDetailsReportActivity.class);
            startActivity(intent);
        } else if (text.equals(getString(R.string.report_menu_geo_fence_report))) {
            Intent intent = new Intent(getActivity(), GeoFenceInOutReportActivity.class);
            startActivity(intent);
        } else if (text.equals(getString(R.string.acc_report))) {
            Intent intent = new Intent(getActivity(), AccOnOffReportActivity.class);
            startActivity(intent);
        } else if (text.equals(getString(R.string.report_menu_advance_geo_fence_details))) {
            Intent intent = new Intent(getActivity(), AdvanceGeoFenceInOutReportActivity.class);
            startActivity(intent);
        } else if (text.equals(getString(R.string.report_menu_distance_report))) {
            Intent intent = new Intent(getActivity(), DistanceReportActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getContext().getString(R.string.nav_reports_title));
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        Context context = view.getContext();
        // Titles and icons are paired by index, so index 0 is moving overview with
        // ic_moving_overview; both lists must be appended in the same order.
        ArrayList<String> reports = new ArrayList<>();
        reports.add(getString(R.string.report_menu_moving_overview));
        reports.add(getString(R.string.report_menu_mileage_report));
        reports.add(getString(R.string.report_menu_overspeed_report));
        reports.add(getString(R.string.report_menu_stay_report));
        reports.add(getString(R.string.report_menu_geo_fence_report));
        reports.add(getString(R.string.report_menu_alarm_overview));
        reports.add(getString(R.string.report_menu_alarm_report));
        reports.add(getString(R.string.report_menu_alarm_details));
        reports.add(getString(R.string.acc_report));
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.ic_moving_overview);
        icons.add(R.drawable.ic_mileage_report);
        icons.add(R.drawable.ic_over_speed_report);
        icons.add(R.drawable.ic_stay_report);
        icons.add(R.drawable.ic_geo_fence_out_alarm_blue);
        icons.add(R.drawable.ic_alarm_overview_report);
        icons.add(R.drawable.ic_alarm_report);
        icons.add(R.drawable.ic_alarm_details);
        icons.add(R.drawable.ic_acc_report);
        // Each optional entry adds its icon and its title together to keep the pairing; with only
        // 26 present, the distance report lands at index 9.
        if (((ElvadexApplication) getActivity().getApplication()).pendingIds.contains(21)) {
            icons.add(R.drawable.ic_advance_geofence);
            reports.add(getString(R.string.report_menu_advance_geo_fence_details));
        }
        if (((ElvadexApplication) getActivity().getApplication()).pendingIds.contains(26)) {
            icons.add(R.drawable.ic_distance_report);
            reports.add(getString(R.string.report_menu_distance_report));
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Three items per row, so the nine fixed entries fill three full rows and any optional
        // ones start a fourth row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setLayoutAnimation(StringUtils.createLayoutAnimation(getContext()));
        // The adapter gets the context, both lists and this fragment as the listener that receives
        // picked titles in onValue.
        ReportListAdapter adapter = new ReportListAdapter(context, reports, icons, this);
        recyclerView.setAdapter(adapter);

        return view;
    }
}
