/*
 * Activity and View extensions that set status bar appearance and immersive mode, and size views
 * around the status bar, passing the system calls to ImmersiveHelper. View helpers look up their
 * host Activity with findActivityFromView and read the height from the Context statusBarHeight
 * property. When no Activity is found, some helpers log it, some return without change and some
 * throw.
 */
package io.belvinor.android.podcast.utils.immersive

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import io.belvinor.android.immersive.ImmersiveHelper
import io.belvinor.android.immersive.setNavigationBarColor
import io.belvinor.android.podcast.utils.log.Logger2
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.activity.findContentView
import io.belvinor.android.sdk.ktx.view.updatePadding
import io.belvinor.android.sdk.ktx.view.updateSize

/**
 * Mode 0 turns status bar light mode on and 1 turns it off; any other value does nothing.
 */
fun Activity.setStatusBarMode(mode: Int) {
    when (mode) {
        0 -> ImmersiveHelper.setStatusBarLightMode(this, true)
        1 -> ImmersiveHelper.setStatusBarLightMode(this, false)
    }
}

fun Activity.applyStatusBarMode(mode: Int) {
    ImmersiveHelper.setImmersive(this)
    setStatusBarMode(mode)
}

fun Activity.hideStatusBar() {
    ImmersiveHelper.setTransparentStatusBar(this)
}

fun View.setHeightToStatusBar() {
    // Returns without change when the view has no host Activity.
    val height = findActivityFromView(this)?.statusBarHeight ?: return
    layoutParams = layoutParams.apply {
        this.height = height
    }
}

fun Activity.enableImmersive() {
    ImmersiveHelper.hideNavigationBar(this)
}

fun Activity.isFullScreen(): Boolean = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0

fun Activity.setImmersiveStyle(color: Int) {
    this.setNavigationBarColor(color)
}

/** Return the immersive style height. */
fun Activity.getImmersiveOffset(): Int {
    val root = this.window.decorView
    val contentView: View = findContentView(this)!!
    // Decor view height minus content view height, so 2400 and 2280 give 120; throws if no content
    // view is found.
    return root.height - contentView.height
}

fun View.applyTopMargin() {
    val margin = findActivityFromView(this)?.statusBarHeight?.also { this.updatePadding(top = it) }
    if (margin == null) {
        Logger2.severe("Can't get activity from view $this")
    }
}

fun View.setPaddingToStatusBar() {
    val height = findActivityFromView(this)?.statusBarHeight?.also {
        this.setPadding(paddingLeft, it, paddingRight, paddingBottom)
    }
    if (height == null) {
        Logger2.severe("Can't get activity from view $this")
    }
}

fun View.addTopPadding(padding: Int) {
    setPaddingToStatusBar()
    // Sets the height to the given padding plus the status bar height, so 48 + 24 gives 72, after
    // the top padding has been set to the status bar height.
    updateSize(height = padding + statusBarHeight)
}

inline val Context.statusBarHeight: Int get() = ImmersiveHelper.getStatusBarHeight(this)

inline val View.statusBarHeight: Int get() = findActivityFromView(this)!!.statusBarHeight

inline val Fragment.statusBarHeight: Int get() = context!!.statusBarHeight
