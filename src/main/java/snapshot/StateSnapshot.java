package snapshot;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.ParcelCreatorFactory;

/**
 * A saved view state; View.BaseSavedState's Parcel constructor does the reading.
 */
public class StateSnapshot extends View.BaseSavedState {
    public static final Parcelable.Creator<StateSnapshot> CREATOR = new ParcelCreatorFactory(28);

    public StateSnapshot(Parcel parcel) {
        super(parcel);
    }
}
