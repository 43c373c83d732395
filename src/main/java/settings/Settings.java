package settings;

/**
 * Display settings, all on by default.
 */
public final class Settings {
	private static final Settings INSTANCE = new Settings();

	public boolean showTitle = true;
	public boolean showSubtitle = true;

	public static Settings getInstance() {
		return INSTANCE;
	}
}
