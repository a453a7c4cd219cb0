/*
 * Shows the payment types the user can start, as up to three buttons followed by a grouped list,
 * and starts a payment flow when one is tapped. The type list, an optional counterparty and an
 * optional account id come in through the fragment arguments built by Factory, or later through
 * setPaymentTypes, which also writes the list back into the arguments. refreshView picks one of
 * three screen states: error, no access, or the built payment views. A tap goes to
 * PaymentNavigator with this fragment as the listener, and onPaymentRequested passes the result on
 * to PaymentHandler.
 */
package com.mobile.banking.core.ui.home.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.balysv.materialripple.MaterialRippleLayout
import com.mobile.banking.core.R
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse
import com.mobile.banking.core.data.repository.PaymentsRepository
import com.mobile.banking.core.ui.components.Section
import com.mobile.banking.core.ui.components.SectionHeader
import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator
import com.mobile.banking.core.util.base.KotlinBaseFragment
import com.mobile.banking.core.util.ext.ViewClicks
import com.mobile.banking.core.util.payments.PaymentHandler
import com.mobile.banking.core.util.views.UiUtils
import java.util.Objects
import javax.inject.Inject

class PaymentTypesFragment : KotlinBaseFragment(), PaymentNavigator.PaymentRequestListener {

    @Inject
    lateinit var init: ProfileStore

    @Inject
    lateinit var paymentsDataRepository: PaymentsRepository

    @Inject
    lateinit var newPaymentNavigator: PaymentNavigator<*>

    @Inject
    lateinit var paymentTypeHelper: PaymentHandler

    /**
     * A null list means no types were supplied, and refreshView then shows the error state rather
     * than the no-access state.
     */
    private var paymentTypes: ArrayList<PaymentsTypesResponse.PaymentType>? = null

    /**
     * accountId and counterparty are both passed unchanged to the navigator; if either is
     * non-null, updateScrollLayout also repositions the scroll view.
     */
    private var accountId: String? = null

    private var counterparty: CounterpartyResponse.Counterparty? = null

    // The views of payments_fragment, looked up in the fragment's current view.
    private val paymentLoadingProgressBar get() = findCachedView(R.id.paymentLoadingProgressBar) as View
    private val paymentButtonsContainer get() = findCachedView(R.id.paymentButtonsContainer) as LinearLayout
    private val paymentsListContainer get() = findCachedView(R.id.paymentsListContainer) as LinearLayout
    private val downloadErrorContainer get() = findCachedView(R.id.downloadErrorContainer) as View
    private val noAccessLayout get() = findCachedView(R.id.noAccessLayout) as View
    private val paymentsScroll get() = findCachedView(R.id.paymentsScroll) as ScrollView

    /**
     * The arguments are read before refreshing, so types stored by setPaymentTypes before the view
     * existed are shown too.
     */
    override fun setupViews() {
        readArguments()
        refreshView()
    }

    private fun readArguments() {
        // Instances built through Factory always carry a bundle, even when every value in it is
        // null.
        val bundle = arguments!!
        accountId = bundle.getString(Keys.ACCOUNT_ID_EXTRA)
        paymentTypes = bundle.getParcelableArrayList(Keys.PAYMENT_TYPE_EXTRA_KEY)
        // The cast is to a nullable type, so a missing or null counterparty entry leaves the field
        // null.
        counterparty = bundle.getSerializable(Keys.COUNTERPARTY_EXTRA_KEY) as CounterpartyResponse.Counterparty?
    }

    fun setPaymentTypes(paymentTypes: ArrayList<PaymentsTypesResponse.PaymentType>) {
        this.paymentTypes = paymentTypes
        // Types that arrive before the view exists are shown by setupViews, which reads them back.
        arguments?.putParcelableArrayList(Keys.PAYMENT_TYPE_EXTRA_KEY, paymentTypes)
        // Without a view, only the field and arguments are updated, and the views are built later
        // by setupViews.
        if (view == null) return
        // Old buttons and sections are removed first; otherwise a second list would be added after
        // the first one.
        clearPaymentViews()
        refreshView()
    }

