/*
 * Pairs a name with a Location and compares by value. equals and hashCode both use the two fields
 * through null-tolerant Objects calls, so equal instances hash alike.
 */
package app.location;

import android.location.Location;

import common.BaseModel;

import java.util.Objects;

public final class NamedLocation extends BaseModel {

	public final String name;
	public final Location location;

	public NamedLocation(final String name, final Location location) {
		this.name = name;
		this.location = location;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof final NamedLocation nl) {
			return Objects.equals(this.name, nl.name) && Objects.equals(this.location, nl.location);
		}
		return false;
	}

	@Override
	public int hashCode() {
		int result = Objects.hashCode(name);
		result = 31 * result + Objects.hashCode(location);
		return result;
	}

	// Formats as ClassName[label=value, ...] with the labels listed below.
	@Override
	public String toString() {
		final Object[] values = {name, location};
		// Labels are matched to values by index, so the semicolon list and the values array must
		// keep the same length and order.
		final String[] labels = "a;b".split(";");
		final StringBuilder builder = new StringBuilder();
		builder.append(NamedLocation.class.getSimpleName());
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
