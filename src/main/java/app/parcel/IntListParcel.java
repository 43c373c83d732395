/*
 * Carries an int and a list written as safe-parcel fields 2 and 3. ParcelCreatorFactory type 2
 * rebuilds the list, creating each element with DataItemParcel.CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

import java.util.ArrayList;

public final class IntListParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntListParcel> CREATOR = new ParcelCreatorFactory(2);
    public final int count;
    public final ArrayList items;

    public IntListParcel(int count, ArrayList items) {
        this.count = count;
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        // Each element is written with its own writeToParcel. A null list omits field 3, and the
        // reader then leaves items null.
        SafeParcelWriter.writeTypedList(parcel, 3, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
