/*
 * Adapts a multi-choice episode row binding to SliceTextView2. Cover, info text and title slices
 * go to an EpisodeInfoView built from the row's core views, and the selected state goes to the
 * row's SelectView.
 */
package io.belvinor.android.podcast.app.episode.ui

import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeMultiChoiceBinding
import io.belvinor.android.podcast.app.episode.ui.contract.SliceTextView2
import io.belvinor.android.podcast.app.viewholder.episode.view.widget.select.SelectView
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

class EpisodeSelectViewHolder(binding: ViewHolderEpisodeMultiChoiceBinding) : SliceTextView2 {

  /**
   * Only the info, divider and addition texts are given by name, so the other info slots of the
   * holder take its defaults.
   */
  private val episodeInfo = EpisodeInfoView(
    TitleViewHolder(
      emptyArray(),
      binding.root,
      binding.viewHolderEpisodeCore.ivEpisode,
      binding.viewHolderEpisodeCore.stvTitle,
      tvInfo1 = binding.viewHolderEpisodeCore.tvInfo,
      tvInfo3 = binding.viewHolderEpisodeCore.tvInfoDivider,
      tvInfo4 = binding.viewHolderEpisodeCore.tvInfoAddition,
    )
  )
  private val selectView: SelectView = binding.selectView

  override fun setSelected(selected: Boolean) = selectView.setSelectState(selected)
  override fun setCover(url: String?) = episodeInfo.loadCover(url)
  override fun setText(info: String, extra: String?) = episodeInfo.setInfo(info, extra)
  override fun applySliceText(block: SliceBuilder.() -> Unit) {
    // withExtra keeps its false default, so no leading spacer is put before the slices.
    episodeInfo.setSliceText(block = block)
  }
}
