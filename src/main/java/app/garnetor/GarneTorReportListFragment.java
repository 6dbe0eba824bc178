/*
 * Shows the three eco-driver report kinds as a grid of titled icons and opens the report screen
 * for the one picked. onCreateView fills parallel title and icon lists and hands them to a list
 * adapter, with this fragment as the listener. A pick comes back through onValue as the title
 * string. That string is matched against the same string resources to choose the numeric report
 * type put into the launch intent.
 */
package app.garnetor;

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
import com.dorrimex.elvadex.eco_driver_reports.GarneTorReportActivity;

import java.util.ArrayList;

public class GarneTorReportListFragment extends BaseFragment implements ValueListener {

    @Override
    public void onValue(Object object) {
        // The value is cast to String, so the listener must be fed title strings or this throws
        // ClassCastException.
        String reportName = (String) object;
        Intent intent = new Intent(getActivity(), GarneTorReportActivity.class);


        // These numbers match the ecoReportType checks in DownloadReportCallback, where 18 gives a
        // harsh acceleration file name, 19 harsh braking and any other value rash turn.
        if (reportName.equals(getString(R.string.report_menu_harsh_acceleration))) {
            intent.putExtra("garneTorReportType", 18);
        } else if (reportName.equals(getString(R.string.report_menu_harsh_braking))) {
            intent.putExtra("garneTorReportType", 19);
        } else if (reportName.equals(getString(R.string.report_menu_rash_turn))) {
            intent.putExtra("garneTorReportType", 20);
        }
        // A name that matches none of the three still starts the activity, only without the report
        // type extra.
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getContext().getString(R.string.nav_eco_driver_reports_title));
        final View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        Context context = view.getContext();
        //--------Report Titles---------
        ArrayList<String> reportsTitles = new ArrayList<>();
        // These titles must stay identical to the strings onValue compares against, or a tap
        // launches the activity with no type.
        reportsTitles.add(getString(R.string.report_menu_harsh_acceleration));
        reportsTitles.add(getString(R.string.report_menu_harsh_braking));
        reportsTitles.add(getString(R.string.report_menu_rash_turn));

        //-------Report Icons-----------
        ArrayList<Integer> icons = new ArrayList<>();
        // Icons are added in the same order as the titles above.
        icons.add(R.drawable.ic_harsh_acceleration);
        icons.add(R.drawable.ic_harsh_break);
        icons.add(R.drawable.ic_rash_turn);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Three columns, so the three reports sit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setLayoutAnimation(StringUtils.createLayoutAnimation(getContext()));
        recyclerView.setAdapter(new ReportListAdapter(context, reportsTitles, icons, this));
        return view;
    }
}
