/*
 * Carries a code, a byte array and a count across a Parcel in the SafeParcel format, each under a
 * fixed field id; reading back goes through the CREATOR built by ParcelCreatorFactory.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class ByteChunkParcel extends BaseParcelable {
    public static final Parcelable.Creator<ByteChunkParcel> CREATOR = new ParcelCreatorFactory(24);
    public final int code;
    public final byte[] bytes;
    public final int count;

    public ByteChunkParcel(int code, byte[] bytes, int count) {
        this.code = code;
        this.bytes = bytes;
        this.count = count;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Unlike the other code-carrying parcels, code takes id 1 here; readers match fields by
        // these ids, so none of them may change.
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        SafeParcelWriter.writeByteArray(parcel, 3, this.bytes, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
