/*
 * Implements the profile-edit view contract. The presenter-supplied nickname, gender, birthday and
 * bio are written into the bound text views, and the view also toggles a loading spinner and shows
 * toasts. To change the avatar, pickAvatar first requests storage permission, then attaches a
 * callback to the image-pick relay. Each picked Uri goes to startCrop, which builds a square crop
 * intent that writes into a new cache file. On a successful crop result, startCrop passes the
 * output Uri to the caller's onImgReady. onSaved ends the flow by finishing the activity that
 * hosts the views.
 */
package io.belvinor.android.podcast.app.setting.profile.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import app.activityresult.createIntentLauncher
import app.podcast.cosmos.R
import com.yalantis.ucrop.UCrop
import io.belvinor.android.podcast.app.binding.ActivityProfileUpdateBinding
import io.belvinor.android.podcast.app.user.profile.contract.ProfileEditView
import io.belvinor.android.podcast.utils.format.PermissionUtils
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.activity.connectNonNullCallback
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.activity.uriRelay
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.file.childFile

class ProfileView(
    binding: ActivityProfileUpdateBinding
) : ProfileEditView {

    /**
     * Each view is read from the binding once at construction, and the binding itself is not kept
     * as a field.
     */
    private val avatarView = binding.ivAvatar //头像
    private val nicknameView = binding.tvNickname //昵称
    private val genderView = binding.tvGender //性别
    private val birthdayView = binding.tvBirthday //生日
    private val bioView = binding.tvBio //简介
    private val saveView = binding.tvSave //保存按钮
    private val loadingView = binding.progressBarLoading //加载转圈

    /**
     * Relay that delivers picked image Uris; pickAvatar treats it as nullable and does nothing
     * when it is null.
     */
    private val pickImageLauncher = binding.uriRelay() //选择图片的Launcher
    /**
     * Null when the binding's activity is not an ActivityResultCaller, in which case startCrop
     * still builds the crop intent but never launches it.
     */
    private val cropLauncher = (binding.getActivity() as? androidx.activity.result.ActivityResultCaller) //裁剪的Launcher
        ?.createIntentLauncher()


    override fun setNickname(nickName: String) {
        nicknameView.text = nickName
    }

    override fun setBio(bio: String) {
        bioView.text = bio
    }

    override fun setLoading(enabled: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes up no layout space.
        loadingView.visibility =if(enabled) View.VISIBLE else View.GONE

    }

    override fun showSaving() {
        saveView.showToast("正在更新资料...")
    }

    @SuppressLint("CheckResult")
    override fun showAvatar(source: Any) {
        avatarView.load(source) {
            transform(CircleBorderTransformation(0))
        }
    }

    override fun setBirthday(birthday: String) {
        birthdayView.text = birthday
    }

    override fun setGender(gender: String) {
        genderView.text = gender
    }

    /**
     * The success toast appears only when isPrivate is true, but the hosting activity is finished
     * in both cases; if no activity can be found from the view, nothing is finished.
     */
    override fun onSaved(isPrivate: Boolean) {
        if (isPrivate) {
            saveView.showToast("保存用户信息成功")
        }
        saveView.findActivityFromView()?.finish()
    }

    /**
     * onImgReady receives only the cropped file's Uri, never the originally picked image, and only
     * after permission, picking and cropping all succeed.
     */
    override fun pickAvatar(onImgReady: (Uri) -> Unit) {
        val context = avatarView.context

        // The pick callback is attached only in doOnComplete, so if the permission stream errors
        // or never completes, no picking is set up.
        PermissionUtils
            .requestStoragePermissions(avatarView)
            .doOnComplete {
                pickImageLauncher?.let {
                    pickImageLauncher.connectNonNullCallback {
                        startCrop(context, onImgReady, it)
                    }
                }
            }
            .subscribe()
    }

    /**
     * The it parameter is the picked source image; the cropped copy goes to a fresh cache file
     * rather than over the source.
     */
    private fun startCrop(context: Context, onImgReady: (Uri) -> Unit, it: Uri) {
        // Adding the millisecond clock value to the name gives each crop its own file, so an
        // earlier crop output is not overwritten.
        val destUri = Uri.fromFile(
            context.cacheDir.childFile("temp_${System.currentTimeMillis()}")
        )
        // A 1:1 aspect ratio forces a square crop; the colour options below only style the crop
        // screen.
        UCrop.of(it, destUri)
            .withOptions(
                UCrop.Options().apply {
                    //设置裁剪比例
                    this.withAspectRatio(1.0f, 1.0f)
                    this.setToolbarTitle("裁剪")
                    //裁剪界面的各项颜色
                    this.setToolbarColor(
                        io.belvinor.android.sdk.ktx.res.ColorUtils.getColor(
                            avatarView.context,
                            R.color.white
                        )
                    )
                    this.setStatusBarColor(
                        io.belvinor.android.sdk.ktx.res.ColorUtils.getColor(
                            avatarView.context,
                            R.color.c_very_dark_grayish_blue
                        )
                    )
                    this.setToolbarWidgetColor(
                        io.belvinor.android.sdk.ktx.res.ColorUtils.getColor(
                            avatarView.context,
                            R.color.c_very_dark_grayish_blue
                        )
                    )
                    this.setCropGridColor(
                        io.belvinor.android.sdk.ktx.res.ColorUtils.getColor(
                            avatarView.context,
                            R.color.white
                        )
                    )
                    this.setCropFrameColor(
                        io.belvinor.android.sdk.ktx.res.ColorUtils.getColor(
                            avatarView.context,
                            R.color.white
                        )
                    )
                    this.setActiveWidgetColor(
                        io.belvinor.android.sdk.ktx.res.ColorUtils.getColor(
                            avatarView.context,
                            R.color.bright_cyan
                        )
                    )
                }
            )
            .getIntent(context)
            .let {
                // A cancelled or failed crop (resultCode other than RESULT_OK), or a result
                // missing the UCrop output Uri extra, ends silently without calling onImgReady.
                cropLauncher?.launch(it) { result ->
                    result
                        .takeIf { it.resultCode == Activity.RESULT_OK }
                        ?.data
                        ?.extras
                        ?.getParcelable<Uri?>("com.yalantis.ucrop.OutputUri")
                        ?.let { uri ->
                            run {
                                onImgReady(uri)
                            }
                        }
                }
            }
    }
}
