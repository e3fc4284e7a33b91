/*
 * Prepares the profile screen held in a MineFragmentBinding: it fills each menu row with its icon
 * and title, wires click handling, and builds the presenter that handles part of those clicks.
 * createPresenter wraps the binding in a MineProfileViewImpl, gives that view to a
 * MineProfilePresenterImpl, then fills the rows and subscribes the listeners with that presenter.
 * The history, collection and wallet rows open fixed router addresses directly. The record,
 * settings, notices and feedback rows are passed to the presenter. The personal entry row forwards
 * to the header, whose click opens the current user's page.
 */
package io.belvinor.android.podcast.app.mine.profile

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import network.service.ServiceLocator
import router.startRouter
import io.belvinor.android.podcast.app.session.getCurrentUser
import io.belvinor.android.podcast.app.binding.MineFragmentBinding
import io.belvinor.android.podcast.app.debug.DebugSettings
import io.belvinor.android.podcast.app.main.personal.contract.MineProfilePresenter
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.immersive.setHeightToStatusBar
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.res.ColorUtils

internal class PersonalViewBinder {

  /**
   * The chain returns the presenter, not the view; the rows are filled and the listeners
   * subscribed only after the presenter exists, since bindListeners passes it to the handlers.
   */
  fun createPresenter(binding: MineFragmentBinding): MineProfilePresenter {
    return MineProfileViewImpl(binding)
      .let { MineProfilePresenterImpl(view = it) }
      .also { bindItemViews(binding = binding) }
      .also { bindListeners(binding = binding, presenter = it) }
  }

  /**
   * The Disposables that the subscribe calls return are not kept.
   */
  @SuppressLint("CheckResult")
  private fun bindListeners(
    binding: MineFragmentBinding,
    presenter: MineProfilePresenter
  ) {

    // This row does not route on its own: its handler clicks layPersonal, so both entry points
    // share the user page logic below.
    binding.layPersonalEntry.root.clicks().subscribe { onPersonalEntryClick(binding, it) }
    binding.layRecord.root.clicks().subscribe { presenter.onRecordClick() }
    binding.laySettings.root.clicks().subscribe { presenter.onSettingsClick() }
    // The long press on settings is only wired for debug users
    if (DebugSettings.instance.isDebugUser()) {
      binding.laySettings.root.longClicks().subscribe { presenter.onSettingsLongClick() }
    }
    binding.layNotices.root.clicks().subscribe { presenter.onNoticesClick() }
    binding.layListeningHistory.root.clicks().subscribe { onListeningHistoryClick(binding, it) }
    binding.layCollect.root.clicks().subscribe { onCollectionClick(binding, it) }
    binding.layWallet.root.clicks().subscribe { onWalletClick(binding, it) }
    binding.layPersonal.clicks().subscribe { onUserPageClick(binding, it) }
    binding.layFeedback.root.clicks().subscribe { presenter.onFeedbackClick() }
  }

  private fun onListeningHistoryClick(
    binding: MineFragmentBinding,
    unit: Unit
  ) {
    binding.context.startRouter("cosmos://page.cos/listenHistory")
  }

  private fun onCollectionClick(
    binding: MineFragmentBinding,
    unit: Unit
  ) {
    binding.context.startRouter("cosmos://page.cos/myCollection")
  }

  private fun onWalletClick(
    binding: MineFragmentBinding,
    unit: Unit
  ) {
    binding.context.startRouter("cosmos://page.cos/wallet")
  }

  /**
   * If there is no current user or its uid is null, the ?. chain stops and the click does nothing.
   */
  private fun onUserPageClick(
    binding: MineFragmentBinding,
    unit: Unit
  ) {
    ServiceLocator.account
      .getCurrentUser()
      ?.uid
      ?.userUrl()
      ?.let { binding.context.startRouter(it) }
  }

  private fun onPersonalEntryClick(
    binding: MineFragmentBinding,
    unit: Unit
  ) {
    // performClick reaches the layPersonal subscription because bindListeners sets that up before
    // any click can arrive.
    binding.layPersonal.performClick()
  }

  /**
   * Sets only fixed resources; layRecord's tvValue is made visible here but given no text.
   */
  private fun bindItemViews(binding: MineFragmentBinding) {
    binding.statusView.setHeightToStatusBar()
    binding.ivBg.setImageDrawable(StripeDrawable())

    binding.layPersonalEntry.apply {
      ivIcon.setImageResource(R.drawable.ic_settings_personal_profile)
      tvTitle.setText(R.string.personal_page)
    }

    binding.layRecord.apply {
      ivIcon.setImageResource(R.drawable.ic_settings_personal_record_pilot)
      tvTitle.setText(R.string.record_studio_title)
      tvValue.visibility = View.VISIBLE
    }

    binding.layNotices.apply {
      ivIcon.setImageResource(R.drawable.ic_settings_personal_notification)
      tvTitle.setText(R.string.my_notice)
      // tvUnread is styled with a fully rounded rectangle filled with c_very_soft_red; its
      // visibility and text are not set here.
      ShapeBackgrounds
        .roundRectFillColor(R.color.c_very_soft_red)
        .setRadiusFull()
        .apply(tvUnread)
    }
    binding.layListeningHistory.apply {
      ivIcon.setImageResource(R.drawable.ic_settings_personal_history)
      tvTitle.setText(R.string.listening_history)
    }
    binding.layCollect.apply {
      ivIcon.setImageResource(R.drawable.ic_settings_personal_star)
      tvTitle.setText(R.string.my_collection)
    }
    binding.layWallet.apply {
      ivIcon.setImageResource(R.drawable.ic_settings_personal_purchased_item)
      // Only the wallet icon gets a tint, bright_cyan, resolved through the row's context.
      ivIcon.imageTintList =
        ColorStateList.valueOf(ColorUtils.getColor(context, R.color.bright_cyan))
      tvTitle.setText(R.string.paid_account)
    }
    binding.laySettings.apply {
      ivIcon.setImageResource(R.drawable.ic_settings_personal_settings)
      tvTitle.setText(R.string.settings)
    }

    binding.layFeedback.apply {
      ivIcon.setImageResource(R.drawable.ic_settings_personal_feedback)
      tvTitle.setText(R.string.feedback)
    }
  }
}
