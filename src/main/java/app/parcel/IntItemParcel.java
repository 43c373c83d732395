package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class IntItemParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntItemParcel> CREATOR = new ParcelCreatorFactory(3);
    public final int count;
    public final DataItemParcel item;

    public IntItemParcel(int count, DataItemParcel item) {
        this.count = count;
        this.item = item;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.count);
        // Field 3 holds the item that case 3 reads back through DataItemParcel.CREATOR. An absent
        // field comes back as null.
        B1_2.G(parcel, 3, this.item, i);
        B1_2.M(parcel, start);
    }
}
