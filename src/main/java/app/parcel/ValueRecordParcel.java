package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class ValueRecordParcel extends BaseParcelable {
    public static final Parcelable.Creator<ValueRecordParcel> CREATOR = new ParcelCreatorFactory(18);
    public final int code;
    public final ValueParcel value;

    public ValueRecordParcel(int code, ValueParcel value) {
        this.code = code;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        B1_2.G(parcel, 3, this.value, i);
        B1_2.M(parcel, start);
    }
}
