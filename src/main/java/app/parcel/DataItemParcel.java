/*
 * Moves a Uri and a byte array through a plain Parcel without field ids, so writeToParcel and the
 * CREATOR must keep the same order.
 */
package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A data item: its Uri and its bytes, read through a Creator of its own.
 */
public final class DataItemParcel implements Parcelable {
    public static final Parcelable.Creator<DataItemParcel> CREATOR = new Parcelable.Creator<DataItemParcel>() {
        @Override
        public DataItemParcel createFromParcel(Parcel parcel) {
            // Reads the Uri first and the bytes second, the order writeToParcel uses; a null
            // written on either side comes back as null.
            return new DataItemParcel(Uri.CREATOR.createFromParcel(parcel), parcel.createByteArray());
        }

        @Override
        public DataItemParcel[] newArray(int i) {
            return new DataItemParcel[i];
        }
    };
    public final Uri uri;
    public final byte[] data;

    public DataItemParcel(Uri uri, byte[] data) {
        this.uri = uri;
        this.data = data;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Uri.writeToParcel(parcel, this.uri);
        parcel.writeByteArray(this.data);
    }
}
