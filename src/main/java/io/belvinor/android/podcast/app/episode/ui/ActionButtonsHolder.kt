package io.belvinor.android.podcast.app.episode.ui

import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView

import io.belvinor.android.podcast.app.binding.CommentCountBinding

/**
 * Only root is required; the buttons a card lacks stay null.
 */
class ActionButtonsHolder(
    root: View,
    val animationView: LottieAnimationView? = null,
    val binding: CommentCountBinding? = null,
    val ivOne: ImageView? = null,
    val ivTwo: ImageView? = null,
    val ivThree: ImageView? = null,
    val ivFour: ImageView? = null,
    val ivFive: ImageView? = null,
    val ivSix: ImageView? = null
) : BaseViewHolder(root)
