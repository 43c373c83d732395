/*
 * Value key for a tile made of x, y, zoom and scale. equals compares all four fields, and hashCode
 * mixes them in the same order.
 */
package app.location;

import common.BaseModel;

public final class TileKey extends BaseModel {

	public final int x, y, zoom, scale;

	public TileKey(final int x, final int y, final int zoom, final int scale) {
		this.x = x;
		this.y = y;
		this.zoom = zoom;
		this.scale = scale;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof final TileKey tk) {
			return this.x == tk.x && this.y == tk.y && this.zoom == tk.zoom && this.scale == tk.scale;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Base-31 fold: x=1, y=2, zoom=3, scale=1 gives ((1*31+2)*31+3)*31+1 = 31807.
		int result = x;
		result = 31 * result + y;
		result = 31 * result + zoom;
		result = 31 * result + scale;
		return result;
	}

	// Formats as ClassName[label=value, ...] with the labels listed below.
	@Override
	public String toString() {
		final Object[] values = {x, y, zoom, scale};
		// Labels pair with values by index, so both lists must keep four entries in matching
		// order.
		final String[] labels = "a;b;c;d".split(";");
		final StringBuilder builder = new StringBuilder();
		builder.append(TileKey.class.getSimpleName());
		builder.append("[");
		for (int i = 0; i < labels.length; i++) {
			builder.append(labels[i]);
			builder.append("=");
			builder.append(values[i]);
			if (i != labels.length - 1) {
				builder.append(", ");
			}
		}
		return builder.append("]").toString();
	}
}
