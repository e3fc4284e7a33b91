package io.belvinor.android.update.listener

import io.belvinor.android.update.e.DownloadException
import io.belvinor.android.update.e.UpdateWrapException
import io.belvinor.android.update.e.VerifyException
import io.belvinor.android.update.model.Upgrade

/**
 * 提供自定义回调接口
 */
interface ViewListener {

  /**
   * 通知请求更新信息失败的回调
   * @param fromUser 该请求是否是由用户操作触发
   * @param e 包含错误码和错误信息的异常
   */
  fun notifyCheckFail(fromUser: Boolean, e: UpdateWrapException)

  /**
   * 下载完成但文件校验失败的回调
   * @param e 文件校验不通过时的异常
   */
  fun notifyFileMd5Invalid(e: VerifyException)

  /**
   * 通知当前版本已经是最新的回调
   */
  fun notifyLatestVersion()

  /**
   * 通知下载过程失败的回调
   * @param e 包含错误码和错误信息的异常
   */
  fun notifyDownloadFail(e: DownloadException)

  /**
   * 通知可以开始下载或安装，在实现中请做好避免同一版本重复下载的拦截
   * @param install 当前是否可以安装，`true` 则可以安装，`false` 则需要新下载
   * @param upgrade 升级信息数据
   * @param onUserProcess 用户选择后的回调
   */
  fun notifyDownloadOrInstall(
    install: Boolean,
    upgrade: Upgrade,
    onUserProcess: (UserChoice) -> Unit
  )
}
