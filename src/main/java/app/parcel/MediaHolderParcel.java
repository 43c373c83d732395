package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class MediaHolderParcel extends BaseParcelable {
    public static final Parcelable.Creator<MediaHolderParcel> CREATOR = new ParcelCreatorFactory(22);
    public final int code;
    public final MediaPayload payload;

    public MediaHolderParcel(int code, MediaPayload payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        B1_2.G(parcel, 3, this.payload, i);
        B1_2.M(parcel, start);
    }
}
