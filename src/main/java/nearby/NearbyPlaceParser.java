/*
 * A PlaceParser for nearby answers; unlike KeywordPlaceParser it sets no language and passes 0 to
 * the base constructor.
 */
package nearby;

import android.content.Context;

import app.location.LocationFix;
import app.places.PlaceSearchTask;

import common.PlaceParser;

/**
 * Reads a mirror's answer of places nearby.
 */
public final class NearbyPlaceParser extends PlaceParser {
	public NearbyPlaceParser(final Context context, final LocationFix request, final PlaceSearchTask task) {
		super(context, request, task, 0);
	}
}
