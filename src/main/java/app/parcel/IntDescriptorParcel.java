package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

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
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.count);
        // Case 4 reads field 3 back through ParcelFileDescriptor.CREATOR. Cases 5 and 15 read the
        // same layout, so only CREATOR's number 4 selects this class.
        B1_2.G(parcel, 3, this.descriptor, i);
        B1_2.M(parcel, start);
    }
}
