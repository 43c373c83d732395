/*
 * Runs a follow-up request for results of a PlaceSearchTask. kind 0 takes one TrackRecord, fetches
 * a label and reference location for its position and stores the label and the integer bearing
 * from that location. kind 1 takes the whole result list, fetches extra data for a range beyond
 * its last entry, and attaches to each flagged record the extras of a nearby entry. After kind 1
 * the parent's value ranges are widened and SearchState is asked to start search 2. Both kinds
 * report I/O failures and finish with null.
 */
package app.places;

import core.EnumMapper;

import util.ErrorReporter;
import util.PlaceUtils;

import app.location.TrackRecord;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import common.BaseModel;

import route.RoutePlaceParser;

import parsing.StreamPlaceParser;

public final class PoiLoadTask extends AsyncTask
{
    /**
     * 0 for the single-record label lookup; 1 or any other value for the list-wide extras lookup.
     */
    public final int           kind;
    public final PlaceSearchTask parent;
    /**
     * A TrackRecord for kind 0 and an ArrayList of TrackRecord for any other kind. The casts below
     * rely on this pairing.
     */
    public final Object        payload;

    public PoiLoadTask(PlaceSearchTask searchTask, Object data, int type)
    {
        kind = type;
        parent = searchTask;
        payload = data;
    }

    @Override
    public final Object doInBackground(Object[] unused)
    {
        switch( kind )
        {
            case 0:
            {
                TrackRecord record = (TrackRecord)payload;
                HttpURLConnection conn = null;
                try
                {
                    URL url = new URL( PlaceUtils.routeUrl(parent.context, record.fix.location) );
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument( url.openConnection() );
                    InputStream stream = conn.getInputStream();
                    // A null label means nothing usable was parsed; the task then finishes without
                    // changing the record's text.
                    Pair<String, Location> label = StreamPlaceParser.parseLabelLocation(
                            new BufferedInputStream(stream));
                    if( label == null ) return null;

                    // The bearing is measured from the parsed location to the record and cut to
                    // whole degrees, then returned as text.
                    int bearing = (int)label.second.bearingTo(record.fix.location);
                    return new Pair<>(label.first, "" + bearing);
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
            case 1:
            default:
            {
                HttpURLConnection conn = null;
                try
                {
                    // Uses the last record's timeStamp divided by 1000, plus 1. PlaceSearchTask
                    // stores the distance in metres there, so 4200 gives 5.2. The list must not be
                    // empty; applyResults starts this kind only for non-empty results.
                    double fromTime = ((ArrayList<TrackRecord>)payload).
                            get( ((ArrayList<TrackRecord>)payload).size()-1 ).timeStamp / 1000.0;
                    URL url = new URL( PlaceUtils.rangeUrl(parent.context, parent.request.location,
                            fromTime + 1.0) );
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument( url.openConnection() );
                    InputStream stream = conn.getInputStream();
                    return RoutePlaceParser.parse( new BufferedInputStream(stream) );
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
        }
    }

    @SuppressWarnings("unchecked")
	@Override
    public final void onPostExecute(Object data)
    {
        switch( kind )
        {
            case 0:
            {
                Pair<String, String> label = (Pair<String, String>)data;
                super.onPostExecute(label);
                TrackRecord record = (TrackRecord)payload;
                // The flag is changed before the null check, so a failed lookup also marks the
                // record as processed.
                record.details.extras.putInt( BaseModel.keyName(4), EnumMapper.ordinal(2) );
                if( label == null ) return;
                record.details.addressText = label.first;
                // streetNo receives the bearing text, not a house number.
                record.details.streetNo = label.second;
                return;
            }
            case 1:
            default:
            {
                ArrayList<Pair<Location, Bundle>> extras = (ArrayList<Pair<Location, Bundle>>)data;
                super.onPostExecute(extras);
                ArrayList<TrackRecord> fixes = (ArrayList<TrackRecord>)payload;
                for( TrackRecord record : fixes )
                {
                    // Only records still flagged under BaseModel.keyName(3) take part; each gets
                    // its flag changed whether or not a match is found.
                    if( EnumMapper.values(2)[record.details.extras.getInt(BaseModel.keyName(3), 0)] == 1 )
                    {
                        record.details.extras.putInt( BaseModel.keyName(3), EnumMapper.ordinal(2) );
                        // Attach the extras of the first entry within 100 m
                        if( extras != null )
                            for( Pair<Location, Bundle> extra : extras )
                                if( record.fix.location.distanceTo(extra.first) < 100 )
                                {
                                    // Only the first entry within 100 m is attached, replacing the
                                    // record's whole extras bundle.
                                    record.extras = extra.second;
                                    break;
                                }
                    }
                }
                // Widens the existing ranges with the attached values without clearing them first;
                // startSearch(2) then runs even when the fetch failed.
                parent.updateRanges( fixes );
                parent.store.startSearch( 2 );
            }
        }
    }
}
