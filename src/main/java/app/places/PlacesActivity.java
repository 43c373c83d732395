/*
 * Asks for fine-location permission, takes GPS fixes and hands each fix that beats the primary
 * session's last one to SearchState, which searches in mode 1, the primary session. As a
 * registered SearchListener it refills the list on results and shows each progress step as text.
 * The SearchState is built before updates start, since every fix reads state.primary.
 */
package app.places;

import app.location.GeoAddress;
import app.location.LocationFix;
import app.location.TrackRecord;
import app.location.TrackingState;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import de.pnpq.shoplocator.R;

/**
 * The main screen: takes the device's location fixes, keeps the best one, searches places near it
 * and lists the primary session's results with the search's progress.
 */
public final class PlacesActivity extends Activity implements SearchListener, LocationListener
{
    private SearchState                 state;
    private TextView                    progress;
    private ArrayAdapter<TrackRecord>   adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_places );
        progress = findViewById( R.id.progress );
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView)findViewById( R.id.results )).setAdapter( adapter );

        state = new SearchState(this);
        // The primary session is on screen
        state.gridPoint.column = 1;
        state.listeners.add( this );
        // Without the grant, updates begin only in onRequestPermissionsResult, once the user
        // answers the request made with code 1.
        if( checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED )
            requestUpdates();
        else
            requestPermissions( new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, 1 );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The request code is not checked and only the first result counts; on denial no updates
        // start and the list stays empty.
        if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
            requestUpdates();
    }

    /**
     * Asks for GPS fixes about every 1000 ms with a minimum distance of 0, so fixes keep coming
     * while the device stands still.
     */
    private void requestUpdates()
    {
        ((LocationManager)getSystemService( LOCATION_SERVICE )).requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 1000, 0, this );
    }

    @Override
    protected void onDestroy()
    {
        ((LocationManager)getSystemService( LOCATION_SERVICE )).removeUpdates( this );
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location)
    {
        LocationFix fix = new LocationFix(location, new GeoAddress());
        if( fix.isBetterThan(state.primary.lastFix) )
        {
            // The fix is stored before startSearch, which reads primary.lastFix and searches only
            // when no routeTask runs and this fix beats the one last searched.
            state.primary.lastFix = fix;
            state.startSearch( 1 );
        }
    }

    @Override
    public void onResultsReady(int trackId)
    {
        adapter.clear();
        adapter.addAll( state.primary.fixes );
    }

    @Override
    public void onProgress(TrackingState searchState)
    {
        // The progress_states array needs an entry for each TrackingState constant, in declaration
        // order, or the ordinal runs past its end.
        progress.setText( getResources().getStringArray(R.array.progress_states)[searchState.ordinal()] );
    }
}
