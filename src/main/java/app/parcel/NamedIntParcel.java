package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class NamedIntParcel extends BaseParcelable {
    public static final Parcelable.Creator<NamedIntParcel> CREATOR = new ParcelCreatorFactory(21);
    public final int code;
    public final String name;

    public NamedIntParcel(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        int nameStart = B1_2.K(parcel, 3);
        parcel.writeString(this.name);
        B1_2.M(parcel, nameStart);
        B1_2.M(parcel, start);
    }
}
