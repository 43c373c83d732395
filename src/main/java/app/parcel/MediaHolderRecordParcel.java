/*
 * Sends a code and a MediaPayload in the same layout as MediaHolderParcel, fields 2 and 3, but is
 * read back through its own CREATOR from ParcelCreatorFactory.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class MediaHolderRecordParcel extends BaseParcelable {
    public static final Parcelable.Creator<MediaHolderRecordParcel> CREATOR = new ParcelCreatorFactory(13);
    public final int code;
    public final MediaPayload payload;

    public MediaHolderRecordParcel(int code, MediaPayload payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // Passing the flags i on lets the payload see the same write flags as this object; a null
        // payload is skipped.
        SafeParcelWriter.writeParcelable(parcel, 3, this.payload, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
