package common;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.location.GeoAddress;
import app.location.LocationFix;
import app.location.TrackRecord;
import app.location.TrackingDetails;
import app.places.PlaceSearchTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads a place server's answer: one place a line, its fields separated by tabs: id, latitude,
 * longitude, category, title, subtitle, description, street, house number, postal code, city and
 * country code. Each place's distance from the request is its timeStamp, the bearing its heading.
 */
public class PlaceParser {
	protected final LocationFix request;
	protected final PlaceSearchTask task;
	// The language of the places, kept as the details' hint; null when the search asked for none.
	protected String language;

	// The int names the search that asked; every search's answer has the same format.
	public PlaceParser(final Context context, final LocationFix request, final PlaceSearchTask task, final int ignored) {
		this.request = request;
		this.task = task;
	}

	public ArrayList<TrackRecord> parse(final InputStream stream) throws IOException {
		final BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
		final ArrayList<TrackRecord> records = new ArrayList<>();
		task.publishRunning();
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (!line.isEmpty()) {
					records.add(record(line.split("\t", -1)));
				}
			}
		} catch (RuntimeException e) {
			throw new IOException("unreadable answer", e);
		}
		return records;
	}

	private TrackRecord record(final String[] f) {
		final Location location = new Location("server");
		location.setLatitude(Double.parseDouble(f[1]));
		location.setLongitude(Double.parseDouble(f[2]));
		final TrackingDetails details = new TrackingDetails(1, null, null, null, language, new Bundle());
		details.category = f[3];
		return new TrackRecord(f[0], new LocationFix(location, new GeoAddress(f[7], f[8], f[9], f[10], f[11])),
			request.location.distanceTo(location), request.location.bearingTo(location), f[6], f[4], f[5], 1,
			new Bundle(), details, new ArrayList(), new ArrayList());
	}
}
