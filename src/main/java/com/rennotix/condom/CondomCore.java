package com.rennotix.condom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The checks shared by the condom wrappers: each outbound request is put to the
 * {@link OutboundJudge} of the options, and a refused one gets its fallback value.
 */
class CondomCore {

	interface Function<T, R> {
		R apply(T input);
	}

	interface WrappedValueProcedure<T> {
		T call();
	}

	interface WrappedValueProcedureThrows<T, E extends Throwable> {
		T call() throws E;
	}

	static final Function<ResolveInfo, String> RECEIVER_PACKAGE_GETTER = new Function<ResolveInfo, String>() {
		@Override public String apply(final ResolveInfo input) {
			return input.activityInfo.packageName;
		}
	};

	static final Function<ResolveInfo, String> SERVICE_PACKAGE_GETTER = new Function<ResolveInfo, String>() {
		@Override public String apply(final ResolveInfo input) {
			return input.serviceInfo.packageName;
		}
	};

	final OutboundJudge mOutboundJudge;
	/** When set, services of other packages are never picked. No option turns it on. */
	boolean mExcludeBackgroundServices;
	private final Context mBase;
	private final String TAG;

	CondomCore(final Context base, final CondomOptions options, final String tag) {
		mBase = base;
		mOutboundJudge = options.mOutboundJudge;
		TAG = tag;
	}

	String getPackageName() {
		return mBase.getPackageName();
	}

	/** No permission is spoofed: no option adds one. */
	Set<String> getSpoofPermissions() {
		return Collections.emptySet();
	}

	boolean shouldSpoofPermission(final String permission) {
		return getSpoofPermissions().contains(permission);
	}

	void logConcern(final String packageName, final String api) {
		Log.w(TAG, api + " is invoked by " + packageName);
	}

	private boolean shouldAllow(final OutboundType type, final Intent intent, final String target_package) {
		if (mOutboundJudge == null || target_package == null) return true;
		final boolean allowed = mOutboundJudge.shouldAllow(type, intent, target_package);
		if (! allowed) Log.w(TAG, "Blocked outbound " + type + ": " + target_package);
		return allowed;
	}

	private static String getTargetPackage(final Intent intent) {
		if (intent == null) return null;
		final String pkg = intent.getPackage();
		if (pkg != null) return pkg;
		final ComponentName component = intent.getComponent();
		return component != null ? component.getPackageName() : null;
	}

	<T> T proceed(final OutboundType type, final String target_package, final T fallback, final WrappedValueProcedure<T> procedure) {
		return shouldAllow(type, null, target_package) ? procedure.call() : fallback;
	}

	<T, E extends Throwable> T proceed(final OutboundType type, final String target_package, final T fallback,
			final WrappedValueProcedureThrows<T, E> procedure) throws E {
		return shouldAllow(type, null, target_package) ? procedure.call() : fallback;
	}

	/** An implicit intent goes ahead; its candidates are filtered by the procedure. */
	<T> T proceed(final OutboundType type, final Intent intent, final T fallback, final WrappedValueProcedure<T> procedure) {
		return shouldAllow(type, intent, getTargetPackage(intent)) ? procedure.call() : fallback;
	}

	/** Runs the query and keeps only the entries whose package the judge allows. */
	<T> List<T> proceedQuery(final OutboundType type, final Intent intent, final WrappedValueProcedure<List<T>> procedure,
			final Function<T, String> package_getter) {
		final List<T> result = procedure.call();
		if (result == null) return null;
		final List<T> allowed = new ArrayList<>(result.size());
		for (final T item : result)
			if (shouldAllow(type, intent, package_getter.apply(item))) allowed.add(item);
		return allowed;
	}

	/**
	 * Drops the candidates the judge refuses (and, with mExcludeBackgroundServices, those of other
	 * packages), from the list itself when remove is true, and returns the first one left, or null.
	 */
	ResolveInfo filterCandidates(final OutboundType type, final Intent intent, final List<ResolveInfo> candidates,
			final String tag, final boolean remove) {
		if (candidates == null) return null;
		ResolveInfo first = null;
		final Iterator<ResolveInfo> iterator = candidates.iterator();
		while (iterator.hasNext()) {
			final ResolveInfo candidate = iterator.next();
			final String pkg = SERVICE_PACKAGE_GETTER.apply(candidate);
			final boolean excluded = mExcludeBackgroundServices && ! getPackageName().equals(pkg);
			if (excluded || ! shouldAllow(type, intent, pkg)) {
				if (remove) iterator.remove();
			} else if (first == null) {
				first = candidate;
			}
		}
		return first;
	}

	boolean shouldAllowProvider(final ProviderInfo provider) {
		return provider == null || shouldAllow(OutboundType.CONTENT_PROVIDER, null, provider.packageName);
	}
}
