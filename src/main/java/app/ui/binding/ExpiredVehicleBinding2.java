/*
 * Binds one expired-vehicle model to a card layout and removes that vehicle from the list when the
 * card's button is tapped. The setters store the model or handler, set a dirty bit and request a
 * rebind. executeBindings later takes a snapshot of the bits and copies the plan name, the
 * formatted expiry date, the IMEI and the vehicle number into four text views, and attaches the
 * click listener. A tap goes through ClickPositionListener to onItemClick, which edits the handler
 * fragment's list and its RecyclerView adapter. Every read or write of dirtyFlags takes the lock
 * on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ExpiredVehicleModel;

import java.util.Date;

import app.ui.click.ClickPositionListener;
import elvadex.renewal.ExpiredVehicleFragment;
import app.shared.host.ExpiredVehicleHandler;
import app.util.time.AppUtils;

public class ExpiredVehicleBinding2 extends ExpiredVehicleBinding implements ClickPositionListener.ItemClickCallback {
   /**
    * Maps view ids to indices 6 through 11 of the array that mapBindings fills; the constructor
    * reads the title views from 6 to 10 and the spinner from 11, and index 0 is the root card.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Bit 1 marks a handler change, bit 2 a model change and bit 4 a full invalidation.
    */
   public long dirtyFlags;
   public final CardView rootCard;
   public final View.OnClickListener removeOnClickListener;
   
   static {
      viewIdMap.put(R.id.tvVehicleNoTitle, 6);
      viewIdMap.put(R.id.tvImeiTitle, 7);
      viewIdMap.put(R.id.tvCurrentPlanTitle, 8);
      viewIdMap.put(R.id.tvCurrentPlanExpiryDateTitle, 9);
      viewIdMap.put(R.id.tvSelectPlanTitle, 10);
      viewIdMap.put(R.id.spPlan, 11);
   }
   
   public ExpiredVehicleBinding2(DataBindingComponent bindingComponent, View root) {
      // The size 12 covers indices 0 through 11, which the private constructor reads.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
   }

   private ExpiredVehicleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The order of the casts must match the parameter order of the superclass constructor; the 0
      // means no observable fields are registered.
      super(bindingComponent, root, 0, (ImageButton)bindings[5], (Spinner)bindings[11], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[2], (TextView)bindings[7], (TextView)bindings[10], (TextView)bindings[1], (TextView)bindings[6]);
      // -1 holds every bit until invalidateAll below narrows the flags to 4.
      this.dirtyFlags = -1L;
      this.backButton.setTag(null);
      this.rootCard = (CardView)bindings[0];
      this.rootCard.setTag(null);
      this.plateText.setTag(null);
      this.nameText.setTag(null);
      this.dateText.setTag(null);
      this.statusText.setTag(null);
      // Tagging the root with this binding lets data binding get the binding back from the view.
      root.setTag(R.id.dataBinding, this);
      // The 1 is handed back to onItemClick as item; onItemClick ignores it because this is the
      // only listener.
      this.removeOnClickListener = new ClickPositionListener(this, 1);
      // Setting bit 4 makes the first executeBindings both attach the listener and fill the text
      // views, since mask 6 includes bit 4.
      this.invalidateAll();
   }
   
   @Override
   public void setExpiredVehicle(ExpiredVehicleModel value) {
      this.mExpiredVehicle = value;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(49);
      this.requestRebind();
   }
   
   @Override
   public void setHandler(ExpiredVehicleHandler value) {
      this.mHandler = value;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(81);
      this.requestRebind();
   }
   
   @Override
   public final void onItemClick(int item, View view) {
      // Both fields are read once into locals so the removal works on one consistent pair.
      ExpiredVehicleHandler handler = this.mHandler;
      ExpiredVehicleModel vehicle = this.mExpiredVehicle;
      if(handler != null) {
         // The cast makes ExpiredVehicleFragment a precondition; any other handler type throws
         // ClassCastException.
         ExpiredVehicleFragment fragment = (ExpiredVehicleFragment)handler;
         // A vehicle that is not in the list, for example after a second tap on a row already
         // removed, gives -1 and the method returns without changes.
         int index = fragment.vehicles.indexOf(vehicle);
         if(index < 0) {
            return;
         }
         fragment.vehicles.remove(index);
         // The list is changed before notifyItemRemoved, so the adapter's count already matches
         // the removed index.
         fragment.vehicleListBinding.recyclerView.getAdapter().notifyItemRemoved(index);
         // Removing the last vehicle finishes the hosting activity.
         if(fragment.vehicles.size() == 0) {
            fragment.getActivity().finish();
         }
      }

   }
   
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The bits are copied and cleared under the lock, so a setter that runs during binding
         // sets fresh bits and triggers another pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ExpiredVehicleModel vehicle = this.mExpiredVehicle;
      String planName = null;
      Date expiryDate = null;
      String expiryDateStr = null;
      String imeiNumber = null;
      String vehicleNumber = null;
      // Mask 6 is bit 2 (model) plus bit 4 (full). A handler-only change (bit 1) therefore leaves
      // the text views untouched.
      long changedFlags = dirtyFlags & 6L;
      if(changedFlags != 0L) {
         // A null model leaves all four strings null.
         if(vehicle != null) {
            planName = vehicle.getPlanName();
            imeiNumber = vehicle.getImeiNumber();
            expiryDate = vehicle.getExpiryDate();
            vehicleNumber = vehicle.getVehicleNumber();
         }

         expiryDateStr = AppUtils.formatDate(expiryDate);
      }

      if((dirtyFlags & 4L) != 0L) {
         // The listener field is final, so it is attached only on a full invalidation.
         this.backButton.setOnClickListener(this.removeOnClickListener);
      }

      if(changedFlags != 0L) {
         // plateText gets the plan name, nameText the expiry date, dateText the IMEI and
         // statusText the vehicle number.
         TextViewBindingAdapter.setText(this.plateText, planName);
         TextViewBindingAdapter.setText(this.nameText, expiryDateStr);
         TextViewBindingAdapter.setText(this.dateText, imeiNumber);
         TextViewBindingAdapter.setText(this.statusText, vehicleNumber);
      }

   }
   
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }
   
   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This is an assignment, not an OR. Pending bits are dropped, but bit 4 alone still
         // satisfies both masks used in executeBindings.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }
   
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so there is nothing to react to here.
      return false;
   }
}
