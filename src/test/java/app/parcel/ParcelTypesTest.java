/*
 * Checks that each parcel type reads back what it wrote. written serializes a value and rewinds
 * the parcel, creatorOf fetches the static CREATOR by reflection, and assertSameValue compares the
 * original with the result by walking public fields recursively. The first test round-trips one
 * sample per type plus the saved view states; the second feeds one type's bytes to another type's
 * creator to show that unknown fields are skipped and absent ones keep their defaults.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.gms.wearable.ConnectionConfiguration;

import display.DisplayState;
import snapshot.StateSnapshot;
import snapshot.ViewSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ParcelTypesTest {
    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Reading starts at the current position, which sits at the end after writing, so it must
        // go back to 0.
        parcel.setDataPosition(0);
        return parcel;
    }

    private static Parcelable.Creator<?> creatorOf(Class<?> type) throws Exception {
        // CREATOR is static, so get takes null; a type without a public CREATOR fails here with
        // NoSuchFieldException.
        return (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
    }

    // Compares field by field, down into the project's own types, lists, arrays and Bundles.
    private static void assertSameValue(Object expected, Object actual) throws Exception {
        if (expected == null) {
            assertNull(actual);
        } else if (expected instanceof byte[]) {
            assertArrayEquals((byte[]) expected, (byte[]) actual);
        } else if (expected instanceof Object[]) {
            assertEquals(((Object[]) expected).length, ((Object[]) actual).length);
            for (int i = 0; i < ((Object[]) expected).length; i++) {
                assertSameValue(((Object[]) expected)[i], ((Object[]) actual)[i]);
            }
        } else if (expected instanceof List) {
            // Lists compare as arrays: the elements must match in order, but the list class need
            // not.
            assertSameValue(((List<?>) expected).toArray(), ((List<?>) actual).toArray());
        } else if (expected instanceof Bundle) {
            // The key sets must match exactly before each value is compared.
            assertEquals(((Bundle) expected).keySet(), ((Bundle) actual).keySet());
            for (String key : ((Bundle) expected).keySet()) {
                assertSameValue(((Bundle) expected).get(key), ((Bundle) actual).get(key));
            }
        } else if (expected instanceof ParcelFileDescriptor) {
            // Only the class is checked, not which file the descriptor refers to.
            assertEquals(ParcelFileDescriptor.class, actual.getClass());
        } else if (expected instanceof Parcelable && !(expected instanceof Uri)) {
            assertEquals(expected.getClass(), actual.getClass());
            // getFields covers only public fields, including inherited and static ones such as
            // CREATOR, which is read from the same class on both sides.
            for (Field field : expected.getClass().getFields()) {
                assertSameValue(field.get(expected), field.get(actual));
            }
        } else {
            assertEquals(expected, actual);
        }
    }

    @Test
    public void everyTypeReadsBackWhatItWroteAndMakesArraysOfItsOwnType() throws Exception {
        // A real read-only descriptor on a temporary file, for the types that carry one.
        File file = File.createTempFile("parcel", ".bin");
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        MediaPayload payload = new MediaPayload(Uri.parse("content://a/b"), bundle, new byte[]{1, 2});
        StringFlagParcel stringFlag = new StringFlagParcel(7, "one", "two", true);
        ConnectionConfiguration config = new ConnectionConfiguration("watch");
        NamedTimestampParcel stamped = new NamedTimestampParcel("n", "t", 1234567890123L);
        // Only some fields are set, so the round trip covers both set and still-null boxed values.
        DisplayState state = new DisplayState(0);
        state.id = 3;
        // 0xFF00FF00 has its top bit set and so is a negative int, which must survive the boxed
        // Integer.
        state.backgroundColor = 0xFF00FF00;
        state.alpha = 128;
        state.text = "9+";
        state.number = 12;
        state.maxNumber = 99;
        state.gravity = 5;
        state.visible = Boolean.FALSE;
        state.locale = Locale.GERMANY;
        state.autoAdjust = Boolean.TRUE;

        // The samples include null parts, a null item, an empty byte array, and negative and
        // maximum ints, so field kinds are checked both set and unset.
        List<Parcelable> samples = Arrays.asList(
            payload,
            new MediaPayload(null, null, null),
            new IntPairParcel(1, 2),
            new IntListParcel(3, new ArrayList<>(List.of(new DataItemParcel(Uri.parse("wear://x"), new byte[]{9})))),
            new IntItemParcel(4, new DataItemParcel(Uri.parse("wear://y"), new byte[0])),
            new IntItemParcel(4, null),
            new IntDescriptorParcel(5, descriptor),
            new IntFileDescriptorParcel(6, descriptor),
            new IntFlagParcel(7, true),
            new FlagPairParcel(8, false, true),
            new FlagParcel(9, true),
            new NamedParcel(10, "name"),
            new ConnectionConfigParcel(11, config),
            new ConnectionConfigArrayParcel(12, new ConnectionConfiguration[]{config, new ConnectionConfiguration("b")}),
            new ItemListParcel(13, new ArrayList<>(List.of(stringFlag))),
            new MediaHolderRecordParcel(14, payload),
            new StringParcel(15, "value"),
            new DescriptorParcel(16, descriptor),
            new FlaggedItemParcel(17, stringFlag),
            stringFlag,
            new ValueRecordParcel(18, new ValueParcel("v")),
            new SingleIntParcel(19),
            stamped,
            new NamedIntParcel(21, null),
            new MediaHolderParcel(22, payload),
            new IdOnlyParcel(23),
            new ByteChunkParcel(24, new byte[]{4, 5, 6}, 3),
            new IntPairOnlyParcel(-1, Integer.MAX_VALUE),
            new TimedListParcel(26, 99L, new ArrayList<>(List.of(stamped))),
            state);
        for (Parcelable sample : samples) {
            Parcelable.Creator<?> creator = creatorOf(sample.getClass());
            assertSameValue(sample, creator.createFromParcel(written(sample)));
            // newArray must make an array of the sample's own class, not of Parcelable.
            assertEquals(sample.getClass(), creator.newArray(2).getClass().getComponentType());
        }

        // The saved view states read their superstate back.
        Parcel empty = Parcel.obtain();
        // A null Parcelable as the only content makes the BaseSavedState constructor find no
        // superstate, which reads back as AbsSavedState.EMPTY_STATE.
        empty.writeParcelable(null, 0);
        empty.setDataPosition(0);
        StateSnapshot snapshot = new StateSnapshot(empty);
        assertSame(AbsSavedState.EMPTY_STATE, StateSnapshot.CREATOR.createFromParcel(written(snapshot)).getSuperState());
        // ViewSnapshot's creator reads the bytes a StateSnapshot wrote, since neither class adds
        // fields beyond the superstate.
        assertSame(AbsSavedState.EMPTY_STATE, ViewSnapshot.CREATOR.createFromParcel(written(snapshot)).getSuperState());
        assertEquals(StateSnapshot[].class, StateSnapshot.CREATOR.newArray(0).getClass());
        // Case 99 also makes ViewSnapshot arrays.
        assertEquals(ViewSnapshot[].class, new ParcelCreatorFactory(99).newArray(0).getClass());
    }

    @Test
    public void unknownFieldsAreSkippedAndMissingOnesKeepTheirDefault() {
        // Case 6 reads fields 2 and 3 and skips field 4.
        IntFlagParcel flag = IntFlagParcel.CREATOR.createFromParcel(written(new FlagPairParcel(5, true, false)));
        assertEquals(5, flag.code);
        // FlagPairParcel(5, true, false) read as IntFlagParcel keeps code 5 and the first flag;
        // the second flag is dropped.
        assertEquals(true, flag.flag);
        // A string field read by a case that expects nothing there is skipped too.
        SingleIntParcel single = SingleIntParcel.CREATOR.createFromParcel(written(new NamedParcel(8, "skipped")));
        // NamedParcel's id lands in code, and its name is passed over.
        assertEquals(8, single.code);
        IntPairParcel pair = IntPairParcel.CREATOR.createFromParcel(written(new SingleIntParcel(3)));
        assertEquals(3, pair.first);
        // SingleIntParcel wrote no second value, so second keeps 0.
        assertEquals(0, pair.second);
        // Case 27's defaults give way to what the parcel holds.
        DisplayState state = DisplayState.CREATOR.createFromParcel(written(new DisplayState(0)));
        assertNull(state.visible);
        // A fresh DisplayState wrote null and 0, and those come back unchanged.
        assertEquals(0, state.alpha);
    }
}
