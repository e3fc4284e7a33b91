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
      // The holder and both child spans cover the same range.
      setSpan(span, sps, spe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      setSpan(span.colorSpan, sps, spe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      setSpan(span.typefaceSpan, sps, spe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }
}
