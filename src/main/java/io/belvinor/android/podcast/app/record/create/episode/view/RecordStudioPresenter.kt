package io.belvinor.android.podcast.app.record.create.episode.view

import io.belvinor.android.podcast.app.databinding.ActivityRecordStudioBinding

/**
 * Presenter of the older record studio page. Its layout holds only the root, so binding keeps the
 * page's binding and nothing else is wired.
 */
class RecordStudioPresenter {
    private var binding: ActivityRecordStudioBinding? = null

    fun bind(binding: ActivityRecordStudioBinding) {
        this.binding = binding
    }
}
