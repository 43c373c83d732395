/*
 * Sends a name, a text and a long timestamp as one SafeParcel object under field ids 2, 3 and 4;
 * it has no code field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class NamedTimestampParcel extends BaseParcelable {
    public static final Parcelable.Creator<NamedTimestampParcel> CREATOR = new ParcelCreatorFactory(20);
    public final String name;
    public final String text;
    public final long timestamp;

    public NamedTimestampParcel(String name, String text, long timestamp) {
        this.name = name;
        this.text = text;
        this.timestamp = timestamp;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.text, false);
        // The timestamp goes in as a 64-bit field, so a reader must read it as a long; reading it
        // as an int would not match its size.
        SafeParcelWriter.writeLong(parcel, 4, this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
