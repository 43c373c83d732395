// Stand-in for the safe-parcel field reader of Google Play services, which no registry here serves.
// It reads what B1_2 writes: a header with the field id in its low 16 bits and the size in its high
// 16 bits, or 0xFFFF there and the size in the next int.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class t1_2 {
    private static final int OBJECT_ID = 20293;

    private t1_2() {
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    private static void expect(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) {
            throw new IllegalArgumentException("field " + (char) header + " has size " + size + ", expected " + expected);
        }
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int D(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_ID) {
            throw new IllegalArgumentException("no object header: " + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("object size " + size + " past the parcel's end");
        }
        return end;
    }

    /** Fails unless the object was read exactly to its end. */
    public static void h(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("object read to " + parcel.dataPosition() + ", expected " + end);
        }
    }

    /** Skips a field. */
    public static void z(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int u(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean p(Parcel parcel, int header) {
        return u(parcel, header) != 0;
    }

    public static long v(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readLong();
    }

    /** Reads a field of variable size with reader; an empty field gives null. */
    private static <T> T field(Parcel parcel, int header, Function<Parcel, T> reader) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String e(Parcel parcel, int header) {
        return field(parcel, header, Parcel::readString);
    }

    public static byte[] c(Parcel parcel, int header) {
        return field(parcel, header, Parcel::createByteArray);
    }

    public static Bundle b(Parcel parcel, int header) {
        return field(parcel, header, Parcel::readBundle);
    }

    public static <T> T d(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(parcel, header, creator::createFromParcel);
    }

    public static <T> ArrayList<T> g(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(parcel, header, in -> in.createTypedArrayList(creator));
    }

    public static <T> T[] f(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(parcel, header, in -> in.createTypedArray(creator));
    }
}
