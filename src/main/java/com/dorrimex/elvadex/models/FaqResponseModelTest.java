/*
 * Holds an FAQ entry like FaqResponseModel but adds an expand/collapse flag, plus a nested
 * AnswerModel that carries an image URL, title and description. Both classes are Parcelables whose
 * write and read methods must list fields in the same order. The outer parcel layout is a presence
 * byte for srNo, the int only when present, question, answer, and then one byte for isExpandable.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import androidx.databinding.BaseObservable;

public class FaqResponseModelTest extends BaseObservable implements Parcelable {
    public FaqResponseModelTest() {
    }

    /**
     * Sets srNo and question, leaves answer null, and starts the entry collapsed.
     */
    public FaqResponseModelTest(Integer srNo, String question,ArrayList<AnswerModel> answerModel) {
        this.srNo = srNo;
        this.question = question;
        isExpandable=false;
    }

    public Integer srNo;
    public String question;
    public String answer;
    /**
     * Whether the entry is shown expanded; it is written to the parcel, so it survives a round
     * trip.
     */
    private boolean isExpandable;

    /**
     * Parcels its three strings in the order img_url, title, discription, and reads them back in
     * that same order.
     */
    public static class AnswerModel implements Parcelable {
        public String img_url;
        public String title;
        public String discription;

        public AnswerModel() {
        }

        public AnswerModel(String img_url, String title, String discription) {
            this.img_url = img_url;
            this.title = title;
            this.discription = discription;
        }
        /**
         * Must read in the order writeToParcel below writes; any of the three strings may come
         * back null.
         */
        public AnswerModel(Parcel in) {
            img_url = in.readString();
            title = in.readString();
            discription = in.readString();
        }

        /**
         * Rebuilds AnswerModel instances for Parcel calls such as createTypedArrayList.
         */
        public static final Creator<AnswerModel> CREATOR = new Creator<AnswerModel>() {
            @Override
            public AnswerModel createFromParcel(Parcel in) {
                return new AnswerModel(in);
            }

            @Override
            public AnswerModel[] newArray(int size) {
                return new AnswerModel[size];
            }
        };

        public String getDiscription() {
            return discription;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img_url);
            dest.writeString(title);
            dest.writeString(discription);
        }
    }

    public String getAnswer() {
        return answer;
    }
    public String getQuestion() {
        return question;
    }

    public Integer getSrNo() {
        return srNo;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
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
            dest.writeInt(srNo);
        }
        dest.writeString(question);
        dest.writeString(answer);
        // Written last, after both strings, so the reader takes it last; 1 means expanded.
        dest.writeByte((byte) (isExpandable ? 1 : 0));
    }

    public FaqResponseModelTest(Parcel in) {
        // Example: srNo 3 with the entry expanded is written as 1, 3, question, answer, 1, and
        // this constructor reads those values back in the same sequence.
        if (in.readByte() == 0) {
            srNo = null;
        } else {
            srNo = in.readInt();
        }
        question = in.readString();
        answer = in.readString();
        isExpandable = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name to unparcel entries and create typed arrays.
     */
    public static final Creator<FaqResponseModelTest> CREATOR = new Creator<FaqResponseModelTest>() {
        @Override
        public FaqResponseModelTest createFromParcel(Parcel in) {
            return new FaqResponseModelTest(in);
        }

        @Override
        public FaqResponseModelTest[] newArray(int size) {
            return new FaqResponseModelTest[size];
        }
    };
}
