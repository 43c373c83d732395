package util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

public final class TextUtils {
	private TextUtils() {
	}

	public static String join(final CharSequence separator, final Iterable parts) {
		return android.text.TextUtils.join(separator, parts);
	}

	/**
	 * The extras as "key: value" parts in key order, joined by ", "; an empty Bundle gives "".
	 * The int is the caller's context, which changes nothing here.
	 */
	public static String formatExtras(final int context, final Bundle extras) {
		final ArrayList<String> keys = new ArrayList<>(extras.keySet());
		Collections.sort(keys);
		final ArrayList<String> parts = new ArrayList<>();
		for (final String key : keys) {
			parts.add(key + ": " + extras.get(key));
		}
		return join(", ", parts);
	}
}
