/*
 * Asks the user for a six-digit PIN, signs one or more orders with it and sends the signature to
 * the server. On start it reads the intent extras and parses the order group carried in the
 * challenge response. From that it fills the header: the subtitle, the amount and the account
 * lines. It then wires the safety keyboard to a dots view. The typed PIN is signed with the stored
 * challenge on an IO thread, Base64-encoded, and posted to one of four repository calls, chosen by
 * the isFromPayment and sendAfterSign extras. Success or a known 422 error closes this screen and
 * opens AuthorizationConfirmationActivity, while a signing error or "orders.auth-failed" leaves
 * the user here with the input cleared.
 */
package com.mobile.banking.core.ui.authorization.pin

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.mobile.banking.core.R
import com.mobile.banking.core.data.errors.HttpException
import com.mobile.banking.core.data.model.servicesModel.orders.execution.ExecutionCounters
import com.mobile.banking.core.data.model.servicesModel.orders.execution.ExecutionSignatureRequest
import com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts.ApprovalCounts
import com.mobile.banking.core.data.model.servicesModel.orders.approvalCounts.SignatureData
import com.mobile.banking.core.data.model.servicesModel.orders.executionCounts.ExecutionCounts
import com.mobile.banking.core.data.model.servicesModel.orders.executionCounts.ExecutionSignature
import com.mobile.banking.core.data.model.servicesModel.orders.group.OrderGroup
import com.mobile.banking.core.data.model.servicesModel.orders.signature.OrderCounters
import com.mobile.banking.core.data.model.servicesModel.orders.signature.SignatureRequest
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData
import com.mobile.banking.core.data.repository.OrdersRepository
import com.mobile.banking.core.data.subscription.SubscriptionHelper.BusinessErrorListener
import com.mobile.banking.core.data.subscription.SubscriptionHelper.SuccessListener
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity
import com.mobile.banking.core.ui.authorization.list.AuthorizationListHelper
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryData
import com.mobile.banking.core.util.ValueFormatter
import com.mobile.banking.core.util.base.ChallengeManager
import com.mobile.banking.core.util.base.KotlinBaseActivity
import com.mobile.banking.core.util.data.StringConverter
import com.mobile.banking.core.util.ext.gone
import com.mobile.banking.core.util.ext.visible
import com.mobile.banking.core.util.payments.PaymentHandler
import com.mobile.banking.core.util.secured.PinDotsView
import com.mobile.banking.core.util.secured.SafetyKeyListener
import com.mobile.banking.core.util.secured.SafetyKeyboard
import com.mobile.banking.core.util.secured.SafetyKeyboard_
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.Callable
import javax.inject.Inject

class AuthorizationPinActivity : KotlinBaseActivity() {

    /**
     * Dots view created in setupSecureInput; it is null until then, so the keyboard callbacks
     * reach it only through ?. calls.
     */
    private var secureInputView: PinDotsView? = null

    /**
     * Supplies the payment type dictionary used to name a single order's type in the subtitle.
     */
    @Inject lateinit var init: ProfileStore

    @Inject lateinit var ordersAuthRepository: OrdersRepository

    @Inject lateinit var paymentTypeHelper: PaymentHandler

    @Inject lateinit var accountNoFormatterUtils: StringConverter

    @Inject lateinit var formatterUtils: ValueFormatter

    /**
     * Source of the challenge; loadChallenge reads it once and then clears it from the manager.
     */
    @Inject lateinit var challengeManager: ChallengeManager

    override fun getLayoutResId(): Int = R.layout.authorization_pin_activity

    /**
     * Id taken from the intent and passed unchanged to every signature request.
     */
    private var summaryId: String? = null

    /**
     * Together with isFromPayment it picks which of the four signature requests is sent; true
     * selects the sign-and-send calls.
     */
    private var sendAfterSign: Boolean = false

    /**
     * Optional summary from the intent. It supplies the subtitle fallback, the payment-package
     * check and the timeMillis value sent to the confirmation screen.
     */
    private var summaryParams: AuthorizationSummaryData? = null

    /**
     * Challenge read in loadChallenge and reused as the input to securityManager.sign on every PIN
     * attempt.
     */
    private var challenge: ByteArray? = null

