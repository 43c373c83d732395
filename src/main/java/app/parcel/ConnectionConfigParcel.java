package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.wearable.ConnectionConfiguration;

import parcelable.BaseParcelable;

public final class ConnectionConfigParcel extends BaseParcelable {
    public static final Parcelable.Creator<ConnectionConfigParcel> CREATOR = new ParcelCreatorFactory(10);
    public final int code;
    public final ConnectionConfiguration configuration;

    public ConnectionConfigParcel(int code, ConnectionConfiguration configuration) {
        this.code = code;
        this.configuration = configuration;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        B1_2.G(parcel, 3, this.configuration, i);
        B1_2.M(parcel, start);
    }
}
