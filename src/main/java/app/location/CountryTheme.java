/*
 * Builds a region-plus-style theme from raw strings. create rejects null text fields, parses the
 * color strings, and packs the results into a RegionName and a ThemeStyle, which the public
 * constructor holds.
 */
package app.location;

import android.graphics.Color;

import core.RegionName;
import errors.StyleException;

public final class CountryTheme {
	public final RegionName region;

	public final ThemeStyle style;

	public CountryTheme(final RegionName region, final ThemeStyle style) {
		this.region = region;
		this.style = style;
	}

	public static CountryTheme create(
		final String countryCode, final String regionName, final String narrowText, final String wideText,
		final String colorAccent, final String colorPrimary, final String colorSecondary, final String colorSecondaryFactor
	) throws StyleException {
		if (countryCode == null) {
			throw new StyleException("country must not be null");
		}

		if (regionName == null) {
			throw new StyleException("name must not be null");
		}

		if (narrowText == null) {
			throw new StyleException("narrowText must not be null");
		}

		if (wideText == null) {
			throw new StyleException("wideText must not be null");
		}

		final int primary;
		float factor;
		final int secondary;
		final int accent;

		try {
			primary = Color.parseColor(colorPrimary);
			// The factor stays 0.5 unless both a secondary color and a factor string are given. A
			// factor such as "0.3" is used as is, while "1.5" or "-0.1" is rejected.
			factor = 0.5f;
			if (colorSecondary != null) {
				secondary = Color.parseColor(colorSecondary);
				if (colorSecondaryFactor != null) {
					factor = Float.parseFloat(colorSecondaryFactor);
					if (factor < 0.0f || factor > 1.0f) {
						throw new StyleException("colorSecondaryFactory must be >= 0.0 and <= 1.0");
					}
				}
			} else {
				secondary = 0;
			}
			// An absent accent becomes -1, just as an absent secondary becomes 0 above.
			accent = colorAccent != null ? Color.parseColor(colorAccent) : -1;
		} catch (Exception e) {
			throw new StyleException(e.getMessage());
		}

		return new CountryTheme(new RegionName(countryCode, regionName),
			new ThemeStyle(narrowText, wideText, primary, accent, secondary, factor));
	}
}