    private var isFromPayment: Boolean = false

    /**
     * The order the header describes: the only order of a wrapped group, otherwise the group
     * itself.
     */
    private var singleOrderItem: OrderGroup? = null

    private var isWrappedOrder: Boolean = false

    /**
     * Order group parsed from the challenge response; its count and total decide the subtitle, the
     * amount and whether the lines are shown.
     */
    private var ordersItem: OrderGroup? = null

    /**
     * Set only by an "orders.auth-failed" response; cleared by a typed digit and by a successful
     * signature.
     */
    private var signFailed: Boolean = false

    /**
     * Order matters: the intent extras and the parsed order must be set before the setup steps
     * read summaryParams, ordersItem and singleOrderItem.
     */
    override fun initViews() {
        stopLogoutService()
        startLogoutWatch()
        loadChallenge()
        setupToolbarSubtitle()
        setupAmount()
        setupLines()
        setupSecureInput()
        setupKeyboard()
    }

    private fun stopLogoutService() {
        // The back icon only closes the screen; nothing is sent.
        findViewById<ImageView>(R.id.backIcon).setOnClickListener { finish() }
    }

    private fun startLogoutWatch() {
        // These extra keys must match the ones written in createIntent.
        summaryId = intent.getStringExtra("SUMMARY_ID_KEY")
        sendAfterSign = intent.getBooleanExtra("SEND_AFTER_SIGN_KEY", false)
        // The summary is optional; summaryParams stays null when the extra is missing.
        if (intent.getSerializableExtra("EXTRA_SUMMARY_KEY") != null) {
            summaryParams = intent.getSerializableExtra("EXTRA_SUMMARY_KEY") as AuthorizationSummaryData
        }
        isFromPayment = intent.getBooleanExtra("isFromPayment", false)
    }

    private fun loadChallenge() {
        // The challenge is read and then cleared from the manager; this screen keeps its own
        // reference to it for signing.
        challenge = challengeManager.getVerifiedChallenge()
        challengeManager.clearChallenge()
        // The challenge response is UTF-8 JSON of an OrderGroup; if parsing yields null, the !!
        // below throws and the screen cannot finish starting.
        val respond = String(securityManager.respondToChallenge(challenge), StandardCharsets.UTF_8);
        ordersItem = Gson().fromJson(respond, OrderGroup::class.java)
        isWrappedOrder = checkWrappedOrder(ordersItem!!)
        // Example: orderCount 1 with exactly one entry in orders counts as wrapped, so the header
        // shows orders[0]; orderCount 3 keeps the group itself.
        singleOrderItem = if (isWrappedOrder) unwrapSingleOrder(ordersItem!!) else ordersItem
    }

    private fun unwrapSingleOrder(ordersItemList: OrderGroup) = ordersItemList.orders[0]

    // A single order can arrive wrapped in a group that holds exactly one order.
    private fun checkWrappedOrder(ordersItemList: OrderGroup): Boolean {
        return ordersItemList.orderCount != null && ordersItemList.orderCount == 1L && ordersItemList.orders != null && ordersItemList.orders!!.size == 1
    }

    private fun setupToolbarSubtitle() {
        // Subtitle priority: an order count above 1, then the payment type name of an unwrapped
        // single order, then the first summary item's label, else hidden. For orderCount 4 it
        // shows the total label followed by ": 4", formatted with the US locale.
        if (ordersItem?.orderCount != null && ordersItem?.orderCount!!.toLong() > 1) {
            findViewById<TextView>(R.id.toolbarSubtitle).text = String.format(
                Locale.US,
                "%s: %d",
                getString(R.string.authorization_total_number_of_orders),
                ordersItem?.orderCount
            )
        } else if (installCrashHandler()) {
            findViewById<TextView>(R.id.toolbarSubtitle).text = handleErrorCode(singleOrderItem!!.type!!)
        } else if (summaryParams != null && summaryParams!!.items[0] != null) {
            findViewById<TextView>(R.id.toolbarSubtitle).text = summaryParams!!.items[0].label
        } else {
            findViewById<TextView>(R.id.toolbarSubtitle).gone()
        }
    }

