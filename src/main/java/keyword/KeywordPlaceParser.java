package keyword;

import android.content.Context;

import app.location.LocationFix;
import app.places.PlaceSearchTask;

import common.PlaceParser;

/**
 * Reads the places of one language; each record keeps the language as its details' hint.
 */
public final class KeywordPlaceParser extends PlaceParser {
	public KeywordPlaceParser(final Context context, final LocationFix request, final String language,
		final PlaceSearchTask task) {
		super(context, request, task, 0);
		this.language = language;
	}
}
