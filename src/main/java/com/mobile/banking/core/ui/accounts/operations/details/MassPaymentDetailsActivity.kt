/*
 * Shows one mass payment: its header, its company data and a searchable list of its individual
 * operations, and opens a single operation's details when one is tapped. initViews reads the
 * response from the launching Intent, passes it to the view model and subscribes to the view
 * model's LiveData, so the screen fills in as values arrive. Tapping an operation shows loading
 * and sets operationIdTrigger, and content rendered from detailsResult opens
 * OperationDetailsActivity. Typed queries go to a SearchFilter whose results replace the adapter's
 * items, and clearing or closing search restores the full list.
 */
package com.mobile.banking.core.ui.accounts.operations.details

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.banking.core.R
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse
import com.mobile.banking.core.config.ActivitiesConfiguration
import com.mobile.banking.core.util.text.TextFieldConfig
import com.mobile.banking.core.util.text.SearchViewController
import com.mobile.banking.core.util.components.SearchFilter
import com.mobile.banking.core.util.components.SectionWithLabel
import com.mobile.banking.core.util.views.StateViewController
import javax.inject.Inject

class MassPaymentDetailsActivity : BaseOperationDetailsActivity() {

    @Inject
    lateinit var activitiesConfiguration: ActivitiesConfiguration

    /**
     * Assigned only in onCreateOptionsMenu; the visibility observer that uses it is registered
     * after that assignment.
     */
    private lateinit var shareItem: MenuItem

