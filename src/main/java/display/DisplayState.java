/*
 * Holds the display values of one item as public fields that callers set after construction:
 * colours, text and shape appearances, a count with its limits and text, descriptions, offsets and
 * padding, visibility, locale and auto-adjust. writeToParcel flattens them into a parcel, and
 * CREATOR, made by ParcelCreatorFactory with 27, builds a new instance back from those bytes.
 */
package display;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreatorFactory;

import parcelable.BaseParcelable;

import java.util.Locale;

/**
 * Written without field headers: writeToParcel keeps exactly the order in which
 * ParcelCreatorFactory case 27 reads the values back.
 */
public final class DisplayState extends BaseParcelable {
    public static final Parcelable.Creator<DisplayState> CREATOR = new ParcelCreatorFactory(27);
    public int id;
    /**
     * Boxed types, so null means unset; writeSerializable writes that null, and it reads back as
     * null.
     */
    public Integer backgroundColor, textColor, textAppearance, largeTextAppearance, shapeAppearance,
        largeShapeAppearance, strokeColor;
    /**
     * Plain ints can't be unset and stay 0 until assigned.
     */
    public int alpha;
    public String text;
    public int number, maxCharacters, maxNumber;
    public String contentDescription, longContentDescription;
    public int pluralsResId;
    public Integer gravity, horizontalOffset, verticalOffset, largeHorizontalOffset, largeVerticalOffset,
        extraHorizontalOffset, extraVerticalOffset, padding, innerHorizontalOffset, innerVerticalOffset;
    public Boolean visible;
    public Locale locale;
    public Boolean autoAdjust;

    // Leaves all fields unset.
    public DisplayState(final int ignored) {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Every value is written by position, so adding, removing or moving one line shifts all
        // the values after it unless the reading side changes to match.
        parcel.writeInt(this.id);
        parcel.writeSerializable(this.backgroundColor);
        parcel.writeSerializable(this.textColor);
        parcel.writeSerializable(this.textAppearance);
        parcel.writeSerializable(this.largeTextAppearance);
        parcel.writeSerializable(this.shapeAppearance);
        parcel.writeSerializable(this.largeShapeAppearance);
        parcel.writeSerializable(this.strokeColor);
        parcel.writeInt(this.alpha);
        parcel.writeString(this.text);
        parcel.writeInt(this.number);
        parcel.writeInt(this.maxCharacters);
        parcel.writeInt(this.maxNumber);
        parcel.writeString(this.contentDescription);
        parcel.writeString(this.longContentDescription);
        parcel.writeInt(this.pluralsResId);
        parcel.writeSerializable(this.gravity);
        parcel.writeSerializable(this.horizontalOffset);
        parcel.writeSerializable(this.verticalOffset);
        parcel.writeSerializable(this.largeHorizontalOffset);
        parcel.writeSerializable(this.largeVerticalOffset);
        parcel.writeSerializable(this.extraHorizontalOffset);
        parcel.writeSerializable(this.extraVerticalOffset);
        parcel.writeSerializable(this.padding);
        parcel.writeSerializable(this.innerHorizontalOffset);
        parcel.writeSerializable(this.innerVerticalOffset);
        parcel.writeSerializable(this.visible);
        // Locale is Serializable, so it goes through the parcel the same way as the boxed values.
        parcel.writeSerializable(this.locale);
        parcel.writeSerializable(this.autoAdjust);
    }
}
