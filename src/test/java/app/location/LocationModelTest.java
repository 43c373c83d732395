/*
 * Robolectric tests of the location model; each test builds its inputs with location and record
 * and checks results through public fields and methods. They cover how CountryTheme reads colour
 * strings and rejects bad ones, how GeoAddress forms and fills its lines, which LocationFix wins,
 * how a TrackRecord survives a Bundle inside a Parcel and how it orders records and joins notes,
 * and that the key types compare by value.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;

import errors.StyleException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationModelTest {
	/**
	 * Accuracy and time are what LocationFix.isBetterThan weighs, so every test location sets
	 * both.
	 */
	static Location location(final double lat, final double lon, final float accuracy, final long time) {
		final Location location = new Location("gps");
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setAccuracy(accuracy);
		location.setTime(time);
		return location;
	}

	private static TrackRecord record(final String id, final double timeStamp, final LocationFix fix) {
		final Bundle extras = new Bundle();
		extras.putDouble("diesel", 1.5);
		final Bundle statuses = new Bundle();
		statuses.putInt("state", 1);
		// One named location and two source lists, the second of them empty, so the Bundle round
		// trip covers nested and empty lists.
		final ArrayList named = new ArrayList(List.of(new NamedLocation("home", location(1, 2, 3, 4))));
		final ArrayList sources = new ArrayList(List.of(new ArrayList(List.of(location(5, 6, 7, 8))), new ArrayList()));
		return new TrackRecord(id, fix, timeStamp, 90f, "", "Title", "Sub", 3, extras,
			new TrackingDetails(5, "t1", null, "http://u", "hint", statuses), named, sources);
	}

	@Test
	public void countryThemeParsesColoursAndReportsStyleErrors() throws StyleException {
		final CountryTheme theme = CountryTheme.create("de", "Bayern", "BY", "Bayern", null, "#112233", "#445566", "0.25");
		assertEquals("de", theme.region.countryCode);
		assertEquals("Bayern", theme.region.name);
		assertEquals(Color.parseColor("#112233"), theme.style.primary);
		assertEquals(Color.parseColor("#445566"), theme.style.secondary);
		assertEquals(0.25f, theme.style.factor, 0f);
		// With the fifth argument null, accent reads -1; given "#000000" below, it reads
		// Color.BLACK.
		assertEquals(-1, theme.style.accent);

		final CountryTheme plain = CountryTheme.create("at", "Wien", "W", "Wien", "#000000", "#112233", null, "0.9");
		// A null seventh argument leaves secondary at 0 and factor at 0.5, even though "0.9" was
		// passed.
		assertEquals(0, plain.style.secondary);
		assertEquals(0.5f, plain.style.factor, 0f);
		assertEquals(Color.BLACK, plain.style.accent);

		// A null fourth argument is rejected with a message naming wideText.
		assertEquals("wideText must not be null", assertThrows(StyleException.class,
			() -> CountryTheme.create("de", "B", "B", null, null, "#112233", null, null)).getMessage());
		assertThrows(StyleException.class, () -> CountryTheme.create("de", "B", "B", "B", null, "not a colour", null, null));
		// A factor of 1.5 lies outside 0 to 1 and is rejected.
		assertEquals("colorSecondaryFactory must be >= 0.0 and <= 1.0", assertThrows(StyleException.class,
			() -> CountryTheme.create("de", "B", "B", "B", null, "#112233", "#445566", "1.5")).getMessage());
	}

	@Test
	public void geoAddressLinesAndFilling() {
		final GeoAddress full = new GeoAddress("Main St", "5", "1010", "Town", "AT");
		// Street and number join with a space, and so do postal code and city; toString puts the
		// two lines one under the other.
		assertEquals("Main St 5", full.streetLine());
		assertEquals("1010 Town", full.postalCityLine());
		assertEquals("Main St 5\n1010 Town", full.toString());
		assertEquals("Main St, Town", full.streetAndLocality());
		assertFalse(full.isIncomplete());

		final GeoAddress partial = new GeoAddress("", "7", "", "Village", "");
		// An empty street blanks the whole street line, number 7 included, and an empty postal
		// code drops out of the city line.
		assertEquals("", partial.streetLine());
		assertEquals("Village", partial.postalCityLine());
		assertEquals("Village", partial.toString());
		assertTrue(partial.isIncomplete());
		partial.fillMissing(full);
		// fillMissing takes the street line, postal code and country from full but keeps the city
		// Village.
		assertEquals("Main St 5", partial.streetLine());
		assertEquals("1010 Village", partial.postalCityLine());
		assertEquals("AT", partial.countryCode);
		assertFalse(partial.isIncomplete());
	}

	@Test
	public void locationFixKeepsTheBetterFix() {
		// Reference fix: 30 m accuracy at 1,000,000 ms; any fix beats null.
		final LocationFix old = new LocationFix(location(48, 16, 30, 1_000_000), new GeoAddress());
		assertTrue(old.isBetterThan(null));
		// Over 5 minutes newer wins whatever its accuracy.
		assertTrue(new LocationFix(location(48, 16, 500, 1_400_000), null).isBetterThan(old));
		// More than 10 m tighter wins.
		assertTrue(new LocationFix(location(48, 16, 15, 1_000_000), null).isBetterThan(old));
		// Equal accuracy: newer by over 1 s and at least 10 m away.
		assertTrue(new LocationFix(location(48.001, 16, 30, 1_002_000), null).isBetterThan(old));
		// 48.00001 is about 1 m north, under the 10 m minimum, so it loses even though it is 2 s
		// newer.
		assertFalse(new LocationFix(location(48.00001, 16, 30, 1_002_000), null).isBetterThan(old));
		// About 111 m away but only 500 ms newer, under the 1 s minimum, so it loses.
		assertFalse(new LocationFix(location(48.001, 16, 30, 1_000_500), null).isBetterThan(old));
		// Worse accuracy over 20 m loses.
		assertFalse(new LocationFix(location(48.001, 16, 35, 1_002_000), null).isBetterThan(old));
	}

	@Test
	public void trackRecordSurvivesItsBundleAndShowsItsLines() {
		final TrackRecord record = record("st1", 12.5, new LocationFix(location(48, 16, 5, 9), new GeoAddress("Main St", "5", "1010", "Town", "AT")));
		final Parcel parcel = Parcel.obtain();
		// Marshalling through a real Parcel, not only copying a Bundle, checks that every nested
		// value can be written and read back.
		parcel.writeBundle(TrackRecord.toBundle(record));
		parcel.setDataPosition(0);
		// readBundle needs a class loader to rebuild the Parcelables inside.
		final TrackRecord back = TrackRecord.fromBundle(parcel.readBundle(getClass().getClassLoader()));

		assertEquals(record.toString(), back.toString());
		assertEquals(3, back.status);
		assertEquals(5, back.details.type);
		assertEquals("http://u", back.details.url);
		assertEquals(1, back.details.extras.getInt("state"));
		assertEquals(48, back.fix.location.getLatitude(), 0);
		assertEquals(record.namedLocations, back.namedLocations);
		assertEquals(2, back.sourceLocations.size());
		assertEquals(6, ((Location) ((ArrayList) back.sourceLocations.get(0)).get(0)).getLongitude(), 0);
		// Six lines in this order; the extras appear as "diesel: 1.5".
		assertEquals(Arrays.asList("st1", "Main St 5\n1010 Town", "Title", "Sub", "diesel: 1.5", ""), back.buildDisplayLines(1));

		final TrackRecord noFix = TrackRecord.fromBundle(TrackRecord.toBundle(record("st2", 1, null)));
		assertNull(noFix.fix);
		// With no fix the address line is empty, which leaves a blank line between id and title.
		assertEquals("st2\n\nTitle\nSub\ndiesel: 1.5\n", noFix.toString());
		assertNull(TrackRecord.toBundle(null));
		assertNull(TrackRecord.fromBundle(null));
	}

	@Test
	public void trackRecordNotesAndOrder() {
		final TrackRecord a = record("a", 10, null);
		a.appendNote("first");
		a.appendNote("second");
		// Notes join with " / " in the order they were appended.
		assertEquals("first / second", a.description);

		final TrackRecord b = record("b", 10, null);
		// Equal timestamps order by id; with timestamps 5 and 10, c comes before a whatever the
		// ids.
		assertTrue(a.compareTo(b) < 0);
		assertTrue(b.compareTo(a) > 0);
		assertTrue(record("c", 5, null).compareTo(a) < 0);
		// Comparing with anything but a TrackRecord throws ClassCastException.
		assertThrows(ClassCastException.class, () -> a.compareTo("a"));
	}

	@Test
	public void valueKeysCompareByTheirFields() {
		assertEquals(new TileKey(1, 2, 3, 4), new TileKey(1, 2, 3, 4));
		assertEquals(new TileKey(1, 2, 3, 4).hashCode(), new TileKey(1, 2, 3, 4).hashCode());
		assertNotEquals(new TileKey(1, 2, 3, 4), new TileKey(1, 2, 3, 5));
		assertEquals("TileKey[a=1, b=2, c=3, d=4]", new TileKey(1, 2, 3, 4).toString());

		// Null fields are allowed, and two NamedLocations holding only nulls are equal.
		assertEquals(new NamedLocation(null, null), new NamedLocation(null, null));
		assertEquals(new NamedLocation("x", null).hashCode(), new NamedLocation("x", null).hashCode());
		assertNotEquals(new NamedLocation("x", null), new NamedLocation("y", null));
		assertEquals("NamedLocation[a=x, b=null]", new NamedLocation("x", null).toString());

		final GridPoint point = new GridPoint(1, 2);
		// The copy constructor gives an equal point, and equal points hash alike, so a HashSet
		// finds a new GridPoint(1, 2).
		assertEquals(point, new GridPoint(point));
		// Coordinate order matters: (2, 1) differs from (1, 2), and a string never equals a point.
		assertNotEquals(point, new GridPoint(2, 1));
		assertNotEquals(point, "1,2");
		assertTrue(new HashSet(List.of(point)).contains(new GridPoint(1, 2)));
	}
}
