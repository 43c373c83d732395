package parsing;

import android.location.Location;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a street answer: the street's name, latitude and longitude on one line, separated by tabs.
 */
public final class StreamPlaceParser {
	private StreamPlaceParser() {
	}

	// Null when the answer holds no street.
	public static Pair<String, Location> parseLabelLocation(final InputStream stream) throws IOException {
		final String line = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).readLine();
		if (line == null || line.isEmpty()) {
			return null;
		}
		try {
			final String[] f = line.split("\t");
			final Location location = new Location("server");
			location.setLatitude(Double.parseDouble(f[1]));
			location.setLongitude(Double.parseDouble(f[2]));
			return new Pair<>(f[0], location);
		} catch (RuntimeException e) {
			throw new IOException("unreadable answer", e);
		}
	}
}
