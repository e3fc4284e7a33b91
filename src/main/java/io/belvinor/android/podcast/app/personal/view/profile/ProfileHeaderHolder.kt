/*
 * Binds a ProfileUserItem into a profile header row and wires its edit and follow buttons. The row
 * shows either an edit or a follow button, plus the nickname, the bio with a fallback, a round
 * avatar, the follow styling, certification text, and a blocking dialog for cancelled accounts. A
 * FollowController holds the currently bound user. bind() replaces that user, so later clicks act
 * on it. The controller's listener sends every follow toggle, including a failed request's revert,
 * back through bindFollowState so the button matches the user's state.
 */
package io.belvinor.android.podcast.app.personal.view.profile

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PersonalBasicInfoBinding
import io.belvinor.android.podcast.app.profile.data2.ProfileUserItem
import io.belvinor.android.podcast.app.login.contract.appendBindParams
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.glide.circleAvatar
import io.belvinor.android.podcast.model.hasMobilePhoneNumber
import io.belvinor.android.podcast.model.isFollowing
import io.belvinor.android.podcast.remote.model.ProfileUser
import io.belvinor.android.podcast.remote.model.ShowCertification
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.dialog.showBuilderSafely
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.widget.slicetext.TextSlice
import network.service.ServiceLocator
import router.startRouter

class ProfileHeaderHolder(
    private val binding: PersonalBasicInfoBinding
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * One controller lives as long as this holder and is reused when the holder is rebound; only
     * its user changes between binds.
     */
    private val followController = FollowController()

    init {
        // The listener is set before any bind, so a toggle from the first click already redraws
        // the button.
        followController.listener = { bindFollowState(it) }
        setupView(binding)
        setupListeners(binding)
    }

    private fun showBindAccountDialog() {
        showBuilderSafely(
            AlertDialog.Builder(binding.context)
                .setCancelable(true)
                .setMessage(ResourceUtils.getString(R.string.edit_profile_bind_account_tip))
                .setPositiveButton(ResourceUtils.getString(R.string.to_bind)) { _, _ ->
                    startRouter(binding.context, "internal://page.cos/login_with_sms".appendBindParams())
                }
                .setNegativeButton(ResourceUtils.getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
        )
    }

    /**
     * Text, text colour and rounded background all switch on the same flag. Both bindProfile and
     * the controller's listener call this method, so a bind and a toggle produce the same look.
     */
    private fun bindFollowState(isFollowed: Boolean) {
        binding.followText.run {
            setText(
                if (isFollowed) R.string.following
                else R.string.follow
            )
            setTextColor(
                ColorUtils.getColor(
                    context,
                    if (isFollowed) R.color.following_text_color
                    else R.color.unfollow_text_color
                )
            )
            withDefaultCornerRadius(
                ShapeBackgrounds.roundRectFillColor(
                    if (isFollowed) R.color.following_color
                    else R.color.unfollow_color
                )
            ).applyTo(this)
        }
    }

    /**
     * Uses only the first ShowCertification in the list and wraps each show title in 《》 with no
     * separator. For example, shows titled A and B give "《A》《B》" followed by a fixed second slice.
     * If there is no such certification, or its shows list is empty, the joined text is empty and
     * the result is an empty list.
     */
    private fun buildCertificationSlices(user: ProfileUser): List<TextSlice> =
        user.certifications
            .firstNotNullOfOrNull { it as? ShowCertification }
            ?.shows
            ?.joinToString("") { "《${it.title}》" }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                listOf(TextSlice(it), TextSlice(" 主播"))
            } ?: emptyList()

    @SuppressLint("CheckResult")
    private fun bindProfile(binding: PersonalBasicInfoBinding, user: ProfileUser) {
        // Exactly one of the edit and follow buttons is visible: edit for the signed-in account's
        // own profile, follow for anyone else.
        val isSelf = ServiceLocator.account.isSelf(user.uid)
        binding.editProfileText.isVisible = isSelf
        binding.followText.isVisible = !isSelf

        binding.nicknameText.text = user.nickname.orEmpty()
        // A null bio and an empty bio both fall back to the bio_not_set string.
        binding.bioText.text = user.bio?.takeIf { it.isNotEmpty() }
            ?: ResourceUtils.getString(R.string.bio_not_set)
        binding.avatarImage.load2<Bitmap>(user.avatar?.picture?.middlePicUrl) {
            circleAvatar()
        }
        bindFollowState(user.isFollowing)
        bindCertifications(binding, buildCertificationSlices(user))

        // The dialog is shown again on every bind of a cancelled user. It cannot be dismissed, and
        // its only button finishes the host activity.
        if (user.isCancelled) showCancelledDialog()
    }

    private fun setupListeners(binding: PersonalBasicInfoBinding) {
        // Clicks arriving before the first bind do nothing, because the controller's user is still
        // null.
        binding.editProfileText.throttleClicks()
            .doOnNext {
                followController.user?.run {
                    // A missing phoneNumber object and an empty number both lead to the
                    // bind-account dialog instead of the edit page.
                    if (!phoneNumber?.mobilePhoneNumber.isNullOrEmpty()) {
                        startRouter(binding.context, "cosmos://page.cos/profileEdit")
                    } else {
                        showBindAccountDialog()
                    }
                }
            }.subscribe()
        binding.followText.throttleClicks()
            .doOnNext {
                // The root page names of this view are passed along with the follow request.
                followController.follow(binding.getRootPageNames())
            }.subscribe()
    }

    private fun setupView(binding: PersonalBasicInfoBinding) {
        // Setting the provider is posted to run after the current layout pass. The oval is sized
        // from the view's measured width and height each time the outline is requested.
        binding.avatarImage.post {
            binding.avatarImage.run {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setOval(
                            0,
                            0,
                            view.measuredWidth,
                            view.measuredHeight
                        )
                    }
                }
            }
        }
    }

    private fun showCancelledDialog() {
        showBuilderSafely(
            AlertDialog.Builder(binding.context)
                .setCancelable(false)
                .setMessage("该用户已注销")
                .setPositiveButton("确定") { _, _ ->
                    binding.activity?.finish()
                }
        )
    }

    /**
     * The badge icon and the badge text are shown or hidden together, and slices are set only when
     * there is something to show.
     */
    private fun bindCertifications(binding: PersonalBasicInfoBinding, slices: List<TextSlice>) {
        val show = slices.isNotEmpty()
        listOf<View>(binding.verifiedImage, binding.verifiedText).forEach {
            it.isVisible = show
        }
        if (show) binding.verifiedText.setSlices(slices)
    }

    /**
     * Data of any other type is ignored, leaving the previous user and views as they were.
     */
    override fun bind(data: Any) {
        (data as? ProfileUserItem)?.run {
            followController.user = user
            bindProfile(binding, user)
        }
    }
}
