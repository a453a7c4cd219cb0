/*
 * Shows the details of one account operation that arrives as a parcelable Intent extra, and offers
 * closing and document export. initViews drives the setup in a fixed order. loadOperation first
 * assigns the lateinit operation and fills the main fields, since every later step reads it. Then
 * the click listeners are attached, counterparty data is bound, and the view model is given the
 * export documents. The view model's share-visibility stream sets shareAvailable, which the share
 * click reads before asking the view model to export. createIntent builds the matching Intent for
 * callers.
 */
package com.mobile.banking.core.ui.accounts.operations.details

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.mobile.banking.core.R
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse
import com.mobile.banking.core.config.ActivitiesConfiguration
import com.mobile.banking.core.config.AppSettings
import com.mobile.banking.core.util.AddressFormatter
import com.mobile.banking.core.util.ValueFormatter
import com.mobile.banking.core.util.data.StringConverter
import com.mobile.banking.core.util.ext.gone
import com.mobile.banking.core.util.lazyNone
import com.mobile.banking.core.util.components.SectionWithLabel
import java.math.BigDecimal
import javax.inject.Inject

open class OperationDetailsActivity : BaseOperationDetailsActivity() {

    @Inject lateinit var accountNoFormatterUtils: StringConverter
    @Inject lateinit var formatterUtils: ValueFormatter
    @Inject lateinit var addressUtils: AddressFormatter
    /**
     * Supplies decimalPlaces, the scale used when the exchange rate is formatted in
     * setAmountOrHide.
     */
    @Inject lateinit var configurationConstants: AppSettings

    /**
     * Assigned only in loadOperation. Reading it before that call throws
     * UninitializedPropertyAccessException, so loadOperation must stay first in initViews.
     */
    protected lateinit var operation: AccountsOperationDetailsResponse
    /**
     * Mirrors the latest shareButtonVisibility value. It is null until the view model emits, and
     * the share click treats null the same as false.
     */
    private var shareAvailable: Boolean? = null
    /**
     * Created on first access through viewModelFactory and scoped to this activity by
     * ViewModelProviders, so the same instance survives configuration changes.
     */
    override val viewModel: OperationDetailsExportViewModel by lazyNone {
        ViewModelProviders.of(this, viewModelFactory).get(OperationDetailsExportViewModel::class.java)
    }
    // The views of operation_details_activity, looked up on first use.
    private val additionalInformationSection by lazyNone { findViewById<View>(R.id.additionalInformationSection) }
    private val amount by lazyNone { findViewById<TextView>(R.id.amount) }
    private val buttonContainer by lazyNone { findViewById<View>(R.id.buttonContainer) }
    private val channelCode by lazyNone { findViewById<SectionWithLabel>(R.id.channelCode) }
    private val chequeNo by lazyNone { findViewById<SectionWithLabel>(R.id.chequeNo) }
    private val companyAccount by lazyNone { findViewById<TextView>(R.id.companyAccount) }
    private val companyName by lazyNone { findViewById<TextView>(R.id.companyName) }
    private val contractorName by lazyNone { findViewById<TextView>(R.id.contractorName) }
    private val counterpartyAccount by lazyNone { findViewById<SectionWithLabel>(R.id.counterpartyAccount) }
    private val counterpartyAddress by lazyNone { findViewById<SectionWithLabel>(R.id.counterpartyAddress) }
    private val counterpartyName by lazyNone { findViewById<SectionWithLabel>(R.id.counterpartyName) }
    private val counterpartySection by lazyNone { findViewById<View>(R.id.counterpartySection) }
    private val currency by lazyNone { findViewById<TextView>(R.id.currency) }
    private val date by lazyNone { findViewById<TextView>(R.id.date) }
    private val description by lazyNone { findViewById<TextView>(R.id.description) }
    private val operationActionButton by lazyNone { findViewById<TextView>(R.id.operationActionButton) }
    private val operationActionButtonLayout by lazyNone { findViewById<View>(R.id.operationActionButtonLayout) }
    private val operationCloseButton by lazyNone { findViewById<View>(R.id.operationCloseButton) }
    private val operationShareButton by lazyNone { findViewById<View>(R.id.operationShareButton) }
    private val toolbarTitle by lazyNone { findViewById<TextView>(R.id.toolbarTitle) }
    private val transparentView by lazyNone { findViewById<View>(R.id.transparentView) }
    private val transactionSeq by lazyNone { findViewById<TextView>(R.id.transactionSeq) }
    private val exchangeRate by lazyNone { findViewById<TextView>(R.id.exchangeRate) }
    private val branchCode by lazyNone { findViewById<TextView>(R.id.branchCode) }
    private val terminalNumber by lazyNone { findViewById<TextView>(R.id.terminalNumber) }


