/*
 * Sends two texts, a code and a flag as one SafeParcel object; unlike most siblings the texts come
 * first, under ids 2 and 3, then the code under 4 and the flag under 5.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class StringFlagParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringFlagParcel> CREATOR = new ParcelCreatorFactory(17);
    public final int code;
    public final String firstText;
    public final String secondText;
    public final boolean flag;

    public StringFlagParcel(int code, String firstText, String secondText, boolean flag) {
        this.code = code;
        this.firstText = firstText;
        this.secondText = secondText;
        this.flag = flag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.firstText, false);
        SafeParcelWriter.writeString(parcel, 3, this.secondText, false);
        // The code sits at id 4 here, not 2 as in the other code-carrying parcels, so a reader
        // copied from them would not find it.
        SafeParcelWriter.writeInt(parcel, 4, this.code);
        SafeParcelWriter.writeBoolean(parcel, 5, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
