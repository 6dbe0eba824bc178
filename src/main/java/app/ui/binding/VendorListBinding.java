/*
 * Binds one vendor list card. The constructor keeps two buttons, the card and four text views,
 * drops the icons, the default-vendor layout and the value views, and passes its bookkeeping
 * arguments to ViewDataBinding. A VendorDataListener and the vendor model are handed in through
 * abstract setters that a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ViewVendorListModel;
import app.vendor.listener.VendorDataListener;

public abstract class VendorListBinding extends ViewDataBinding {
  public final Button saveButton;

  public final Button cancelButton;

  public final CardView cardView;

  public final CustomTextView nameView;

  public final CustomTextView phoneView;

  public final CustomTextView emailView;

  public final CustomTextView addressView;

  public VendorDataListener mOwner;

  public ViewVendorListModel mViewVendorList;

  public VendorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVendorCancel, Button btnVendorSave, CardView cardView,
      ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
      RelativeLayout rlDefaultVendor, CustomTextView nameView, CustomTextView tvNameValue,
      CustomTextView phoneView, CustomTextView tvPhoneValue, CustomTextView emailView, CustomTextView tvEmailValue,
      CustomTextView addressView, CustomTextView tvAddressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // saveButton holds btnVendorCancel and cancelButton holds btnVendorSave, so each field refers
    // to the button with the other name.
    this.saveButton = btnVendorCancel;
    this.cancelButton = btnVendorSave;
    this.cardView = cardView;
    // The stored text views are the nameView, phoneView, emailView and addressView arguments;
    // tvNameValue and the other value views are not kept.
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.emailView = emailView;
    this.addressView = addressView;
  }

  public abstract void setOwner(VendorDataListener owner);

  public abstract void setViewVendorList(ViewVendorListModel viewVendorList);
}
