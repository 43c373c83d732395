package parcelable;

import android.os.Parcelable;

/**
 * Base of the safe-parcel types: none of them holds file descriptors of its own to describe.
 */
public abstract class BaseParcelable implements Parcelable {
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
