/*
 * Holds an immutable theme: two texts, three int values and a float factor, all set once by the
 * constructor and read through public final fields.
 */
package app.location;

public final class ThemeStyle {
	public final String narrowText;
	public final String wideText;
	public final int primary;
	public final int accent;
	public final int secondary;
	public final float factor;

	public ThemeStyle(final String narrowText, final String wideText, final int primary, final int accent,
		final int secondary, final float factor) {
		this.narrowText = narrowText;
		this.wideText = wideText;
		this.primary = primary;
		this.accent = accent;
		this.secondary = secondary;
		this.factor = factor;
	}
}