    private fun installCrashHandler(): Boolean {
        // True only for an unwrapped order with a type and a count of null or 1. A wrapped group
        // of one fails the first check, so its subtitle comes from the summary instead.
        return !isWrappedOrder && singleOrderItem?.type != null && (ordersItem?.orderCount == null || ordersItem?.orderCount!!
            .toLong() == 1L)
    }

    // Resolves the display name of a payment type code, falling back to a generic label.
    private fun handleErrorCode(s: String): String {
        // Without a dictionary the generic payment label is shown.
        if (init.profileData.dictionaries.paymentTypes == null)
            return getString(R.string.authorization_payment)

        // blockingFirst runs synchronously over the list and returns the first entry whose code
        // matches, or a default named with the generic label when none matches.
        return Observable.fromIterable(init.profileData.dictionaries.paymentTypes)
            .filter(Predicate<StartupData.PaymentType> { paymentType -> paymentType.code == s })
            .blockingFirst(createDefaultPaymentType()).name
    }

    private fun createDefaultPaymentType(): StartupData.PaymentType {
        return StartupData.PaymentType().apply {
            setName(getString(R.string.authorization_payment))
        }
    }

    private fun setupAmount() {
        // Example: a total of 125.50 in EUR shows the formatted value, a space and "EUR"; a null
        // or zero total hides the view.
        if (ordersItem != null && hasAmount()) {
            findViewById<TextView>(R.id.amount).visible()
            findViewById<TextView>(R.id.amount).text = String.format(
                Locale.US, "%s %s", formatterUtils.formatCurrency(ordersItem?.totalAmount, ordersItem?.totalAmountCurrency), ordersItem?.totalAmountCurrency
            )
        } else
            findViewById<TextView>(R.id.amount).gone()
    }

    /**
     * Uses compareTo rather than equals, so a zero of any scale, such as 0.00, counts as no
     * amount.
     */
    private fun hasAmount() = ordersItem?.totalAmount != null && ordersItem?.totalAmount!!.compareTo(BigDecimal.ZERO) != 0

    private fun setupLines() {
        // Lines appear only for a single order with a non-zero amount that is not a one-item
        // payment package summary; otherwise both lines and the arrow are hidden.
        if (refreshSession()) {
            val isFirstLineVisible = fillFirstAvailable(findViewById(R.id.firstLine), crashConfig())
            val isSecondLineVisible = fillFirstAvailable(findViewById(R.id.secondLine), addOverlayView())
            setArrowVisibility(isFirstLineVisible, isSecondLineVisible)
        } else {
            findViewById<TextView>(R.id.firstLine).gone()
            findViewById<TextView>(R.id.secondLine).gone()
            findViewById<ImageView>(R.id.arrow).gone()
        }
    }

    private fun refreshSession(): Boolean {
        return hasAmount() && (ordersItem?.orderCount == null || ordersItem?.orderCount!!.toLong() == 1L) && !clearCachedData()
    }

    /**
     * True when the summary holds exactly one item and that item's type is a payment package; such
     * a summary suppresses the account lines.
     */
    private fun clearCachedData(): Boolean {
        return summaryParams != null && summaryParams?.items != null && summaryParams!!.items.size == 1 && AuthorizationListHelper.isPaymentPackageType(
            summaryParams!!.items[0].type
        )
    }

    private fun crashConfig(): List<String?> {
        // First-line candidates in priority order: the credited account (formatted only for types
        // that paymentTypeHelper.isOatType accepts), then counterpartyIdValue, then billerId.
        return listOf(
            if (paymentTypeHelper.isOatType(singleOrderItem?.type)) accountNoFormatterUtils.format(singleOrderItem?.creditedAccountNumber) else singleOrderItem!!.creditedAccountNumber,
            singleOrderItem!!.counterpartyIdValue,
            singleOrderItem!!.billerId
        )
    }

    private fun addOverlayView(): List<String?> {
        // The second line has one candidate, the credited bank name.
        return listOf(singleOrderItem!!.creditedBankName)
    }

