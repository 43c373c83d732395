package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class IntPairOnlyParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntPairOnlyParcel> CREATOR = new ParcelCreatorFactory(25);
    public final int first;
    public final int second;

    public IntPairOnlyParcel(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.first);
        B1_2.N(parcel, 3, 4);
        parcel.writeInt(this.second);
        B1_2.M(parcel, start);
    }
}
