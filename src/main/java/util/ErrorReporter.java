package util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Logs failures and the error bodies that servers send.
 */
public final class ErrorReporter {
	private static final String TAG = "ErrorReporter";
	private static final ErrorReporter INSTANCE = new ErrorReporter();

	public static ErrorReporter instance() {
		return INSTANCE;
	}

	public void report(final Throwable error) {
		Log.w(TAG, "failed", error);
	}

	// A null stream, as getErrorStream gives when the server sent no body, logs nothing.
	public void reportStream(final InputStream stream) {
		if (stream == null) {
			return;
		}
		try (stream) {
			final ByteArrayOutputStream body = new ByteArrayOutputStream();
			stream.transferTo(body);
			Log.w(TAG, "server answered: " + body);
		} catch (IOException e) {
			report(e);
		}
	}
}
