package io.belvinor.android.podcast.utils.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Shows the view, plays the animation once and hides the view (GONE) at its end. */
fun LottieAnimationView.playOnceAndHide() {
    repeatCount = 0
    visibility = View.VISIBLE
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAnimatorListener(this)
            visibility = View.GONE
        }
    })
    playAnimation()
}

/** Loads the picture at url and hands it to the animation's image layers. */
fun LottieAnimationView.loadImageUrl(url: String) {
    Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            setImageAssetDelegate { resource }
            invalidate()
        }

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    })
}

@JvmName("loadImageUrlFor")
fun loadImageUrl(view: LottieAnimationView, url: String) = view.loadImageUrl(url)
