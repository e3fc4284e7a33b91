/*
 * Names the four actions the recorder page's main button can show.
 */
package io.belvinor.android.podcast.app.recorder.studio.contract

enum class PlayerAction { RECORD, PLAY, PAUSE, REWRITE }
