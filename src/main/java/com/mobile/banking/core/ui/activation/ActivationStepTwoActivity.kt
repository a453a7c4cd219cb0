/*
 * Collects an eight-digit code on a secure keyboard and checks it with securityManager. On a
 * match, it requires Google Play Services and then follows the SafetyNet nonce response before
 * opening ActivationQrManualActivity with the code. Keyboard events are mirrored into a
 * PinDotsView, and a full buffer or the next button triggers the check. Success, success with no
 * data, and any error other than "context.api-error" all end in registerLogoutReceiver, which
 * stores a flag, starts the next screen and clears the input. A wrong code shows an error snackbar
 * and clears the keyboard after a delay.
 */
package com.mobile.banking.core.ui.activation

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.mobile.banking.core.R
import com.mobile.banking.core.data.model.servicesModel.details.device.NonceHolder
import com.mobile.banking.core.data.errors.HttpException as ErrorMessage
import com.mobile.banking.core.data.result.Resource
import com.mobile.banking.core.ui.login.PreLoginErrorActivity
import com.mobile.banking.core.ui.prelogin.PreLoginActivity
import com.mobile.banking.core.util.base.BaseActivity
import com.mobile.banking.core.util.base.KotlinBaseActivity
import com.mobile.banking.core.util.components.AppSettings
import com.mobile.banking.core.util.ext.observe
import com.mobile.banking.core.util.safetynet.SafetyNetService
import com.mobile.banking.core.util.safetynet.SafetyNetViewModel
import com.mobile.banking.core.util.secured.PinDotsView
import com.mobile.banking.core.util.secured.SafetyKeyListener
import com.mobile.banking.core.util.secured.SafetyKeyboard
import com.mobile.banking.core.util.secured.SafetyKeyboard_

