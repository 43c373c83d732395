package app.places;

import app.location.GridPoint;
import app.location.LocationFix;
import app.location.TrackSession;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The sessions, their running searches and the listeners; mode 0 searches the secondary session,
 * any other mode the primary.
 */
public final class SearchState
{
    private static SearchState current;

    public final Context                              context;
    public final TrackSession                         primary = new TrackSession(1);
    public final TrackSession                         secondary = new TrackSession(0);
    public final HashMap<String, Pair<Double, Double>> ranges = new HashMap<>();
    public final ArrayList<SearchListener>            listeners = new ArrayList<>();
    // The column is the trackId of the session on screen
    public final GridPoint                            gridPoint = new GridPoint(0, 0);
    public PlaceSearchTask                            nearbyTask;
    public PlaceSearchTask                            routeTask;
    private final HashMap<Integer, LocationFix>       searched = new HashMap<>();

    public SearchState(Context ctx)
    {
        context = ctx;
        current = this;
    }

    // The state last made
    public static SearchState current()
    {
        return current;
    }

    private PlaceSearchTask running(int mode)
    {
        return mode == 0 ? nearbyTask : routeTask;
    }

    // Starts a search when none of this mode runs and the session's fix is better than the one
    // this mode last searched
    public void startSearch(int mode)
    {
        LocationFix fix = (mode == 0 ? secondary : primary).lastFix;
        if( running(mode) == null && fix != null && fix.isBetterThan(searched.get(mode)) )
            refresh( mode );
    }

    // Starts a search now unless one of this mode runs
    public void refresh(int mode)
    {
        if( running(mode) != null ) return;
        PlaceSearchTask task = new PlaceSearchTask(this, context, mode);
        if( mode == 0 ) nearbyTask = task;
        else routeTask = task;
        searched.put( mode, (mode == 0 ? secondary : primary).lastFix );
        task.execute( new Object[0] );
    }
}
