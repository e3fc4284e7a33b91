/*
 * Names which single corner of a podcast cover gets rounded.
 */
package io.belvinor.android.podcast.app.detail.contract

enum class CornerPosition {
    TOP_LEFT, TOP_RIGHT, BTM_LEFT, BTM_RIGHT
}
