package io.belvinor.android.podcast.utils.view.activity

import android.app.Activity

/*
 * The call forms of isGuardActive the activities use in onBackPressed: true while a guard takes
 * the back press.
 */

fun Activity.guardActivityBack(): Boolean = isGuardActive

fun Activity.handleGuard(): Boolean = isGuardActive

fun Activity.isGuardActive(): Boolean = isGuardActive

fun Activity.isCurrentActivity(): Boolean = isCurrentActivity
