package app.location;

import android.os.Bundle;

/**
 * The details of a TrackRecord. extras also holds the per-record lookup states, read with getInt
 * and written with putInt.
 */
public final class TrackingDetails {
	public final int type;
	public final String text1, text2, url, hint;
	public final Bundle extras;
	public String addressText, streetNo, category;

	public TrackingDetails(final int type, final String text1, final String text2, final String url,
		final String hint, final Bundle extras) {
		this.type = type;
		this.text1 = text1;
		this.text2 = text2;
		this.url = url;
		this.hint = hint;
		this.extras = extras;
	}
}
