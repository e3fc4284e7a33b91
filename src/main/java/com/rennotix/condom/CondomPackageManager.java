/*
 * Wraps a PackageManager so that permission checks, package lookups and intent queries go through
 * CondomCore before, or instead of, reaching the real manager. Most overrides pass core an
 * outbound type, a target, a fallback value and a callback that makes the real call through super.
 * Installed-app listings are only logged. For core's own package, getPackageInfo appends spoofed
 * permissions and marks them granted.
 */
package com.rennotix.condom;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.rennotix.condom.CondomCore.Function;
import com.rennotix.condom.CondomCore.WrappedValueProcedure;
import com.rennotix.condom.CondomCore.WrappedValueProcedureThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.content.pm.PackageInfo.REQUESTED_PERMISSION_GRANTED;
import static com.rennotix.condom.OutboundType.CHECK_PERMISSION;
import static com.rennotix.condom.OutboundType.GET_APPLICATION_INFO;
import static com.rennotix.condom.OutboundType.GET_PACKAGE_INFO;
import static com.rennotix.condom.OutboundType.QUERY_PACKAGES;
import static com.rennotix.condom.OutboundType.QUERY_RECEIVERS;
import static com.rennotix.condom.OutboundType.QUERY_SERVICES;

/**
 * Implementation of Condom {@link PackageManager}
 */
class CondomPackageManager extends PackageManagerWrapper {

	/**
	 * Shared policy object: every outbound decision, concern log and candidate filter in this
	 * class is delegated to it.
	 */
	private final CondomCore core;
	/**
	 * The wrapped caller's package, used for logging and filtering; several methods take a
	 * parameter of the same name that shadows it.
	 */
	private final String packageName;

	CondomPackageManager(final CondomCore core, final PackageManager pm, final String packageName) {
		super(pm);
		this.core = core;
		this.packageName = packageName;
	}

	/**
	 * If core declines, the fallback PERMISSION_DENIED is returned; the real check uses the
	 * queried packageName parameter, not the field.
	 */
	@Override public int checkPermission(final String permission, final String packageName) {
		return core.proceed(CHECK_PERMISSION, packageName, PackageManager.PERMISSION_DENIED, new WrappedValueProcedure<Integer>() {
			@Override public Integer call() {
				return CondomPackageManager.super.checkPermission(permission, packageName);
			}
		});
	}

	/**
	 * If core declines, the null fallback is returned as is.
	 */
	@Override public ApplicationInfo getApplicationInfo(final String packageName, final int flags) throws NameNotFoundException {
		return core.proceed(GET_APPLICATION_INFO, packageName, null, new WrappedValueProcedureThrows<ApplicationInfo, NameNotFoundException>() {
			@Override public ApplicationInfo call() throws NameNotFoundException {
				return CondomPackageManager.super.getApplicationInfo(packageName, flags);
	}});}

	/**
	 * Logged only; the full list is returned unfiltered.
	 */
	@Override public List<ApplicationInfo> getInstalledApplications(final int flags) {
		core.logConcern(packageName, "PackageManager.getInstalledApplications");
		return super.getInstalledApplications(flags);
	}

	@Override public List<PackageInfo> getInstalledPackages(final int flags) {
		core.logConcern(packageName, "PackageManager.getInstalledPackages");
		return super.getInstalledPackages(flags);
	}

