/*
 * Sends one code as field id 2 of a SafeParcel object, the same layout as IdOnlyParcel but with a
 * CREATOR of its own.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class SingleIntParcel extends BaseParcelable {
    public static final Parcelable.Creator<SingleIntParcel> CREATOR = new ParcelCreatorFactory(19);
    public final int code;

    public SingleIntParcel(int code) {
        this.code = code;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start must be passed back to finishObjectHeader unchanged.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
