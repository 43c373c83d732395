/*
 * Moves one String through a plain Parcel with no header or field ids; ValueRecordParcel nests it
 * as one of its fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A value: one String, read through a Creator of its own.
 */
public final class ValueParcel implements Parcelable {
    public static final Parcelable.Creator<ValueParcel> CREATOR = new Parcelable.Creator<ValueParcel>() {
        @Override
        public ValueParcel createFromParcel(Parcel parcel) {
            // readString mirrors the writeString in writeToParcel, and a null value written there
            // comes back as null.
            return new ValueParcel(parcel.readString());
        }

        @Override
        public ValueParcel[] newArray(int i) {
            return new ValueParcel[i];
        }
    };
    public final String value;

    public ValueParcel(String value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.value);
    }
}