    private fun refreshView() {
        // A local copy lets the compiler treat the value as non-null after the check.
        val paymentTypes = paymentTypes
        if (paymentTypes == null) {
            setViewState(showPayments = false, showNoAccess = false, showError = true)
            return
        }
        // An empty list shows no access, and so does a disabled primary feature, even with types
        // present.
        if (paymentTypes.isEmpty() || !init.isPrimaryFeatureEnabled) {
            setViewState(showPayments = false, showNoAccess = true, showError = false)
        } else {
            buildPaymentViews()
        }
    }

    /**
     * Every state hides the loading indicator; the buttons and list containers are shown or hidden
     * together.
     */
    private fun setViewState(showPayments: Boolean, showNoAccess: Boolean, showError: Boolean) {
        paymentLoadingProgressBar.visibility = View.GONE
        paymentButtonsContainer.visibility = if (showPayments) View.VISIBLE else View.GONE
        paymentsListContainer.visibility = if (showPayments) View.VISIBLE else View.GONE
        downloadErrorContainer.visibility = if (showError) View.VISIBLE else View.GONE
        noAccessLayout.visibility = if (showNoAccess) View.VISIBLE else View.GONE
    }

    private fun clearPaymentViews() {
        // Nothing is cleared while no view exists, so clearing is skipped before the layout is
        // created.
        if (view != null) {
            paymentsListContainer.removeAllViewsInLayout()
            // Only the three button slots filled by addPaymentButton are emptied, matching the i <
            // 3 rule in buildPaymentViews.
            for (index in 0 until 3) {
                (paymentButtonsContainer.getChildAt(index) as RelativeLayout).removeAllViewsInLayout()
            }
        }
    }

    // The first three payment types become buttons, the rest are listed below under group headers
    private fun buildPaymentViews() {
        setViewState(showPayments = true, showNoAccess = false, showError = false)
        paymentTypes?.let { paymentTypes ->
            for (i in paymentTypes.indices) {
                val payment = paymentTypes[i]
                // For example, with groups [A, A, A, A, B, B], indices 0 to 2 become buttons.
                // Index 3 gets header A and a section, index 4 gets header B because its group
                // differs from A, and index 5 gets only a section.
                when {
                    i < 3 -> {
                        addPaymentButton(payment, i)
                    }
                    // Because i == 3 is checked first, the list always starts with a header, and
                    // isSameGroup is reached only for indices above 3.
                    i == 3 || !isSameGroup(i) -> {
                        addGroupHeader(payment.group)
                        addPaymentSection(payment, i)
                    }
                    else -> addPaymentSection(payment, i)
                }
            }
            updateScrollLayout()
        }
    }

