/*
 * Data-free marker event that PhoneLoginPresenter posts after a successful register-mode request.
 */
package io.belvinor.android.podcast.app.login.phone.sms.contract.event

class LoginEvent
