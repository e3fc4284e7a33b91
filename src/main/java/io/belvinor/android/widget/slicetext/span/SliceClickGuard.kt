/*
 * One debounce shared by every span. A suppressed click leaves the stored time unchanged, so the
 * window counts from the last accepted click. An interval of 0 ms or a different hash is accepted.
 */
package io.belvinor.android.widget.slicetext.span

object SliceClickGuard {

  // 防重复点击, 只有点击同一个 Span 并且时差介于 1 - 400ms 直接才不响应点击
  private var lastClickTime: Long = 0
  private var lastHash: Int = 0
  private var debounceMillis: Long = 400

  fun setDebounceMillis(millis: Long) {
    debounceMillis = millis
  }

  fun isRepeatedClick(any: Any): Boolean {
    val time = System.currentTimeMillis()
    val hash = any.hashCode()
    val interval = time - lastClickTime
    val shouldStrikeOff =
      if (interval in (1 until debounceMillis) && hash == lastHash) {
        true
      } else {
        lastClickTime = time
        lastHash = hash
        false
      }
    return shouldStrikeOff
  }

}
