/*
 * Carries one FAQ entry (serial number, question and answer) as a data-binding observable that can
 * also cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor share one layout: a presence byte, the srNo int only when that byte is 1, then
 * question and answer.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;

public class FaqResponseModel extends BaseObservable implements Parcelable {
    /**
     * Leaves all three fields null.
     */
    public FaqResponseModel() {
    }

    public FaqResponseModel(Integer srNo, String question, String answer) {
        this.srNo = srNo;
        this.question = question;
        this.answer = answer;
    }

    public Integer srNo;
    public String question;
    public String answer;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getSrNo() {
        return srNo;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // leading byte flags whether srNo is present
        if (srNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Example: srNo 7 writes byte 1 then int 7, while a null srNo writes only byte 0 and
            // no int.
            dest.writeInt(srNo);
        }
        dest.writeString(question);
        dest.writeString(answer);
    }

    public FaqResponseModel(Parcel in) {
        // Any nonzero flag means an int follows; this check must come before the string reads so
        // they start at the right position.
        if (in.readByte() == 0) {
            srNo = null;
        } else {
            srNo = in.readInt();
        }
        question = in.readString();
        // Strings written as null by writeString come back as null.
        answer = in.readString();
    }

    /**
     * Rebuilds entries from a Parcel through the Parcel constructor and sizes typed arrays.
     */
    public static final Creator<FaqResponseModel> CREATOR = new Creator<FaqResponseModel>() {
        @Override
        public FaqResponseModel createFromParcel(Parcel in) {
            return new FaqResponseModel(in);
        }

        @Override
        public FaqResponseModel[] newArray(int size) {
            return new FaqResponseModel[size];
        }
    };
}
