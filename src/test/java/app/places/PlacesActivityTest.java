/*
 * Drives PlacesActivity end to end under Robolectric. launch grants the location permission, sets
 * up the activity and feeds it a position through the shadow LocationManager. It waits with
 * Host.settle and then reads the progress TextView and every item of the results ListView as
 * strings. StartApp reuses launch. The test points the application's server settings at a stub
 * place server on a free port and stops the server in finally, so a failed assertion still frees
 * the port.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import de.pnpq.shoplocator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlacesActivityTest
{
    // Launches the app, grants the location permission, gives the device the position and lets the
    // searches and lookups finish; returns the progress line and the listed results
    static List<String> launch(double lat, double lon) throws Exception
    {
        // Granted before the activity is built, so it is already held while setup runs the
        // activity through create, start and resume.
        shadowOf( RuntimeEnvironment.getApplication() ).grantPermissions( Manifest.permission.ACCESS_FINE_LOCATION );
        Activity activity = Robolectric.buildActivity( PlacesActivity.class ).setup().get();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude( lat );
        location.setLongitude( lon );
        location.setTime( System.currentTimeMillis() );
        // The position reaches whatever listeners the activity registered with the location
        // service.
        shadowOf( (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE) ).simulateLocation( location );
        Host.settle();

        List<String> shown = new ArrayList<>();
        // The first entry is the progress line; the list items follow in display order.
        shown.add( ((TextView)activity.findViewById( R.id.progress )).getText().toString() );
        ListView results = activity.findViewById( R.id.results );
        for( int i = 0; i < results.getCount(); i++ )
            shown.add( results.getItemAtPosition(i).toString() );
        return shown;
    }

    @Test
    public void listsThePlacesNearTheDevice() throws Exception
    {
        HttpServer server = Host.startServer( 0 );
        try
        {
            Host.pointAt( RuntimeEnvironment.getApplication(), server );
            List<String> shown = launch(52.52, 13.405);
            assertEquals( "Receiving places…", shown.get(0) );
            // The progress line plus twelve places.
            assertEquals( 13, shown.size() );
            // b8 is expected first as the nearest place, rendered with its address, title and
            // category lines.
            assertEquals( "b8\nRathausstraße 5\n10178 Berlin\nCurry Corner\nSausages\n\n", shown.get(1) );
        }
        finally
        {
            server.stop( 0 );
        }
    }
}
