package io.belvinor.android.podcast.app.episode.ui

import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView

import io.belvinor.android.podcast.app.binding.CommentCountBinding

/**
 * The leading vararg of Nothing can never take a value, so root and every view after it must be
 * passed by name.
 */
class ActionButtonsHolder(
    vararg nothings: Nothing,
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
