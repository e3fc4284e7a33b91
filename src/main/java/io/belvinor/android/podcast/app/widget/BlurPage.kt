package io.belvinor.android.podcast.app.widget

/**
 * A page shown over a blurred screen shot of the page below it.
 */
enum class BlurPage {
    Pick,
    Bulletin
}

/**
 * Posted on the event bus when a blur page closes, so the page below removes its blur.
 */
class BlurPageHolder(val blurPage: BlurPage)
