/*
 * Represents one line item of a maintenance entry: a task, an amount, a quantity, a note and a
 * derived total. Setting amount or quantity recomputes total from both, pushes it to data-binding
 * observers through setTotal, and then posts the whole object on the default EventBus. Validation
 * messages live in transient fields, so Gson skips them by default and writeToParcel leaves them
 * out; a copy rebuilt from a parcel always starts with null error messages.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import app.export.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class MaintenanceTaskDetailsModel extends BaseObservable implements Parcelable {
    private Long taskId = null;
    private Long maintenanceTaskId = null;

    private String amount = null;
    transient private String amountErrorMessage = null;
    /**
     * Parsed with Integer.parseInt whenever amount is also set, so only a whole number gives a total.
     */
    private String quantity = null; //Int
    transient private String qtyErrorMessage = null;
    private String note = null;
    transient private String noteErrorMessage = null;
    private String taskName = null;
    transient private String taskErrorMessage = null;
    /**
     * Derived value: setAmount and setQuantity overwrite it on every call, so a total set directly
     * through setTotal lasts only until the next amount or quantity change.
     */
    private String total = null;

    /**
     * Gson maps this to the key "addMaintenanceTask", as MaintenanceReminderModel does.
     */
    @SerializedName("addMaintenanceTask")
    private MaintenanceTaskModel maintenanceTaskModel = null;

    public static final Parcelable.Creator<MaintenanceTaskDetailsModel> CREATOR = new Parcelable.Creator<MaintenanceTaskDetailsModel>() {
        @Override
        public MaintenanceTaskDetailsModel createFromParcel(Parcel in) {
            return new MaintenanceTaskDetailsModel(in);
        }

        @Override
        public MaintenanceTaskDetailsModel[] newArray(int size) {
            return new MaintenanceTaskDetailsModel[size];
        }
    };

    /**
     * Starts with an empty MaintenanceTaskModel rather than null; the Parcel constructor does not
     * run this, so a parceled copy holds whatever task was written, null included.
     */
    public MaintenanceTaskDetailsModel() {
        this.maintenanceTaskModel = new MaintenanceTaskModel();
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountErrorMessage() {
        return amountErrorMessage;
    }

    public Long getMaintenanceTaskId() {
        return maintenanceTaskId;
    }

    public MaintenanceTaskModel getMaintenanceTaskModel() {
        return maintenanceTaskModel;
    }

    public String getNote() {
        return note;
    }

    public String getNoteErrorMessage() {
        return noteErrorMessage;
    }

    public String getQtyErrorMessage() {
        return qtyErrorMessage;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTaskErrorMessage() {
        return taskErrorMessage;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTotal() {
        return total;
    }

    /**
     * With both values non-empty, total is amount × quantity as a double string, e.g. "12.5" × "3"
     * gives "37.5". A non-numeric value clears total.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        if(StringUtils.isNotEmpty(amount) && StringUtils.isNotEmpty(this.quantity)){
            try {
                double valAmount = Double.parseDouble(amount);
                // Integer.parseInt also rejects values beyond int range, e.g. "3000000000", which
                // lands in the catch and clears total.
                int valQty = Integer.parseInt(this.quantity);
                // String.valueOf on a double always shows a decimal part, e.g. "10" × "2" gives
                // "20.0", and results of ten million or more use exponent form, e.g. "1.0E7".
                setTotal(String.valueOf(valAmount*valQty));
            } catch (NumberFormatException e) {
                setTotal(null);
            }
        } else {
            setTotal(null);
        }

        // Posted after setTotal so subscribers see the updated or cleared total; the post happens
        // on every call, even when nothing changed.
        EventBus.getDefault().post(this);
    }

    public void setAmountErrorMessage(String amountErrorMessage) {
        this.amountErrorMessage = amountErrorMessage;
    }

    public void setMaintenanceTaskId(Long maintenanceTaskId) {
        this.maintenanceTaskId = maintenanceTaskId;
    }

    public void setMaintenanceTaskModel(MaintenanceTaskModel maintenanceTaskModel) {
        this.maintenanceTaskModel = maintenanceTaskModel;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteErrorMessage(String noteErrorMessage) {
        this.noteErrorMessage = noteErrorMessage;
    }

    public void setQtyErrorMessage(String qtyErrorMessage) {
        this.qtyErrorMessage = qtyErrorMessage;
    }

    /**
     * Same rule as setAmount: "4" with amount "2.5" gives total "10.0"; a decimal quantity such as
     * "1.5" clears total.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
        if(StringUtils.isNotEmpty(this.amount) && StringUtils.isNotEmpty(quantity)){
            try {
                double valAmount = Double.parseDouble(this.amount);
                int valQty = Integer.parseInt(quantity);
                setTotal(String.valueOf(valAmount*valQty));
            } catch (NumberFormatException e) {
                setTotal(null);
            }
        } else {
            setTotal(null);
        }

        EventBus.getDefault().post(this);
    }

    public void setTaskErrorMessage(String taskErrorMessage) {
        this.taskErrorMessage = taskErrorMessage;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTotal(String total) {
        this.total = total;
        // setAmount and setQuantity both route through here, so every recomputation or clearing of
        // total notifies bound views with this fixed generated id.
        notifyPropertyChanged(149);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the data fields are parceled, in this order, and the Parcel constructor reads them
        // back in the same order; total is written as stored, not recomputed.
        dest.writeValue(taskId);
        dest.writeValue(maintenanceTaskId);
        dest.writeString(amount);
        dest.writeString(quantity);
        dest.writeString(note);
        dest.writeString(taskName);
        dest.writeString(total);
        dest.writeParcelable(maintenanceTaskModel, flags);
    }

    /**
     * Assigns fields directly instead of through setAmount or setQuantity, so unparceling neither
     * recomputes total nor posts to the EventBus.
     */
    public MaintenanceTaskDetailsModel(Parcel in) {
        taskId = (Long) in.readValue(Long.class.getClassLoader());
        maintenanceTaskId = (Long) in.readValue(Long.class.getClassLoader());
        amount = in.readString();
        quantity = in.readString();
        note = in.readString();
        taskName = in.readString();
        total = in.readString();
        maintenanceTaskModel = in.readParcelable(MaintenanceTaskModel.class.getClassLoader());
    }
}