class ActivationStepTwoActivity(private val layoutId: Int = R.layout.activation_step_two_activity)
    : KotlinBaseActivity() {

    companion object {
        fun newIntent(baseActivity: BaseActivity): Intent {
            return Intent(baseActivity, ActivationStepTwoActivity::class.java)
        }
    }

    /**
     * Set after the first wrong code entered by filling the buffer. From then on, a full buffer
     * with the right code only reveals the next button instead of continuing at once, and nothing
     * here resets the flag.
     */
    private var nonceRetryPending: Boolean = false
    /**
     * Obtained through viewModelFactory only when refreshSession first reads it.
     */
    private val safetyNetViewModel: SafetyNetViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SafetyNetViewModel::class.java)
    }
    private lateinit var secureInputLayout: PinDotsView

    override fun getLayoutResId(): Int = layoutId

    override fun initViews() {
        setTranslucentStatusBar()
        crashConfig()
        addOverlayView()
    }


    private fun crashConfig() {
        // Uses the same length, 8, as the keyboard setup below, so the dots track the keyboard
        // buffer one for one.
        secureInputLayout = PinDotsView(this, false, 8)
        findViewById<RelativeLayout>(R.id.inputLayout).addView(secureInputLayout)
    }

    private fun addOverlayView() {

        findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).setup(8, false, false)
        findViewById<SafetyKeyboard_>(R.id.safetyKeyboard)
            .addListener(object : SafetyKeyListener {
                override fun onDigitAdded(
                    c: Char,
                    activeBuffer: SafetyKeyboard.KeyboardBuffer
                ) {
                    // Forwarding each change keeps the dots in step with the keyboard buffer.
                    secureInputLayout.safetyKeyListener.onDigitAdded(c, activeBuffer)
                }

                override fun onNextClicked() {
                    // The next button runs the same check whatever nonceRetryPending holds.
                    if (securityManager.verifyIdentity(findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).inputtedText)) {
                        refreshSession()
                    } else {
                        startLogoutWatch()
                    }
                }

                override fun onBufferFull(activeBuffer: SafetyKeyboard.KeyboardBuffer) {
                    // Example: a wrong first full entry sets the flag, shows the snackbar and
                    // resets the keyboard. A correct second full entry then only shows the next
                    // button, and refreshSession waits for onNextClicked.
                    if(!nonceRetryPending) {
                        if(securityManager.verifyIdentity(findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).inputtedText)) {
                            refreshSession()
                        } else {
                            nonceRetryPending = true
                            startLogoutWatch()
                        }
                    } else {
                        if(securityManager.verifyIdentity(findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).inputtedText)) {
                            findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).showNextButton()
                        } else {
                            startLogoutWatch()
                        }
                    }
                }

                override fun onDigitRemoved(activeBuffer: SafetyKeyboard.KeyboardBuffer) {
                    secureInputLayout.safetyKeyListener.onDigitRemoved(activeBuffer)
                }
            })
    }

    private fun refreshSession() {
        if (clearCachedData()) {
            // handleNonceResponse receives every state the LiveData emits, including loading, for
            // as long as this activity's lifecycle allows.
            safetyNetViewModel.responseLiveData.observe(this, ::handleNonceResponse)
        } else {
            // When Play Services is unusable, the app goes to the error screen and the nonce
            // response is not observed.
            navigateToPreLoginError(PreLoginErrorActivity.ErrorType.PLAY_SERVICES_ERROR, 1)
        }
    }

    private fun clearCachedData(): Boolean {
        // Only checks Play Services availability; a status of 0, the library's success code, gives
        // true.
        val status = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)
        return status == 0
    }

    private fun handleNonceResponse(resource: Resource<NonceHolder>?) {
        resource?.run {
            when {
                // Order matters: a success with null data is caught before the general success
                // branch, so it moves on without starting SafetyNetService.
                isSuccess() && this.data == null -> {
                    hideLoading()
                    registerLogoutReceiver()
                }
                isLoading() -> {
                    showLoading()
                }
                isSuccess() -> {
                    hideLoading()
                    stopLogoutService()
                    registerLogoutReceiver()

                }
                isNoInternetConnection() -> {
                    hideLoading()
                    navigateToPreLoginError(PreLoginErrorActivity.ErrorType.NO_INTERNET_CONNECTION, 1)
                }
                isError() -> {

                    // The error is cast to the aliased HttpException. Only the message
                    // "context.api-error" leads to the outdated-version screen; any other message
                    // moves on like a success.
                    when ((this.error as ErrorMessage).errorMessage) {
                        "context.api-error" -> navigateToOutdatedVersion()
                        else -> {
                            hideLoading()
                            registerLogoutReceiver()
                        }
                    }
                }

            }
        }
    }

    private fun registerLogoutReceiver() {
        // Stores true under this settings key before leaving the screen.
        AppSettings.saveBoolean(this, "gxAlkjHV", true)
        // The code is read from the keyboard here, before resetKeyboard clears it 200 ms later.
        startActivity(Intent(this, ActivationQrManualActivity::class.java).putExtra("DIV_CODE", findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).inputtedText))
        resetKeyboard()
    }

    private fun stopLogoutService() {
        // Starts SafetyNetService; only the success branch with non-null data calls this.
        startService(Intent(this, SafetyNetService::class.java))
    }

    private fun startLogoutWatch() {
        if (isSnackbarDismissed()) {
            showErrorSnackbar(getString(R.string.activation_step2_incorecct_code))
        }
        resetKeyboard()
    }

    private fun resetKeyboard() {
        // Clearing runs 200 ms later through a Handler on the current thread. The keyboard and the
        // dots are cleared together so they stay in step, and the keyboard lookup tolerates a
        // missing view.
        Handler().postDelayed({
            findViewById<SafetyKeyboard_>(R.id.safetyKeyboard)?.reset()
            secureInputLayout.clear()
        }, 200)
    }

    override fun onBackPressed() {
        val title = getString(R.string.all_information)
        val description = getString(R.string.activation_back_message)

        // The same dialog as on the scan screen, but confirming also clears the entered code
        // before restarting at PreLoginActivity.
        val callBack = DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
            resetKeyboard()
            val connectIntent = Intent(this, PreLoginActivity::class.java)
            connectIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(connectIntent)
        }


        val positiveLabel = getString(R.string.all_yes).toUpperCase()
        val negativeLabel = getString(R.string.all_no).toUpperCase()
        showTwoButtonDialog(title, description, callBack, positiveLabel, null, negativeLabel)
    }
}
