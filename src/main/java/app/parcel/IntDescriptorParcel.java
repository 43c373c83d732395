/*
 * Holds an int and a ParcelFileDescriptor and writes them as safe-parcel fields 2 and 3.
 * ParcelCreatorFactory type 4 reads the same ids back into a new instance.
 */
package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelable.BaseParcelable;

public final class IntDescriptorParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntDescriptorParcel> CREATOR = new ParcelCreatorFactory(4);
    public final int count;
    public final ParcelFileDescriptor descriptor;

    public IntDescriptorParcel(int count, ParcelFileDescriptor descriptor) {
        this.count = count;
        this.descriptor = descriptor;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        // With the last argument false, a null descriptor leaves field 3 out entirely, so the
        // reader keeps descriptor as null.
        SafeParcelWriter.writeParcelable(parcel, 3, this.descriptor, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
