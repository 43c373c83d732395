/*
 * Turns a UTF-8 stream into a list of positions with their prices; each non-empty line gives a
 * Location and a Bundle of named double prices.
 */
package route;

import android.location.Location;
import android.os.Bundle;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the priced places: one a line, latitude, longitude and then key=price fields, all
 * separated by tabs.
 */
public final class RoutePlaceParser {
	private RoutePlaceParser() {
	}

	public static ArrayList<Pair<Location, Bundle>> parse(final InputStream stream) throws IOException {
		final BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
		final ArrayList<Pair<Location, Bundle>> places = new ArrayList<>();
		try {
			// Reads to the end of the stream; blank lines are skipped, so an empty stream gives an
			// empty list.
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.isEmpty()) {
					continue;
				}
				final String[] f = line.split("\t");
				final Location location = new Location("server");
				location.setLatitude(Double.parseDouble(f[0]));
				location.setLongitude(Double.parseDouble(f[1]));
				final Bundle prices = new Bundle();
				for (int i = 2; i < f.length; i++) {
					// Limit 2 keeps any later '=' in the value, so "e5=1.799" gives key e5 and
					// price 1.799.
					final String[] price = f[i].split("=", 2);
					prices.putDouble(price[0], Double.parseDouble(price[1]));
				}
				places.add(new Pair<>(location, prices));
			}
		} catch (RuntimeException e) {
			// A bad number or a missing field ends the whole parse here, and the places already
			// read are dropped.
			throw new IOException("unreadable answer", e);
		}
		return places;
	}
}
