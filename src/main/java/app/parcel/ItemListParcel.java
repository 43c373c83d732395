/*
 * Sends a code and a list of items as one SafeParcel object, the code under field 2 and the list
 * under field 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

import java.util.ArrayList;

public final class ItemListParcel extends BaseParcelable {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreatorFactory(12);
    public final int code;
    public final ArrayList items;

    public ItemListParcel(int code, ArrayList items) {
        this.code = code;
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // writeTypedList writes each element through its own writeToParcel, so every item must be
        // a Parcelable; with false a null list is left out.
        SafeParcelWriter.writeTypedList(parcel, 3, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