	/** Behavior change:
	 *  - Always throws NameNotFoundException if the package is not in outbound whitelist.
	 *  - For the own package, spoofed permissions are appended to requested permissions when {@link PackageManager#GET_PERMISSIONS} is set. */
	@Override public PackageInfo getPackageInfo(final String packageName, final int flags) throws NameNotFoundException {
		// A null here, either the fallback or the real result, is turned into
		// NameNotFoundException below.
		final PackageInfo info = core.proceed(GET_PACKAGE_INFO, packageName, null,
				new WrappedValueProcedureThrows<PackageInfo, NameNotFoundException>() {
					@Override public PackageInfo call() throws NameNotFoundException {
						return CondomPackageManager.super.getPackageInfo(packageName, flags);
		}});
		if (info == null) throw new NameNotFoundException(packageName);

		// Returns early unless GET_PERMISSIONS was asked for, spoofing is configured, and the
		// query targets core's own package.
		if ((flags & GET_PERMISSIONS) == 0 || core.getSpoofPermissions().isEmpty()
				|| ! core.getPackageName().equals(packageName)) return info;

		// Append spoofed permission to info
		final List<String> requested;
		// Copied into an ArrayList because Arrays.asList is fixed-size and requestedPermissions
		// may be null.
		if (info.requestedPermissions == null) requested = new ArrayList<>();
		else requested = new ArrayList<>(Arrays.asList(info.requestedPermissions));
		final List<String> spoofPermissions = new ArrayList<>(core.getSpoofPermissions());
		// Only spoofed permissions not already requested are appended, so none is listed twice;
		// requested [A,B] with spoof [B,C] gives [A,B,C].
		spoofPermissions.removeAll(requested);
		if (! spoofPermissions.isEmpty()) {
			requested.addAll(spoofPermissions);
			info.requestedPermissions = requested.toArray(new String[requested.size()]);
		}
		// requestedPermissionsFlags is only available from Jelly Bean on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Sized to the merged list; Arrays.copyOf pads appended entries with 0, so flags
			// [f0,f1] for [A,B,C] become [f0,f1,0].
			final int[] flags_array = info.requestedPermissionsFlags == null ? new int[requested.size()]
					: Arrays.copyOf(info.requestedPermissionsFlags, requested.size());
			// Each permission core says to spoof has its flags replaced by
			// REQUESTED_PERMISSION_GRANTED, whether it was just appended or already requested.
			for (int i = 0; i < info.requestedPermissions.length; i++)
				if (core.shouldSpoofPermission(info.requestedPermissions[i]))
					flags_array[i] = REQUESTED_PERMISSION_GRANTED;
			info.requestedPermissionsFlags = flags_array;
		}
		return info;
	}

	/**
	 * Always throws.
	 */
	@Override public PackageInstaller getPackageInstaller() {
		throw new UnsupportedOperationException("PackageManager.getPackageInstaller() is not yet supported by Project Condom."
				+ " If it causes trouble, please file an issue on GitHub.");
	}

	/**
	 * identityFunction goes where the other queries pass a package getter, since each element here
	 * is already a package name.
	 */
	@Override public String[] getPackagesForUid(final int uid) {
		final List<String> packages = core.proceedQuery(QUERY_PACKAGES, null, new WrappedValueProcedure<List<String>>() {
			@Override public List<String> call() {
				final String[] packages = CondomPackageManager.super.getPackagesForUid(uid);
				// A null platform result stays null; otherwise the array is wrapped as a
				// fixed-size list.
				return packages != null ? Arrays.asList(packages) : null;
		}}, identityFunction);
		// A null or empty result becomes null, so callers never receive an empty array.
		return packages != null && ! packages.isEmpty() ? packages.toArray(new String[0]) : null;
	}

	/**
	 * RECEIVER_PACKAGE_GETTER lets core read each candidate's package when filtering.
	 */
	@Override public List<ResolveInfo> queryBroadcastReceivers(final Intent intent, final int flags) {
		return core.proceedQuery(QUERY_RECEIVERS, intent, new WrappedValueProcedure<List<ResolveInfo>>() {
			@Override public List<ResolveInfo> call() {
				return CondomPackageManager.super.queryBroadcastReceivers(intent, flags);
		}}, CondomCore.RECEIVER_PACKAGE_GETTER);
	}

	@Override public List<ResolveInfo> queryIntentServices(final Intent intent, final int flags) {
		// Captured before the real query and restored with setFlags before filtering, so
		// filterCandidates sees the caller's original flags.
		final int original_intent_flags = intent.getFlags();
		return core.proceedQuery(QUERY_SERVICES, intent, new WrappedValueProcedure<List<ResolveInfo>>() {
			@Override public List<ResolveInfo> call() {
				final List<ResolveInfo> services = CondomPackageManager.super.queryIntentServices(intent, flags);
				// Passes true here and false in resolveService; its return value is unused here,
				// and services is returned after the call.
				core.filterCandidates(QUERY_SERVICES, intent.setFlags(original_intent_flags), services, packageName, true);
				return services;
		}}, CondomCore.SERVICE_PACKAGE_GETTER);
	}

    /** Behavior change: always null when package name of provider's owning application is disallowed outbound. */
    @Override public ProviderInfo resolveContentProvider(final String authority, final int flags) {
        // The real lookup runs first; a provider that core.shouldAllowProvider refuses is reported
        // as null.
        final ProviderInfo result = super.resolveContentProvider(authority, flags);
        return ! core.shouldAllowProvider(result) ? null : result;
    }

	@Override public ResolveInfo resolveService(final Intent intent, final int flags) {
		final int original_intent_flags = intent.getFlags();
		// If core declines, the null fallback is returned.
		return core.proceed(QUERY_SERVICES, intent, null, new WrappedValueProcedure<ResolveInfo>() {
			@Override public ResolveInfo call() {
				// With neither background-service exclusion nor an outbound judge set, the
				// platform's own resolveService is used; otherwise all candidates are queried and
				// filterCandidates returns a single one.
				if (! core.mExcludeBackgroundServices && core.mOutboundJudge == null) return CondomPackageManager.super.resolveService(intent, flags);
				final List<ResolveInfo> services = CondomPackageManager.super.queryIntentServices(intent, flags);
				return core.filterCandidates(QUERY_SERVICES, intent.setFlags(original_intent_flags), services, packageName, false);
		}});
	}

	/**
	 * Returns its input unchanged.
	 */
	private static final Function<String, String> identityFunction = new Function<String, String>() {
		@Override public String apply(final String input) {
			return input;
		}
	};
}
