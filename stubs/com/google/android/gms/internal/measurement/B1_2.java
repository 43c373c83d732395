// Stand-in for the safe-parcel field writer of Google Play services, which no registry here serves.
// A field header holds the field id in its low 16 bits and the size in its high 16 bits; a size of
// 0xFFFF means the size follows in the next int.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class B1_2 {
    private B1_2() {
    }

    /** Begins a field of unknown size (id 20293 begins the object) and returns where its data starts. */
    public static int K(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the field begun at start by writing its size. */
    public static void M(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes the header of a field whose size is known. */
    public static void N(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** Writes a Parcelable field; a null value writes nothing. */
    public static void G(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = K(parcel, id);
        value.writeToParcel(parcel, flags);
        M(parcel, start);
    }

    /** Writes a list of Parcelables as a typed list; a null list writes nothing. */
    public static <T extends Parcelable> void J(Parcel parcel, int id, List<T> list) {
        if (list == null) {
            return;
        }
        int start = K(parcel, id);
        parcel.writeTypedList(list);
        M(parcel, start);
    }
}
