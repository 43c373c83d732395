package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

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
        int start = B1_2.K(parcel, 20293);
        B1_2.N(parcel, 2, 4);
        parcel.writeInt(this.code);
        B1_2.G(parcel, 3, this.descriptor, i);
        B1_2.M(parcel, start);
    }
}