    /**
     * Lazy, so the factory is read at first use rather than when the activity object is
     * constructed.
     */
    override val viewModel: OperationDetailsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OperationDetailsViewModel::class.java)
    }

    override fun getLayoutResId(): Int
        = R.layout.activity_mass_payment_details

    /**
     * Built at construction with the matcher below; its items are supplied later by
     * bindSearchResults.
     */
    private val searchFilter = SearchFilter<AccountsOperationDetailsResponse.AccountOperation>(createSearchFilter(), dataComponent)

    override fun initViews() {
        // Read from the extra that createIntent stores; the declared non-null type means a missing
        // extra fails here.
        val details: AccountsOperationDetailsResponse = intent.getParcelableExtra(DETAILS_RESPONSE_EXTRA)
        viewModel.populate(details)
        observeResponse()
        setupToolbar()
    }

    private fun observeResponse() {
        // Each emission builds a fresh StateViewController to render the new state.
        viewModel.detailsResult.observe(this, Observer { response ->
            createResponseView().render(response)
        })
        bindOperationHeader()
        observeCompanyData()
        observeOperationList()
    }

    private fun createResponseView() = object : StateViewController<AccountsOperationDetailsResponse>(this) {
        override fun showContent(data: AccountsOperationDetailsResponse) {
            super.showContent(data)
            // Opens the single-operation screen with the loaded response, then clears the loading
            // state started by the click handler.
            val intent = OperationDetailsActivity.createIntent(applicationContext, activitiesConfiguration, data)
            startActivity(intent)
            hideLoading()
        }
    }

    private fun observeOperationList() {
        // Each emission feeds the filter and rebuilds the list with a new adapter.
        viewModel.accountOperations.observe(this, Observer { accountOperations ->
            bindSearchResults(accountOperations)
            setupOperationList(accountOperations)
        })
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.massPaymentToolbar)
        setSupportActionBar(toolbar)
        val closeButton = findViewById<ImageView>(R.id.closeButton)
        closeButton.setOnClickListener {
            finish()
        }
    }

    private fun setupSearch(searchItem: MenuItem, accountOperations: List<AccountsOperationDetailsResponse.AccountOperation>) {
        SearchViewController(this, searchItem).apply(
                TextFieldConfig.builder()
                        .setHint(getString(R.string.account_mass_operation_search_hint))
                        .setInputType(ContextCompat.getColor(this@MassPaymentDetailsActivity, R.color.search_query_color))
                        .setCallback(object : SearchViewController.QueryChangeListener {
                            // Every text change updates the filter query; the matches reach the
                            // screen through the results observer set up in bindSearchResults.
                            override fun onQueryTextChange(query: String) {
                                searchFilter.setQuery(query)
                            }
                        })
                        .setOnNegativeAction(Runnable {
                            // Clearing the query hides the no-results message and restores the
                            // unfiltered list captured when this search was set up.
                            val noAccountsFound = findViewById<LinearLayout>(R.id.noLiveSearchedAccountsContainer)
                            noAccountsFound.visibility = View.GONE
                            updateOperationList(accountOperations)
                        })
                        .setQueryListener(SearchView.OnCloseListener {
                            val noAccountsFound = findViewById<LinearLayout>(R.id.noLiveSearchedAccountsContainer)
                            noAccountsFound.visibility = View.GONE
                            updateOperationList(accountOperations)
                            // Returning false lets SearchView still run its default close
                            // handling.
                            return@OnCloseListener false
                        })
                        .build())
    }

    private fun updateOperationList(accountOperations: List<AccountsOperationDetailsResponse.AccountOperation>?) {
        val operationList = findViewById<RecyclerView>(R.id.operationList)
        (operationList.adapter as AccountOperationsAdapter).setAccountOperations(accountOperations.orEmpty())
        operationList.adapter!!.notifyDataSetChanged()

        val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
        // Posted so the scroll runs after layout, when the list's top reflects the new content;
        // the scroll view is moved because the list itself does not scroll nested.
        scrollView.post {
            val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
            val operationList = findViewById<RecyclerView>(R.id.operationList)
            scrollView.scrollTo(0, operationList.top)
        }
    }

    private fun bindSearchResults(accountOperations: List<AccountsOperationDetailsResponse.AccountOperation>?) {
        searchFilter.setItems(accountOperations)
        // Only a non-null, empty result counts as no match: for example, a query that matches
        // nothing gives data = [], which shows the message and leaves the adapter's current items
        // in place. A null result or null data goes to the else branch and empties the list.
        searchFilter.results.observe(this, Observer { results ->
            if (results != null && results.data != null && results.data.isEmpty()) {
                val noAccountsFound = findViewById<LinearLayout>(R.id.noLiveSearchedAccountsContainer)
                noAccountsFound.visibility = View.VISIBLE
                val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
                // Posted so the message's position is measured after it becomes visible.
                scrollView.post {
                    val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
                    val noAccountsFound = findViewById<LinearLayout>(R.id.noLiveSearchedAccountsContainer)
                    scrollView.scrollTo(0, noAccountsFound.top)
                }
            } else {
                val noAccountsFound = findViewById<LinearLayout>(R.id.noLiveSearchedAccountsContainer)
                noAccountsFound.visibility = View.GONE
                updateOperationList(results?.data)
            }
        })
    }

    // An operation matches when the query matches its amount, currency, description or counterparty.
    private fun createSearchFilter(): SearchFilter.Matcher<AccountsOperationDetailsResponse.AccountOperation> =
            SearchFilter.Matcher { account, query ->
                SearchFilter.startsWithAnyWord(account.amount.toString(), query) ||
                        SearchFilter.startsWithAnyWord(account.currency, query) ||
                        SearchFilter.startsWithAnyWord(account.description, query) ||
                        SearchFilter.startsWithAnyWord(account.counterparty?.name, query) ||
                        SearchFilter.startsWithAnyWord(account.counterparty?.accountNumber, query)
            }

    private fun bindOperationHeader() {
        // A null emission leaves the header views unchanged.
        viewModel.operationDetails.observe(this, Observer { operation ->
            operation?.let {
                // The name fills both the toolbar title and the header line.
                findViewById<TextView>(R.id.toolbarTitle).text = it.name
                findViewById<TextView>(R.id.massPaymentName).text = it.name
                findViewById<TextView>(R.id.operationAmount).text = it.amount
                findViewById<TextView>(R.id.operationCurrency).text = it.currency
                findViewById<TextView>(R.id.operationDescription).text = it.description
                findViewById<TextView>(R.id.operationCount).text = it.count
                findViewById<TextView>(R.id.operationDate).text = it.date
            }
        })
    }

    private fun observeCompanyData() {
        // The company section becomes visible on any emission, even null, with missing name or
        // account shown as empty text.
        viewModel.companyData.observe(this, Observer { company ->
            val companyData = findViewById<LinearLayout>(R.id.companyData)
            companyData.visibility = View.VISIBLE
            val companyName = findViewById<SectionWithLabel>(R.id.companyName)
            companyName.setSectionValue(company?.name ?: "")
            val companyAccount = findViewById<SectionWithLabel>(R.id.companyAccount)
            companyAccount.setSectionValue(company?.account ?: "")
        })
    }

    private fun setupOperationList(accountOperations: List<AccountsOperationDetailsResponse.AccountOperation>?) {
        val operationList = findViewById<RecyclerView>(R.id.operationList)
        operationList.visibility = View.VISIBLE
        // Nested scrolling is off so the list scrolls as part of the NestedScrollView, which is
        // why scrolling code targets the scroll view.
        operationList.isNestedScrollingEnabled = false
        operationList.overScrollMode = View.OVER_SCROLL_NEVER
        operationList.layoutManager = LinearLayoutManager(this@MassPaymentDetailsActivity)
        // A new adapter is created on every call, replacing any filtered items shown before.
        operationList.adapter = AccountOperationsAdapter(accountOperations.orEmpty(), this, createOperationClickHandler())

        findViewById<NestedScrollView>(R.id.scrollView).overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun createOperationClickHandler(): ((AccountsOperationDetailsResponse.AccountOperation) -> Unit) = { operation ->
        showLoading()
        viewModel.operationIdTrigger.value = operation.id
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_mass_payment, menu)
        // The observer rebuilds the search controller with the current list, which its clear and
        // close actions restore. The `!!` fails if the inflated menu has no search item.
        viewModel.accountOperations.observe(this, Observer { accountOperations ->
            setupSearch(menu?.findItem(R.id.action_search)!!, accountOperations.orEmpty())
            setupOperationList(accountOperations)
        })

        // The `!!` fails if the inflated menu has no share item.
        shareItem = menu?.findItem(R.id.share)!!
        viewModel.shareButtonVisibility.observe(this, Observer { isAvailable ->
            shareItem.isVisible = isAvailable ?: false
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Share starts an export; every other item goes straight to the superclass.
        if (item?.itemId == R.id.share) {
            observeShareRequest()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeShareRequest() {
        // Each selection observes a new LiveData from exportOperationDetails and hands its result
        // to crashConfig for rendering.
        viewModel.exportOperationDetails().observe(this, Observer { exportResponse ->
            crashConfig().renderActivity(exportResponse)
        })
    }

    companion object {
        /**
         * Stores the response under the same key that initViews reads, so callers must launch the
         * screen through this method.
         */
        @JvmStatic
        fun createIntent(context: Context, response: AccountsOperationDetailsResponse) =
                Intent(context, MassPaymentDetailsActivity::class.java).apply {
                    putExtra(DETAILS_RESPONSE_EXTRA, response)
                }
    }
}
