package core;

/**
 * An enum kept as ints: its n values are 1 to n, in order.
 */
public final class EnumMapper {
	private EnumMapper() {
	}

	public static int[] values(final int n) {
		final int[] values = new int[n];
		for (int i = 0; i < n; i++) {
			values[i] = i + 1;
		}
		return values;
	}

	// The index of value among the values.
	public static int ordinal(final int value) {
		return value - 1;
	}
}
