/*
 * Wires up the tutorial screen. bind creates an ImportTeachView and a LauncherPresenterImpl around
 * it, then lets the presenter read the hosting activity's intent extras. It also gives the open
 * button its background and sends the button's clicks to the presenter's launchApp.
 */
package io.belvinor.android.podcast.app.setting.importpodcast.teach.view

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ImportPodcastTeachBinding
import io.belvinor.android.podcast.app.user.migration.launcher.contract.LauncherPresenter
import io.belvinor.android.podcast.app.user.migration.launcher.presenter.LauncherPresenterImpl
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.res.ColorUtils

class ImportTeachBinder {
    fun bind(binding: ImportPodcastTeachBinding) {
        val view = ImportTeachView(binding)
        val presenter: LauncherPresenter = LauncherPresenterImpl(view)

        // With no activity behind the binding, the extras are never read.
        binding.activity?.run {
            presenter.readIntentExtras(intent)
        }

        binding.applyLinkColor()
        binding.setListener(presenter)
    }

    @SuppressLint("CheckResult")
    fun ImportPodcastTeachBinding.setListener(
        presenter: LauncherPresenter,
    ) {
        // The returned Disposable is dropped, which is why the CheckResult warning is suppressed.
        tvOpenPocketCast.clicks()
            .subscribe {
                presenter.launchApp(context.packageManager)
            }
    }

    fun ImportPodcastTeachBinding.applyLinkColor() {
        // Gives the open button a rounded-rectangle fill in the bright cyan color, using the
        // default corner radius.
        ShapeBackgrounds.roundRectFillAttr(
            ColorUtils.getColor(context, R.color.bright_cyan)
        )
            .withDefaultCornerRadius()
            .apply(tvOpenPocketCast)
    }
}
