/*
 * Sends a code and one boolean as a SafeParcel object, with the code under field id 2 and the flag
 * under id 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class FlagParcel extends BaseParcelable {
    public static final Parcelable.Creator<FlagParcel> CREATOR = new ParcelCreatorFactory(8);
    public final int code;
    public final boolean flag;

    public FlagParcel(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is begun before the first field and finished after the last, since
        // finishObjectHeader records the length between them.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        SafeParcelWriter.writeBoolean(parcel, 3, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
