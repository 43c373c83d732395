package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class IdOnlyParcel extends BaseParcelable {
    public static final Parcelable.Creator<IdOnlyParcel> CREATOR = new ParcelCreatorFactory(23);
    public final int code;

    public IdOnlyParcel(int code) {
        this.code = code;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        B1_2.M(parcel, start);
    }
}
