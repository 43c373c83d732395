package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class StringParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringParcel> CREATOR = new ParcelCreatorFactory(14);
    public final int code;
    public final String value;

    public StringParcel(int code, String value) {
        this.code = code;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        int valueStart = B1_2.K(parcel, 3);
        parcel.writeString(this.value);
        B1_2.M(parcel, valueStart);
        B1_2.M(parcel, start);
    }
}
