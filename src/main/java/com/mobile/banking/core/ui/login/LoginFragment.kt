/*
 * Collects a six-digit PIN on a secure keyboard, signs a server challenge with it off the main
 * thread, and sends the base64 signature with the hashed device id and the stored T1Token to log
 * in. Keyboard events and true events from the bus both lead into checkChallenge. That method
 * either starts one challenge negotiation through the hosting PreLoginActivity or signs the
 * current challenge. A successful login stores the returned T2Token, clears the challenge and
 * hands control back to the activity. Failures go through the error configuration, a snackbar for
 * the 422 login error, or the activity's generic error path, and the input is wiped after each
 * attempt and on pause.
 */
package com.mobile.banking.core.ui.login

import io.reactivex.Single
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.View
import com.talronor.security.ecsl.SecurityClient
import com.mobile.banking.core.R
import com.mobile.banking.core.data.model.servicesModel.session.response.LoginResponse
import com.mobile.banking.core.data.model.servicesModel.session.response.ResponseHolder
import com.mobile.banking.core.data.model.servicesModel.session.response.SignedDeviceRequest
import com.mobile.banking.core.data.repository.PaymentRepository
import com.mobile.banking.core.data.errors.HttpException as ErrorMessage
import com.mobile.banking.core.ui.login.BusinessErrorCallback
import com.mobile.banking.core.data.subscription.SubscriptionHelper.SuccessListener
import com.mobile.banking.core.config.ErrorHandlingConfiguration
import com.mobile.banking.core.ui.prelogin.PreLoginActivity
import com.mobile.banking.core.util.base.ChallengeManager
import com.mobile.banking.core.util.base.CrashlyticsLogger
import com.mobile.banking.core.util.base.KotlinBaseFragment
import com.mobile.banking.core.util.bus.EventBus
import com.mobile.banking.core.util.bus.event.BooleanEvent
import com.mobile.banking.core.util.safetynet.SafetyNetNonceHolder
import com.mobile.banking.core.util.secured.PinDotsView
import com.mobile.banking.core.util.secured.SafetyKeyListener
import com.mobile.banking.core.util.secured.SafetyKeyboard
import java.util.concurrent.Callable
import javax.inject.Inject

class LoginFragment : KotlinBaseFragment() {

    companion object {
        /**
         * Kept in the companion, so it is shared by every LoginFragment instance and outlives any
         * one of them. It is set by a 422 login error, reset on each signature submission, and
         * decides whether a full buffer submits at once or only shows the confirm button.
         */
        private var loginErrorShown: Boolean = false

        @JvmStatic
        fun create(homeTabAfterLogin: Int, reloadToWearContext: Boolean): LoginFragment {
            val fragment = LoginFragment()
            val arguments = Bundle()
            arguments.putInt("homeTabAfterLogin", homeTabAfterLogin)
            arguments.putBoolean("reloadToWearContext", reloadToWearContext)
            fragment.setArguments(arguments)
            return fragment
        }
    }

    @Inject lateinit var loginRepository: PaymentRepository
    @Inject lateinit var loginVerify: ResponseHolder
    @Inject lateinit var ecsl: SecurityClient
    @Inject lateinit var safetyNetChecker: SafetyNetNonceHolder
    @Inject lateinit var errorHandlingConfiguration: ErrorHandlingConfiguration
    @Inject lateinit var challengeManager: ChallengeManager
    private var homeTabAfterLogin = 0
    private var reloadToWearContext: Boolean = false
    private var secureInput: PinDotsView? = null
    /**
     * Set when a retry event arrives while the fragment is not attached, and consumed once in
     * onActivityCreated.
     */
    private var pendingRetry: Boolean = false
    /**
     * Becomes true when negotiation starts and is reset only by a non-login error, so a second
     * missing challenge goes straight to signing.
     */
    private var challengeNegotiated: Boolean = false;
    /**
     * These getters look the view up on every access, so they work only while the fragment has a
     * view.
     */
    private val inputLayout get() = findCachedView(R.id.inputLayout) as android.view.ViewGroup
    private val safetyKeyboard get() = findCachedView(R.id.safetyKeyboard) as SafetyKeyboard

    override fun getLayoutResId(): Int = R.layout.login_fragment

    override fun setupViews() {
        readArguments()
        setupSecureInput()
        setupKeyboardListeners()
        subscribeRxBus()
    }

