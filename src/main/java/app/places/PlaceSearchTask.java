/*
 * Runs one place search in the background for one of two sessions held in a SearchState, chosen by
 * mode. onPreExecute snapshots the session's latest fix as the request. doInBackground either
 * reuses the cached results or queries the servers, merging result lists and dropping
 * near-duplicates, then sorts, filters and trims them. onPostExecute stores the results in the
 * session, rebuilds the value ranges, starts address and PoiLoadTask follow-up lookups, and
 * schedules further searches through SearchState. Progress and completion reach SearchListeners
 * only when this task's session is the one currently shown.
 */
package app.places;

import core.EnumMapper;
import common.PlaceParser;

import util.ErrorReporter;
import util.PlaceUtils;

import common.BaseModel;

import nearby.NearbyPlaceParser;
import keyword.KeywordPlaceParser;

import config.ConfigHolder;

import tasks.AddressLookupTask;

import app.location.GridPoint;
import app.location.LocationFix;
import app.location.TrackRecord;
import app.location.TrackSession;
import app.location.TrackingState;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import de.pnpq.shoplocator.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import settings.SettingsAccess;

import uk.recurse.geocoding.reverse.Country;
import uk.recurse.geocoding.reverse.ReverseGeocoder;

public final class PlaceSearchTask extends AsyncTask
{
    /**
     * Read by PoiLoadTask to build its URLs.
     */
    public final Context       context;
    /**
     * 0 selects the secondary session and 1 or any other value the primary one; every mode switch
     * below follows the same split.
     */
    public final int           mode;
    /**
     * Set once in onPreExecute; it gates both progress and result callbacks to listeners.
     */
    public boolean             notifyListeners;
    /**
     * Both fields get the same SearchState in the constructor. session is used for task
     * bookkeeping and scheduling, store for listeners and value ranges.
     */
    public final SearchState   session;
    public final SearchState   store;
    /**
     * Written in onPreExecute before the background work starts, so doInBackground and the fetch
     * methods must not run without it.
     */
    public LocationFix         request;

    public PlaceSearchTask(SearchState searchState, Context ctx, int type)
    {
        mode = type;
        session = searchState;
        store = searchState;
        context = ctx;
    }

    // Drops incoming entries closer than 50 m to an existing one, then appends the rest
    public static void mergeResults(ArrayList<TrackRecord> base, ArrayList<TrackRecord> incoming)
    {
        // The explicit iterator allows removal while looping; removing through the list would
        // throw ConcurrentModificationException.
        for( Iterator<TrackRecord> it = incoming.iterator(); it.hasNext(); )
        {
            TrackRecord fix = it.next();
            for( TrackRecord existing : base )
            {
                if( fix.fix.location.distanceTo(existing.fix.location) < 50 )
                {
                    it.remove();
                    break;
                }
            }
        }
        base.addAll( incoming );
    }

    public final ArrayList<TrackRecord> fetchFromServer(int mirrorId)
    {
        // Kept outside the try so the catch can read the error stream and the finally can
        // disconnect, including after the early return.
        HttpURLConnection conn = null;
        try
        {
            URL url = new URL( PlaceUtils.nearbyUrl(context, request.location, mirrorId) );
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument( url.openConnection() );
            // Only mirror 1 gets 10 s connect and 15 s read timeouts, so a stalled first server
            // soon falls through to mirrors 2 and 3. The other mirrors keep the connection's
            // defaults.
            if( mirrorId == 1 )
            {
                conn.setConnectTimeout( 10000 );
                conn.setReadTimeout( 15000 );
            }
            InputStream stream = conn.getInputStream();
            // Handing this task to the parser lets it reach the task while parsing.
            return new NearbyPlaceParser(context, request, this).parse(
                    new BufferedInputStream(stream) );
        }
        catch( IOException e )
        {
            // Any I/O failure yields null, which doInBackground takes as the cue to try the next
            // mirror.
            ErrorReporter.instance().report( e );
            if( conn == null ) return null;
            ErrorReporter.instance().reportStream( conn.getErrorStream() );
        }
        finally
        {
            if( conn != null ) conn.disconnect();
        }
        return null;
    }

