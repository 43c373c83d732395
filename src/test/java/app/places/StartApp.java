package app.places;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: serves the place server of stubs/ on port 8377, where the app's
 * server settings point by default, runs the app at the position given by -Dlatitude and
 * -Dlongitude and prints the progress line and the listed results.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        HttpServer server = Host.startServer( 8377 );
        try
        {
            for( String shown : PlacesActivityTest.launch(Double.parseDouble(System.getProperty("latitude")),
                    Double.parseDouble(System.getProperty("longitude"))) )
                System.out.println( shown + "\n" );
        }
        finally
        {
            server.stop( 0 );
        }
    }
}
