package util;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import app.location.NamedLocation;

import java.util.ArrayList;

/**
 * Stores a list in a Bundle: its count under KEY_SIZE and item i under KEY_ITEM + i. A
 * NamedLocation is stored as a Bundle of its name and its Location, any other item as a
 * Parcelable.
 */
public final class BundleUtils {
	public static final String KEY_SIZE = "size";
	public static final String KEY_ITEM = "item";
	private static final String KEY_NAME = "name";
	private static final String KEY_LOCATION = "location";

	private BundleUtils() {
	}

	public static Bundle writeList(final ArrayList list) {
		final Bundle bundle = new Bundle();
		bundle.putInt(KEY_SIZE, list.size());
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) instanceof final NamedLocation named) {
				final Bundle item = new Bundle();
				item.putString(KEY_NAME, named.name);
				item.putParcelable(KEY_LOCATION, named.location);
				bundle.putBundle(KEY_ITEM + i, item);
			} else {
				bundle.putParcelable(KEY_ITEM + i, (Parcelable) list.get(i));
			}
		}
		return bundle;
	}

	public static ArrayList readList(final Bundle bundle, final Class cls) {
		final ArrayList list = new ArrayList();
		final int size = bundle.getInt(KEY_SIZE);
		for (int i = 0; i < size; i++) {
			if (cls == NamedLocation.class) {
				final Bundle item = bundle.getBundle(KEY_ITEM + i);
				list.add(new NamedLocation(item.getString(KEY_NAME), item.getParcelable(KEY_LOCATION, Location.class)));
			} else {
				list.add(bundle.getParcelable(KEY_ITEM + i, cls));
			}
		}
		return list;
	}
}
