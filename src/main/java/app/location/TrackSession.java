/*
 * Per-track mutable state: the last and pending fixes, each with its own list, and two counters
 * that start at 1 rather than 0.
 */
package app.location;

import java.util.ArrayList;

public final class TrackSession {
    public final int trackId;
    public LocationFix lastFix;
    public ArrayList fixes;
    public LocationFix pendingFix;
    public ArrayList pendingFixes;
    public int fixCount;
    public int updateCount;

    public TrackSession(final int trackId) {
        this.trackId = trackId;
        this.lastFix = null;
        this.fixes = new ArrayList();
        this.pendingFix = null;
        this.pendingFixes = new ArrayList();
        this.fixCount = 1;
        this.updateCount = 1;
    }
}