    @SuppressLint("InflateParams")
    private fun updateScrollLayout() {
        // When an account or counterparty was given, the scroll view is placed below the buttons
        // container with the given margins; otherwise the layout file's placement stays.
        if (accountId != null || counterparty != null) {
            val topMargin = UiUtils.dimenToPx(Objects.requireNonNull<Context>(context), 15)
            val margin = UiUtils.dimenToPx(Objects.requireNonNull<Context>(context), 8)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.BELOW, R.id.paymentButtonsContainer)
            params.setMargins(margin, topMargin, margin, margin)
            paymentsScroll.layoutParams = params
        }
    }

    /**
     * Requires index >= 1, since it reads the previous entry; buildPaymentViews only calls it for
     * indices above 3.
     */
    private fun isSameGroup(index: Int): Boolean {
        val currentGroup = paymentTypes!![index].group
        val prevGroup = paymentTypes!![index - 1].group
        return currentGroup == prevGroup
    }

    @SuppressLint("InflateParams")
    private fun addPaymentButton(paymentType: PaymentsTypesResponse.PaymentType, index: Int) {
        // With a null root the inflated view is not attached here; it is added to a slot at the
        // end of this method.
        val paymentButtonLayout = layoutInflater.inflate(R.layout.payments_fragment_button, null, true) as RelativeLayout
        val paymentButton = paymentButtonLayout.findViewById<MaterialRippleLayout>(R.id.paymentButton)
        // Buttons and list sections share one numbering, 0 to size - 1, taken from their position
        // in paymentTypes.
        paymentButton.contentDescription = "payment_item_$index"
        val buttonLabel = paymentButtonLayout.findViewById<TextView>(R.id.paymentButtonLabel)
        buttonLabel.text = paymentType.name
        ViewClicks.setBlockingClickListener(paymentButton) {
            openPaymentFlow(paymentType)
        }
        (paymentButtonsContainer.getChildAt(index) as RelativeLayout).addView(paymentButtonLayout)
    }

    @SuppressLint("InflateParams")
    private fun addGroupHeader(group: String) {
        val groupView = SectionHeader(requireContext())
        // If the helper returns no resource for the group, the header shows empty text.
        groupView.setTextItem(paymentTypeHelper.getPaymentGroupResId(group).map { getString(it) }.orElse(""))
        paymentsListContainer.addView(groupView)
    }

    @SuppressLint("InflateParams")
    private fun addPaymentSection(paymentType: PaymentsTypesResponse.PaymentType, index: Int) {
        val section = Section(requireContext())
        section.setArrowOnTheRightSideOfSection(R.drawable.ic_keyboard_arrow_right_24px)
        section.setTextItem(paymentType.name)
        ViewClicks.setBlockingClickListener(section) {
            openPaymentFlow(paymentType)
        }
        section.contentDescription = "payment_item_$index"
        paymentsListContainer.addView(section)
    }

    private fun openPaymentFlow(paymentType: PaymentsTypesResponse.PaymentType) {
        // The loading indicator is shown before the request; the navigator reports back through
        // onPaymentRequested on this fragment.
        baseActivity.showLoading()
        newPaymentNavigator.requestPaymentFromProvider(this, paymentType, counterparty, accountId)
    }

    /**
     * Scrolls to the top on the next main-loop pass and again about 100 ms later. Each run checks
     * view, because the view may already be gone by then.
     */
    fun scrollToTop() {
        Handler().post {
            if (view != null) paymentsScroll.scrollTo(0, 0)
        }
        Handler().postDelayed({
            if (view != null) paymentsScroll.scrollTo(0, 0)
        }, 100)
    }

    companion object Factory {

        /**
         * Every argument may be null; a null paymentTypes leads to the error state until
         * setPaymentTypes is called.
         */
        fun create(paymentTypes: ArrayList<PaymentsTypesResponse.PaymentType>?,
                   counterparty: CounterpartyResponse.Counterparty?,
                   accountId: String?): PaymentTypesFragment{
            val fragment = PaymentTypesFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(Keys.PAYMENT_TYPE_EXTRA_KEY, paymentTypes)
            bundle.putSerializable(Keys.COUNTERPARTY_EXTRA_KEY, counterparty)
            bundle.putString(Keys.ACCOUNT_ID_EXTRA, accountId)
            fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun newInstance(): PaymentTypesFragment {
            // The result shows the error state until setPaymentTypes supplies a list.
            return create(null, null, null)
        }

        @JvmStatic
        fun newInstanceWithPaymentTypes(paymentTypes: ArrayList<PaymentsTypesResponse.PaymentType>
                                        ) : PaymentTypesFragment {
            return create(paymentTypes, null, null)
        }
    }

    /**
     * The same keys are used for writing in Factory and setPaymentTypes, and for reading in
     * readArguments.
     */
    object Keys {
        const val PAYMENT_TYPE_EXTRA_KEY = "PAYMENT_TYPE_EXTRA_KEY"
        const val COUNTERPARTY_EXTRA_KEY = "COUNTERPARTY_EXTRA_KEY"
        const val ACCOUNT_ID_EXTRA = "ACCOUNT_ID_EXTRA"
    }

    override fun getLayoutResId() = R.layout.payments_fragment

    /**
     * Receives the navigator's callback and hands the type, counterparty and account id, along
     * with the host activity, to handleOatPayment.
     */
    override fun onPaymentRequested(paymentType: PaymentsTypesResponse.PaymentType,
                                    counterparty: CounterpartyResponse.Counterparty?,
                                    accountId: String?) {
        paymentTypeHelper.handleOatPayment(baseActivity, paymentType, counterparty, accountId)
    }

    /**
     * Only calls the superclass and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
