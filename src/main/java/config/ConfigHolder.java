package config;

import android.content.Context;

import app.places.SearchState;

import de.pnpq.shoplocator.R;

import settings.SettingsAccess;

/**
 * The app's configuration; its mode is a setting of the app (2 turns the keyword search on).
 */
public final class ConfigHolder {
	private static final ConfigHolder INSTANCE = new ConfigHolder();

	public static ConfigHolder instance() {
		return INSTANCE;
	}

	// Read from the settings of the context that the searches run in.
	public int mode() {
		final Context context = SearchState.current().context;
		return Integer.parseInt(SettingsAccess.preferences(context).getString(
			context.getString(R.string.config_mode_key), context.getString(R.string.config_mode_default)));
	}
}
