/*
 * Pairs an Android Location with an optional GeoAddress, and decides through isBetterThan whether
 * a new fix should replace an older one.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public final class LocationFix {
	public static final int DEFAULT_VALUE = 0;

	public final Location location;
	public GeoAddress address;

	public LocationFix(final Location location, final GeoAddress address) {
		this.location = location;
		this.address = address;
	}

	public LatLng toLatLng() {
		return new LatLng(this.location.getLatitude(), this.location.getLongitude());
	}

	/**
	 * Returns {@code true} when this fix should replace {@code other}, which is also the case when
	 * {@code other} is {@code null}.
	 */
	public boolean isBetterThan(final LocationFix other) {
		if (other == null) return true;

		final long timeDelta = location.getTime() - other.location.getTime();

		// Times are in milliseconds, so 300000 is five minutes; a fix that much newer wins
		// regardless of accuracy.
		if (timeDelta > 300000L) return true;

		// Accuracy is a radius in meters: 15 beats 30 since 25 < 30, but 25 does not beat 30.
		if (location.getAccuracy() + 10.0F < other.location.getAccuracy()) return true;

		// Otherwise, when whole-meter accuracy is equal or this fix is under 20 m, it wins only
		// when it is over one second newer and at least 10 m from the other.
		if ((int) location.getAccuracy() == (int) other.location.getAccuracy() ||
			(location.hasAccuracy() && location.getAccuracy() < 20.0F))
			return location.getTime() > other.location.getTime() + 1000L &&
				!(location.distanceTo(other.location) < 10.0F);

		return false;
	}
}
