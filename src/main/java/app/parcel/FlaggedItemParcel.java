/*
 * Wraps a StringFlagParcel with a code and sends both as one SafeParcel object, the code as field
 * 2 and the item as field 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class FlaggedItemParcel extends BaseParcelable {
    public static final Parcelable.Creator<FlaggedItemParcel> CREATOR = new ParcelCreatorFactory(16);
    public final int code;
    public final StringFlagParcel item;

    public FlaggedItemParcel(int code, StringFlagParcel item) {
        this.code = code;
        this.item = item;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // The item writes itself as a nested SafeParcel object inside field 3; a null item leaves
        // the field out.
        SafeParcelWriter.writeParcelable(parcel, 3, this.item, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
