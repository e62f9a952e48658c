/*
 * Parcelable factory that rebuilds UserAnswerDTO objects from a Parcel and allocates typed
 * UserAnswerDTO arrays during unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvelix.onthilaixe.DTO.UserAnswerDTO;

//Tao 1 doi tuong kieu UserAnswerDTO tu Parcel
public final class UserAnswerDtoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new UserAnswerDTO(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new UserAnswerDTO[size];
	}
}
