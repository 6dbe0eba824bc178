/*
 * Holds the views of a driver-details layout, and the three values bound into them, for a concrete
 * binding that supplies both. The subclass passes every view by position to the constructor. The
 * constructor stores the views in final fields and hands the binding component, root and
 * observable-field count to ViewDataBinding. The driver, the rider flag and the presenter sit in
 * public, mutable fields beside three abstract setters that the subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.AddDriverModel;

import app.driver.list.DriverDeletePresenter;

/**
 * Base of the binding that DriverDetailsBinding implements: the views it is given and the
 * variables it binds.
 */
public abstract class AssetAccessSource extends ViewDataBinding {
    /**
     * Every view is final and assigned once in the constructor, so the set of views is fixed for
     * the life of the binding.
     */
    public final Button setPasswordButton;
    public final ImageView photoImage;
    /**
     * Most views come in pairs: a value view, then a title view whose name starts with tv. The
     * constructor takes them in the same order.
     */
    public final TextView aadharNoText;
    public final TextView tvAadharNoTitle;
    public final TextView addressText;
    public final TextView tvAddressTitle;
    public final TextView bloodGroupText;
    public final TextView tvBloodGroupTitle;
    public final TextView covListText;
    public final TextView tvCovListTitle;
    public final TextView dlIssueDateText;
    public final TextView tvDlDateOfIssueTitle;
    public final TextView dlNumberText;
    public final TextView tvDlNumberTitle;
    public final TextView dobText;
    public final TextView tvDobTitle;
    public final TextView photoPlaceholder;
    public final TextView driverNameText;
    public final TextView tvDriverNameTitle;
    public final TextView expiryDateText;
    public final TextView tvExpiryDateTitle;
    public final TextView employeeText;
    public final TextView tvIsEmployeeDriverTitle;
    public final TextView riderText;
    public final TextView tvIsRiderTitle;
    public final TextView mobileText;
    public final TextView tvMobileNo1Title;
    public final TextView alternateMobileText;
    public final TextView tvMobileNo2Title;
    public final TextView stateText;
    public final TextView tvStateTitle;
    /**
     * The bound values are public and not final, and they start as null. mRider is a Boolean, so
     * it can be null as well as true or false.
     */
    public AddDriverModel mDriver;
    public Boolean mRider;
    public DriverDeletePresenter mPresenter;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass may
     * register, and it must cover every id the subclass uses. Nearly all parameters are TextViews,
     * so swapping two of them still compiles but shows each value under the wrong title; the
     * subclass's argument order must match this list.
     */
    public AssetAccessSource(Object _bindingComponent, View _root, int _localFieldCount,
            Button setPasswordButton,
            ImageView photoImage,
            TextView aadharNoText,
            TextView tvAadharNoTitle,
            TextView addressText,
            TextView tvAddressTitle,
            TextView bloodGroupText,
            TextView tvBloodGroupTitle,
            TextView covListText,
            TextView tvCovListTitle,
            TextView dlIssueDateText,
            TextView tvDlDateOfIssueTitle,
            TextView dlNumberText,
            TextView tvDlNumberTitle,
            TextView dobText,
            TextView tvDobTitle,
            TextView photoPlaceholder,
            TextView driverNameText,
            TextView tvDriverNameTitle,
            TextView expiryDateText,
            TextView tvExpiryDateTitle,
            TextView employeeText,
            TextView tvIsEmployeeDriverTitle,
            TextView riderText,
            TextView tvIsRiderTitle,
            TextView mobileText,
            TextView tvMobileNo1Title,
            TextView alternateMobileText,
            TextView tvMobileNo2Title,
            TextView stateText,
            TextView tvStateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is checked, and a null view is stored as it is.
        this.setPasswordButton = setPasswordButton;
        this.photoImage = photoImage;
        this.aadharNoText = aadharNoText;
        this.tvAadharNoTitle = tvAadharNoTitle;
        this.addressText = addressText;
        this.tvAddressTitle = tvAddressTitle;
        this.bloodGroupText = bloodGroupText;
        this.tvBloodGroupTitle = tvBloodGroupTitle;
        this.covListText = covListText;
        this.tvCovListTitle = tvCovListTitle;
        this.dlIssueDateText = dlIssueDateText;
        this.tvDlDateOfIssueTitle = tvDlDateOfIssueTitle;
        this.dlNumberText = dlNumberText;
        this.tvDlNumberTitle = tvDlNumberTitle;
        this.dobText = dobText;
        this.tvDobTitle = tvDobTitle;
        this.photoPlaceholder = photoPlaceholder;
        this.driverNameText = driverNameText;
        this.tvDriverNameTitle = tvDriverNameTitle;
        this.expiryDateText = expiryDateText;
        this.tvExpiryDateTitle = tvExpiryDateTitle;
        this.employeeText = employeeText;
        this.tvIsEmployeeDriverTitle = tvIsEmployeeDriverTitle;
        this.riderText = riderText;
        this.tvIsRiderTitle = tvIsRiderTitle;
        this.mobileText = mobileText;
        this.tvMobileNo1Title = tvMobileNo1Title;
        this.alternateMobileText = alternateMobileText;
        this.tvMobileNo2Title = tvMobileNo2Title;
        this.stateText = stateText;
        this.tvStateTitle = tvStateTitle;
    }

    /**
     * Only declared here; what storing the driver leads to depends on the subclass.
     */
    public abstract void setDriver(AddDriverModel Driver);

    public abstract void setRider(Boolean Rider);

    public abstract void setPresenter(DriverDeletePresenter Presenter);
}
