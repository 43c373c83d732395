/*
 * Sends a code and two booleans as one SafeParcel object: the code under id 2, firstFlag under 3
 * and secondFlag under 4.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class FlagPairParcel extends BaseParcelable {
    public static final Parcelable.Creator<FlagPairParcel> CREATOR = new ParcelCreatorFactory(7);
    public final int code;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlagPairParcel(int code, boolean firstFlag, boolean secondFlag) {
        this.code = code;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // start is the header's position; finishObjectHeader goes back to it and writes the
        // object's length, so it must come after the last field.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        SafeParcelWriter.writeBoolean(parcel, 3, this.firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 4, this.secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
