package app.places;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import de.pnpq.shoplocator.R;

import placeserver.PlaceServer;

import settings.SettingsAccess;

import java.io.IOException;
import java.nio.file.Path;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the place server of stubs/ for the app under Robolectric and waits for the app's tasks.
 */
public final class Host
{
    public static HttpServer startServer(int port) throws IOException
    {
        return PlaceServer.start( port, Path.of("stubs/placeserver/places.tsv") );
    }

    // Points every server setting of the context at the server
    public static void pointAt(Context ctx, HttpServer server)
    {
        SharedPreferences.Editor editor = SettingsAccess.preferences( ctx ).edit();
        for( int key : new int[]{ R.string.mirror_1_key, R.string.mirror_2_key, R.string.mirror_3_key,
                R.string.localized_server_key, R.string.keyword_server_key, R.string.street_server_key,
                R.string.price_server_key } )
            editor.putString( ctx.getString(key), "http://localhost:" + server.getAddress().getPort() );
        editor.commit();
    }

    // Runs the main looper until no background task has run for a while (30 s at most)
    public static void settle() throws InterruptedException
    {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 30000;
        for( int quiet = 0; quiet < 10 && System.currentTimeMillis() < end; Thread.sleep(10) )
        {
            shadowOf( Looper.getMainLooper() ).idle();
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
        }
    }
}
