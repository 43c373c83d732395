package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class MediaPayload extends BaseParcelable {
    public static final Parcelable.Creator<MediaPayload> CREATOR = new ParcelCreatorFactory(0);
    public final Uri uri;
    public final Bundle bundle;
    public final byte[] bytes;

    public MediaPayload(Uri uri, Bundle bundle, byte[] bytes) {
        this.uri = uri;
        this.bundle = bundle;
        this.bytes = bytes;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        B1_2.G(parcel, 2, this.uri, i);
        int bundleStart = B1_2.K(parcel, 4);
        parcel.writeBundle(this.bundle);
        B1_2.M(parcel, bundleStart);
        int bytesStart = B1_2.K(parcel, 5);
        parcel.writeByteArray(this.bytes);
        B1_2.M(parcel, bytesStart);
        B1_2.M(parcel, start);
    }
}
