/*
 * Sends a code, a long timestamp and a list of items as one SafeParcel object under field ids 2, 3
 * and 4.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

import java.util.ArrayList;

public final class TimedListParcel extends BaseParcelable {
    public static final Parcelable.Creator<TimedListParcel> CREATOR = new ParcelCreatorFactory(26);
    public final int code;
    public final long timestamp;
    public final ArrayList items;

    public TimedListParcel(int code, long timestamp, ArrayList items) {
        this.code = code;
        this.timestamp = timestamp;
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        SafeParcelWriter.writeLong(parcel, 3, this.timestamp);
        // Each item is flattened by its own writeToParcel, so all elements must be Parcelable; a
        // null list leaves field 4 out while the code and timestamp are still written.
        SafeParcelWriter.writeTypedList(parcel, 4, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
