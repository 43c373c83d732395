/*
 * Pairs a country code with a region name; both fields are final.
 */
package core;

public final class RegionName {
	public final String countryCode;
	public final String name;

	public RegionName(final String countryCode, final String name) {
		this.countryCode = countryCode;
		this.name = name;
	}
}
