/*
 * Lets a login continue after a LoginFailedException: retryOnAccountLogin catches that error and
 * shows a dialog offering to abort the pending account cancellation. Agreeing logs in again
 * through UserRepository.loginAndAbortCancellation with the exception's login token. Declining
 * re-emits the original error and posts a LogoutEvent. Any other error passes through unchanged.
 */
package io.belvinor.android.podcast.app.login

import android.content.Context
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.login.impl.LogoutEvent
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.remote.api.UserRepository
import io.belvinor.android.podcast.remote.api.LoginFailedException
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.time.formatDate
import io.belvinor.android.podcast.utils.view.dialog.showAlertDialog
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.Date

// Asks the user whether to abort the pending account cancellation; emits true to abort.
private fun Context.confirmAbortCancellation(date: Date?): Single<Boolean> {
    // The Single waits until a dialog button is pressed, and only the two button handlers complete
    // the emitter.
    return Single.create { emitter -> showAbortDialog(this, date, emitter) }
}

private fun showAbortDialog(context: Context, date: Date?, emitter: SingleEmitter<Boolean>) {
    val title = context.getString(R.string.abort_cancellation_title)
    // A non-null date is formatted as yyyy-MM-dd into the content template; a null date picks the
    // no-deadline text instead.
    val msg =
        date?.let {
            String.format(
                context.getString(R.string.abort_cancellation_content),
                it.formatDate("yyyy-MM-dd")
            )
        } ?: context.getString(R.string.abort_cancellation_content_no_deadline)
    context.showAlertDialog(title, msg) {
        positiveText = R.string.abort_cancellation_ok
        negativeText = R.string.exit
        disableCancel = true
        onPositive { emitter.onSuccess(true) }
        onNegative {
            emitter.onSuccess(false)
            LogoutEvent().let(EventBusHelper::post)
        }
    }
}

internal fun Single<User>.retryOnAccountLogin(
    context: Context
): Single<User> {
    // Only errors are intercepted; a successful login passes straight through.
    return onErrorResumeNext { err -> handleLoginError(context, err) }
}

private fun handleLoginError(
    context: Context,
    thr: Throwable
): Single<User> {
    return if (thr is LoginFailedException) {
        // The same exception fills both arguments, so declining rethrows exactly the error that
        // was caught.
        context.confirmAbortCancellation(thr.date).flatMap { abort ->
            resumeOrFail(thr, thr, abort)
        }
    } else {
        Single.error(thr)
    }
}

private fun resumeOrFail(
    accountLoginE: LoginFailedException,
    e: Throwable,
    abort: Boolean,
): Single<User> {
    return if (abort) {
        UserRepository.loginAndAbortCancellation(accountLoginE.loginToken)
    } else {
        Single.error(e)
    }
}
