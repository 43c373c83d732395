/*
 * Sends a code with an array of wearable ConnectionConfiguration objects as one SafeParcel object,
 * the code under field id 2 and the array under id 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // writeTypedArray writes each configuration through its own writeToParcel, passing on the
        // flags i; with false a null array leaves field 3 out of the parcel.
        SafeParcelWriter.writeTypedArray(parcel, 3, this.configurations, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
