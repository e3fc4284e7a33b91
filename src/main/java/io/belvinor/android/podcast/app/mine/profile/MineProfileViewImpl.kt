package io.belvinor.android.podcast.app.mine.profile

import android.content.Intent
import android.view.View
import app.podcast.cosmos.R
import com.bumptech.glide.Glide
import io.belvinor.android.podcast.app.binding.MineFragmentBinding
import io.belvinor.android.podcast.remote.model.User
import router.startRouter

/**
 * The personal tab's header and rows.
 */
internal class MineProfileViewImpl(private val binding: MineFragmentBinding) {

    private val context = binding.root.context

    fun showUser(user: User) {
        binding.tvScreenName.text = user.nickname.orEmpty()
        binding.tvDescription.text = user.bio?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.bio_not_set)
        Glide.with(binding.ivAvatar)
            .load(user.avatar?.picture?.middlePicUrl)
            .circleCrop()
            .placeholder(R.drawable.placeholder_avatar)
            .into(binding.ivAvatar)
    }

    /**
     * The badge shows only while something is unread.
     */
    fun setUnreadCount(count: Int) {
        binding.layNotices.tvUnread.apply {
            visibility = if (count > 0) View.VISIBLE else View.GONE
            text = count.toString()
        }
    }

    fun setWalletVisible(visible: Boolean) {
        binding.layWallet.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun open(url: String) {
        context.startRouter(url)
    }

    fun open(activity: Class<*>) {
        context.startActivity(Intent(context, activity))
    }
}
