/*
 * Does the geocoder call in doInBackground, off the main thread, and hands its GeoAddress or null
 * to onPostExecute, which runs on the main thread and applies it.
 */
package tasks;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import app.location.GeoAddress;
import app.location.LocationFix;
import app.places.SearchListener;
import app.places.SearchState;

import java.io.IOException;
import java.util.List;

import util.ErrorReporter;
import util.PlaceUtils;

/**
 * Looks a fix's position up with the device's geocoder, caches the address found, fills the fix's
 * missing parts with it and tells the listeners that the visible session's results changed.
 */
public final class AddressLookupTask extends AsyncTask {
	private final Context context;
	private final LocationFix fix;
	private final SearchState state;

	public AddressLookupTask(final Context context, final LocationFix fix, final SearchState state) {
		this.context = context;
		this.fix = fix;
		this.state = state;
	}

	@Override
	protected Object doInBackground(final Object[] unused) {
		try {
			final List<Address> found = new Geocoder(context).getFromLocation(
				fix.location.getLatitude(), fix.location.getLongitude(), 1);
			// Asks for at most one address and wraps only the first; when none is found the result
			// is null.
			return found == null || found.isEmpty() ? null : new GeoAddress(found.get(0));
		} catch (IOException e) {
			// A failed lookup is logged and treated like no address, so onPostExecute returns
			// early.
			ErrorReporter.instance().report(e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(final Object result) {
		if (result == null) {
			return;
		}
		final GeoAddress address = (GeoAddress) result;
		// Keyed by the fix's own coordinates, so PlaceUtils.cachedAddress for the same rounded
		// position returns this address.
		PlaceUtils.cacheAddress(context, fix.location.getLatitude(), fix.location.getLongitude(), address);
		fix.address.fillMissing(address);
		// Each listener gets the column of the state's grid point.
		for (final SearchListener listener : state.listeners) {
			listener.onResultsReady(state.gridPoint.column);
		}
	}
}
