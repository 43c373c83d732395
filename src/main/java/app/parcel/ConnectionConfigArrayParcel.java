package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.wearable.ConnectionConfiguration;

import parcelable.BaseParcelable;

public final class ConnectionConfigArrayParcel extends BaseParcelable {
    public static final Parcelable.Creator<ConnectionConfigArrayParcel> CREATOR = new ParcelCreatorFactory(11);
    public final int code;
    public final ConnectionConfiguration[] configurations;

    public ConnectionConfigArrayParcel(int code, ConnectionConfiguration[] configurations) {
        this.code = code;
        this.configurations = configurations;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        int configurationsStart = B1_2.K(parcel, 3);
        parcel.writeTypedArray(this.configurations, i);
        B1_2.M(parcel, configurationsStart);
        B1_2.M(parcel, start);
    }
}