    private fun readArguments() {
        // The !! means a fragment built without create() or arguments throws here.
        getArguments()!!.apply {
            homeTabAfterLogin = getInt("homeTabAfterLogin")
            reloadToWearContext = getBoolean("reloadToWearContext")
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        if (pendingRetry) {
            pendingRetry = false
            checkChallenge()
        }
    }

    private fun setupSecureInput() {
        // Six dots, matching the six-key buffer that the keyboard is given below.
        secureInput = PinDotsView(getActivity(), true, 6)
        inputLayout.addView(secureInput)
    }

    private fun setupKeyboardListeners() {
        // The 6 is the buffer length that fires onBufferFull.
        safetyKeyboard.setup(
            6,
            true,
            false
        )
        safetyKeyboard.addListener(object : SafetyKeyListener {
            override fun onDigitAdded(c: Char, activeBuffer: SafetyKeyboard.KeyboardBuffer) {
                secureInput?.safetyKeyListener?.onDigitAdded(c, activeBuffer)
            }

            override fun onDigitRemoved(activeBuffer: SafetyKeyboard.KeyboardBuffer) {
                secureInput?.safetyKeyListener?.onDigitRemoved(activeBuffer)
                // Confirm is hidden whenever a digit is removed. It only returns through
                // onBufferFull while loginErrorShown is true.
                safetyKeyboard.hideNextButton()
            }

            override fun onNextClicked() {
                checkChallenge()
            }

            override fun onBufferFull(activeBuffer: SafetyKeyboard.KeyboardBuffer) {
                // Example: after a 422 error the user types six digits again; the buffer fills but
                // nothing is sent until Next is pressed.
                if (loginErrorShown) {
                    safetyKeyboard.showNextButton()
                } else {
                    checkChallenge()
                }
            }
        })
        safetyKeyboard.setForgotClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(getActivity(), ForgotPinActivity::class.java)
                startActivity(intent)
            }
        })
    }

    private fun checkChallenge() {
        // Loading is hidden later by the signing error handler, a bus event or loginVerifyOnError;
        // the success path does not hide it here.
        baseActivity.showLoading()
        val challenge = challengeManager.getVerifiedChallenge()
        if (challenge == null && !challengeNegotiated) {
            // The challenge is negotiated at most once; a second failure is only logged
            startChallengeNegotiation()
        } else {
            if (challenge == null) {
                CrashlyticsLogger.logError(LoginFailureException("Challenge was negotiated once, second try was also failed"))
            }
            // Reached when a challenge exists, or when it is still null after one negotiation, in
            // which case null is passed to sign.
            signChallenge(challenge)
        }
    }

    private fun startChallengeNegotiation() {
        // Negotiation happens only under PreLoginActivity, and the flag is set before startLogin
        // so the following checkChallenge goes to signing.
        if (getActivity() is PreLoginActivity) {
            challengeNegotiated = true;
            (getActivity() as PreLoginActivity).startLogin(true)
        }
    }

    private fun signChallenge(challenge: ByteArray?) {
        // The PIN is converted with the platform default charset; sign runs on the io scheduler
        // and its result comes back on the main thread.
        val pin = safetyKeyboard.getInputtedText()
        val pinBytes = pin.toByteArray()
        baseActivity.dataComponent.add(
                Single.fromCallable(Callable<ByteArray> {
                    ecsl.sign(pinBytes,
                            challenge
                    )
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(io.reactivex.functions.Consumer<ByteArray> { solvedChallenge -> submitSignature(solvedChallenge) },
                                io.reactivex.functions.Consumer<Throwable> { _ ->
                                    baseActivity.hideLoading()
                                    // A signing failure removes the loading and wipes the entered
                                    // PIN, but shows no message.
                                    clearInputDelayed()
                                })
        )
    }

    private fun subscribeRxBus() {
        // Only BooleanEvent instances pass the filter, so the cast in EventMapper never fails on
        // this stream.
        baseActivity.dataComponent.add(
            EventBus.getInstance().events()
                    .filter(EventFilter.FILTER)
                    .map(EventMapper.MAPPER)
                .subscribe(io.reactivex.functions.Consumer<BooleanEvent> { event -> handleBooleanEvent(event) })
        )
    }

    private fun handleBooleanEvent(event: BooleanEvent) {
        // Loading is touched only while attached, and a false event does nothing more than hide
        // it.
        if (isAdded()) {
            baseActivity.hideLoading()
        }

        // A true event means a retry is wanted. If the check fails, the retry is deferred through
        // pendingRetry and picked up in onActivityCreated().
        if (event.value) {
            if (!isAdded()) {
                pendingRetry = true
            } else {
                checkChallenge()
            }
        }
    }

    private fun submitSignature(signature: ByteArray) {
        // Reset before the request, so only a new 422 response turns it on again.
        loginErrorShown = false
        // NO_WRAP keeps the base64 text on one line with no trailing newline.
        val solvedChallenge = String(Base64.encode(signature, Base64.NO_WRAP))

        val application = baseActivity.baseApplication
        val deviceId = application.hashedDeviceId
        // A missing T1Token is sent as an empty string.
        val t1Token = application.securePreferences.getString("T1Token", "")
        val signedData = SignedDeviceRequest(solvedChallenge, deviceId, t1Token)
        baseActivity.dataComponent.subscribe(
                loginRepository.submitPayment(
                        loginVerify,
                        baseActivity.baseApplication.sessionRepository,
                        signedData),
            object : SuccessListener<LoginResponse> {
                    override fun onSuccess(data: LoginResponse) {
                        val verifyResponse = data as LoginResponse
                        // Cleared on success so a later login does not reuse this challenge.
                        challengeManager.clearChallenge()
                        val appContext = baseActivity.getBaseApplication()
                        val prefs = appContext.securePreferences
                        prefs.edit().putString("T2Token", verifyResponse.t2token).apply()
                        clearInputDelayed()
                        // When execution URLs are present, only the first one is passed to
                        // requestLogout; otherwise crashConfig is called. Either call is skipped
                        // when the host is not a PreLoginActivity.
                        if (verifyResponse.redirectAction.executionUrls != null && verifyResponse.redirectAction.executionUrls!!.size > 0) {
                            val activity = getActivity() as? PreLoginActivity
                            activity?.requestLogout(verifyResponse.redirectAction.executionUrls?.get(0))
                        } else {
                            val activity = getActivity() as? PreLoginActivity
                            activity?.crashConfig()
                        }
                    }
                },
                BusinessErrorCallback { error -> loginVerifyOnError(error as ErrorMessage) }
        )
    }

    private fun clearInputDelayed() {
        // Runs 200 ms later on the looper of the calling thread. The view check stops the keyboard
        // reset if the view was destroyed while the post was pending.
        Handler().postDelayed({
            if (view != null) {
                safetyKeyboard.reset()
            }
            secureInput?.clear()
        }, 200L)
    }

    private fun loginVerifyOnError(error: ErrorMessage) {
        baseActivity.hideLoading()
        // When the configuration takes the error, the challenge is dropped and the activity
        // closes.
        if (errorHandlingConfiguration.handleError(baseActivity, error)) {
            challengeManager.clearChallenge()
            baseActivity.finish()
        } else {
            // Example: code 422 with message login.login-error keeps the challenge for the next
            // try and switches the keyboard to manual confirm through loginErrorShown.
            if (error.code == 422 && error.errorMessage ==
                    "login.login-error") {
                baseActivity.showErrorSnackbar(getString(
                    R.string.error_login_unsuccesfull));
                loginErrorShown = true
            } else {
                // Any other error clears both the challenge and challengeNegotiated, so the next
                // attempt negotiates again.
                challengeManager.clearChallenge()
                challengeNegotiated = false
                baseActivity.onError(error)
            }
        }
        // Runs after every branch, so the input is always cleared after an error response.
        clearInputDelayed()
    }

    override fun onPause() {
        // Wipes the entered PIN whenever the fragment leaves the foreground.
        safetyKeyboard.reset()
        secureInput?.clear()
        super.onPause()
    }

    /**
     * Stateless single instances, passed to filter and map in subscribeRxBus.
     */
    private class EventFilter private constructor() : io.reactivex.functions.Predicate<Any> {
        companion object {
            val FILTER = EventFilter()
        }

        override fun test(event: Any): Boolean {
            return event is BooleanEvent
        }
    }

    private class EventMapper private constructor() : io.reactivex.functions.Function<Any, BooleanEvent> {
        override fun apply(event: Any): BooleanEvent {
            return toRxEvent(event)
        }

        /**
         * Unchecked cast that depends on EventFilter running before map.
         */
        fun toRxEvent(event: Any): BooleanEvent {
            return event as BooleanEvent
        }

        companion object {
            val MAPPER =
                EventMapper()
        }
    }
}
