/*
 * Carries one question between screens as a Parcelable. writeToParcel flattens the twelve fields,
 * and the Parcel constructor reads them back in exactly the same order. Otherwise the fields are
 * public and are set directly after the no-argument constructor.
 */
package com.syvelix.onthilaixe.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CauHoiCreator;

/**
 * One question of the Cauhoi table. The texts are already decrypted; image, trueAnswer and
 * userAnswer are as stored.
 */
public class CauHoi implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild a parceled object, so this name
     * must stay as it is.
     */
    public static final Parcelable.Creator CREATOR = new CauHoiCreator();

    public String content;
    public String image;
    public String tip;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String trueAnswer;
    public int isLearned;
    public int answerState;
    public String userAnswer;
    public int id;

    public CauHoi() {
    }

    /**
     * Reads strings and ints in the order writeToParcel writes them. A field added to one side
     * must be added to the other at the same place, or every later value is read from the wrong
     * slot.
     */
    public CauHoi(Parcel parcel) {
        content = parcel.readString();
        image = parcel.readString();
        tip = parcel.readString();
        option1 = parcel.readString();
        option2 = parcel.readString();
        option3 = parcel.readString();
        option4 = parcel.readString();
        trueAnswer = parcel.readString();
        isLearned = parcel.readInt();
        answerState = parcel.readInt();
        userAnswer = parcel.readString();
        id = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(content);
        parcel.writeString(image);
        parcel.writeString(tip);
        parcel.writeString(option1);
        parcel.writeString(option2);
        parcel.writeString(option3);
        parcel.writeString(option4);
        parcel.writeString(trueAnswer);
        parcel.writeInt(isLearned);
        parcel.writeInt(answerState);
        parcel.writeString(userAnswer);
        parcel.writeInt(id);
    }
}
