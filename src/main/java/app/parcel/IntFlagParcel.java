package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class IntFlagParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntFlagParcel> CREATOR = new ParcelCreatorFactory(6);
    public final int code;
    public final boolean flag;

    public IntFlagParcel(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        B1_2.N(parcel, 3, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        B1_2.M(parcel, start);
    }
}
