/*
 * Sends a code and a String value as a SafeParcel object, the code under field id 2 and the value
 * under id 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class StringParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringParcel> CREATOR = new ParcelCreatorFactory(14);
    public final int code;
    public final String value;

    public StringParcel(int code, String value) {
        this.code = code;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // A null value is not written, so field 3 is absent from the parcel rather than holding a
        // null marker.
        SafeParcelWriter.writeString(parcel, 3, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
