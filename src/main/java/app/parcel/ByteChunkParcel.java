package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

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
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 1, 4);
        parcel.writeInt(this.code);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.count);
        int bytesStart = B1_2.K(parcel, 3);
        parcel.writeByteArray(this.bytes);
        B1_2.M(parcel, bytesStart);
        B1_2.M(parcel, start);
    }
}
