// Stand-in for Google Play services' wearable ConnectionConfiguration, which no registry here
// serves: a plain Parcelable value carrying a name.
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only a name, parcelled as one string; Play services' class also holds address, type and role.
 */
public final class ConnectionConfiguration implements Parcelable {
    public static final Parcelable.Creator<ConnectionConfiguration> CREATOR = new Parcelable.Creator<ConnectionConfiguration>() {
        @Override
        public ConnectionConfiguration createFromParcel(Parcel parcel) {
            return new ConnectionConfiguration(parcel.readString());
        }

        @Override
        public ConnectionConfiguration[] newArray(int size) {
            return new ConnectionConfiguration[size];
        }
    };

    public final String name;

    public ConnectionConfiguration(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
