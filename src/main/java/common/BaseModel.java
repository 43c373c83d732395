package common;

public abstract class BaseModel {
	public static StringBuilder newBuilder(final String text) {
		return new StringBuilder(text);
	}

	// A distinct, stable Bundle key for each int.
	public static String keyName(final int n) {
		return "key" + n;
	}

	// Appends each part in turn and returns the text.
	public static String appendAll(final StringBuilder builder, final String... parts) {
		for (final String part : parts) {
			builder.append(part);
		}
		return builder.toString();
	}
}
