package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

/**
 * This is written with field ids 2 and 3, the ids ParcelCreatorFactory case 1 reads, which is why
 * CREATOR passes 1.
 */
public final class IntPairParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntPairParcel> CREATOR = new ParcelCreatorFactory(1);
    public final int first;
    public final int second;

    public IntPairParcel(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.first);
        // The second int must keep field id 3. Case 1 skips any other id, which leaves the read
        // value at 0.
        B1_2.N(parcel, 3, 4);
        parcel.writeInt(this.second);
        B1_2.M(parcel, start);
    }
}
