package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

import java.util.ArrayList;

public final class TimedListParcel extends BaseParcelable {
    public static final Parcelable.Creator<TimedListParcel> CREATOR = new ParcelCreatorFactory(26);
    public final int code;
    public final long timestamp;
    public final ArrayList items;

    public TimedListParcel(int code, long timestamp, ArrayList items) {
        this.code = code;
        this.timestamp = timestamp;
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        B1_2.N(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        B1_2.J(parcel, 4, this.items);
        B1_2.M(parcel, start);
    }
}