    override fun getLayoutResId() = R.layout.operation_details_activity

    override fun initViews() {
        loadOperation()
        bindClickListeners()
        // Without a counterparty, both the counterparty section and the contractor name are
        // hidden, and toolbarTitle keeps whatever text the layout gives it.
        if (operation.counterparty != null) {
            bindCounterparty(operation.counterparty)
        } else {
            counterpartySection.gone()
            contractorName.gone()
        }
        bindViewModel()
    }

    private fun bindClickListeners() {
        operationActionButtonLayout.setOnClickListener {
            // Both operation kinds are recognised here, but no action is performed for either
            if (operation.kind != null) {
                when (operation.kind) {
                    "CREDIT" -> {
                    }

                    "DEBIT" -> {
                    }
                }
            }
        }
        // Plays the pulse animation on the tapped view, then finishes the activity.
        operationCloseButton.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(this, R.anim.pulse)
            it.startAnimation(animation)
            finish()
        }
        operationShareButton.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(this, R.anim.pulse)
            it.startAnimation(animation)

            // Obtained on every tap, before the availability check.
            val stateViewController = crashConfig()
            // An export is requested only when shareAvailable is exactly true. For null or false,
            // the button is hidden instead.
            if (shareAvailable == true) {
                operationShareButton.visibility = View.VISIBLE
                // Every tap calls exportDocument with the operation id and observes the returned
                // LiveData with this activity as lifecycle owner. Each emitted state is passed to
                // renderActivity.
                viewModel.exportDocument(operation.id).observe(this, Observer {
                    stateViewController.renderActivity(it)
                })
            } else {
                operationShareButton.visibility = View.GONE
            }
        }
    }

    /**
     * The counterparty name fills the toolbar title, the contractor line and the name section. The
     * account number goes through StringConverter before reaching its section.
     */
    private fun bindCounterparty(counterparty: AccountsOperationDetailsResponse.Counterparty) {
        toolbarTitle.text = counterparty.name
        contractorName.text = counterparty.name
        counterpartyName.setSectionValueOrHideIfEmpty(counterparty.name)
        counterpartyAccount.setSectionValueOrHideIfEmpty(
                accountNoFormatterUtils.format(counterparty.accountNumber)
        )
        bindCounterpartyAddress()
    }

    private fun bindCounterpartyAddress() {
        // The !! on the address relies on hasCounterpartyAddress having just returned true for the
        // same operation.
        if (hasCounterpartyAddress()) {
            counterpartyAddress.setSectionValueOrHideIfEmpty(addressUtils.format(operation.counterparty?.address!!))
        } else {
            counterpartyAddress.visibility = View.GONE
        }
    }

    private fun hasCounterpartyAddress(): Boolean {
        return operation.counterparty?.address != null
    }

    /**
     * Hands the operation's export documents to the view model. Each shareButtonVisibility
     * emission then updates both shareAvailable and the share button's visibility, so the two stay
     * in step.
     */
    private fun bindViewModel() {
        viewModel.setExportDocuments(operation.exportDocuments)
        viewModel.shareButtonVisibility.observe(this, Observer {
            shareAvailable = it
            if (shareAvailable == true) {
                operationShareButton.visibility = View.VISIBLE
            } else {
                operationShareButton.visibility = View.GONE
            }
        })
    }

    /**
     * Reads the operation from the Intent extra, formats the amount together with its currency,
     * and normalizes the date. The company is bound only when present.
     */
    private fun loadOperation() {
        operation = intent.getParcelableExtra(OPERATION_EXTRA_KEY)
        amount.text = formatterUtils.formatCurrency(operation.amount, operation.currency)
        currency.text = operation.currency
        description.text = operation.description
        date.text = formatterUtils.normalizeDate(operation.date)
        if (operation.company != null) {
            bindCompany(operation.company)
        }
        bindAdditionalInfo()
        // Every branch, else included, calls setButtonsVisible(false), so for any non-null kind
        // the button container is gone and transparentView is shown. DEBIT and CREDIT also set the
        // action button's label. A null kind leaves both views as the layout declares them.
        if (operation.kind != null) {
            when (operation.kind) {
                "DEBIT" -> {
                    setButtonsVisible(false)
                    operationActionButton.setText(R.string.account_history_details_duplicate)
                }
                "CREDIT" -> {
                    setButtonsVisible(false)
                    operationActionButton.setText(R.string.account_history_details_return_payment)
                }
                "PENDING" -> {
                    setButtonsVisible(false)
                }
                else -> {
                    setButtonsVisible(false)
                }
            }
        }
    }

    private fun bindCompany(companyInfo: AccountsOperationDetailsResponse.OperationParty) {
        companyName.text = companyInfo.name
        companyAccount.text = accountNoFormatterUtils.format(companyInfo.accountNumber)
    }

    /**
     * Always sets the two views opposite each other: true shows buttonContainer and hides
     * transparentView, false does the reverse.
     */
    private fun setButtonsVisible(isVisible: Boolean) {
        buttonContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        transparentView.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun bindAdditionalInfo() {
        // The whole section is hidden only when custom is null or every checked field is empty.
        // Otherwise each row hides on its own. Example: custom with only chequeNo "123" and a null
        // exchangeRate makes isCustomEmpty false. The section stays visible, the exchange rate,
        // transaction, branch and terminal rows are hidden, and the other sections get their
        // values.
        if (operation.custom != null && !isCustomEmpty()) {
            val custom = operation.custom!!
            setTextOrHide(transactionSeq, custom.transactionSeq)
            setAmountOrHide(exchangeRate, operation.exchangeRate)
            chequeNo.setSectionValueOrHideIfEmpty(custom.chequeNo)
            channelCode.setSectionValueOrHideIfEmpty(custom.channelCode)
            setTextOrHide(branchCode, custom.branchNumber)
            setTextOrHide(terminalNumber, custom.terminalTellerNumber)
        } else {
            additionalInformationSection.visibility = View.GONE
        }
    }

    /**
     * Called only after custom has been checked for null. TextUtils.isEmpty counts both null and
     * "" as empty, and the exchange rate is checked from the operation itself, not from custom.
     */
    private fun isCustomEmpty(): Boolean {
        val operationCustom = operation.custom!!
        return TextUtils.isEmpty(operationCustom.branchNumber)
                && TextUtils.isEmpty(operationCustom.channelCode)
                && TextUtils.isEmpty(operationCustom.chequeNo)
                && TextUtils.isEmpty(operationCustom.terminalTellerNumber)
                && TextUtils.isEmpty(operationCustom.transactionSeq)
                && operation.exchangeRate == null
    }

    /**
     * Hides the TextView's parent row rather than the TextView itself, which assumes the parent is
     * a ViewGroup.
     */
    private fun setAmountOrHide(target: TextView, value: BigDecimal?) {
        if (value != null) {
            // Formats the rate with formatScaled at the configured number of decimal places.
            target.text = formatterUtils.formatScaled(value, configurationConstants.decimalPlaces)
        } else {
            (target.parent as ViewGroup).visibility = View.GONE
        }
    }

    /**
     * Null or "" hides the parent row, the same way setAmountOrHide does.
     */
    private fun setTextOrHide(target: TextView, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            target.text = text
        } else {
            (target.parent as ViewGroup).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Lets Java callers invoke createIntent as a static method on OperationDetailsActivity.
         */
        @JvmStatic
        fun createIntent(context: Context,
                         activitiesConfiguration: ActivitiesConfiguration,
                         operation: AccountsOperationDetailsResponse) = Intent(
                context,
                activitiesConfiguration.operationDetailsActivityClass()
        ).apply {
            // Uses the same key that loadOperation reads.
            putExtra(OPERATION_EXTRA_KEY, operation)
            // If this activity is already on top of the task, the existing instance receives the
            // Intent instead of a new one being created.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
