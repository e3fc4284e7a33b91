package io.belvinor.android.podcast.app.comment.span

import android.content.Context
import android.text.Editable
import android.text.Spannable
import io.belvinor.android.podcast.app.comment.view.widget.CommentEditText

fun Editable.applyTimeMarks(context: Context, radius: Int) {
  val m = TimestampPattern.pattern.matcher(this)
  while (m.find()) {
    val sps = m.start()
    val spe = m.end()
    // Already-marked ranges are skipped, so repeated calls don't stack spans.
    val spans = getSpans(sps, spe, CommentEditText.MarkTimeSpan::class.java)
    if (spans.isEmpty()) {
      val span = CommentEditText.MarkTimeSpan(
        context,
        radius,
        spe - sps
      )
      setTimeMarkSpan(span, sps, spe)
    }
  }
}

/**
 * The holder and both child spans cover the same range. Exclusive bounds keep text typed at a
 * span's edges out of it.
 */
fun Spannable.setTimeMarkSpan(span: CommentEditText.MarkTimeSpan, start: Int, end: Int) {
  setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  setSpan(span.colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  setSpan(span.typefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
