/*
 * Holds one accessory entry (type and sensor ids and names, the requested date, and price,
 * discount, currency and quantity as strings) and makes it Parcelable so it can travel in a Bundle
 * or Intent. writeToParcel and the Parcel constructor must list the fields in exactly the same
 * order, because a Parcel carries no field names. CREATOR is how the platform rebuilds instances
 * and arrays.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class AccessoryDetailsModel implements Parcelable
{
  /**
   * The boxed ids are written with writeValue, so a null survives the round trip.
   */
  private Integer accessoryTypeId;
  private Long accessorySensorId;
  private String accessoryTypeName;
  private String accessorySensorName;
  private Date requestedDate;
  /**
   * Money and quantity are kept as text, so no number parsing or rounding happens here.
   */
  private String discount;
  private String price;
  private String priceCurrency;
  private String quantity;



  public Long getAccessorySensorId()
  {
    return accessorySensorId;
  }

  public String getAccessorySensorName()
  {
    return accessorySensorName;
  }

  public Integer getAccessoryTypeId()
  {
    return accessoryTypeId;
  }

  public String getAccessoryTypeName()
  {
    return accessoryTypeName;
  }

  public String getDiscount()
  {
    return discount;
  }

  public String getPrice()
  {
    return price;
  }

  public String getPriceCurrency()
  {
    return priceCurrency;
  }

  public String getQuantity()
  {
    return quantity;
  }

  public Date getRequestedDate()
  {
    return requestedDate;
  }

  public void setAccessorySensorId(Long accessorySensorId)
  {
    this.accessorySensorId = accessorySensorId;
  }

  public void setAccessorySensorName(String accessorySensorName)
  {
    this.accessorySensorName = accessorySensorName;
  }

  public void setAccessoryTypeId(Integer accessoryTypeId)
  {
    this.accessoryTypeId = accessoryTypeId;
  }

  public void setAccessoryTypeName(String accessoryTypeName)
  {
    this.accessoryTypeName = accessoryTypeName;
  }

  public void setDiscount(String discount)
  {
    this.discount = discount;
  }

  public void setPrice(String price)
  {
    this.price = price;
  }

  public void setPriceCurrency(String priceCurrency)
  {
    this.priceCurrency = priceCurrency;
  }

  public void setQuantity(String quantity)
  {
    this.quantity = quantity;
  }

  public void setRequestedDate(Date requestedDate)
  {
    this.requestedDate = requestedDate;
  }

  @Override
  public int describeContents()
  {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeValue(this.accessoryTypeId);
    dest.writeValue(this.accessorySensorId);
    dest.writeString(this.accessoryTypeName);
    dest.writeString(this.accessorySensorName);
    // A null date is written as -1 and read back as null; a date exactly one millisecond before
    // the epoch would also come back as null.
    dest.writeLong(this.requestedDate != null
        ? this.requestedDate.getTime()
        : -1);
    dest.writeString(this.discount);
    dest.writeString(this.price);
    dest.writeString(this.priceCurrency);
    dest.writeString(this.quantity);
  }

  public AccessoryDetailsModel()
  {
  }

  public AccessoryDetailsModel(Parcel in)
  {
    // Reads in the same order as writeToParcel; a new field must be added at the same position in
    // both.
    this.accessoryTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.accessorySensorId = (Long) in.readValue(Long.class.getClassLoader());
    this.accessoryTypeName = in.readString();
    this.accessorySensorName = in.readString();
    long tmpRequestedDate = in.readLong();
    this.requestedDate = tmpRequestedDate == -1 ? null : new Date(tmpRequestedDate);
    this.discount = in.readString();
    this.price = in.readString();
    this.priceCurrency = in.readString();
    this.quantity = in.readString();
  }

  public static final Parcelable.Creator<AccessoryDetailsModel> CREATOR = new Parcelable.Creator<AccessoryDetailsModel>()
  {
    @Override
    public AccessoryDetailsModel createFromParcel(Parcel source)
    {
      return new AccessoryDetailsModel(source);
    }

    @Override
    public AccessoryDetailsModel[] newArray(int size)
    {
      return new AccessoryDetailsModel[size];
    }
  };
}
