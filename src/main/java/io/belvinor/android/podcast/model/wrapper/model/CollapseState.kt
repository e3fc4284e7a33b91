/*
 * Three states for whether something can be collapsed, plus INVALID.
 */
package io.belvinor.android.podcast.model.wrapper.model

enum class CollapseState {
  INVALID,
  COLLAPSED, // 可收齐
  NOT_COLLAPSED, // 不可收齐
}
