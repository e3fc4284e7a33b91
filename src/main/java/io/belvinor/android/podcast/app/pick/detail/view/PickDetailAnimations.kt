package io.belvinor.android.podcast.app.pick.detail.view

import io.belvinor.android.podcast.app.binding.PickDetailBinding

/**
 * The pick detail page's fades: the page comes in, the liker avatars appear once loaded, and the
 * page goes out on dismiss.
 */
object PickDetailAnimations {

    private const val DURATION_MS = 300L

    fun animateEnter(binding: PickDetailBinding, haveAvatarBefore: Boolean) {
        binding.root.alpha = 0f
        binding.root.animate().alpha(1f).setDuration(DURATION_MS).start()
        animateAvatars(binding, haveAvatarBefore)
    }

    /** Fades the avatars in; nothing happens until they are loaded. */
    fun animateAvatars(binding: PickDetailBinding, avatarLoaded: Boolean) {
        if (!avatarLoaded) return
        binding.avatarList.alpha = 0f
        binding.avatarList.animate().alpha(1f).setDuration(DURATION_MS).start()
    }

    fun animateDismiss(binding: PickDetailBinding, haveAvatarBefore: Boolean) {
        if (haveAvatarBefore) {
            binding.avatarList.animate().alpha(0f).setDuration(DURATION_MS).start()
        }
        binding.root.animate().alpha(0f).setDuration(DURATION_MS).start()
    }
}
