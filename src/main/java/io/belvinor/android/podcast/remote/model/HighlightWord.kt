package io.belvinor.android.podcast.remote.model

/**
 * A plain class, so two instances are equal only if they are the same object.
 */
class HighlightWord(
  val words: List<String> = mutableListOf(),//高亮词，没有为空数组
  val singleMaxHighlightTime: Int = 0 // 仅用作一次搜索内，逻辑处理，减少遍历指标，不含在 eq，hash，copy 等方法内
)
