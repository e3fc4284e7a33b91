/*
 * Caps an EditText's length by watching after-text-change events, cutting any excess characters
 * and showing a toast each time text is cut.
 */
package io.belvinor.android.podcast.utils.view

import android.widget.EditText
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.belvinor.android.podcast.utils.format.ToastUtils

/**
 * 限制输入长度, 并提示警告
 *
 */
fun EditText.limitLength(limit: Int, beyondToastStr: String) {
  afterTextChangeEvents().doOnNext {
    it.editable?.let { et ->
      if (et.length > limit) {
        et.delete(limit, et.length) // 将多出部分直接删除
        ToastUtils.showToast(this, beyondToastStr)
      }
    }
  }.subscribe()
}
