/*
 * Sends two ints as a SafeParcel object, first under field id 2 and second under id 3; unlike most
 * of its siblings it has no code field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class IntPairOnlyParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntPairOnlyParcel> CREATOR = new ParcelCreatorFactory(25);
    public final int first;
    public final int second;

    public IntPairOnlyParcel(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The ids start at 2, so field id 1 stays unused in this object.
        SafeParcelWriter.writeInt(parcel, 2, this.first);
        SafeParcelWriter.writeInt(parcel, 3, this.second);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
