/*
 * Three states; their declaration order fixes their ordinals as 0, 1 and 2.
 */
package app.location;

public enum TrackingState {
	eStarted,

	eRunning,

	eSwitchedServer
}
