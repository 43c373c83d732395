package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class FlagPairParcel extends BaseParcelable {
    public static final Parcelable.Creator<FlagPairParcel> CREATOR = new ParcelCreatorFactory(7);
    public final int code;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlagPairParcel(int code, boolean firstFlag, boolean secondFlag) {
        this.code = code;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        B1_2.N(parcel, 3, 4);
        parcel.writeInt(this.firstFlag ? 1 : 0);
        B1_2.N(parcel, 4, 4);
        parcel.writeInt(this.secondFlag ? 1 : 0);
        B1_2.M(parcel, start);
    }
}
