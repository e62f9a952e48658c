/*
 * Parcels one stored answer. writeToParcel writes testId, questionId, the two answers, stateAnswer
 * and license, and the Parcel constructor reads them back in that order.
 */
package com.syvelix.onthilaixe.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.UserAnswerDtoCreator;

/**
 * One row of the UserAnswer table: the answer given to one question of one test.
 */
public class UserAnswerDTO implements Parcelable {
    public static final Parcelable.Creator CREATOR = new UserAnswerDtoCreator();

    public int testId;
    public int questionId;
    public String trueAnswer;
    public String userAnswer;
    public int stateAnswer;
    public String license;

    public UserAnswerDTO() {
    }

    /**
     * Must mirror writeToParcel field by field; reordering either side shifts every later read.
     */
    public UserAnswerDTO(Parcel parcel) {
        testId = parcel.readInt();
        questionId = parcel.readInt();
        trueAnswer = parcel.readString();
        userAnswer = parcel.readString();
        stateAnswer = parcel.readInt();
        license = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(testId);
        parcel.writeInt(questionId);
        parcel.writeString(trueAnswer);
        parcel.writeString(userAnswer);
        parcel.writeInt(stateAnswer);
        parcel.writeString(license);
    }
}
