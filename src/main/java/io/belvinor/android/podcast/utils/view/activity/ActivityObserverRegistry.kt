/*
 * Shared registry of ActivityLifecycleObserver instances keyed by the observed activity's
 * hashCode.
 */
package io.belvinor.android.podcast.utils.view.activity

val observersByActivity = mutableMapOf<Int, ActivityLifecycleObserver>(/*LinkedHashMap*/)
