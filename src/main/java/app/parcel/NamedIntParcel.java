/*
 * Sends a code and a name as a SafeParcel object, the code under field id 2 and the name under id
 * 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class NamedIntParcel extends BaseParcelable {
    public static final Parcelable.Creator<NamedIntParcel> CREATOR = new ParcelCreatorFactory(21);
    public final int code;
    public final String name;

    public NamedIntParcel(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // With false, a null name writes no field 3 at all, so the parcel holds only the code.
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
