/*
 * Sends a code and one wearable ConnectionConfiguration as a SafeParcel object, the code as field
 * 2 and the configuration as field 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // The configuration is written by its own writeToParcel with the same flags i; passing
        // false means a null configuration is omitted, not marked.
        SafeParcelWriter.writeParcelable(parcel, 3, this.configuration, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
