/*
 * Fills the import screen's item container with two clickable setting rows. build wraps the
 * binding in an ImportPodcastView, gives it to an OpmlImportPresenter, and passes that presenter
 * as the ImportStarter for the file row. The other row opens ImportTeachActivity with extras that
 * describe another podcast app.
 */
package io.belvinor.android.podcast.app.setting.importpodcast.index.view

import android.annotation.SuppressLint
import android.content.Intent
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ImportPodcastBinding
import io.belvinor.android.podcast.app.user.migration.opml.contract.ImportStarter
import io.belvinor.android.podcast.app.user.migration.opml.presenter.OpmlImportPresenter
import io.belvinor.android.podcast.app.setting.importpodcast.teach.view.ImportTeachActivity
import io.belvinor.android.podcast.app.setting.index.view.item.addSettingItem
import io.belvinor.android.podcast.utils.rxbinding.context

class ImportSettingsBuilder {

    private fun addImportItem(
        binding: ImportPodcastBinding,
        iconRes: Int,
        titleRes: Int,
        onClick: () -> Unit,
    ) {
        // Each row is built from an icon, a title and a click handler, then appended to
        // binding.items, so rows appear in the order they are added.
        val item = addSettingItem(binding.context) {
            this.iconRes = iconRes
            this.titleRes = titleRes
            this.clickListener = onClick
        }
        binding.items.addView(item.root)
    }

    @SuppressLint("CheckResult")
    private fun addSettingItems(
        binding: ImportPodcastBinding,
        importStarter: ImportStarter,
    ) {
        addImportItem(
            binding,
            R.drawable.ic_settings_import_pocket,
            R.string.import_from_pocket_casts
        ) {
            // The extras carry the other app's display name, a tutorial page address, the label
            // for the open button and that app's package name, all placed in the tutorial screen's
            // intent.
            binding.context.startActivity(Intent(binding.context, ImportTeachActivity::class.java).apply {
                putExtra("podcast_app_name", binding.context.getString(R.string.pocket_casts))
                putExtra("podcast_app_teach_url", "https://www.podcast-app.example/hybrid/import/tutorial/PocketCasts")
                putExtra(
                    "podcast_app_open_button_text",
                    binding.context.getString(R.string.open_pocket_casts)
                )
                putExtra("podcast_app_package_name", "au.com.shiftyjelly.pocketcasts")
            })
        }

        addImportItem(binding, R.drawable.ic_settings_import_files, R.string.from_opml_file) {
            // The presenter was given the ImportPodcastView in build, so the import runs against
            // this screen's view.
            importStarter.startImport()
        }
    }

    fun build(binding: ImportPodcastBinding) {
        val view = ImportPodcastView(binding)
        addSettingItems(binding, OpmlImportPresenter(view))
    }
}
