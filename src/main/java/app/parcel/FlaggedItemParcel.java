package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class FlaggedItemParcel extends BaseParcelable {
    public static final Parcelable.Creator<FlaggedItemParcel> CREATOR = new ParcelCreatorFactory(16);
    public final int code;
    public final StringFlagParcel item;

    public FlaggedItemParcel(int code, StringFlagParcel item) {
        this.code = code;
        this.item = item;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        B1_2.G(parcel, 3, this.item, i);
        B1_2.M(parcel, start);
    }
}
