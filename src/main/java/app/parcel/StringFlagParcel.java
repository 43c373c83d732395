package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.B1_2;

import parcelable.BaseParcelable;

public final class StringFlagParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringFlagParcel> CREATOR = new ParcelCreatorFactory(17);
    public final int code;
    public final String firstText;
    public final String secondText;
    public final boolean flag;

    public StringFlagParcel(int code, String firstText, String secondText, boolean flag) {
        this.code = code;
        this.firstText = firstText;
        this.secondText = secondText;
        this.flag = flag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = B1_2.K(parcel, 20293);
        int firstTextStart = B1_2.K(parcel, 2);
        parcel.writeString(this.firstText);
        B1_2.M(parcel, firstTextStart);
        int secondTextStart = B1_2.K(parcel, 3);
        parcel.writeString(this.secondText);
        B1_2.M(parcel, secondTextStart);
        B1_2.N(parcel, 4, 4);
        parcel.writeInt(this.code);
        B1_2.N(parcel, 5, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        B1_2.M(parcel, start);
    }
}
