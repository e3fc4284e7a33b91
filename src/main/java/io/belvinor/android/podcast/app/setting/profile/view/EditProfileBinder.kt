/*
 * Wires the profile editing screen. bind wraps the binding in a ProfileView, builds an
 * EditProfilePresenter around it, styles the rows and then subscribes to clicks. Each row opens a
 * dialog or date picker that reads the current value from the presenter, typed as
 * ProfileDraftStore, and writes the edited value back on confirm. The save button calls
 * saveProfile. Nickname and bio input is length-checked with countCharacters, which counts each
 * emoji as one character.
 */
package io.belvinor.android.podcast.app.setting.profile.view

import android.annotation.SuppressLint
import android.text.Spannable
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.EmojiSpan
import app.podcast.cosmos.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.belvinor.android.podcast.app.binding.ActivityProfileUpdateBinding
import io.belvinor.android.podcast.app.binding.GenderPickerBinding
import io.belvinor.android.podcast.app.binding.ModifyProfileBinding
import io.belvinor.android.podcast.app.binding.NicknameEditBinding
import io.belvinor.android.podcast.app.user.profile.contract.ProfileDraftStore
import io.belvinor.android.podcast.app.profile.edit.EditProfilePresenter
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.rxbinding.getFragment
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showToggleDialog
import io.belvinor.android.podcast.utils.view.setTouchTransparent
import io.belvinor.android.sdk.ktx.content.getColorCompat
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class EditProfileBinder {
    private fun applyDimmedStyles(binding: ActivityProfileUpdateBinding) {
        binding.apply {
            root.setPaddingToStatusBar()
            ivAvatar.setTouchTransparent(0.4F, ivCamera)
            vNickname.setTouchTransparent(0.4F, tvNicknameTitle, tvNickname)
            vGender.setTouchTransparent(0.4F, tvGenderTitle, tvGender)
            vBirthday.setTouchTransparent(0.4F, tvBirthdayTitle, tvBirthday)
            vBio.setTouchTransparent(0.4F, tvBioTitle, tvBio)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners(binding: ActivityProfileUpdateBinding, presenter: ProfileDraftStore) {
        binding.run {
            ivAvatar.clicks().doOnNext { onAvatarClicked(presenter) }.subscribe()
            vNickname.clicks().doOnNext { showNicknameDialog(this, presenter) }.subscribe()
            vGender.clicks().doOnNext { showGenderDialog(this, presenter) }.subscribe()
            vBirthday.clicks().doOnNext { showBirthdayPicker(presenter, this) }.subscribe()
            vBio.clicks().doOnNext { showBioDialog(this, presenter) }.subscribe()
            tvSave.clicks().doOnNext { onSaveClicked(presenter) }.subscribe()
            ivBack.clicks().doOnNext { onBackClicked(this) }.subscribe()
        }
    }

    /**
     * Every click handler closes over the presenter, so it must exist before the listeners are
     * bound; the view is handed to the presenter and not kept here.
     */
    fun bind(binding: ActivityProfileUpdateBinding) {
        val view = ProfileView(binding)
        val presenter = EditProfilePresenter(view)
        applyDimmedStyles(binding)
        bindListeners(binding, presenter)
    }

    private fun onAvatarClicked(presenter: ProfileDraftStore) {
        presenter.pickAvatar()
    }

    private fun onBackClicked(binding: ActivityProfileUpdateBinding) {
        // When getActivity returns null the back click does nothing.
        binding.getActivity()?.finish()
    }

    private fun showNicknameDialog(binding: ActivityProfileUpdateBinding, presenter: ProfileDraftStore) {
        binding.getContext().showToggleDialog(R.layout.layout_edit_nickname) { dialog, view ->
            val nicknameBinding = NicknameEditBinding.bind(view)
            nicknameBinding.etNickname.apply {
                // With no stored nickname the field starts empty and the keyboard is not opened
                // automatically.
                presenter.nickname?.let {
                    setText(it)
                    KeyboardUtils.showKeyboardDelayed(this)
                    setSelection(it.length)
                }
            }
            nicknameBinding.apply {
                tvCancel.clicks().doOnNext { dialog.dismiss() }.subscribe()
                // lastCount holds the raw length in UTF-16 units, not counted characters, of the
                // last text within the limit. textChanges emits the current text on subscribe, so
                // lastCount starts at the prefilled length.
                var lastCount = 0
                // Counts emoji as one character and rolls back input beyond 12 characters
                etNickname.textChanges().doOnNext {
                    val count = countCharacters(it)
                    tvCount.text = "$count/12"
                    if (count > 12) {
                        // Example: with 12 plain letters, typing a 13th gives a count of 13, so
                        // the text is cut back to its first 12 units and the cursor moves to the
                        // end. The setText call emits again, and that 12-count value then takes
                        // the else branch.
                        etNickname.setText(it.subSequence(0, lastCount))
                        etNickname.setSelection(lastCount)
                    } else {
                        lastCount = it.length
                    }
                }.subscribe()
                tvConfirm.clicks().doOnNext {
                    // Stores the raw text as typed, including an empty string.
                    presenter.nickname = etNickname.text.toString()
                    dialog.dismiss()
                }.subscribe()
            }
        }
    }

    private fun showGenderDialog(binding: ActivityProfileUpdateBinding, presenter: ProfileDraftStore) {
        val selected = binding.getContext().getColorCompat(R.color.bright_cyan)
        binding.getContext().showToggleDialog(R.layout.layout_edit_gender) { dialog, view ->
            val genderPickerBinding = GenderPickerBinding.bind(view)
            // Only the exact strings MALE and FEMALE highlight a label; any other value, including
            // null, leaves both labels in their default colour.
            when (presenter.gender) {
                "MALE" -> genderPickerBinding.maleText.setTextColor(selected)
                "FEMALE" -> genderPickerBinding.femaleText.setTextColor(selected)
            }
            genderPickerBinding.apply {
                cancelText.clicks().doOnNext { dialog.dismiss() }.subscribe()
                listOf(maleText, femaleText).forEach { genderText ->
                    genderText.setTouchTransparent(.4f)
                    genderText.clicks().doOnNext {
                        // The stored value is the tapped label's displayed text.
                        presenter.gender = genderText.text.toString()
                        dialog.dismiss()
                    }.subscribe()
                }
            }
        }
    }

    /**
     * Months are zero-based in GregorianCalendar, so with no stored birthday the picker opens on
     * 28 February 1990, local time. If getFragment yields no fragment manager, the picker is built
     * but never shown.
     */
    private fun showBirthdayPicker(presenter: ProfileDraftStore, binding: ActivityProfileUpdateBinding) {
        (presenter.birthday?.time
            ?: GregorianCalendar(1990, 1, 28).timeInMillis)
            .let {
                // MaterialDatePicker selections are UTC-midnight milliseconds, so the local zone
                // offset is added to make the picker show the local date. For example, at UTC+8,
                // local midnight is 16:00 UTC the day before, and adding 28,800,000 ms gives
                // midnight UTC of the intended day.
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText("选择生日")
                    .setSelection(it.plus(TimeZone.getDefault().getOffset(it)))
                    .setTheme(R.style.CosMaterialCalendar)
                    .build()
            }.apply {
                // Subtracting the offset, read at the selected date, turns the picker's UTC
                // midnight back into local midnight of the chosen day.
                addOnPositiveButtonClickListener { date ->
                    presenter.birthday = Date(date - TimeZone.getDefault().getOffset(date))
                }
            }.also { picker -> binding.getFragment()?.supportFragmentManager?.let { mFM -> picker.show(mFM, "birthday") } }
    }

    private fun showBioDialog(binding: ActivityProfileUpdateBinding, presenter: ProfileDraftStore) {
        binding.getContext().showToggleDialog(R.layout.layout_edit_bio) { dialog, view ->
            val modifyProfileBinding = ModifyProfileBinding.bind(view)
            modifyProfileBinding.bioEditText.apply {
                presenter.bio?.let {
                    setText(it)
                    KeyboardUtils.showKeyboardDelayed(this)
                    setSelection(it.length)
                }
            }
            modifyProfileBinding.apply {

                cancelButton.clicks().doOnNext { dialog.dismissSafely() }.subscribe()
                // Tapping the dialog background hides the keyboard.
                root.clicks().doOnNext { KeyboardUtils.hideKeyboard(bioEditText) }.subscribe()
                // Uses the same rollback scheme as the nickname dialog, with a limit of 35.
                var lastCount = 0
                // Limits the bio to 35 characters (emoji count as one) and 3 lines
                bioEditText.textChanges().doOnNext {
                    val count = countCharacters(it)
                    countText.text = "$count/35"
                    if (count > 35) {
                        bioEditText.setText(it.subSequence(0, lastCount).toString())
                        bioEditText.setSelection(lastCount)
                    } else {
                        lastCount = it.length
                    }
                    // When the text wraps past three lines, one trailing unit is removed. The
                    // cursor moves to the end only if that removal brings the text back within
                    // three lines.
                    if (bioEditText.lineCount > 3) {
                        bioEditText.setText(it.subSequence(0, it.length - 1).toString())
                        if (bioEditText.lineCount <= 3) {
                            bioEditText.setSelection(bioEditText.length())
                        }
                    }
                }.subscribe()
                confirmButton.clicks().doOnNext {
                    presenter.bio = bioEditText.text.toString()
                    dialog.dismiss()
                }.subscribe()
            }
        }
    }

    private fun onSaveClicked(presenter: ProfileDraftStore) {
        presenter.saveProfile()
    }

    /**
     * Example: "hi" followed by one emoji stored as two UTF-16 units has length 4. EmojiCompat
     * wraps the emoji in one EmojiSpan, so emoCount is 2, emojiCodedLength is 1, and the result is
     * 4 - 2 + 1 = 3.
     */
    private fun countCharacters(str: CharSequence): Int {
        var emoCount = 0
        val emojiCodedLength = run {
            // EmojiCompat must be initialised before this runs, because get throws
            // IllegalStateException otherwise.
            val emoCodedText = EmojiCompat.get().process(str, 0, str.length, Int.MAX_VALUE, 1)
            // When the result is not Spannable there are no spans to read, so the plain length is
            // returned unchanged.
            if (emoCodedText is Spannable) {
                val emoPositions = emoCodedText.getSpans(
                    0,
                    emoCodedText.length - 1,
                    EmojiSpan::class.java
                )
                emoPositions.forEach {
                    emoCount += emoCodedText.subSequence(
                        emoCodedText.getSpanStart(it),
                        emoCodedText.getSpanEnd(it)
                    ).length
                }
                // Each span adds one character, whatever its length in code units.
                emoPositions.size
            } else 0
        }
        return str.length - emoCount + emojiCodedLength
    }
}
