/*
 * Binds one sensor configuration entry onto a card and starts a temperature sensor details request
 * when the card is clicked. Three bits track changes: 0x1 for a new listener, 0x2 for a new
 * configuration model and 0x4 for a full rebind. Texts are rewritten when 0x2 or 0x4 is pending,
 * and the click listener is attached only on 0x4. A listener change alone writes nothing, because
 * onItemClick reads mViewModel when the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ConfigureSelbeViaModel;

import java.util.HashMap;

import app.api.callbacks.ConfigureSensorsService;
import app.api.callbacks.TemperatureSensorCallback;
import app.sensor.ConfigSensorListFragment;
import app.selbevia.details.ConfigSensorListViewModel;
import app.selbevia.details.ConfigTempSensorCallback;
import app.sensor.listener.ConfigSensorListener;
import app.ui.click.ClickPositionListener;

import app.util.MapHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SelbeViaItemBinding extends ConfigureSelbeViaBinding implements ClickPositionListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Click listener built with this binding as its ItemClickCallback and 1 as its position
     * argument; it is attached to the card itself.
     */
    public final View.OnClickListener mCallback124;

    static {
        // Slots 4 to 9, the icons and title labels, are found by id; slots 0 to 3 are the card and
        // the three bound texts.
        sViewsWithIds.put(R.id.ivSensorName, 4);
        sViewsWithIds.put(R.id.tvSensorNameTitle, 5);
        sViewsWithIds.put(R.id.ivHighValue, 6);
        sViewsWithIds.put(R.id.tvHighValueTitle, 7);
        sViewsWithIds.put(R.id.ivLowValue, 8);
        sViewsWithIds.put(R.id.tvLowValueTitle, 9);
    }

    public SelbeViaItemBinding(DataBindingComponent bindingComponent, View root) {
        // the layout's views are mapped once and handed to the base constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SelbeViaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[5]
        );
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback124 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String configSelbeViaHighValue = null;
        String configSelbeViaSensorName;
        String configSelbeViaLowValue;
        ConfigureSelbeViaModel configSelbeVia = mConfigSelbeVia;

        // A null model, or a pass with only 0x1 pending, leaves all three values null. With a null
        // model and 0x2 or 0x4 set, the three views are then cleared.
        if ((dirtyFlags & 0x6L) != 0 && configSelbeVia != null) {
            // read configSelbeVia.highValue
            configSelbeViaHighValue = configSelbeVia.getHighValue();
            // read configSelbeVia.sensorName
            configSelbeViaSensorName = configSelbeVia.getSensorName();
            // read configSelbeVia.lowValue
            configSelbeViaLowValue = configSelbeVia.getLowValue();
        } else {
            configSelbeViaLowValue = null;
            configSelbeViaSensorName = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback124);
        }
        // Pairing goes by the code, not the view names: titleText shows the high value, valueText
        // the low value and unitText the sensor name.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, configSelbeViaHighValue);
            TextViewBindingAdapter.setText(this.valueText, configSelbeViaLowValue);
            TextViewBindingAdapter.setText(this.unitText, configSelbeViaSensorName);
        }
    }

    @Override
    public void setViewModel(ConfigSensorListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setConfigSelbeVia(ConfigureSelbeViaModel ConfigSelbeVia) {
        this.mConfigSelbeVia = ConfigSelbeVia;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read into locals once, so the click works on one pair even if the
        // setters run meanwhile.
        ConfigSensorListener viewModel = mViewModel;
        ConfigureSelbeViaModel configSelbeVia = mConfigSelbeVia;
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            // requests the details of the clicked temperature sensor
            ConfigSensorListViewModel listViewModel = ((ConfigSensorListFragment) viewModel).viewModel;
            String sensorId = configSelbeVia.getSensorId();
            // The progress indicator is shown before the request is queued. The list view model is
            // handed to ConfigTempSensorCallback, which TemperatureSensorCallback wraps together
            // with the service.
            listViewModel.view.showProgressIndicator();
            ConfigureSensorsService service = listViewModel.service;
            ConfigTempSensorCallback callback = new ConfigTempSensorCallback(listViewModel);
            // The request parameters hold a single entry: the sensor id under the key id.
            HashMap params = MapHelper.hashMapOf("id", sensorId);
            service.configureSensorsApi.getTemperatureSensorDetailsById(params).enqueue(new TemperatureSensorCallback(service, callback));
        }
    }
}
