package com.rennotix.condom;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

/**
 * A context handed to an SDK in place of the app's own: its {@link PackageManager} puts the SDK's
 * outbound lookups through {@link CondomCore}.
 */
public class CondomContext extends ContextWrapper {

	private final CondomCore mCondom;
	private final String TAG;

	private CondomContext(final CondomCore condom, final Context base, final String tag) {
		super(base);
		mCondom = condom;
		TAG = tag;
	}

	/** The tag names the SDK in the log; with the default options every request is allowed. */
	public static CondomContext wrap(final Context base, final String tag) {
		return new CondomContext(new CondomCore(base, new CondomOptions(), tag), base, tag);
	}

	@Override public PackageManager getPackageManager() {
		return new CondomPackageManager(mCondom, super.getPackageManager(), TAG);
	}
}
