/*
 * Holds an address as five strings plus a flag, and formats or merges them. Most constructors fill
 * empty strings rather than nulls, which the helpers rely on when they call isEmpty. The line
 * builders insert a separator only when both neighboring parts are non-empty, and fillMissing
 * copies parts from another address into the blank ones.
 */
package app.location;

import android.location.Address;

import common.BaseModel;

public final class GeoAddress {

	public static final int DEFAULT_VALUE = 0;

	public String thoroughfare, subThoroughfare, postalCode, locality, countryCode;
	public boolean flagged;

	public GeoAddress() {
		this.thoroughfare = "";
		this.subThoroughfare = "";
		this.postalCode = "";
		this.locality = "";
		this.countryCode = "";
		this.flagged = false;
	}

	public GeoAddress(final String thoroughfare, final String subThoroughfare, final String postalCode, final String locality,
		   final String countryCode) {
		this.thoroughfare = thoroughfare;
		this.subThoroughfare = subThoroughfare;
		this.postalCode = postalCode;
		this.locality = locality;
		this.countryCode = countryCode;
		this.flagged = false;
	}

	public GeoAddress(final Address address) {
		this.thoroughfare = address.getThoroughfare() != null ? address.getThoroughfare() : "";
		this.subThoroughfare = address.getSubThoroughfare() != null ? address.getSubThoroughfare() : "";
		this.postalCode = address.getPostalCode() != null ? address.getPostalCode() : "";
		// Locality falls back to the sub-locality before defaulting to an empty string.
		this.locality = address.getLocality() != null ? address.getLocality() :
			(address.getSubLocality() != null ? address.getSubLocality() : "");
		this.countryCode = address.getCountryCode() != null ? address.getCountryCode() : "";
		this.flagged = false;
	}

	// Leaves all fields unset (null).
	public GeoAddress(final int ignored) {
	}

	public String postalCityLine() {
		// For example, postal code "12345" and locality "Town" give "12345 Town"; if either is
		// empty, the other appears alone with no space.
		return this.postalCode + ((!postalCode.isEmpty() && !locality.isEmpty()) ? " " : "") + this.locality;
	}

	public String streetLine() {
		// The house number is added only after a non-empty street, so an empty street yields ""
		// even when a number is set.
		return thoroughfare + ((!thoroughfare.isEmpty()) && (!subThoroughfare.isEmpty()) ? " " + subThoroughfare : "");
	}

	public boolean isIncomplete() {
		return postalCode.isEmpty() || locality.isEmpty() || thoroughfare.isEmpty() || countryCode.isEmpty();
	}

	public void fillMissing(final GeoAddress address) {
		if (this.locality.isEmpty())
			this.locality = address.locality;
		if (this.postalCode.isEmpty())
			this.postalCode = address.postalCode;
		// Street and number are copied together so a number never ends up paired with another
		// address's street.
		if (this.thoroughfare.isEmpty()) {
			this.thoroughfare = address.thoroughfare;
			this.subThoroughfare = address.subThoroughfare;
		}
		if (this.countryCode.isEmpty()) {
			this.countryCode = address.countryCode;
		}
	}

	public String streetAndLocality() {
		return thoroughfare + (!thoroughfare.isEmpty() && !locality.isEmpty() ? ", " : "") + locality;
	}

	@Override
	public String toString() {
		final String street = streetLine(), city = postalCityLine();
		// Street line, then a newline only when that line is non-empty, then the postal and city
		// line.
		return BaseModel.appendAll(BaseModel.newBuilder(street), !street.isEmpty() ? "\n" : "", city);
	}
}
