/*
 * Checked exception carrying a message; CountryTheme.create throws it for bad style input.
 */
package errors;

public final class StyleException extends Exception {
	public StyleException(final String message) {
		super(message);
	}
}