    /**
     * Same request pattern as fetchFromServer, but the URL and the parser get a language code, and
     * no timeouts are set.
     */
    public final ArrayList<TrackRecord> fetchLocalized(String lang)
    {
        HttpURLConnection conn = null;
        try
        {
            URL url = new URL( PlaceUtils.localizedUrl(context, request.location, lang) );
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument( url.openConnection() );
            InputStream stream = conn.getInputStream();
            return new KeywordPlaceParser(context, request, lang, this).parse(
                    new BufferedInputStream(stream) );
        }
        catch( IOException e )
        {
            ErrorReporter.instance().report( e );
            if( conn == null ) return null;
            ErrorReporter.instance().reportStream( conn.getErrorStream() );
        }
        finally
        {
            if( conn != null ) conn.disconnect();
        }
        return null;
    }

    public final TrackSession getSearchState()
    {
        switch( mode )
        {
            case 0:
                return session.secondary;
            case 1:
            default:
                return session.primary;
        }
    }

    /**
     * Sorts the session's pendingFixes in place, then copies at most the configured maximum into a
     * new list, so callers never hold a subList view of the session's list.
     */
    public final ArrayList<TrackRecord> filterAndLimit()
    {
        ArrayList<TrackRecord> fixes = getSearchState().pendingFixes;
        Collections.sort( fixes );

        Context ctx = context;
        // Only builds whose package name contains "aroundme" filter by category. The category
        // switch maps each known code to a slot 0–14 of the enabled-categories array.
        if( ctx.getPackageName().contains("aroundme") )
        {
            boolean[] categories = PlaceUtils.enabledCategories( ctx );
            ArrayList<TrackRecord> filtered = new ArrayList<>();
            for( TrackRecord fix : fixes )
            {
                int idx;
                switch( fix.details.category )
                {
                    case "atm": idx = 0; break;
                    case "attraction": idx = 1; break;
                    case "bakery": idx = 2; break;
                    case "camping": idx = 3; break;
                    case "church": idx = 4; break;
                    case "ff": idx = 5; break;
                    case "fuel": idx = 6; break;
                    case "history": idx = 7; break;
                    case "hotel": idx = 8; break;
                    case "parking": idx = 9; break;
                    case "pharmacy": idx = 10; break;
                    case "playground": idx = 11; break;
                    case "restaurant": idx = 12; break;
                    case "shop": idx = 13; break;
                    case "toilet": idx = 14; break;
                    // Unknown categories get -1 and are always dropped.
                    default: idx = -1; break;
                }
                if( idx != -1 && categories[idx] )
                    filtered.add( fix );
            }
            // The maximum count is kept as a string preference with a resource default, so a
            // non-numeric value would throw NumberFormatException here. Example: 20 fixes with a
            // limit of 15 returns the first 15; 4 fixes returns all 4.
            int limit = Integer.parseInt( SettingsAccess.preferences(ctx).getString(
                    ctx.getString(R.string.max_count_key), ctx.getString(R.string.value_15)) );
            return new ArrayList<>( filtered.subList(0, Math.min(filtered.size(), limit)) );
        }
        else
        {
            int limit = Integer.parseInt( SettingsAccess.preferences(ctx).getString(
                    ctx.getString(R.string.max_count_key), ctx.getString(R.string.value_15)) );
            return new ArrayList<>( fixes.subList(0, Math.min(fixes.size(), limit)) );
        }
    }

