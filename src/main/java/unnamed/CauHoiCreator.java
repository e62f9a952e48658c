/*
 * Parcelable factory that rebuilds CauHoi objects from a Parcel and allocates typed CauHoi arrays
 * during unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvelix.onthilaixe.DTO.CauHoi;

//tao 1 doi tuong kieu CauHoi tu Parcel
public final class CauHoiCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CauHoi(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new CauHoi[size];
    }
}