    // Shows the first non-empty value in the view, hiding the view when there is none.
    private fun fillFirstAvailable(textView: TextView, values: List<String?>): Boolean {
        // The view is only hidden here and never made visible, so it shows only if the layout
        // leaves it visible. Example: [null, "123", "456"] sets "123" and returns true.
        var visible = false
        for (value in values) {
            if (value != null && value.isNotEmpty()) {
                textView.text = value
                visible = true
                break
            }
        }
        if (!visible) {
            textView.gone()
        }
        return visible
    }

    /**
     * The arrow is shown when at least one of the two lines is shown.
     */
    private fun setArrowVisibility(firstLineVisible: Boolean, secondLineVisible: Boolean) {
        if (firstLineVisible || secondLineVisible) {
            findViewById<ImageView>(R.id.arrow).visible()
        } else {
            findViewById<ImageView>(R.id.arrow).gone()
        }
    }

    private fun setupSecureInput() {
        // Uses the same 6 as the keyboard setup in setupKeyboard.
        secureInputView = PinDotsView(this, true, 6).also {
            findViewById<RelativeLayout>(R.id.inputLayout).addView(it)
        }
    }

    private fun setupKeyboard() {
        findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).setup(6, false, false)
        findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).addListener(object :
            SafetyKeyListener {

            override fun onDigitAdded(c: Char, activeBuffer: SafetyKeyboard.KeyboardBuffer) {
                // A digit typed after an "orders.auth-failed" response starts the next PIN.
                signFailed = false
                // Each key is forwarded to the dots view's own listener, so the dots follow the
                // keyboard buffer.
                secureInputView?.also { dotsView ->
                    dotsView.safetyKeyListener?.onDigitAdded(c, activeBuffer)
                }
            }

            override fun onDigitRemoved(activeBuffer: SafetyKeyboard.KeyboardBuffer) {
                secureInputView?.also { dotsView ->
                    dotsView.safetyKeyListener?.onDigitRemoved(activeBuffer)
                }
            }

            override fun onNextClicked() {
                // Next submits whatever has been typed, with no length check here.
                submitPin()
            }

            override fun onBufferFull(activeBuffer: SafetyKeyboard.KeyboardBuffer) {
                // signFailed, set by an "orders.auth-failed" response, is cleared by the first
                // digit of the PIN typed again, so that PIN is submitted too.
                if (signFailed)
                    findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).reset()
                else
                    submitPin()
            }

        })
    }

    // Signs the challenge with the entered PIN off the main thread.
    private fun submitPin() {
        // Loading stays shown until a request listener or the signing error branch hides it.
        showLoading()
        val answer = findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).inputtedText
        // The PIN text is turned into UTF-8 bytes and signed together with the challenge. Signing
        // runs on the IO scheduler and the result is delivered on the main thread.
        val num = answer.toByteArray(Charsets.UTF_8)
        dataComponent.add(
            Observable.fromCallable(object : Callable<ByteArray> {
                override fun call(): ByteArray {
                    val signature = securityManager.sign(num, challenge)
                    return signature
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<ByteArray> {
                    override fun accept(response: ByteArray) {
                        onSignatureReady(response)
                    }
                }, object : Consumer<Throwable> {
                    // A signing error keeps the user on this screen: loading is hidden, the PIN is
                    // cleared and a snackbar is shown.
                    override fun accept(error: Throwable) {
                        hideLoading()
                        clearSecureInput()
                        showErrorSnackbar(getString(R.string.authorization_failed))
                    }
                })
        )
    }

    private fun onSignatureReady(signature: ByteArray) {
        // A successful signature clears any earlier auth failure.
        signFailed = false
        // NO_WRAP keeps the Base64 text free of line breaks.
        val encoded = String(Base64.encode(signature, Base64.NO_WRAP), Charsets.UTF_8)
        // Routing: from payment with send goes to getExecutionCounts and without send to
        // getApprovalCounts. Outside payment, send goes to getExecutionCounters and plain sign to
        // getOrderCounters.
        if (isFromPayment) {
            if (sendAfterSign) navigateToDeviceBlocked(encoded) else handleLoginError(encoded)
        } else {
            if (sendAfterSign) showLoadingMessage(encoded) else navigateToDeviceBlockedLocked(encoded)
        }
    }

    private fun handleLoginError(encoded: String) {
        // Sign-only request from payment; the builder gets the sign label and the approval counts,
        // and errors are handled as sign-only.
        val model = SignatureData(encoded)
        showLoading()
        dataComponent.subscribe(
            ordersAuthRepository.getApprovalCounts(baseApplication.sessionRepository, summaryId, model),
            object : SuccessListener<ApprovalCounts> {
                override fun onSuccess(it: ApprovalCounts) {
                    hideLoading()
                    val model = it as ApprovalCounts
                    // Each count field is copied into the builder method it is given here and
                    // passed on to the confirmation screen inside PinParams.
                    val authModel = PinParams.builder().setPin(getString(R.string.bottom_sheet_sign)).setRequestCode(model.allSize)
                        .setTitleRes(model.pendingApproval).setSubtitleRes(model.approved).setMessageRes(model.changedInMeantime)
                        .setRetryCount(model.insufficientSignLimit).build()
                    onItemClick(authModel)
                }
            },
            object : BusinessErrorListener {
                override fun onBusinessError(it: HttpException) {
                    handleOrderError(it, false)
                }
            }
        )
    }

    private fun navigateToDeviceBlocked(encoded: String) {
        // Sign-and-send request from payment; unlike sign-only it also carries sentToExecution,
        // cutOffTime, insufficientLimit and insufficientPrivileges.
        val model = ExecutionSignature(encoded)
        showLoading()
        dataComponent.subscribe(
            ordersAuthRepository.getExecutionCounts(baseApplication.sessionRepository, summaryId, model),
            object : SuccessListener<ExecutionCounts> {
                override fun onSuccess(it: ExecutionCounts) {
                    hideLoading()
                    val model = it as ExecutionCounts
                    val authModel = PinParams.builder().setPin(getString(R.string.bottom_sheet_sign_and_send)).setRequestCode(model.allSize)
                        .setTitleRes(model.pendingApproval).setIconRes(model.sentToExecution)
                        .setTimeout(model.cutOffTime).setColorRes(model.insufficientLimit)
                        .setRetryCount(model.insufficientSignLimit).setErrorRes(model.insufficientPrivileges)
                        .setMessageRes(model.changedInMeantime).build()
                    onItemClick(authModel)
                }
            },
            object : BusinessErrorListener {
                override fun onBusinessError(it: HttpException) {
                    handleOrderError(it, true)
                }
            }
        )
    }

    private fun navigateToDeviceBlockedLocked(encoded: String) {
        // Sign-only request outside payment, with the same mapping as handleLoginError but through
        // getOrderCounters.
        val model = SignatureRequest(encoded)
        showLoading()
        dataComponent.subscribe(
            ordersAuthRepository.getOrderCounters(baseApplication.sessionRepository, summaryId, model),
            object : SuccessListener<OrderCounters> {
                override fun onSuccess(it: OrderCounters) {
                    hideLoading()
                    val model = it as OrderCounters
                    val authModel = PinParams.builder().setPin(getString(R.string.bottom_sheet_sign)).setRequestCode(model.allSize)
                        .setTitleRes(model.pendingApproval).setSubtitleRes(model.approved).setMessageRes(model.changedInMeantime)
                        .setRetryCount(model.insufficientSignLimit).build()
                    onItemClick(authModel)
                }
            },
            object : BusinessErrorListener {
                override fun onBusinessError(it: HttpException) {
                    handleOrderError(it, false)
                }
            }
        )
    }

    private fun showLoadingMessage(encoded: String) {
        // Sign-and-send request outside payment, with the same mapping as navigateToDeviceBlocked
        // but through getExecutionCounters.
        val model = ExecutionSignatureRequest(encoded)
        showLoading()
        dataComponent.subscribe(
            ordersAuthRepository.getExecutionCounters(baseApplication.sessionRepository, summaryId, model),
            object : SuccessListener<ExecutionCounters> {
                override fun onSuccess(it: ExecutionCounters) {
                    hideLoading()
                    val model = it as ExecutionCounters
                    val authModel = PinParams.builder().setPin(getString(R.string.bottom_sheet_sign_and_send)).setRequestCode(model.allSize)
                        .setTitleRes(model.pendingApproval).setIconRes(model.sentToExecution)
                        .setTimeout(model.cutOffTime).setColorRes(model.insufficientLimit)
                        .setRetryCount(model.insufficientSignLimit).setMessageRes(model.changedInMeantime)
                        .setErrorRes(model.insufficientPrivileges).build()
                    onItemClick(authModel)
                }
            },
            object : BusinessErrorListener {
                override fun onBusinessError(it: HttpException) {
                    handleOrderError(it, true)
                }
            })
    }

    private fun handleOrderError(it: HttpException, isSignAndSend: Boolean) {
        // Only HTTP 422 is matched by error key; any other code, or an unknown key, goes to
        // onError.
        if (it.code == 422) {
            hideLoading()
            // The third argument sent to the confirmation screen is 0 for "orders.action-invalid".
            // For "orders.insufficient-sign-limit" it is 1 from payment and the summary's
            // timeMillis otherwise. For "orders.changed-in-meantime" it is the summary's
            // timeMillis, or null when no summary was passed.
            when (it.errorMessage) {
                "orders.action-invalid" -> openConfirmationWithSummary(
                    it.errorMessage,
                    if (isSignAndSend) getString(R.string.bottom_sheet_sign_and_send) else getString(
                        R.string.bottom_sheet_sign
                    ), 0
                )

                "orders.insufficient-sign-limit" -> openConfirmationWithSummary(
                    it.errorMessage,
                    if (isSignAndSend) getString(R.string.bottom_sheet_sign_and_send) else getString(
                        R.string.bottom_sheet_sign
                    ), registerLogoutReceiver()
                )

                "orders.changed-in-meantime" -> openConfirmationWithSummary(
                    it.errorMessage,
                    if (isSignAndSend) getString(R.string.bottom_sheet_sign_and_send) else getString(
                        R.string.bottom_sheet_sign
                    ), summaryParams?.timeMillis?.toInt()
                )

                "orders.auth-failed" -> {
                    // The user stays on this screen and types the PIN again.
                    signFailed = true
                    showErrorSnackbar(getString(R.string.authorization_failed))
                }

                else -> onError(it)
            }
        } else onError(it)
        // Runs for every error, including after finish(), so no digits remain in the keyboard or
        // the dots view.
        clearSecureInput()
    }

    /**
     * From payment the value is always 1; otherwise summaryParams must be present or the !!
     * throws.
     */
    private fun registerLogoutReceiver() = if (isFromPayment) 1 else summaryParams!!.timeMillis.toInt()

    private fun openConfirmationWithSummary(errorMessage: String?, title: String, timeMillis: Int?) {
        // The keyboard is reset before finishing. The confirmation screen gets the error key, the
        // action label and the value chosen in handleOrderError.
        findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).reset()
        finish()
        startActivity(
            AuthorizationConfirmationActivity.createOrderIntentDefault(
                this@AuthorizationPinActivity,
                errorMessage, title, timeMillis
            )
        )
    }

    private fun onItemClick(authModel: PinParams) {
        // Input is cleared before this screen closes and the confirmation screen opens with the
        // counts.
        clearSecureInput()
        finish()
        startActivity(AuthorizationConfirmationActivity.createAuthModelIntentDefault(this, authModel))
    }

    override fun onPause() {
        // Clearing on pause means a PIN typed before leaving the screen has to be typed again.
        clearSecureInput()
        super.onPause()
    }

    private fun clearSecureInput() {
        findViewById<SafetyKeyboard_>(R.id.safetyKeyboard).reset()
        secureInputView?.also {
            it.clear()
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context,
            summaryId: String,
            sendAfterSign: Boolean,
            summaryParams: AuthorizationSummaryData?,
            isFromPayment: Boolean
        ): Intent {
            // These keys must match the ones read in startLogoutWatch; a null summary is read back
            // as null there, leaving summaryParams unset.
            return Intent(context, AuthorizationPinActivity::class.java).also {
                it.putExtra("SUMMARY_ID_KEY", summaryId)
                it.putExtra("SEND_AFTER_SIGN_KEY", sendAfterSign)
                it.putExtra("EXTRA_SUMMARY_KEY", summaryParams)
                it.putExtra("isFromPayment", isFromPayment)
            }
        }
    }
}