    @Override
    public final Object doInBackground(Object[] unused)
    {
        // Runs on the previous results before deciding whether they can be reused: timeStamp
        // receives the distance in metres from the new request and heading the bearing to each
        // fix.
        for( TrackRecord fix : (ArrayList<TrackRecord>)getSearchState().pendingFixes )
        {
            fix.timeStamp = request.location.distanceTo( fix.fix.location );
            fix.heading = request.location.bearingTo( fix.fix.location );
        }

        ArrayList<TrackRecord> filtered = filterAndLimit();
        LocationFix pending = getSearchState().pendingFix;
        Location center = request.location;
        Context ctx = context;

        // Reuse the cached results while the previous search still covers this position
        if( pending != null && (!(pending.location.distanceTo(center) > 5000.0f) ||
                !filtered.isEmpty() && !(pending.location.distanceTo(center) +
                filtered.get(filtered.size()-1).timeStamp >
                Integer.parseInt(ctx.getString(R.string.osm_max_search_radius)))) )
            return filtered;

        // Only reached when a network search follows; handleProgress reacts to this state.
        publishProgress( TrackingState.eStarted );
        ArrayList<TrackRecord> results = null;

        // Builds whose package name contains "knowledgelocator" search in the device language and
        // in the first language of the country found by reverse geocoding the request, then merge
        // the two.
        if( ctx.getPackageName().contains("knowledgelocator") )
        {
            String localLang = Locale.getDefault().getLanguage();
            // An empty device language skips its fetch and leaves localResults null.
            ArrayList<TrackRecord> localResults = localLang.isEmpty() ? null :
                    fetchLocalized( localLang );

            LatLng loc = request.toLatLng();
            Optional<Country> country = new ReverseGeocoder().getCountry( loc.latitude, loc.longitude );
            String countryLang = "";
            if( country.isPresent() ) {
                List<Locale> locales = country.get().locales();
                if( !locales.isEmpty() ) {
                    countryLang = locales.get(0).getLanguage();
                }
            }

            // The country fetch is skipped when no language was found or it equals the device
            // language, so the same query never runs twice.
            ArrayList<TrackRecord> countryResults = countryLang.isEmpty() ||
                    countryLang.equals(localLang) ? null : fetchLocalized( countryLang );

            if( localResults != null && countryResults != null )
                mergeResults( localResults, countryResults );
            else if( localResults == null && countryResults != null )
                localResults = countryResults;

            // English is the last attempt, made only when both earlier fetches gave nothing and
            // neither of them already used "en".
            if( localResults == null &&
                !localLang.equalsIgnoreCase("en") && !countryLang.equalsIgnoreCase("en") )
            {
                localResults = fetchLocalized( "en" );
            }

            results = localResults;
        }
        else
        {
            // Mirrors are tried in order 1, 2, 3, and each later one only when the previous
            // returned null; eSwitchedServer is published before each retry.
            results = fetchFromServer( 1 );
            if( results == null )
            {
                publishProgress( TrackingState.eSwitchedServer );
                results = fetchFromServer( 2 );
            }
            if( results == null )
            {
                publishProgress( TrackingState.eSwitchedServer );
                results = fetchFromServer( 3 );
            }

            ArrayList<TrackRecord> keywordResults = null;
            // The keyword search runs only when the configured mode is 2 and the keyword-types
            // resource is not empty. Its failure is reported but leaves the mirror results intact.
            if( ConfigHolder.instance().mode() == 2 &&
                !ctx.getString(R.string.places_keyword_types_default).isEmpty() )
            {
                HttpURLConnection conn = null;
                try
                {
                    URL url = new URL( PlaceUtils.keywordUrl(ctx, request.location) );
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument( url.openConnection() );
                    InputStream stream = conn.getInputStream();
                    keywordResults = new PlaceParser(ctx, request, this,
                            11).parse( new BufferedInputStream(stream) );
                }
                catch( IOException e )
                {
                    ErrorReporter.instance().report( e );
                    if( conn != null )
                        ErrorReporter.instance().reportStream( conn.getErrorStream() );
                }
                finally
                {
                    if( conn != null ) conn.disconnect();
                }
            }

            // Keyword results are merged after the mirror results, so on overlap within 50 m the
            // mirror entry wins.
            if( results != null && keywordResults != null )
                mergeResults( results, keywordResults );
            else if( results == null && keywordResults != null )
                results = keywordResults;
        }

        // The raw merged list becomes the session's pendingFixes and the request becomes
        // pendingFix, which is what the cache check compares against next time. filterAndLimit
        // then sorts and trims that list. A null here means every source failed.
        if( results != null )
        {
            TrackSession state = getSearchState();
            state.pendingFix = request;
            state.pendingFixes = results;
            return filterAndLimit();
        }
        return null;
    }

