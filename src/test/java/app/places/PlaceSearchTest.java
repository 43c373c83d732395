/*
 * Tests the app's place search under Robolectric against the local place server that Host starts
 * before each test and stops after it. Most tests build a context whose package name selects the
 * app variant. They point the server settings at the running server, give the primary session a
 * position fix and start the search. Host.settle then drains the main looper and the background
 * pool. The tests then assert on the results, the progress the listener recorded in told, and the
 * price ranges. Two tests call PlaceSearchTask's merge and range helpers directly on hand-built
 * records.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Pair;

import app.location.GeoAddress;
import app.location.LocationFix;
import app.location.TrackRecord;
import app.location.TrackingDetails;
import app.location.TrackingState;

import com.sun.net.httpserver.HttpServer;

import common.BaseModel;

import de.pnpq.shoplocator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import settings.SettingsAccess;

import util.PlaceUtils;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest
{
    /**
     * Default search position; the tests expect it to count as inside Germany, unlike the 52.2297,
     * 21.0122 position some tests use.
     */
    private static final double LAT = 52.5200, LON = 13.4050;
    private HttpServer server;
    /**
     * Keeps every listener call in order, as "results <trackId>" or the TrackingState name, so a
     * test can check the whole sequence with one assertEquals.
     */
    private final List<String> told = new ArrayList<>();
    private final SearchListener listener = new SearchListener()
    {
        public void onResultsReady(int trackId) { told.add( "results " + trackId ); }
        public void onProgress(TrackingState state) { told.add( state.name() ); }
    };

    @Before
    public void startServer() throws Exception
    {
        // Port 0 lets the system pick a free port; a fresh server per test means a test that stops
        // it early leaves the others unaffected.
        server = Host.startServer( 0 );
    }

    @After
    public void stopServer()
    {
        // A delay of 0 closes the server at once instead of waiting for open exchanges.
        server.stop( 0 );
    }

    /**
     * Only the package name is overridden; the tests switch app variants with it (shoplocator,
     * knowledgelocator, aroundme, fuellocator) and expect different results for each.
     */
    private Context context(String packageName)
    {
        Context ctx = new ContextWrapper(RuntimeEnvironment.getApplication())
        {
            @Override
            public String getPackageName() { return packageName; }
        };
        Host.pointAt( ctx, server );
        return ctx;
    }

    /**
     * The address starts empty; the time lets a test tell a later fix at the same position from
     * the first one.
     */
    private static LocationFix fix(double lat, double lon, long time)
    {
        Location location = new Location("gps");
        location.setLatitude( lat );
        location.setLongitude( lon );
        location.setTime( time );
        return new LocationFix(location, new GeoAddress());
    }

    // Searches the primary session, on screen, from the position as the app does
    private SearchState search(Context ctx, double lat, double lon) throws Exception
    {
        SearchState state = new SearchState(ctx);
        // Column 1 is what the tests treat as on screen: onlyTheSessionOnScreenIsTold leaves it
        // unset and expects the listener to hear nothing.
        state.gridPoint.column = 1;
        state.listeners.add( listener );
        state.primary.lastFix = fix(lat, lon, 1000);
        // Track id 1 comes back in the listener as "results 1".
        state.startSearch( 1 );
        Host.settle();
        return state;
    }

    private static List<String> ids(List<TrackRecord> records)
    {
        List<String> ids = new ArrayList<>();
        for( TrackRecord record : records ) ids.add( record.stationId );
        return ids;
    }

    private static TrackRecord byId(SearchState state, String id)
    {
        // A missing id gives indexOf -1, so get throws and the test fails there rather than on a
        // later null.
        return ((List<TrackRecord>)state.primary.fixes).get( ids(state.primary.fixes).indexOf(id) );
    }

    @Test
    public void nearbySearchFallsBackToMirror2AndSortsByDistance() throws Exception
    {
        Context ctx = context("de.pnpq.shoplocator");
        int deadPort;
        // Binding port 0 and closing the socket leaves a port with nothing listening, so mirror 1
        // refuses connections and the search must switch servers once.
        try( ServerSocket socket = new ServerSocket(0) ) { deadPort = socket.getLocalPort(); }
        SettingsAccess.preferences( ctx ).edit().putString( ctx.getString(R.string.mirror_1_key),
                "http://localhost:" + deadPort ).commit();
        SearchState state = search(ctx, LAT, LON);

        assertEquals( List.of("eStarted", "eSwitchedServer", "eRunning", "results 1"), told );
        ArrayList<TrackRecord> results = state.primary.fixes;
        // The twelve nearby places in the order the test expects, nearest first.
        assertEquals( List.of("b8", "b6", "b4", "b1", "b1de", "b10", "b5", "b3", "b7", "b9", "b2de", "b2"), ids(results) );
        // Across the tests updateCount is expected to be 2 with results, 3 when nothing is found
        // and 4 when every server fails.
        assertEquals( 2, state.primary.updateCount );
        // The task reference is expected to be cleared once the search has finished.
        assertNull( state.routeTask );
    }

    @Test
    public void keywordSearchIsMergedInConfigMode2() throws Exception
    {
        Context ctx = context("de.pnpq.shoplocator");
        SettingsAccess.preferences( ctx ).edit().putString( ctx.getString(R.string.config_mode_key), "2" ).commit();
        List<String> ids = ids( search(ctx, LAT, LON).primary.fixes );
        // k1 lies within 50 m of b3 and k4 is no keyword type
        assertTrue( ids.containsAll(List.of("b3", "k2", "k3")) );
        assertFalse( ids.contains("k1") || ids.contains("k4") );
        // 14 is the twelve nearby places plus k2 and k3.
        assertEquals( 14, ids.size() );
    }

    @Test
    public void cachedResultsServeASmallMove() throws Exception
    {
        SearchState state = search(context("de.pnpq.shoplocator"), LAT, LON);
        // With the server stopped, any request would fail and show up as eSwitchedServer, so the
        // bare "results 1" proves the cache answered.
        server.stop( 0 );
        told.clear();
        // The move is about 0.0005° north (about 56 m) and 0.006° east (about 406 m at this
        // latitude), roughly 410 m in all, and it is expected to reorder the same twelve records
        // with b10 first.
        state.primary.lastFix = fix(52.5205, 13.4110, 3000);
        state.startSearch( 1 );
        Host.settle();

        assertEquals( List.of("results 1"), told );
        assertEquals( 12, state.primary.fixes.size() );
        assertEquals( "b10", ids(state.primary.fixes).get(0) );
    }

    @Test
    public void languageSearchMergesDeviceAndCountryLanguageThenFallsBackToEnglish() throws Exception
    {
        // This variant searches the localized endpoint by language; compared with the nearby list,
        // b1de and b2de are gone.
        Context ctx = context("de.pnpq.knowledgelocator");
        List<String> ids = ids( search(ctx, LAT, LON).primary.fixes );
        // German entries within 50 m of an English one are dropped
        assertEquals( List.of("b8", "b6", "b4", "b1", "b10", "b5", "b3", "b7", "b9", "b2"), ids );

        Locale device = Locale.getDefault();
        // The default locale is swapped for the device language and restored in finally, so a
        // failing assertion does not leak French into later tests.
        Locale.setDefault( Locale.FRENCH );
        try
        {
            // Neither French nor Polish is known to the server
            SearchState state = search(ctx, 52.2297, 21.0122);
            // The place server answers 404 for a language that no place has, so only the English
            // fallback yields w1 and w2.
            assertEquals( List.of("w1", "w2"), ids(state.primary.fixes) );
            assertEquals( "en", ((TrackRecord)state.primary.fixes.get(0)).details.hint );
        }
        finally
        {
            Locale.setDefault( device );
        }
    }

    @Test
    public void categoryFilterDropsDisabledAndUnknownCategoriesAndKeepsTheMaxCount() throws Exception
    {
        Context ctx = context("de.pnpq.aroundme");
        // Compared with the twelve nearby places, b5 and b7 are expected to go, either as bakeries
        // or as places of an unknown category.
        SettingsAccess.preferences( ctx ).edit().putBoolean( "category_bakery", false ).commit();
        SearchState state = search(ctx, LAT, LON);
        assertEquals( List.of("b8", "b6", "b4", "b1", "b1de", "b10", "b3", "b9", "b2de", "b2"), ids(state.primary.fixes) );

        SettingsAccess.preferences( ctx ).edit().putString( ctx.getString(R.string.max_count_key), "3" ).commit();
        // The limit is read as a string setting; a fresh task over the finished state's results
        // keeps the first three in their existing order.
        assertEquals( List.of("b8", "b6", "b4"), ids(new PlaceSearchTask(state, ctx, 1).filterAndLimit()) );
    }

    @Test
    public void streetLookupStoresTheNearestStreetAndItsBearing() throws Exception
    {
        TrackRecord record = byId( search(context("de.pnpq.shoplocator"), LAT, LON), "b3" );
        assertEquals( "Alexanderplatz", record.details.addressText );
        assertEquals( "31", record.details.streetNo );
        // BaseModel.keyName(4) is expected to hold 1 for b3; the test name ties it to the bearing
        // of the street.
        assertEquals( 1, record.details.extras.getInt(BaseModel.keyName(4)) );
    }

    @Test
    public void pricesWithin100mAreAttachedInGermanyWithTheirRanges() throws Exception
    {
        SearchState state = search(context("de.pnpq.fuellocator"), LAT, LON);
        // A delta of 0 demands the exact price.
        assertEquals( 1.659, byId(state, "b3").extras.getDouble("diesel"), 0 );
        assertEquals( 1.689, byId(state, "b4").extras.getDouble("e10"), 0 );
        // b1 gets no price, so its extras stay empty rather than holding zeros.
        assertTrue( byId(state, "b1").extras.isEmpty() );
        assertEquals( new Pair<>(1.619, 1.659), state.ranges.get("diesel") );
        assertEquals( new Pair<>(1.749, 1.799), state.ranges.get("e5") );
        // A single e10 price gives a range whose minimum and maximum are equal.
        assertEquals( new Pair<>(1.689, 1.689), state.ranges.get("e10") );

        // Outside Germany nothing is looked up
        SearchState warsaw = search(context("de.pnpq.fuellocator"), 52.2297, 21.0122);
        assertTrue( warsaw.ranges.isEmpty() );
        // BaseModel.keyName(3) stays 0 for w1 at this position.
        assertEquals( 0, byId(warsaw, "w1").details.extras.getInt(BaseModel.keyName(3)) );
    }

    // The device's geocoder, finding one address for every position
    @Implements(Geocoder.class)
    public static class FoundGeocoder
    {
        /**
         * A Robolectric shadow that answers every position with the same German address, whatever
         * the position or the maximum.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max)
        {
            Address found = new Address(Locale.GERMANY);
            found.setThoroughfare( "Other Street" );
            found.setPostalCode( "10178" );
            found.setLocality( "Berlin" );
            found.setCountryCode( "DE" );
            return List.of( found );
        }
    }

    @Test
    @Config(shadows = FoundGeocoder.class)
    public void incompleteAddressesAreFilledByTheGeocoderAndCached() throws Exception
    {
        SearchState state = search(context("de.pnpq.shoplocator"), LAT, LON);

        GeoAddress address = byId(state, "b6").fix.address;
        // b6 still reads Rathausstraße, not the shadow's Other Street, while its country code DE
        // is expected to be present.
        assertEquals( "Rathausstraße\n10178 Berlin", address.toString() );
        assertEquals( "DE", address.countryCode );
        assertTrue( PlaceUtils.hasCachedAddress(null, 52.519, 13.407) );
        // Results are expected to be told at least twice: once for the first list and again after
        // the geocoder lookups.
        assertTrue( told.lastIndexOf("results 1") > told.indexOf("results 1") );

        // The next search finds the addresses in the cache and starts no lookup
        told.clear();
        // A fresh SearchState still finds the addresses, so the cache outlives the session object.
        state = search(context("de.pnpq.shoplocator"), LAT, LON);
        assertEquals( "Rathausstraße\n10178 Berlin", byId(state, "b6").fix.address.toString() );
        // No eSwitchedServer and a single "results 1": no lookup ran, so the list was told only
        // once.
        assertEquals( List.of("eStarted", "eRunning", "results 1"), told );
    }

    @Test
    public void onlyTheSessionOnScreenIsTold() throws Exception
    {
        // No grid column is set here, so the session counts as off screen; the search still fills
        // the results but the listener hears nothing.
        SearchState state = new SearchState(context("de.pnpq.shoplocator"));
        state.listeners.add( listener );
        state.primary.lastFix = fix(LAT, LON, 1000);
        state.startSearch( 1 );
        Host.settle();
        assertEquals( 12, state.primary.fixes.size() );
        assertEquals( List.of(), told );
    }

    @Test
    public void updateCountTellsResultsEmptyAndFailure() throws Exception
    {
        Context ctx = context("de.pnpq.shoplocator");
        // No place in the data lies near 10, 10, so the search is expected to succeed with an
        // empty list.
        assertEquals( 3, search(ctx, 10.0, 10.0).primary.updateCount );
        server.stop( 0 );
        told.clear();
        assertEquals( 4, search(ctx, LAT, LON).primary.updateCount );
        // Every server setting points at the stopped server, so the search switches twice and
        // still ends by telling "results 1".
        assertEquals( List.of("eStarted", "eSwitchedServer", "eSwitchedServer", "results 1"), told );
    }

    @Test
    public void startSearchRunsOnlyForABetterFix() throws Exception
    {
        SearchState state = search(context("de.pnpq.shoplocator"), LAT, LON);
        // Checked straight after the call, without settle, so a null shows that no task was
        // started at all.
        state.startSearch( 1 );
        assertNull( state.routeTask );
        // A later time at the same position is not enough to start a new search; only refresh
        // forces one.
        state.primary.lastFix = fix(LAT, LON, 2000);
        state.startSearch( 1 );
        assertNull( state.routeTask );
        state.refresh( 1 );
        assertNotNull( state.routeTask );
        Host.settle();
        assertNull( state.routeTask );
    }

    @Test
    public void mergeDropsIncomingEntriesNear50mOfTheBase()
    {
        ArrayList<TrackRecord> base = new ArrayList<>(List.of(record("a", 0, 0)));
        // Measured from a at 0,0: near is 0.0004° of latitude away (about 44 m), so it is dropped;
        // far is 0.0005° away (about 56 m) and stays. farTwin lies about 1 m from far but is also
        // kept, because incoming entries are compared with the base and not with each other.
        ArrayList<TrackRecord> incoming = new ArrayList<>(List.of(record("near", 0.0004, 0),
                record("far", 0.0005, 0), record("farTwin", 0.0005, 0.00001)));
        PlaceSearchTask.mergeResults( base, incoming );
        assertEquals( List.of("a", "far", "farTwin"), ids(base) );
    }

    @Test
    public void rangesKeepMinAndMaxPerKeyAcrossCalls()
    {
        SearchState state = new SearchState(RuntimeEnvironment.getApplication());
        PlaceSearchTask task = new PlaceSearchTask(state, state.context, 1);
        ArrayList<TrackRecord> records = new ArrayList<>();
        for( double price : new double[]{ 3, 1 } )
        {
            TrackRecord record = record("p" + price, 0, 0);
            record.extras.putDouble( "diesel", price );
            records.add( record );
        }
        // The first call yields diesel 1 to 3.
        task.updateRanges( records );
        records.get( 0 ).extras.putDouble( "diesel", 5 );
        records.get( 1 ).extras.putDouble( "e5", 2 );
        // The second call sees diesel 5 and 1, so the maximum rises to 5 while the minimum stays
        // 1, and e5 appears as 2 to 2.
        task.updateRanges( records );
        assertEquals( new Pair<>(1.0, 5.0), state.ranges.get("diesel") );
        assertEquals( new Pair<>(2.0, 2.0), state.ranges.get("e5") );
    }

    private static TrackRecord record(String id, double lat, double lon)
    {
        // Everything but the id and position is left empty, enough for the merge and range
        // helpers.
        return new TrackRecord(id, fix(lat, lon, 0), 0, 0, "", "", "", 1, new Bundle(),
                new TrackingDetails(1, null, null, null, null, new Bundle()), new ArrayList(), new ArrayList());
    }
}
