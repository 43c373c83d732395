/*
 * Gives the app's default SharedPreferences for a context; ConfigHolder and PlaceUtils read their
 * settings through it.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SettingsAccess {
	private SettingsAccess() {
	}

	// The app's settings
	public static SharedPreferences preferences(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
