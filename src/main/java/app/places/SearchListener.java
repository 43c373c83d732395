package app.places;

import app.location.TrackingState;

/**
 * Told of the progress and the results of the searches of the session on screen.
 */
public interface SearchListener
{
    void onResultsReady(int trackId);

    void onProgress(TrackingState state);
}
