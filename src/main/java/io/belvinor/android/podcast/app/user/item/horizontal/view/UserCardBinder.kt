/*
 * Wires a horizontal user card binding to a new view and presenter. bind creates both, routes
 * click events to the presenter's click tracking, and sizes the layout for centered or compact
 * display. It returns the presenter so the caller can feed it users with updateUser. Each bind
 * call makes a fresh presenter and a fresh click subscription, and the subscription is not kept
 * for disposal.
 */
package io.belvinor.android.podcast.app.user.item.horizontal.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import io.belvinor.android.podcast.app.binding.HorizontalUserBinding
import io.belvinor.android.podcast.app.user.item.horizontal.contract.UserCardPresenter
import io.belvinor.android.podcast.app.user.item.horizontal.presenter.UserCardPresenterImpl
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class UserCardBinder {

    @SuppressLint("CheckResult")
    private fun bindClick(binding: HorizontalUserBinding, presenter: UserCardPresenter) {
        binding.clickEvents()
            .subscribe {
                presenter.trackUserClick()
            }
    }

    private fun bindLayout(binding: HorizontalUserBinding, centered: Boolean) {
        // Centered mode: the card and nickname fill the parent width and the avatar centers
        // horizontally within it.
        if (centered) {
            // Assigning the changed params back through the setter makes the view request a new
            // layout, which changing the fields alone would not.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            binding.nicknameText.layoutParams = binding.nicknameText.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // The cast requires the avatar's parent to be a LinearLayout; any other parent's
            // params would throw ClassCastException here.
            binding.avatarImage.layoutParams = (binding.avatarImage.layoutParams as LinearLayout.LayoutParams).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        } else {
            // Compact mode: the card wraps its content, the nickname is fixed at 60 dp converted
            // to pixels, and the avatar aligns to the start.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.nicknameText.layoutParams = binding.nicknameText.layoutParams.apply {
                width = binding.context.dpToPx(60)
            }
            binding.avatarImage.layoutParams = (binding.avatarImage.layoutParams as LinearLayout.LayoutParams).apply {
                gravity = Gravity.START
            }
        }
    }

    fun bind(binding: HorizontalUserBinding, centered: Boolean, source: String?): UserCardPresenter {
        val view = UserCardViewImpl(binding)
        val presenter = UserCardPresenterImpl(view, source)

        bindClick(binding, presenter)
        bindLayout(binding, centered)

        return presenter
    }
}
