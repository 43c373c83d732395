/*
 * Bundles the drawable icon and the light, dark, shadow and selected bitmaps for a marker; the
 * constructor leaves all four ImageTarget slots null.
 */
package app.location;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import images.ImageTarget;

public final class MarkerImages {

	public Drawable icon;
	public Bitmap lightBitmap, darkBitmap, shadowBitmap, selectedBitmap;
	public ImageTarget iconTarget, lightTarget, darkTarget, selectedTarget;

	public MarkerImages(final Drawable icon, final Bitmap lightBitmap, final Bitmap darkBitmap,
		     final Bitmap shadowBitmap, final Bitmap selectedBitmap) {
		this.icon = icon;
		this.lightBitmap = lightBitmap;
		this.darkBitmap = darkBitmap;
		this.shadowBitmap = shadowBitmap;
		this.selectedBitmap = selectedBitmap;
		this.iconTarget = null;
		this.lightTarget = null;
		this.darkTarget = null;
		this.selectedTarget = null;
	}
}
