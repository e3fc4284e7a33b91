/*
 * Matches times such as 1:02:03, or 12:34 when no digit precedes it.
 */
package io.belvinor.android.podcast.app.comment.span

import java.util.regex.Pattern

object TimestampPattern {

  val pattern: Pattern = Pattern.compile(
      "([0-9]+:[012345][0-9]:[012345][0-9]|(?<!(\\d|\\d:))[012345]?[0-9]:[012345][0-9])"
  )
}
