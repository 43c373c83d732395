/*
 * Pairs an int with a nested DataItemParcel, written as safe-parcel fields 2 and 3.
 * ParcelCreatorFactory type 3 decodes them, building the item through DataItemParcel.CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class IntItemParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntItemParcel> CREATOR = new ParcelCreatorFactory(3);
    public final int count;
    public final DataItemParcel item;

    public IntItemParcel(int count, DataItemParcel item) {
        this.count = count;
        this.item = item;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        // A null item is skipped rather than written as a null marker, because writeNull is false.
        SafeParcelWriter.writeParcelable(parcel, 3, this.item, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
