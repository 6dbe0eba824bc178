/*
 * Driver record used for both data binding and passing between screens. It extends BaseObservable
 * so some setters refresh bound views, and it implements Parcelable with a field-by-field write
 * and read. Two nested UtilityDocumentModel values travel under the Gson names documentDTO and
 * documentResponseDTO. writeToParcel and the Parcel constructor share one field order, and each
 * nullable date is stored as epoch millis, with -1 for null.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class AddDriverModel extends BaseObservable implements Parcelable
{
  private Long driverId = null;
  private String userId = null;
  private String userType = null;
  private String driverName = null;
  private String address = null;
  private String state = null;
  private Date dateOfBirth = null;
  private String bloodGroup = null;
  private String mobile = null;
  private String alternateMobile = null;
  private String licenceNumber = null;
  private Date licenceIssueDate = null;
  private Date licenceExpiryDate = null;
  /**
   * Only the no-arg constructor creates this list; the four-argument one leaves it null.
   */
  private ArrayList<String> covList;
  private String aadharNumber = null;
  @SerializedName("documentDTO")
  private UtilityDocumentModel utilityDocumentModel = null;
  @SerializedName("documentResponseDTO")
  private UtilityDocumentModel utilityDocumentResponseModel = null;
  private String requestedBy = null;
  private String requestedById = null;
  private String driverMobileNo;
  /**
   * After a read from a Parcel it is never null: a null list is written as -1 and read into a
   * fresh empty list.
   */
  private ArrayList<Integer> driverType = null;

  /**
   * Fills only the id, name, mobile and licence number; covList and every other field stay null.
   */
  public AddDriverModel(Long driverId, String driverName, String mobileNo, String licenceNumber)
  {
    this.driverId = driverId;
    this.driverName = driverName;
    this.mobile = mobileNo;
    this.licenceNumber = licenceNumber;
  }

  public AddDriverModel()
  {
    covList = new ArrayList<>();
  }

  public String getAadharNumber()
  {
    return aadharNumber;
  }

  public String getAddress()
  {
    return address;
  }

  public String getAlternateMobile()
  {
    return alternateMobile;
  }

  public String getBloodGroup()
  {
    return bloodGroup;
  }

  public ArrayList<String> getCovList()
  {
    return covList;
  }

  public Date getDateOfBirth()
  {
    return dateOfBirth;
  }

  public Long getDriverId()
  {
    return driverId;
  }

  public String getDriverMobileNo()
  {
    return driverMobileNo;
  }

  public String getDriverName()
  {
    return driverName;
  }

  public ArrayList<Integer> getDriverType()
  {
    return driverType;
  }

  public Date getLicenceExpiryDate()
  {
    return licenceExpiryDate;
  }

  public Date getLicenceIssueDate()
  {
    return licenceIssueDate;
  }

  public String getLicenceNumber()
  {
    return licenceNumber;
  }

  public String getMobile()
  {
    return mobile;
  }

  public String getRequestedBy()
  {
    return requestedBy;
  }

  public String getRequestedById()
  {
    return requestedById;
  }

  public String getState()
  {
    return state;
  }

  public String getUserId()
  {
    return userId;
  }

  public String getUserType()
  {
    return userType;
  }

  public UtilityDocumentModel getUtilityDocumentModel()
  {
    return utilityDocumentModel;
  }

  public UtilityDocumentModel getUtilityDocumentResponseModel()
  {
    return utilityDocumentResponseModel;
  }

  public void setAadharNumber(String aadharNumber)
  {
    this.aadharNumber = aadharNumber;
    // Setters that call notifyPropertyChanged pass a fixed integer property id, so views bound to
    // that id refresh. Setters without the call, such as the date, list and requester setters,
    // change the value without notifying.
    notifyPropertyChanged(2);
  }

  public void setAddress(String address)
  {
    this.address = address;
    notifyPropertyChanged(13);
  }

  public void setAlternateMobile(String alternateMobile)
  {
    this.alternateMobile = alternateMobile;
    notifyPropertyChanged(16);
  }

  public void setBloodGroup(String bloodGroup)
  {
    this.bloodGroup = bloodGroup;
    notifyPropertyChanged(23);
  }

  public void setCovList(ArrayList<String> covList)
  {
    // Stores the given list reference as-is and does not notify bound views.
    this.covList = covList;
  }

  public void setDateOfBirth(Date dateOfBirth)
  {
    this.dateOfBirth = dateOfBirth;
  }

  public void setDriverId(Long driverId)
  {
    this.driverId = driverId;
    notifyPropertyChanged(44);
  }

  public void setDriverMobileNo(String driverMobileNo)
  {
    this.driverMobileNo = driverMobileNo;
  }

  public void setDriverName(String driverName)
  {
    this.driverName = driverName;
    notifyPropertyChanged(45);

  }

  public void setDriverType(ArrayList<Integer> driverType)
  {
    this.driverType = driverType;
  }

  public void setLicenceExpiryDate(Date licenceExpiryDate)
  {
    this.licenceExpiryDate = licenceExpiryDate;
  }

  public void setLicenceIssueDate(Date licenceIssueDate)
  {
    this.licenceIssueDate = licenceIssueDate;
  }

  public void setLicenceNumber(String licenceNumber)
  {
    this.licenceNumber = licenceNumber;
    notifyPropertyChanged(80);

  }

  public void setMobile(String mobile)
  {
    this.mobile = mobile;
    notifyPropertyChanged(97);
  }

  public void setRequestedBy(String requestedBy)
  {
    this.requestedBy = requestedBy;
  }

  public void setRequestedById(String requestedById)
  {
    this.requestedById = requestedById;
  }

  public void setState(String state)
  {
    this.state = state;
    notifyPropertyChanged(140);
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }

  public void setUserType(String userType)
  {
    this.userType = userType;
  }

  public void setUtilityDocumentModel(UtilityDocumentModel utilityDocumentModel)
  {
    this.utilityDocumentModel = utilityDocumentModel;
  }

  public void setUtilityDocumentResponseModel(
      UtilityDocumentModel utilityDocumentResponseModel)
  {
    this.utilityDocumentResponseModel = utilityDocumentResponseModel;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // driverId goes through writeValue so null is kept; it must be read back with readValue at the
    // same position.
    dest.writeValue(this.driverId);
    dest.writeString(this.userId);
    dest.writeString(this.userType);
    dest.writeString(this.driverName);
    dest.writeString(this.address);
    dest.writeString(this.state);
    // Each of the three dates is written as millis, or as -1 when null.
    dest.writeLong(this.dateOfBirth != null
        ? this.dateOfBirth.getTime()
        : -1);
    dest.writeString(this.bloodGroup);
    dest.writeString(this.mobile);
    dest.writeString(this.alternateMobile);
    dest.writeString(this.licenceNumber);
    dest.writeLong(this.licenceIssueDate != null
        ? this.licenceIssueDate.getTime()
        : -1);
    dest.writeLong(this.licenceExpiryDate != null
        ? this.licenceExpiryDate.getTime()
        : -1);
    // writeStringList records a null list, so createStringArrayList returns null, matching the
    // four-argument constructor's null covList.
    dest.writeStringList(this.covList);
    dest.writeString(this.aadharNumber);
    // writeParcelable stores the class name with the object, so readParcelable needs a class
    // loader that can see UtilityDocumentModel; null is written and read back as null.
    dest.writeParcelable(this.utilityDocumentModel, flags);
    dest.writeParcelable(this.utilityDocumentResponseModel, flags);
    dest.writeString(this.requestedBy);
    dest.writeString(this.requestedById);
    dest.writeString(this.driverMobileNo);
    // Written last, so it must stay the last value read in the Parcel constructor.
    dest.writeList(this.driverType);
  }

  public AddDriverModel(Parcel in)
  {
    // Casts the boxed value read back; it is null if null was written.
    this.driverId = (Long) in.readValue(Long.class.getClassLoader());
    this.userId = in.readString();
    this.userType = in.readString();
    this.driverName = in.readString();
    this.address = in.readString();
    this.state = in.readString();
    long tmpDateOfBirth = in.readLong();
    // -1 maps back to null; a real date one millisecond before the epoch would do the same.
    this.dateOfBirth = tmpDateOfBirth == -1 ? null : new Date(tmpDateOfBirth);
    this.bloodGroup = in.readString();
    this.mobile = in.readString();
    this.alternateMobile = in.readString();
    this.licenceNumber = in.readString();
    long tmpLicenceIssueDate = in.readLong();
    this.licenceIssueDate = tmpLicenceIssueDate == -1 ? null : new Date(tmpLicenceIssueDate);
    long tmpLicenceExpiryDate = in.readLong();
    this.licenceExpiryDate = tmpLicenceExpiryDate == -1 ? null : new Date(tmpLicenceExpiryDate);
    this.covList = in.createStringArrayList();
    this.aadharNumber = in.readString();
    this.utilityDocumentModel =
        in.readParcelable(UtilityDocumentModel.class.getClassLoader());
    this.utilityDocumentResponseModel =
        in.readParcelable(UtilityDocumentModel.class.getClassLoader());
    this.requestedBy = in.readString();
    this.requestedById = in.readString();
    this.driverMobileNo = in.readString();
    // The list is created before readList fills it, so a written empty list and a written null
    // list both read back as empty.
    this.driverType = new ArrayList<>();
    in.readList(this.driverType, Integer.class.getClassLoader());
  }

  /**
   * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
   * only allocates the array.
   */
  public static final Parcelable.Creator<AddDriverModel> CREATOR =
      new Parcelable.Creator<AddDriverModel>()
  {
    @Override
    public AddDriverModel createFromParcel(Parcel source)
    {
      return new AddDriverModel(source);
    }

    @Override
    public AddDriverModel[] newArray(int size)
    {
      return new AddDriverModel[size];
    }
  };
}
