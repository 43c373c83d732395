/*
 * Sends a code and a ValueParcel as a SafeParcel object, the code under field id 2 and the value
 * under id 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class ValueRecordParcel extends BaseParcelable {
    public static final Parcelable.Creator<ValueRecordParcel> CREATOR = new ParcelCreatorFactory(18);
    public final int code;
    public final ValueParcel value;

    public ValueRecordParcel(int code, ValueParcel value) {
        this.code = code;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // The ValueParcel writes its String plainly inside field 3's bounds; a null value leaves
        // the field out.
        SafeParcelWriter.writeParcelable(parcel, 3, this.value, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
