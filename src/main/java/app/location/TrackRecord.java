/*
 * Holds one station's tracked state: its latest fix and address, timing, heading, texts, status,
 * extras, a details block and two location lists. toBundle flattens a record into nested Bundles
 * keyed by a prefix plus a number, and fromBundle reads the same keys back, so the two must change
 * together. compareTo sorts records by time, then station id. buildDisplayLines turns a record
 * into text lines, starting with the station id.
 */
package app.location;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import core.EnumMapper;
import common.BaseModel;
import settings.Settings;
import util.BundleUtils;
import util.TextUtils;

public final class TrackRecord implements Comparable {

	public String stationId;
	public LocationFix fix;
	public double timeStamp;
	public float heading;
	public String description;
	public String title;
	public String subtitle;
	public int status;
	public Bundle extras;
	public final TrackingDetails details;
	/**
	 * Raw lists whose element types are noted inline; the bundle methods read them back with
	 * exactly those classes.
	 */
	public final ArrayList /* <NamedLocation> */ namedLocations;
	public final ArrayList /* <ArrayList<Location>> */ sourceLocations;

	public TrackRecord(final String stationId,
		    final LocationFix fix,
		    final double timeStamp,
		    final float heading,
		    final String description,
		    final String title,
		    final String subtitle,
		    final int status,
		    final Bundle extras,
		    final TrackingDetails details,
		    final ArrayList /* <NamedLocation> */ namedLocations,
		    final ArrayList /* <ArrayList<Location>> */ sourceLocations
	) {
		this.stationId = stationId;
		this.fix = fix;
		this.timeStamp = timeStamp;
		this.heading = heading;
		this.description = description;
		this.title = title;
		this.subtitle = subtitle;
		this.status = status;
		this.extras = extras;
		this.details = details;
		this.namedLocations = namedLocations;
		this.sourceLocations = sourceLocations;
	}

	public static TrackRecord fromBundle(final Bundle bundle) {
		if (bundle == null) return null;

		// Each key is this prefix followed by a field number, and nested bundles use their own
		// prefixes. The same strings appear in toBundle, so both sides must stay in step or stored
		// bundles stop reading back.
		final String clsName = "X4.k";

		final String curStationId = bundle.getString(clsName + "1");

		final Bundle curFixBundle = bundle.getBundle(clsName + "2");
		LocationFix curFix = null;
		// The fix and its address are optional. toBundle stores null for either when absent, and
		// the record then gets a null fix or a fix with a null address.
		if (curFixBundle != null) {
			final Location curLocation = curFixBundle.getParcelable("X4.b" + "1");
			final Bundle curAddressBundle = curFixBundle.getBundle("X4.b" + "2");

			GeoAddress curAddress = null;
			if (curAddressBundle != null) {
				final String thoroughFare = curAddressBundle.getString("X4.a" + "1");
				final String subThoroughfare = curAddressBundle.getString("X4.a" + "2");
				final String postalCode = curAddressBundle.getString("X4.a" + "3");
				final String locality = curAddressBundle.getString("X4.a" + "4");
				final String countryCode = curAddressBundle.getString("X4.a" + "5");
				curAddress = new GeoAddress(thoroughFare, subThoroughfare, postalCode, locality, countryCode);
			}

			curFix = new LocationFix(curLocation, curAddress);
		}

		// Bundle returns 0 for a missing double, float or int key, so absent numbers read as zero
		// rather than failing.
		final double curTimeStamp = bundle.getDouble(clsName + "3");
		final float curHeading = bundle.getFloat(clsName + "4");
		final String curDescription = bundle.getString(clsName + "5");
		final String curTitle = bundle.getString(clsName + "6");
		final String curSubTitle = bundle.getString(clsName + "7");
		// Status was stored as an ordinal by EnumMapper.ordinal and is turned back by indexing the
		// array from EnumMapper.values(4). A missing key reads as 0, the first entry.
		final int curStatus = EnumMapper.values(4)[bundle.getInt(clsName + "8")];
		final Bundle curExtras = bundle.getBundle(clsName + "9");

		// The details bundle must be present; toBundle always writes one, even when all its texts
		// are null.
		final Bundle curDetailsBundle = bundle.getBundle(clsName + "10");
		final int curDetailsType = EnumMapper.values(5)[curDetailsBundle.getInt("X4.l" + "1")];
		final String curDetailsText1 = curDetailsBundle.getString("X4.l" + "2");
		final String curDetailsText2 = curDetailsBundle.getString("X4.l" + "3");
		final String curDetailsUrl = curDetailsBundle.getString("X4.l" + "4");
		final String curDetailsHint = curDetailsBundle.getString("X4.l" + "5");
		final Bundle curDetailsExtras = curDetailsBundle.getBundle("X4.l" + "6");
		final TrackingDetails details = new TrackingDetails(
			curDetailsType, curDetailsText1, curDetailsText2, curDetailsUrl, curDetailsHint, curDetailsExtras);

		final ArrayList curNamedLocations = BundleUtils.readList(
			bundle.getBundle(clsName + "11"), NamedLocation.class
		);

		final ArrayList curSourceLocations = new ArrayList();
		final Bundle curSourceLocationsBundle = bundle.getBundle(clsName + "12");
		// The outer list is stored by hand: its size goes under KEY_SIZE, and each inner list,
		// read through readList, goes under KEY_ITEM plus its index, so two lists use KEY_ITEM+0
		// and KEY_ITEM+1.
		final int nLoc = curSourceLocationsBundle.getInt(BundleUtils.KEY_SIZE);
		for (int i = 0; i < nLoc; ++i)
			curSourceLocations.add(BundleUtils.readList(
				curSourceLocationsBundle.getBundle(BundleUtils.KEY_ITEM + i), Location.class));

		return new TrackRecord(curStationId, curFix, curTimeStamp, curHeading, curDescription, curTitle,
			curSubTitle, curStatus, curExtras, details, curNamedLocations, curSourceLocations);
	}

