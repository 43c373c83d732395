/*
 * Sends a code and a ParcelFileDescriptor as one SafeParcel object under field ids 2 and 3, with
 * its CREATOR supplied by ParcelCreatorFactory.
 */
package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class DescriptorParcel extends BaseParcelable {
    public static final Parcelable.Creator<DescriptorParcel> CREATOR = new ParcelCreatorFactory(15);
    public final int code;
    public final ParcelFileDescriptor descriptor;

    public DescriptorParcel(int code, ParcelFileDescriptor descriptor) {
        this.code = code;
        this.descriptor = descriptor;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // A ParcelFileDescriptor is written through its own writeToParcel, which puts the file
        // descriptor itself into the parcel; a null descriptor is left out.
        SafeParcelWriter.writeParcelable(parcel, 3, this.descriptor, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
