package com.rennotix.condom;

import android.content.pm.PackageManager;

/**
 * A {@link PackageManager} that hands every call on to another one. {@link CondomPackageManager}
 * extends it and overrides the calls it checks.
 */
@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
class PackageManagerWrapper extends PackageManager {

	private final PackageManager mBase;

	PackageManagerWrapper(final PackageManager base) {
		mBase = base;
	}

	@Override public void addCrossProfileIntentFilter(android.content.IntentFilter a0, int a1, int a2, int a3) {
		mBase.addCrossProfileIntentFilter(a0, a1, a2, a3);
	}

	@Override public void addOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener a0) {
		mBase.addOnPermissionsChangeListener(a0);
	}

	@Deprecated
	@Override public void addPackageToPreferred(java.lang.String a0) {
		mBase.addPackageToPreferred(a0);
	}

	@Override public boolean addPermission(android.content.pm.PermissionInfo a0) {
		return mBase.addPermission(a0);
	}

	@Override public boolean addPermissionAsync(android.content.pm.PermissionInfo a0) {
		return mBase.addPermissionAsync(a0);
	}

	@Deprecated
	@Override public void addPreferredActivity(android.content.IntentFilter a0, int a1, android.content.ComponentName[] a2, android.content.ComponentName a3) {
		mBase.addPreferredActivity(a0, a1, a2, a3);
	}

	@Override public boolean arePermissionsIndividuallyControlled() {
		return mBase.arePermissionsIndividuallyControlled();
	}

	@Override public boolean canRequestPackageInstalls() {
		return mBase.canRequestPackageInstalls();
	}

	@Override public java.lang.String[] canonicalToCurrentPackageNames(java.lang.String[] a0) {
		return mBase.canonicalToCurrentPackageNames(a0);
	}

	@Override public int checkPermission(java.lang.String a0, java.lang.String a1) {
		return mBase.checkPermission(a0, a1);
	}

	@Override public int checkSignatures(java.lang.String a0, java.lang.String a1) {
		return mBase.checkSignatures(a0, a1);
	}

	@Override public int checkSignatures(int a0, int a1) {
		return mBase.checkSignatures(a0, a1);
	}

	@Override public void clearApplicationUserData(java.lang.String a0, android.content.pm.IPackageDataObserver a1) {
		mBase.clearApplicationUserData(a0, a1);
	}

	@Override public void clearCrossProfileIntentFilters(int a0) {
		mBase.clearCrossProfileIntentFilters(a0);
	}

	@Override public void clearInstantAppCookie() {
		mBase.clearInstantAppCookie();
	}

	@Deprecated
	@Override public void clearPackagePreferredActivities(java.lang.String a0) {
		mBase.clearPackagePreferredActivities(a0);
	}

	@Override public java.lang.String[] currentToCanonicalPackageNames(java.lang.String[] a0) {
		return mBase.currentToCanonicalPackageNames(a0);
	}

	@Override public void deleteApplicationCacheFiles(java.lang.String a0, android.content.pm.IPackageDataObserver a1) {
		mBase.deleteApplicationCacheFiles(a0, a1);
	}

	@Override public void deleteApplicationCacheFilesAsUser(java.lang.String a0, int a1, android.content.pm.IPackageDataObserver a2) {
		mBase.deleteApplicationCacheFilesAsUser(a0, a1, a2);
	}

	@Override public void deletePackage(java.lang.String a0, android.content.pm.IPackageDeleteObserver a1, int a2) {
		mBase.deletePackage(a0, a1, a2);
	}

	@Override public void deletePackageAsUser(java.lang.String a0, android.content.pm.IPackageDeleteObserver a1, int a2, int a3) {
		mBase.deletePackageAsUser(a0, a1, a2, a3);
	}

	@Override public void extendVerificationTimeout(int a0, int a1, long a2) {
		mBase.extendVerificationTimeout(a0, a1, a2);
	}

	@Override public void flushPackageRestrictionsAsUser(int a0) {
		mBase.flushPackageRestrictionsAsUser(a0);
	}

	@Override public void freeStorage(java.lang.String a0, long a1, android.content.IntentSender a2) {
		mBase.freeStorage(a0, a1, a2);
	}

	@Override public void freeStorageAndNotify(java.lang.String a0, long a1, android.content.pm.IPackageDataObserver a2) {
		mBase.freeStorageAndNotify(a0, a1, a2);
	}

	@Override public android.graphics.drawable.Drawable getActivityBanner(android.content.ComponentName a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityBanner(a0);
	}

	@Override public android.graphics.drawable.Drawable getActivityBanner(android.content.Intent a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityBanner(a0);
	}

	@Override public android.graphics.drawable.Drawable getActivityIcon(android.content.ComponentName a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityIcon(a0);
	}

	@Override public android.graphics.drawable.Drawable getActivityIcon(android.content.Intent a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityIcon(a0);
	}

	@Override public android.content.pm.ActivityInfo getActivityInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityInfo(a0, a1);
	}

	@Override public android.graphics.drawable.Drawable getActivityLogo(android.content.ComponentName a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityLogo(a0);
	}

	@Override public android.graphics.drawable.Drawable getActivityLogo(android.content.Intent a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityLogo(a0);
	}

	@Override public java.util.List<android.content.IntentFilter> getAllIntentFilters(java.lang.String a0) {
		return mBase.getAllIntentFilters(a0);
	}

	@Override public java.util.List<android.content.pm.PermissionGroupInfo> getAllPermissionGroups(int a0) {
		return mBase.getAllPermissionGroups(a0);
	}

	@Override public android.graphics.drawable.Drawable getApplicationBanner(android.content.pm.ApplicationInfo a0) {
		return mBase.getApplicationBanner(a0);
	}

	@Override public android.graphics.drawable.Drawable getApplicationBanner(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getApplicationBanner(a0);
	}

	@Override public int getApplicationEnabledSetting(java.lang.String a0) {
		return mBase.getApplicationEnabledSetting(a0);
	}

	@Override public boolean getApplicationHiddenSettingAsUser(java.lang.String a0, android.os.UserHandle a1) {
		return mBase.getApplicationHiddenSettingAsUser(a0, a1);
	}

	@Override public android.graphics.drawable.Drawable getApplicationIcon(android.content.pm.ApplicationInfo a0) {
		return mBase.getApplicationIcon(a0);
	}

	@Override public android.graphics.drawable.Drawable getApplicationIcon(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getApplicationIcon(a0);
	}

	@Override public android.content.pm.ApplicationInfo getApplicationInfo(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getApplicationInfo(a0, a1);
	}

	@Override public android.content.pm.ApplicationInfo getApplicationInfoAsUser(java.lang.String a0, int a1, int a2) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getApplicationInfoAsUser(a0, a1, a2);
	}

	@Override public java.lang.CharSequence getApplicationLabel(android.content.pm.ApplicationInfo a0) {
		return mBase.getApplicationLabel(a0);
	}

	@Override public android.graphics.drawable.Drawable getApplicationLogo(android.content.pm.ApplicationInfo a0) {
		return mBase.getApplicationLogo(a0);
	}

	@Override public android.graphics.drawable.Drawable getApplicationLogo(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getApplicationLogo(a0);
	}

	@Override public android.content.Intent getCarLaunchIntentForPackage(java.lang.String a0) {
		return mBase.getCarLaunchIntentForPackage(a0);
	}

	@Override public android.content.pm.ChangedPackages getChangedPackages(int a0) {
		return mBase.getChangedPackages(a0);
	}

	@Override public int getComponentEnabledSetting(android.content.ComponentName a0) {
		return mBase.getComponentEnabledSetting(a0);
	}

	@Override public android.graphics.drawable.Drawable getDefaultActivityIcon() {
		return mBase.getDefaultActivityIcon();
	}

	@Override public java.lang.String getDefaultBrowserPackageNameAsUser(int a0) {
		return mBase.getDefaultBrowserPackageNameAsUser(a0);
	}

	@Override public android.graphics.drawable.Drawable getDrawable(java.lang.String a0, int a1, android.content.pm.ApplicationInfo a2) {
		return mBase.getDrawable(a0, a1, a2);
	}

	@Override public android.content.ComponentName getHomeActivities(java.util.List<android.content.pm.ResolveInfo> a0) {
		return mBase.getHomeActivities(a0);
	}

	@Override public int getInstallReason(java.lang.String a0, android.os.UserHandle a1) {
		return mBase.getInstallReason(a0, a1);
	}

	@Override public java.util.List<android.content.pm.ApplicationInfo> getInstalledApplications(int a0) {
		return mBase.getInstalledApplications(a0);
	}

	@Override public java.util.List<android.content.pm.ApplicationInfo> getInstalledApplicationsAsUser(int a0, int a1) {
		return mBase.getInstalledApplicationsAsUser(a0, a1);
	}

	@Override public java.util.List<android.content.pm.PackageInfo> getInstalledPackages(int a0) {
		return mBase.getInstalledPackages(a0);
	}

	@Override public java.util.List<android.content.pm.PackageInfo> getInstalledPackagesAsUser(int a0, int a1) {
		return mBase.getInstalledPackagesAsUser(a0, a1);
	}

	@Deprecated
	@Override public java.lang.String getInstallerPackageName(java.lang.String a0) {
		return mBase.getInstallerPackageName(a0);
	}

	@Override public java.lang.String getInstantAppAndroidId(java.lang.String a0, android.os.UserHandle a1) {
		return mBase.getInstantAppAndroidId(a0, a1);
	}

	@Override public byte[] getInstantAppCookie() {
		return mBase.getInstantAppCookie();
	}

	@Override public int getInstantAppCookieMaxBytes() {
		return mBase.getInstantAppCookieMaxBytes();
	}

	@Override public int getInstantAppCookieMaxSize() {
		return mBase.getInstantAppCookieMaxSize();
	}

	@Override public android.graphics.drawable.Drawable getInstantAppIcon(java.lang.String a0) {
		return mBase.getInstantAppIcon(a0);
	}

	@Override public android.content.ComponentName getInstantAppInstallerComponent() {
		return mBase.getInstantAppInstallerComponent();
	}

	@Override public android.content.ComponentName getInstantAppResolverSettingsComponent() {
		return mBase.getInstantAppResolverSettingsComponent();
	}

	@Override public java.util.List<android.content.pm.InstantAppInfo> getInstantApps() {
		return mBase.getInstantApps();
	}

	@Override public android.content.pm.InstrumentationInfo getInstrumentationInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getInstrumentationInfo(a0, a1);
	}

	@Deprecated
	@Override public java.util.List<android.content.pm.IntentFilterVerificationInfo> getIntentFilterVerifications(java.lang.String a0) {
		return mBase.getIntentFilterVerifications(a0);
	}

	@Deprecated
	@Override public int getIntentVerificationStatusAsUser(java.lang.String a0, int a1) {
		return mBase.getIntentVerificationStatusAsUser(a0, a1);
	}

	@Override public android.content.pm.KeySet getKeySetByAlias(java.lang.String a0, java.lang.String a1) {
		return mBase.getKeySetByAlias(a0, a1);
	}

	@Override public android.content.Intent getLaunchIntentForPackage(java.lang.String a0) {
		return mBase.getLaunchIntentForPackage(a0);
	}

	@Override public android.content.Intent getLeanbackLaunchIntentForPackage(java.lang.String a0) {
		return mBase.getLeanbackLaunchIntentForPackage(a0);
	}

	@Override public int getMoveStatus(int a0) {
		return mBase.getMoveStatus(a0);
	}

	@Override public java.lang.String getNameForUid(int a0) {
		return mBase.getNameForUid(a0);
	}

	@Override public java.lang.String[] getNamesForUids(int[] a0) {
		return mBase.getNamesForUids(a0);
	}

	@Override public java.util.List<android.os.storage.VolumeInfo> getPackageCandidateVolumes(android.content.pm.ApplicationInfo a0) {
		return mBase.getPackageCandidateVolumes(a0);
	}

	@Override public android.os.storage.VolumeInfo getPackageCurrentVolume(android.content.pm.ApplicationInfo a0) {
		return mBase.getPackageCurrentVolume(a0);
	}

	@Override public int[] getPackageGids(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageGids(a0, a1);
	}

	@Override public int[] getPackageGids(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageGids(a0);
	}

	@Override public android.content.pm.PackageInfo getPackageInfo(android.content.pm.VersionedPackage a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageInfo(a0, a1);
	}

	@Override public android.content.pm.PackageInfo getPackageInfo(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageInfo(a0, a1);
	}

	@Override public android.content.pm.PackageInfo getPackageInfoAsUser(java.lang.String a0, int a1, int a2) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageInfoAsUser(a0, a1, a2);
	}

	@Override public android.content.pm.PackageInstaller getPackageInstaller() {
		return mBase.getPackageInstaller();
	}

	@Deprecated
	@Override public void getPackageSizeInfoAsUser(java.lang.String a0, int a1, android.content.pm.IPackageStatsObserver a2) {
		mBase.getPackageSizeInfoAsUser(a0, a1, a2);
	}

	@Override public int getPackageUid(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageUid(a0, a1);
	}

	@Override public int getPackageUidAsUser(java.lang.String a0, int a1, int a2) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageUidAsUser(a0, a1, a2);
	}

	@Override public int getPackageUidAsUser(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageUidAsUser(a0, a1);
	}

	@Override public java.lang.String[] getPackagesForUid(int a0) {
		return mBase.getPackagesForUid(a0);
	}

	@Override public java.util.List<android.content.pm.PackageInfo> getPackagesHoldingPermissions(java.lang.String[] a0, int a1) {
		return mBase.getPackagesHoldingPermissions(a0, a1);
	}

	@Override public int getPermissionFlags(java.lang.String a0, java.lang.String a1, android.os.UserHandle a2) {
		return mBase.getPermissionFlags(a0, a1, a2);
	}

	@Override public android.content.pm.PermissionGroupInfo getPermissionGroupInfo(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPermissionGroupInfo(a0, a1);
	}

	@Override public android.content.pm.PermissionInfo getPermissionInfo(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPermissionInfo(a0, a1);
	}

	@Deprecated
	@Override public int getPreferredActivities(java.util.List<android.content.IntentFilter> a0, java.util.List<android.content.ComponentName> a1, java.lang.String a2) {
		return mBase.getPreferredActivities(a0, a1, a2);
	}

	@Deprecated
	@Override public java.util.List<android.content.pm.PackageInfo> getPreferredPackages(int a0) {
		return mBase.getPreferredPackages(a0);
	}

	@Override public java.util.List<android.os.storage.VolumeInfo> getPrimaryStorageCandidateVolumes() {
		return mBase.getPrimaryStorageCandidateVolumes();
	}

	@Override public android.os.storage.VolumeInfo getPrimaryStorageCurrentVolume() {
		return mBase.getPrimaryStorageCurrentVolume();
	}

	@Override public android.content.pm.ProviderInfo getProviderInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getProviderInfo(a0, a1);
	}

	@Override public android.content.pm.ActivityInfo getReceiverInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getReceiverInfo(a0, a1);
	}

	@Override public android.content.res.Resources getResourcesForActivity(android.content.ComponentName a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getResourcesForActivity(a0);
	}

	@Override public android.content.res.Resources getResourcesForApplication(android.content.pm.ApplicationInfo a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getResourcesForApplication(a0);
	}

	@Override public android.content.res.Resources getResourcesForApplication(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getResourcesForApplication(a0);
	}

	@Deprecated
	@Override public android.content.res.Resources getResourcesForApplicationAsUser(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getResourcesForApplicationAsUser(a0, a1);
	}

	@Override public android.content.pm.ServiceInfo getServiceInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getServiceInfo(a0, a1);
	}

	@Override public java.lang.String getServicesSystemSharedLibraryPackageName() {
		return mBase.getServicesSystemSharedLibraryPackageName();
	}

	@Override public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibraries(int a0) {
		return mBase.getSharedLibraries(a0);
	}

	@Override public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibrariesAsUser(int a0, int a1) {
		return mBase.getSharedLibrariesAsUser(a0, a1);
	}

	@Override public java.lang.String getSharedSystemSharedLibraryPackageName() {
		return mBase.getSharedSystemSharedLibraryPackageName();
	}

	@Override public android.content.pm.KeySet getSigningKeySet(java.lang.String a0) {
		return mBase.getSigningKeySet(a0);
	}

	@Override public android.content.pm.FeatureInfo[] getSystemAvailableFeatures() {
		return mBase.getSystemAvailableFeatures();
	}

	@Override public java.lang.String[] getSystemSharedLibraryNames() {
		return mBase.getSystemSharedLibraryNames();
	}

	@Override public java.lang.CharSequence getText(java.lang.String a0, int a1, android.content.pm.ApplicationInfo a2) {
		return mBase.getText(a0, a1, a2);
	}

	@Override public int getUidForSharedUser(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getUidForSharedUser(a0);
	}

	@Override public android.graphics.drawable.Drawable getUserBadgeForDensity(android.os.UserHandle a0, int a1) {
		return mBase.getUserBadgeForDensity(a0, a1);
	}

	@Override public android.graphics.drawable.Drawable getUserBadgeForDensityNoBackground(android.os.UserHandle a0, int a1) {
		return mBase.getUserBadgeForDensityNoBackground(a0, a1);
	}

	@Override public android.graphics.drawable.Drawable getUserBadgedDrawableForDensity(android.graphics.drawable.Drawable a0, android.os.UserHandle a1, android.graphics.Rect a2, int a3) {
		return mBase.getUserBadgedDrawableForDensity(a0, a1, a2, a3);
	}

	@Override public android.graphics.drawable.Drawable getUserBadgedIcon(android.graphics.drawable.Drawable a0, android.os.UserHandle a1) {
		return mBase.getUserBadgedIcon(a0, a1);
	}

	@Override public java.lang.CharSequence getUserBadgedLabel(java.lang.CharSequence a0, android.os.UserHandle a1) {
		return mBase.getUserBadgedLabel(a0, a1);
	}

	@Override public android.content.pm.VerifierDeviceIdentity getVerifierDeviceIdentity() {
		return mBase.getVerifierDeviceIdentity();
	}

	@Override public android.content.res.XmlResourceParser getXml(java.lang.String a0, int a1, android.content.pm.ApplicationInfo a2) {
		return mBase.getXml(a0, a1, a2);
	}

	@Override public void grantRuntimePermission(java.lang.String a0, java.lang.String a1, android.os.UserHandle a2) {
		mBase.grantRuntimePermission(a0, a1, a2);
	}

	@Override public boolean hasSystemFeature(java.lang.String a0, int a1) {
		return mBase.hasSystemFeature(a0, a1);
	}

	@Override public boolean hasSystemFeature(java.lang.String a0) {
		return mBase.hasSystemFeature(a0);
	}

	@Deprecated
	@Override public int installExistingPackage(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.installExistingPackage(a0, a1);
	}

	@Deprecated
	@Override public int installExistingPackage(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.installExistingPackage(a0);
	}

	@Deprecated
	@Override public int installExistingPackageAsUser(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.installExistingPackageAsUser(a0, a1);
	}

	@Override public boolean isInstantApp() {
		return mBase.isInstantApp();
	}

	@Override public boolean isInstantApp(java.lang.String a0) {
		return mBase.isInstantApp(a0);
	}

	@Override public boolean isPackageAvailable(java.lang.String a0) {
		return mBase.isPackageAvailable(a0);
	}

	@Override public boolean isPackageSuspendedForUser(java.lang.String a0, int a1) {
		return mBase.isPackageSuspendedForUser(a0, a1);
	}

	@Override public boolean isPermissionRevokedByPolicy(java.lang.String a0, java.lang.String a1) {
		return mBase.isPermissionRevokedByPolicy(a0, a1);
	}

	@Override public boolean isSafeMode() {
		return mBase.isSafeMode();
	}

	@Override public boolean isSignedBy(java.lang.String a0, android.content.pm.KeySet a1) {
		return mBase.isSignedBy(a0, a1);
	}

	@Override public boolean isSignedByExactly(java.lang.String a0, android.content.pm.KeySet a1) {
		return mBase.isSignedByExactly(a0, a1);
	}

	@Override public boolean isUpgrade() {
		return mBase.isUpgrade();
	}

	@Override public boolean isWirelessConsentModeEnabled() {
		return mBase.isWirelessConsentModeEnabled();
	}

	@Override public android.graphics.drawable.Drawable loadItemIcon(android.content.pm.PackageItemInfo a0, android.content.pm.ApplicationInfo a1) {
		return mBase.loadItemIcon(a0, a1);
	}

	@Override public android.graphics.drawable.Drawable loadUnbadgedItemIcon(android.content.pm.PackageItemInfo a0, android.content.pm.ApplicationInfo a1) {
		return mBase.loadUnbadgedItemIcon(a0, a1);
	}

	@Override public int movePackage(java.lang.String a0, android.os.storage.VolumeInfo a1) {
		return mBase.movePackage(a0, a1);
	}

	@Override public int movePrimaryStorage(android.os.storage.VolumeInfo a0) {
		return mBase.movePrimaryStorage(a0);
	}

	@Override public java.util.List<android.content.pm.ResolveInfo> queryBroadcastReceivers(android.content.Intent a0, int a1) {
		return mBase.queryBroadcastReceivers(a0, a1);
	}

	@Override public java.util.List<android.content.pm.ResolveInfo> queryBroadcastReceiversAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.queryBroadcastReceiversAsUser(a0, a1, a2);
	}

	@Override public java.util.List<android.content.pm.ProviderInfo> queryContentProviders(java.lang.String a0, int a1, int a2) {
		return mBase.queryContentProviders(a0, a1, a2);
	}

	@Override public java.util.List<android.content.pm.InstrumentationInfo> queryInstrumentation(java.lang.String a0, int a1) {
		return mBase.queryInstrumentation(a0, a1);
	}

	@Override public java.util.List<android.content.pm.ResolveInfo> queryIntentActivities(android.content.Intent a0, int a1) {
		return mBase.queryIntentActivities(a0, a1);
	}

	@Override public java.util.List<android.content.pm.ResolveInfo> queryIntentActivitiesAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.queryIntentActivitiesAsUser(a0, a1, a2);
	}

	@Override public java.util.List<android.content.pm.ResolveInfo> queryIntentActivityOptions(android.content.ComponentName a0, android.content.Intent[] a1, android.content.Intent a2, int a3) {
		return mBase.queryIntentActivityOptions(a0, a1, a2, a3);
	}

	@Override public java.util.List<android.content.pm.ResolveInfo> queryIntentContentProviders(android.content.Intent a0, int a1) {
		return mBase.queryIntentContentProviders(a0, a1);
	}

	@Override public java.util.List<android.content.pm.ResolveInfo> queryIntentContentProvidersAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.queryIntentContentProvidersAsUser(a0, a1, a2);
	}

	@Override public java.util.List<android.content.pm.ResolveInfo> queryIntentServices(android.content.Intent a0, int a1) {
		return mBase.queryIntentServices(a0, a1);
	}

	@Override public java.util.List<android.content.pm.ResolveInfo> queryIntentServicesAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.queryIntentServicesAsUser(a0, a1, a2);
	}

	@Override public java.util.List<android.content.pm.PermissionInfo> queryPermissionsByGroup(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.queryPermissionsByGroup(a0, a1);
	}

	@Override public void registerDexModule(java.lang.String a0, android.content.pm.PackageManager.DexModuleRegisterCallback a1) {
		mBase.registerDexModule(a0, a1);
	}

	@Override public void registerMoveCallback(android.content.pm.PackageManager.MoveCallback a0, android.os.Handler a1) {
		mBase.registerMoveCallback(a0, a1);
	}

	@Override public void removeOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener a0) {
		mBase.removeOnPermissionsChangeListener(a0);
	}

	@Deprecated
	@Override public void removePackageFromPreferred(java.lang.String a0) {
		mBase.removePackageFromPreferred(a0);
	}

	@Override public void removePermission(java.lang.String a0) {
		mBase.removePermission(a0);
	}

	@Deprecated
	@Override public void replacePreferredActivity(android.content.IntentFilter a0, int a1, android.content.ComponentName[] a2, android.content.ComponentName a3) {
		mBase.replacePreferredActivity(a0, a1, a2, a3);
	}

	@Override public android.content.pm.ResolveInfo resolveActivity(android.content.Intent a0, int a1) {
		return mBase.resolveActivity(a0, a1);
	}

	@Override public android.content.pm.ResolveInfo resolveActivityAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.resolveActivityAsUser(a0, a1, a2);
	}

	@Override public android.content.pm.ProviderInfo resolveContentProvider(java.lang.String a0, int a1) {
		return mBase.resolveContentProvider(a0, a1);
	}

	@Override public android.content.pm.ProviderInfo resolveContentProviderAsUser(java.lang.String a0, int a1, int a2) {
		return mBase.resolveContentProviderAsUser(a0, a1, a2);
	}

	@Override public android.content.pm.ResolveInfo resolveService(android.content.Intent a0, int a1) {
		return mBase.resolveService(a0, a1);
	}

	@Override public android.content.pm.ResolveInfo resolveServiceAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.resolveServiceAsUser(a0, a1, a2);
	}

	@Override public void revokeRuntimePermission(java.lang.String a0, java.lang.String a1, android.os.UserHandle a2) {
		mBase.revokeRuntimePermission(a0, a1, a2);
	}

	@Override public void setApplicationCategoryHint(java.lang.String a0, int a1) {
		mBase.setApplicationCategoryHint(a0, a1);
	}

	@Override public void setApplicationEnabledSetting(java.lang.String a0, int a1, int a2) {
		mBase.setApplicationEnabledSetting(a0, a1, a2);
	}

	@Override public boolean setApplicationHiddenSettingAsUser(java.lang.String a0, boolean a1, android.os.UserHandle a2) {
		return mBase.setApplicationHiddenSettingAsUser(a0, a1, a2);
	}

	@Override public void setComponentEnabledSetting(android.content.ComponentName a0, int a1, int a2) {
		mBase.setComponentEnabledSetting(a0, a1, a2);
	}

	@Override public boolean setDefaultBrowserPackageNameAsUser(java.lang.String a0, int a1) {
		return mBase.setDefaultBrowserPackageNameAsUser(a0, a1);
	}

	@Override public void setInstallerPackageName(java.lang.String a0, java.lang.String a1) {
		mBase.setInstallerPackageName(a0, a1);
	}

	@Override public boolean setInstantAppCookie(byte[] a0) {
		return mBase.setInstantAppCookie(a0);
	}

	@Override public void setUpdateAvailable(java.lang.String a0, boolean a1) {
		mBase.setUpdateAvailable(a0, a1);
	}

	@Override public boolean shouldShowRequestPermissionRationale(java.lang.String a0) {
		return mBase.shouldShowRequestPermissionRationale(a0);
	}

	@Override public void unregisterMoveCallback(android.content.pm.PackageManager.MoveCallback a0) {
		mBase.unregisterMoveCallback(a0);
	}

	@Override public void updateInstantAppCookie(byte[] a0) {
		mBase.updateInstantAppCookie(a0);
	}

	@Deprecated
	@Override public boolean updateIntentVerificationStatusAsUser(java.lang.String a0, int a1, int a2) {
		return mBase.updateIntentVerificationStatusAsUser(a0, a1, a2);
	}

	@Override public void updatePermissionFlags(java.lang.String a0, java.lang.String a1, int a2, int a3, android.os.UserHandle a4) {
		mBase.updatePermissionFlags(a0, a1, a2, a3, a4);
	}

	@Deprecated
	@Override public void verifyIntentFilter(int a0, int a1, java.util.List<java.lang.String> a2) {
		mBase.verifyIntentFilter(a0, a1, a2);
	}

	@Override public void verifyPendingInstall(int a0, int a1) {
		mBase.verifyPendingInstall(a0, a1);
	}
}
