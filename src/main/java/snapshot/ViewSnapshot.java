package snapshot;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.ParcelCreatorFactory;

/**
 * A saved view state; View.BaseSavedState's Parcel constructor does the reading.
 */
public class ViewSnapshot extends View.BaseSavedState {
    public static final Parcelable.Creator<ViewSnapshot> CREATOR = new ParcelCreatorFactory(-1);

    public ViewSnapshot(Parcel parcel) {
        super(parcel);
    }
}
