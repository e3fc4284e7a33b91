package com.rennotix.condom;

import android.app.Application;
import android.util.Log;

/**
 * Condom for a whole process, such as the one an SDK runs its service in. The process's
 * {@link CondomCore} is made from the options once; the first install wins.
 */
public class CondomProcess {

	private static CondomCore sCondom;

	private CondomProcess() {}

	public static void installInCurrentProcess(final Application app, final String tag, final CondomOptions options) {
		synchronized (CondomProcess.class) {
			if (sCondom != null) return;
			sCondom = new CondomCore(app, options, tag);
		}
		Log.i(tag, "Condom installed in process of " + app.getPackageName());
	}
}
