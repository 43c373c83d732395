/*
 * One Parcelable.Creator serves many parcelable classes; the int passed to the constructor picks
 * which class createFromParcel builds and which element type newArray allocates. Types 0 through
 * 26 read safe-parcel objects: the object header gives an end position, field headers are read
 * until that end, known ids fill locals, other ids are skipped, the end is checked, and the
 * constructor is called. Type 27 reads a DisplayState from a fixed positional sequence. Type 28
 * and any other value hand the whole parcel to the StateSnapshot or ViewSnapshot constructor.
 */
package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;

import display.DisplayState;
import snapshot.StateSnapshot;
import snapshot.ViewSnapshot;

import java.util.ArrayList;
import java.util.Locale;

public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Fixed per instance and read by both methods. Any value outside 0 to 28 falls to the default
     * branch, which handles ViewSnapshot.
     */
    public final int type;

    public ParcelCreatorFactory(int i) {
        this.type = i;
    }

    // Each safe-parcel case reads the end position from the object header, then dispatches
    // on the field id held in the low 16 bits of every field header.
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case keeps its values in locals and builds its object only after all fields are
        // read, so a constructor always receives the defaults (0, false or null) for fields the
        // sender left out.
        switch (this.type) {
            case 0: {
                // Returns the position where this object's payload ends (start plus the size in
                // the header); the loop below must not read past it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Uri uri = null;
                Bundle bundle = null;
                byte[] bytes = null;
                // Fields can come in any order. If an id repeats, the later value overwrites the
                // earlier one.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Example: header 0x00040002 gives field 2, and its upper half, 4, is the
                    // payload size that the reader uses.
                    char field = (char) header;
                    if (field == 2) {
                        // The Uri is parsed with Uri.CREATOR from within this field's bounds.
                        uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (field == 4) {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else if (field != 5) {
                        // Field 3 has no branch in this case. Like every id other than 2, 4 and 5,
                        // it goes to SafeParcelReader.skipUnknownField rather than setting a value.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                // Throws if the reads did not finish exactly at end, so a field that reads too far
                // fails here instead of corrupting the caller's next read.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Any of uri, bundle or bytes stays null when its field was not in the parcel.
                return new MediaPayload(uri, bundle, bytes);
            }
            // Mirrors IntPairParcel.writeToParcel: ids 2 and 3 map to first and second.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntPairParcel(first, second);
            }
            // Matches IntListParcel's layout; field 3 becomes a list whose elements are built by
            // DataItemParcel.CREATOR, or stays null when absent.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        items = SafeParcelReader.createTypedList(parcel, header, DataItemParcel.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntListParcel(code, items);
            }
            // Matches IntItemParcel's layout, with the nested item decoded by
            // DataItemParcel.CREATOR.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                DataItemParcel item = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        item = SafeParcelReader.createParcelable(parcel, header, DataItemParcel.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntItemParcel(code, item);
            }
            // Matches IntDescriptorParcel's layout: an int in field 2 and a ParcelFileDescriptor
            // in field 3.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntDescriptorParcel(code, descriptor);
            }
            // Same wire layout as type 4, but the result is an IntFileDescriptorParcel.
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntFileDescriptorParcel(code, descriptor);
            }
            // Field 3 holds a boolean, so a parcel without it yields false.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntFlagParcel(code, flag);
            }
            // Two booleans at ids 3 and 4; either one stays false when missing.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagPairParcel(code, firstFlag, secondFlag);
            }
            // Same layout as type 6, but the result is a FlagParcel.
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagParcel(code, flag);
            }
            // Field 3 holds a string, which stays null when absent.
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        name = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NamedParcel(code, name);
            }
            // Field 3 holds one ConnectionConfiguration, decoded by that class's own CREATOR.
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                ConnectionConfiguration configuration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        configuration = SafeParcelReader.createParcelable(parcel, header, ConnectionConfiguration.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionConfigParcel(code, configuration);
            }
            // Field 3 holds an array, with each element built by ConnectionConfiguration.CREATOR;
            // it stays null when absent.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                ConnectionConfiguration[] configurations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        configurations = SafeParcelReader.createTypedArray(parcel, header, ConnectionConfiguration.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionConfigArrayParcel(code, configurations);
            }
            // Field 3 holds a list of StringFlagParcel, and each element is decoded through
            // StringFlagParcel.CREATOR.
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        items = SafeParcelReader.createTypedList(parcel, header, StringFlagParcel.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ItemListParcel(code, items);
            }
            // The nested payload in field 3 is parsed by MediaPayload.CREATOR within its own
            // bounds before this loop resumes.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                MediaPayload payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        payload = SafeParcelReader.createParcelable(parcel, header, MediaPayload.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new MediaHolderRecordParcel(code, payload);
            }
            // Same layout as type 9, but the string goes into a StringParcel.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringParcel(code, value);
            }
            // Same layout as type 4, but the result is a DescriptorParcel.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DescriptorParcel(code, descriptor);
            }
            // Field 3 holds one nested StringFlagParcel.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                StringFlagParcel item = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        item = SafeParcelReader.createParcelable(parcel, header, StringFlagParcel.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlaggedItemParcel(code, item);
            }
            // Unlike most cases here, field 2 holds a string; the int is in field 4 and the
            // boolean in field 5.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                boolean flag = false;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        firstText = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        secondText = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes code first even though it travels in field 4, so the wire
                // order and the argument order differ.
                return new StringFlagParcel(code, firstText, secondText, flag);
            }
            // Field 3 holds a nested ValueParcel, decoded by ValueParcel.CREATOR.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                ValueParcel value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.createParcelable(parcel, header, ValueParcel.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ValueRecordParcel(code, value);
            }
            // Cases 19 and 23 share this layout: a single int in field 2, which is 0 when absent.
            // Every other id goes to SafeParcelReader.skipUnknownField.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        code = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Returns 0 as the code when field 2 was absent.
                return new SingleIntParcel(code);
            }
            // Strings travel in ids 2 and 3 and a long in id 4; there is no int code in this
            // layout.
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                long timestamp = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        timestamp = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow name, text, timestamp, which is ids 2, 3, 4.
                return new NamedTimestampParcel(name, text, timestamp);
            }
            // Same layout as type 9, but the result is a NamedIntParcel.
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        name = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NamedIntParcel(code, name);
            }
            // Same layout as type 13, but the result is a MediaHolderParcel.
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                MediaPayload payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        payload = SafeParcelReader.createParcelable(parcel, header, MediaPayload.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new MediaHolderParcel(code, payload);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        code = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Built the same way as type 19, but returns an IdOnlyParcel.
                return new IdOnlyParcel(code);
            }
            // The only case that uses field id 1: code comes from id 1, count from id 2 and bytes
            // from id 3.
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                byte[] bytes = null;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        count = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments run code, bytes, count, while the wire order runs ids 1, 3, 2.
                return new ByteChunkParcel(code, bytes, count);
            }
            // Same layout as type 1, but the result is an IntPairOnlyParcel.
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = SafeParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntPairOnlyParcel(first, second);
            }
            // An int in id 2, a long in id 3, and in id 4 a list whose elements are built by
            // NamedTimestampParcel.CREATOR.
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                long timestamp = 0;
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        code = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        timestamp = SafeParcelReader.readLong(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        items = SafeParcelReader.createTypedList(parcel, header, NamedTimestampParcel.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TimedListParcel(code, timestamp, items);
            }
            // Not a safe-parcel read: there is no header, no end bound and no field ids. Values
            // are read strictly by position, so the writer must emit exactly this sequence, and
            // any mismatch shifts every later read.
            case 27: {
                DisplayState state = new DisplayState(0);
                // Defaults set before the parcel's values are read.
                state.alpha = 255;
                // These -2 values are replaced by the reads of number, maxCharacters and maxNumber
                // further down.
                state.number = -2;
                state.maxCharacters = -2;
                state.maxNumber = -2;
                state.visible = Boolean.TRUE;
                // id is the first int in the stream, ahead of the serialized colors and
                // appearances.
                state.id = parcel.readInt();
                // readSerializable can give null, so these Integer fields may end up null instead
                // of holding a number.
                state.backgroundColor = (Integer) parcel.readSerializable();
                state.textColor = (Integer) parcel.readSerializable();
                state.textAppearance = (Integer) parcel.readSerializable();
                state.largeTextAppearance = (Integer) parcel.readSerializable();
                state.shapeAppearance = (Integer) parcel.readSerializable();
                state.largeShapeAppearance = (Integer) parcel.readSerializable();
                state.strokeColor = (Integer) parcel.readSerializable();
                // Replaces the 255 default set above with the value from the parcel.
                state.alpha = parcel.readInt();
                state.text = parcel.readString();
                state.number = parcel.readInt();
                state.maxCharacters = parcel.readInt();
                state.maxNumber = parcel.readInt();
                state.contentDescription = parcel.readString();
                state.longContentDescription = parcel.readString();
                state.pluralsResId = parcel.readInt();
                state.gravity = (Integer) parcel.readSerializable();
                state.horizontalOffset = (Integer) parcel.readSerializable();
                state.verticalOffset = (Integer) parcel.readSerializable();
                state.largeHorizontalOffset = (Integer) parcel.readSerializable();
                state.largeVerticalOffset = (Integer) parcel.readSerializable();
                state.extraHorizontalOffset = (Integer) parcel.readSerializable();
                state.extraVerticalOffset = (Integer) parcel.readSerializable();
                state.padding = (Integer) parcel.readSerializable();
                state.innerHorizontalOffset = (Integer) parcel.readSerializable();
                state.innerVerticalOffset = (Integer) parcel.readSerializable();
                // Replaces the TRUE default; if the sender serialized null, visible becomes null.
                state.visible = (Boolean) parcel.readSerializable();
                state.locale = (Locale) parcel.readSerializable();
                // autoAdjust is the last value read; nothing after it is consumed from the parcel.
                state.autoAdjust = (Boolean) parcel.readSerializable();
                return state;
            }
            // The StateSnapshot constructor reads its own fields straight from the parcel.
            case 28:
                return new StateSnapshot(parcel);
            // Any type other than 0 to 28 decodes a ViewSnapshot.
            default:
                return new ViewSnapshot(parcel);
        }
    }

    /**
     * Allocates an array of i empty slots for the class that the same type builds in
     * createFromParcel.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // This switch must stay in step with the one in createFromParcel; otherwise, storing a
        // created object into an array of another class throws ArrayStoreException.
        switch (this.type) {
            case 0:
                return new MediaPayload[i];
            case 1:
                return new IntPairParcel[i];
            case 2:
                return new IntListParcel[i];
            case 3:
                return new IntItemParcel[i];
            case 4:
                return new IntDescriptorParcel[i];
            case 5:
                return new IntFileDescriptorParcel[i];
            case 6:
                return new IntFlagParcel[i];
            case 7:
                return new FlagPairParcel[i];
            case 8:
                return new FlagParcel[i];
            case 9:
                return new NamedParcel[i];
            case 10:
                return new ConnectionConfigParcel[i];
            case 11:
                return new ConnectionConfigArrayParcel[i];
            case 12:
                return new ItemListParcel[i];
            case 13:
                return new MediaHolderRecordParcel[i];
            case 14:
                return new StringParcel[i];
            case 15:
                return new DescriptorParcel[i];
            case 16:
                return new FlaggedItemParcel[i];
            case 17:
                return new StringFlagParcel[i];
            case 18:
                return new ValueRecordParcel[i];
            case 19:
                return new SingleIntParcel[i];
            case 20:
                return new NamedTimestampParcel[i];
            case 21:
                return new NamedIntParcel[i];
            case 22:
                return new MediaHolderParcel[i];
            case 23:
                return new IdOnlyParcel[i];
            case 24:
                return new ByteChunkParcel[i];
            case 25:
                return new IntPairOnlyParcel[i];
            case 26:
                return new TimedListParcel[i];
            case 27:
                // Type 27 produces DisplayState in both methods, although it alone is read without
                // a safe-parcel header.
                return new DisplayState[i];
            case 28:
                return new StateSnapshot[i];
            // As in createFromParcel, every unmatched type maps to ViewSnapshot.
            default:
                return new ViewSnapshot[i];
        }
    }
}
