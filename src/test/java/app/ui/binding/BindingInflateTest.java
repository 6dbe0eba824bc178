package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.GeoFenceReportModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A binding layout inflates and its generated binding class binds the layout's views: the root by
 * its layout tag, the others by id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void shimmerRowBindsItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_AppCompat_Light);
        View root = LayoutInflater.from(app).inflate(R.layout.layout_fuel_consolidate_row_shimmer, null, false);
        assertEquals("layout/layout_fuel_consolidate_row_shimmer_0", root.getTag());

        MelveDexBinding2 binding = new MelveDexBinding2(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.cardView);
        assertSame(binding, androidx.databinding.DataBindingUtil.getBinding(root));
        // The tag that marked the root for binding is cleared once it is bound.
        assertEquals(null, root.getTag());
        assertNotNull(root.findViewById(R.id.stoppageTitle));
        binding.executePendingBindings();
        assertEquals(false, binding.hasPendingBindings());
        assertEquals(CardView.class, binding.cardView.getClass());
    }

    @Test
    public void dataBindingUtilInflatesTheLayoutIntoItsMappedBinding() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_AppCompat_Light);
        ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.layout_geo_fence_in_out_report_row, null, false);

        assertTrue(row instanceof GeoFenceItemBinding);
        GeoFenceItemBinding binding = (GeoFenceItemBinding) row;
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        binding.setGeoFenceReport(new GeoFenceReportModel("1", "Depot", 7L, "KA01AB1234", null, null, "2h"));
        binding.executePendingBindings();

        assertEquals("Depot", binding.nameText.getText().toString());
        assertEquals("KA01AB1234", binding.durationText.getText().toString());
        assertEquals(app.getString(R.string.not_available), binding.timeText.getText().toString());
    }
}