	/**
	 * A null record gives a null bundle, mirroring fromBundle.
	 */
	public static Bundle toBundle(final TrackRecord d) {
		if (d == null)
			return null;

		final String clsName = "X4.k";

		final Bundle b = new Bundle();

		b.putString(clsName + "1", d.stationId);
		final Bundle curFixBundle;
		if (d.fix != null) {
			curFixBundle = new Bundle();
			curFixBundle.putParcelable("X4.b" + "1", d.fix.location);
			Bundle curAddressBundle = null;
			if (d.fix.address != null) {
				curAddressBundle = new Bundle();
				curAddressBundle.putString("X4.a" + "1", d.fix.address.thoroughfare);
				curAddressBundle.putString("X4.a" + "2", d.fix.address.subThoroughfare);
				curAddressBundle.putString("X4.a" + "3", d.fix.address.postalCode);
				curAddressBundle.putString("X4.a" + "4", d.fix.address.locality);
				curAddressBundle.putString("X4.a" + "5", d.fix.address.countryCode);
			}
			// The address slot is written even when null, which fromBundle reads back as a fix
			// without an address.
			curFixBundle.putBundle("X4.b" + "2", curAddressBundle);
		} else {
			curFixBundle = null;
		}
		b.putBundle(clsName + "2", curFixBundle);

		b.putDouble(clsName + "3", d.timeStamp);
		b.putFloat(clsName + "4", d.heading);
		b.putString(clsName + "5", d.description);
		b.putString(clsName + "6", d.title);
		b.putString(clsName + "7", d.subtitle);
		// Stored as an ordinal so fromBundle can look it up again by index.
		b.putInt(clsName + "8", EnumMapper.ordinal(d.status));
		b.putBundle(clsName + "9", d.extras);

		final Bundle detailsBundle = new Bundle();

		detailsBundle.putInt("X4.l" + "1", EnumMapper.ordinal(d.details.type));
		detailsBundle.putString("X4.l" + "2", d.details.text1);
		detailsBundle.putString("X4.l" + "3", d.details.text2);
		detailsBundle.putString("X4.l" + "4", d.details.url);
		detailsBundle.putString("X4.l" + "5", d.details.hint);
		detailsBundle.putBundle("X4.l" + "6", d.details.extras);

		b.putBundle(clsName + "10", detailsBundle);

		b.putBundle(clsName + "11", BundleUtils.writeList(d.namedLocations));

		final Bundle sourceLocationsBundle = new Bundle();
		final int nLoc = d.sourceLocations.size();
		sourceLocationsBundle.putInt(BundleUtils.KEY_SIZE, nLoc);
		// Each inner list is cast to ArrayList, so every element of sourceLocations must be one.
		for (int i = 0; i < d.sourceLocations.size(); ++i) {
			sourceLocationsBundle.putBundle(BundleUtils.KEY_ITEM + i, BundleUtils.writeList(
				(ArrayList) d.sourceLocations.get(i)));
		}
		b.putBundle(clsName + "12", sourceLocationsBundle);

		return b;
	}

	/**
	 * The separator is added only when there is already text: "" plus "late" gives "late", then
	 * adding "rerouted" gives "late / rerouted". The description must not be null.
	 */
	public void appendNote(final String note) {
		description = BaseModel.appendAll(new StringBuilder().append(description),
			description.isEmpty() ? "" : " / ", note);
	}

	/**
	 * Sorts ascending by timeStamp, with ties broken by stationId. The argument must be a
	 * TrackRecord, and equal times need a non-null stationId.
	 */
	@Override
	public int compareTo(final Object obj) {
		final TrackRecord d = (TrackRecord) obj;
		if (this.timeStamp < d.timeStamp) {
			return -1;
		} else if (this.timeStamp > d.timeStamp) {
			return 1;
		} else {
			return this.stationId.compareTo(d.stationId);
		}
	}

	/**
	 * Field order is fixed: address, title, subtitle, extras, description. A hidden title or
	 * subtitle becomes "" and keeps its position, and so does a missing fix or address.
	 */
	public ArrayList /* <CharSequence> */ buildDetailFields(final int context) {
		// Title and subtitle visibility come from the Settings singleton on every call, so results
		// follow the current settings.
		return new ArrayList(Arrays.asList(new CharSequence[]{
			this.fix == null || this.fix.address == null ? "" : this.fix.address.toString(),
			Settings.getInstance().showTitle ? this.title : "",
			Settings.getInstance().showSubtitle ? this.subtitle : "",
			TextUtils.formatExtras(context, this.extras),
			this.description}));
	}

	public ArrayList /* <CharSequence> */ buildDisplayLines(final int context) {
		// The station id comes first, so the result has six entries.
		ArrayList lines = new ArrayList(Collections.singletonList(this.stationId));
		lines.addAll(this.buildDetailFields(context));
		return lines;
	}

	@Override
	public String toString() {
		// Uses context 1 for the extras and joins the lines with newlines; hidden or missing
		// fields still leave empty lines.
		return TextUtils.join("\n", this.buildDisplayLines(1)).toString();
	}
}
