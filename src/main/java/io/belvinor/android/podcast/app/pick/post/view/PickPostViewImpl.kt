/*
 * Implements PickView on top of the screen binding, so the presenter can set the title, theme
 * color, submit state, remaining-count hint and the emotion icon. An icon change runs two chained
 * animations: animateIconSwap shrinks and fades the icon to zero, its end action loads the new
 * image, and restoreEmotionIcon grows it back. These steps share iconUrl and the two animator
 * fields. clearEmotion and setIconUrl cancel any running animator first, so stale end actions do
 * not load an image or change the reset layout.
 */
package io.belvinor.android.podcast.app.pick.post.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ActivityEpisodePickBinding
import io.belvinor.android.podcast.app.pick.view.PickView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.dialog.AlertDialogConfig
import io.belvinor.android.podcast.utils.view.dialog.showAlertDialogById
import io.belvinor.android.podcast.utils.view.setEnabledWithAlpha
import io.belvinor.android.sdk.glide.GlideConfig
import io.belvinor.android.sdk.glide.isActivityDestroyed
import io.belvinor.android.sdk.glide.request.IfGlide
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.visibleIf

class PickPostViewImpl(val binding: ActivityEpisodePickBinding) : PickView {

    /**
     * Last url given to setIconUrl. loadEmotionIcon and the restore end action read it when they
     * run, not when they were scheduled.
     */
    private var iconUrl: String? = null

    /**
     * Shrink animation. restoreEmotionIcon clears it when the grow-back starts.
     */
    private var emotionAnimator: ViewPropertyAnimator? = null
    /**
     * Grow-back animation, cleared in its own end action once it completes.
     */
    private var resetAnimator: ViewPropertyAnimator? = null

    override fun yesOrNoDialog(titleResId: Int, builderBlock: AlertDialogConfig.() -> Unit) {
        binding.getContext().showAlertDialogById(titleRes = titleResId, builderBlock = builderBlock)
    }

    override fun getPageNames(): Pair<PageName, PageName> = binding.getRootPageNames()

    override fun clearEmotion() {
        // Cancelling stops withEndAction callbacks from running, so no pending image load or
        // reset-layout update fires after the icon is reset.
        resetAnimator?.cancel()
        emotionAnimator?.cancel()
        binding.emotionIcon.apply {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
        loadDefaultEmotionIcon()
    }

    override fun setIconUrl(url: String?) {
        iconUrl = url
        // Preloading warms the cache so the load at the end of the shrink can find it. A null url
        // leaves the reset icon's visibility unchanged.
        url?.let {
            IfGlide.with(binding.emotionIcon).load(it).preload()
            binding.resetIcon.visibility = View.VISIBLE
        }
        // Stops a grow-back so the new shrink starts from the current scale. The cancelled end
        // action then does not update resetLayout.
        resetAnimator?.cancel()
        animateIconSwap(url)
    }

    /**根据当前的缩放比例计算缩小动画的时长。*/
    private val animationDuration: Long
        get() {
            // Scales with the current size: at scaleX 1 this gives 400 ms and at 0.5 it gives 200
            // ms. An icon already at 0 falls back to 10 ms.
            val duration = binding.emotionIcon.scaleX * 400
            return if (duration > 0) {
                duration.toLong()
            } else {
                10L
            }
        }

    /**
     * 使用默认的 icon，并且不缓存图片
     * */
    private fun loadDefaultEmotionIcon() {
        val imageView = binding.emotionIcon
        if (!imageView.isActivityDestroyed()) {
            // Loaded with memory and disk caching turned off, and only while the view's activity
            // is alive.
            val model: Any? = R.drawable.ic_single_episode_like_default_like_icon
            IfGlide.with(imageView).asDrawable()
                .load(model)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .also { request -> GlideConfig.getDefaultBuilder()?.invoke(request) }
                .into(imageView)
        }
    }

    private fun restoreEmotionIcon() {
        emotionAnimator = null
        // Grows back to full size and opacity over 500 ms.
        resetAnimator = binding.emotionIcon.animate()
            .scaleY(1f)
            .scaleX(1f)
            .alpha(1f)
            .setDuration(500L)
            .setInterpolator(Interpolators.heavyEase)
            .withEndAction {
                // 恢复动画播放完成后设置重置按钮的可见性
                resetAnimator = null
                binding.resetLayout.isVisible = !iconUrl.isNullOrEmpty()
            }.also {
                it.start()
            }
    }

    private fun animateIconSwap(url: String?) {
        // Calling animate() on the same view replaces any animation still running on it. When the
        // shrink ends, loadEmotionIcon loads the new image.
        emotionAnimator = binding.emotionIcon.animate()
            .scaleY(0f)
            .scaleX(0f)
            .alpha(0f)
            .setDuration(animationDuration)
            .setInterpolator(Interpolators.heavyEase)
            .withEndAction {
                loadEmotionIcon(url)
            }.also { it.start() }
    }

    /**如果当前配置了 [iconUrl] 则加载 [url]，否则使用默认的 icon。*/
    private fun loadEmotionIcon(url: String?) {
        // Checks the field, not the parameter, so a null iconUrl falls back to the default icon.
        if (iconUrl != null) {
            val imageView = binding.emotionIcon
            if (!imageView.isActivityDestroyed()) {
                val model: Any? = url
                IfGlide.with(imageView).asBitmap()
                    .load(model)
                    .let {
                        // 资源 id 不做缓存。
                        if (model is Int) {
                            it.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        } else {
                            it
                        }
                    }
                    .also { request -> GlideConfig.getDefaultBuilder()?.invoke(request) }
                    .into(imageView)
            }
        } else {
            loadDefaultEmotionIcon()
        }
        // The grow-back starts right after the load is requested, even when the activity is
        // destroyed and nothing was loaded.
        restoreEmotionIcon()
    }

    override fun showInvalidIntent() {
        binding.background.setBackgroundColor(Color.WHITE)
    }

    override fun setTitle(string: String?) {
        binding.episodeTitle.text = string
    }

    override fun setThemeColor(color: Int?) {
        // A null color leaves every color unchanged.
        if (color != null) {
            binding.apply {
                emotionIcon.setColorFilter(color)
                pickTitle.setTextColor(color)
                publishButton.setTextColor(color)
                pickPostInput.setTextColor(color)

                // The textCursorDrawable setter exists only from API 29 onward. There the cursor
                // becomes a 2 dp wide bar in the theme color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    pickPostInput.textCursorDrawable = GradientDrawable().apply {
                        setColor(color)
                        setSize(pickPostInput.context.dpToPx(2), 0)
                    }
                }

                resetIcon.setColorFilter(color)
            }
        }
    }

    override fun finish() {
        binding.getActivity()?.finish()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.publishButton.setEnabledWithAlpha(enabled, 0.3f)
    }

    override fun setInputTextSize(size: Int) {
        binding.pickPostInput.textSize = size.toFloat()
    }

    override fun setRemainingCount(count: Int) {
        // The text is formatted only when visibleIf returns the view, which the ?.apply call
        // relies on.
        binding.textLengthHint.visibleIf { count > 0 }?.apply {
            text = ResourceUtils.getFormattedString(R.string.beyond_size, count)
        }
    }

    /** 更新 UI 显示 */
    override fun showContent() {
        // Makes the close icon clickable, enables and focuses the input, and shows the title
        // before the entrance animations play.
        binding.closeIcon.isClickable = true
        binding.pickPostInput.apply {
            isEnabled = true
            requestFocus()
        }
        binding.pickTitle.isVisible = true

        binding.playEntranceAnimations()
    }
}
