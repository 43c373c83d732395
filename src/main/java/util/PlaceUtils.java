/*
 * Builds request URLs for the place servers and holds an in-memory cache of geocoded addresses.
 * Each URL starts with a server base taken from a setting, falling back to one shared default,
 * then a path and a query built from position and, for most of them, radius. The cache is a static
 * map keyed by coordinates rounded to five decimals; AddressLookupTask fills it through
 * cacheAddress, and the two lookup methods read it.
 */
package util;

import android.content.Context;
import android.location.Location;

import app.location.GeoAddress;

import de.pnpq.shoplocator.R;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import settings.SettingsAccess;

/**
 * The addresses of the place servers, each a setting, the enabled categories, and the cache of
 * addresses found for a position.
 */
public final class PlaceUtils {
	/**
	 * Lives for the whole process and is shared by every caller; nothing here removes entries.
	 */
	private static final HashMap<String, GeoAddress> ADDRESSES = new HashMap<>();

	private PlaceUtils() {
	}

	private static String server(final Context ctx, final int key) {
		return SettingsAccess.preferences(ctx).getString(ctx.getString(key), ctx.getString(R.string.place_server_default));
	}

	private static String position(final Location location) {
		// Locale.US keeps a dot as the decimal separator on any device; 48.2 becomes
		// lat=48.200000.
		return String.format(Locale.US, "lat=%.6f&lon=%.6f", location.getLatitude(), location.getLongitude());
	}

	private static String radius(final Context ctx) {
		return "&radius=" + ctx.getString(R.string.osm_max_search_radius);
	}

	public static String nearbyUrl(final Context ctx, final Location location, final int mirror) {
		final int[] keys = {R.string.mirror_1_key, R.string.mirror_2_key, R.string.mirror_3_key};
		// mirror counts from 1: values 1 to 3 pick a server key and also name the path, so 2 gives
		// base/nearby/2?lat=..., while any other value throws ArrayIndexOutOfBoundsException.
		return server(ctx, keys[mirror - 1]) + "/nearby/" + mirror + "?" + position(location) + radius(ctx);
	}

	public static String localizedUrl(final Context ctx, final Location location, final String language) {
		return server(ctx, R.string.localized_server_key) + "/localized?" + position(location) + radius(ctx)
			+ "&lang=" + URLEncoder.encode(language, StandardCharsets.UTF_8);
	}

	public static String keywordUrl(final Context ctx, final Location location) {
		return server(ctx, R.string.keyword_server_key) + "/keyword?" + position(location) + radius(ctx)
			+ "&types=" + URLEncoder.encode(ctx.getString(R.string.places_keyword_types_default), StandardCharsets.UTF_8);
	}

	public static String routeUrl(final Context ctx, final Location location) {
		return server(ctx, R.string.street_server_key) + "/street?" + position(location);
	}

	public static String rangeUrl(final Context ctx, final Location location, final double radiusKm) {
		// The caller's kilometres go in as Double's text, 2.5 giving &radius=2.5, instead of the
		// resource radius the other URLs use.
		return server(ctx, R.string.price_server_key) + "/prices?" + position(location) + "&radius=" + radiusKm;
	}

	// One setting per category, in the order of PlaceSearchTask.filterAndLimit's switch.
	public static boolean[] enabledCategories(final Context ctx) {
		final String[] categories = ctx.getResources().getStringArray(R.array.place_categories);
		final boolean[] enabled = new boolean[categories.length];
		for (int i = 0; i < categories.length; i++) {
			// A category whose setting was never stored counts as enabled.
			enabled[i] = SettingsAccess.preferences(ctx).getBoolean("category_" + categories[i], true);
		}
		return enabled;
	}

	private static String key(final double lat, final double lon) {
		// Five decimals is about a metre of latitude, so nearby fixes share an entry: 48.123456
		// and 48.123459 both give 48.12346.
		return String.format(Locale.US, "%.5f,%.5f", lat, lon);
	}

	public static boolean hasCachedAddress(final Context ctx, final double lat, final double lon) {
		return ADDRESSES.containsKey(key(lat, lon));
	}

	public static GeoAddress cachedAddress(final Context ctx, final double lat, final double lon) {
		return ADDRESSES.get(key(lat, lon));
	}

	// Filled by the address task with what the device's geocoder found for the position.
	public static void cacheAddress(final Context ctx, final double lat, final double lon, final GeoAddress address) {
		ADDRESSES.put(key(lat, lon), address);
	}
}
