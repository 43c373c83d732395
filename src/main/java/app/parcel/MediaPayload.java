/*
 * Carries a Uri, a Bundle and a byte array as one SafeParcel object under field ids 2, 4 and 5;
 * MediaHolderParcel and MediaHolderRecordParcel write it as a nested object.
 */
package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 3 is never written, so a reader finds only 2, 4 and 5; each null value is left
        // out.
        SafeParcelWriter.writeParcelable(parcel, 2, this.uri, i, false);
        SafeParcelWriter.writeBundle(parcel, 4, this.bundle, false);
        SafeParcelWriter.writeByteArray(parcel, 5, this.bytes, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