    public final void publishRunning()
    {
        publishProgress( TrackingState.eRunning );
    }

    /**
     * Overridable entry point that only delegates to applyResults.
     */
    public void deliverResults(ArrayList<TrackRecord> results)
    {
        applyResults( results );
    }

    public final void applyResults(ArrayList<TrackRecord> results)
    {
        // The previous status is copied into fixCount before one of the new values below
        // overwrites updateCount: 2 for non-empty results, 3 for empty results, 4 for failure.
        super.onPostExecute(results);
        TrackSession state = getSearchState();
        state.fixCount = state.updateCount;

        SearchState currentSession = store;
        if( results != null )
        {
            TrackSession sessionState = getSearchState();
            sessionState.fixes = results;
            // Ranges are rebuilt from the new results alone; PoiLoadTask later widens them with
            // extras it attaches.
            currentSession.ranges.clear();

            if( !results.isEmpty() )
            {
                updateRanges( results );

                for( TrackRecord fix : results )
                {
                    LocationFix locationFix = fix.fix;
                    // Incomplete addresses are filled from the coordinate cache when possible.
                    // Otherwise one AddressLookupTask per record completes them asynchronously.
                    if( locationFix.address.isIncomplete() )
                    {
                        if( PlaceUtils.hasCachedAddress(context, locationFix.location.getLatitude(),
                                locationFix.location.getLongitude()) )
                        {
                            locationFix.address.fillMissing( PlaceUtils.cachedAddress(context,
                                    locationFix.location.getLatitude(), locationFix.location.getLongitude()) );
                            // A cached address is used directly; the lookup task starts only when
                            // none is cached.
                            continue;
                        }
                        new AddressLookupTask(context, fix.fix, currentSession).execute( new Void[0] );
                    }
                }

                // Each record whose flag stored under BaseModel.keyName(4) maps to 1 gets its own
                // kind-0 PoiLoadTask. PoiLoadTask changes that flag when it finishes.
                for( TrackRecord fix : results )
                    if( EnumMapper.values(2)[fix.details.extras.getInt(BaseModel.keyName(4), 0)] == 1 )
                        new PoiLoadTask(this, fix, 0).execute( new Void[0] );

                // Extra lookups only for Germany, by country code or by coordinates
                if( context.getPackageName().contains("fuellocator") &&
                    (request.address.countryCode.equalsIgnoreCase("de") ||
                     request.address.countryCode.equalsIgnoreCase("") &&
                     request.toLatLng().latitude > 47.0 && request.toLatLng().latitude < 55.0 &&
                     request.toLatLng().longitude > 5.0 && request.toLatLng().longitude < 15.0) )
                {
                    // One kind-1 PoiLoadTask handles the whole list, so the loop stops at the
                    // first record flagged under BaseModel.keyName(3).
                    for( TrackRecord fix : results )
                        if( EnumMapper.values(2)[fix.details.extras.getInt(BaseModel.keyName(3), 0)] == 1 )
                        {
                            new PoiLoadTask(this, results, 1).execute( new Void[0] );
                            break;
                        }
                }

                sessionState = getSearchState();
                sessionState.updateCount = 2;
            }
            else
            {
                sessionState = getSearchState();
                sessionState.updateCount = 3;
            }
        }
        else
        {
            TrackSession sessionState = getSearchState();
            sessionState.updateCount = 4;
        }

        // Listeners receive the session's trackId so they can tell which session finished.
        if( notifyListeners )
            for( SearchListener listener : currentSession.listeners )
                listener.onResultsReady( getSearchState().trackId );
    }

