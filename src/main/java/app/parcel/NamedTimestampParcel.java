package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class NamedTimestampParcel extends BaseParcelable {
    public static final Parcelable.Creator<NamedTimestampParcel> CREATOR = new ParcelCreatorFactory(20);
    public final String name;
    public final String text;
    public final long timestamp;

    public NamedTimestampParcel(String name, String text, long timestamp) {
        this.name = name;
        this.text = text;
        this.timestamp = timestamp;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        int nameStart = B1_2.K(parcel, 2);
        parcel.writeString(this.name);
        B1_2.M(parcel, nameStart);
        int textStart = B1_2.K(parcel, 3);
        parcel.writeString(this.text);
        B1_2.M(parcel, textStart);
        B1_2.N(parcel, 4, 8);
        parcel.writeLong(this.timestamp);
        B1_2.M(parcel, start);
    }
}
