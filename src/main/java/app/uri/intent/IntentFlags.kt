/*
 * Adds the new-task flag to the intent in place and returns it for chaining.
 */
package app.uri.intent

import android.content.Intent

fun Intent.withNewTaskFlag(): Intent {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return this
}