    /**
     * In mode 1, a search start that lies beyond osm_max_search_radius from the primary session's
     * last search centre clears the shown primary fixes and asks SearchState to start search 1.
     */
    public void handleProgress(TrackingState... progress)
    {
        switch( mode )
        {
            default:
                dispatchProgress( progress );
                break;
            case 1:
                dispatchProgress( progress );
                if( progress[0] == TrackingState.eStarted )
                {
                    SearchState ss = session;
                    LocationFix pendingFix = ss.primary.pendingFix;
                    if( pendingFix != null &&
                            request.location.distanceTo(pendingFix.location) >
                            Integer.parseInt(context.getString(R.string.osm_max_search_radius)) )
                    {
                        ss.primary.fixes.clear();
                        ss.startSearch( 1 );
                    }
                }
                break;
        }
    }

    public final void dispatchProgress(TrackingState... progress)
    {
        // Listeners see only the first state of each published batch.
        super.onProgressUpdate( progress );
        if( notifyListeners )
        {
            TrackingState state = progress[0];
            for( SearchListener listener : store.listeners )
                listener.onProgress( state );
        }
    }

    public final void handleProgressArray(Object[] progress)
    {
        // Arrays.copyOf into TrackingState[] throws ArrayStoreException if any element is not a
        // TrackingState.
        handleProgress( Arrays.copyOf(progress, progress.length, TrackingState[].class) );
    }

    // Tracks the minimum and maximum value seen for every extra key
    public final void updateRanges(ArrayList<TrackRecord> results)
    {
        for( TrackRecord result : results )
        {
            for( String key : result.extras.keySet() )
            {
                // A value stored under another type reads as 0.0 and is counted as such.
                double value = result.extras.getDouble( key );
                Pair<Double, Double> range;
                SearchState currentSession = store;
                // A key seen for the first time starts as (value, value). Example: values 3, 7 and
                // 5 for one key leave the range (3, 7).
                if( currentSession.ranges.containsKey(key) )
                    range = currentSession.ranges.get( key );
                else
                    range = new Pair<>(value, value);

                currentSession.ranges.put( key, new Pair<>(
                        Math.min(range.first, value),
                        Math.max(range.second, value)) );
            }
        }
    }

    @Override
    public final void onPostExecute(Object results)
    {
        // In both modes applyResults runs before the session's task field is cleared, so listeners
        // are notified while the task still counts as running.
        SearchState ss;
        switch( mode )
        {
            case 0:
                applyResults( (ArrayList<TrackRecord>)results );
                ss = session;
                ss.nearbyTask = null;
                // A finished secondary search starts search 1 only when grid column 2 is selected.
                if( ss.gridPoint.column == 2 )
                    ss.startSearch( 1 );
                break;
            case 1:
            default:
                ArrayList<TrackRecord> records = (ArrayList<TrackRecord>)results;
                applyResults( records );
                ss = session;
                ss.routeTask = null;
                GridPoint gp = ss.gridPoint;
                // When the primary session got a newer and better fix while this search ran,
                // refresh(1) is requested. Column 1 then always gets startSearch(1), even after a
                // failed search.
                if( records != null && gp.column == 1 &&
                    ss.primary.lastFix != null && ss.primary.lastFix != request &&
                    ss.primary.lastFix.isBetterThan(request) )
                    ss.refresh( 1 );

                if( gp.column == 1 )
                    ss.startSearch( 1 );
                break;
        }
    }

    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
        // Runs on the UI thread, so the request is fixed before doInBackground reads it. Later
        // fixes stay in lastFix and are compared in onPostExecute.
        request = getSearchState().lastFix;
        notifyListeners = getSearchState().trackId == SearchState.current().gridPoint.column;
    }

    @Override
    public void onProgressUpdate(Object[] progress)
    {
        switch( mode )
        {
            case 0:
                handleProgressArray( progress );
                break;
            case 1:
            default:
                handleProgressArray( progress );
                break;
        }
    }
}
