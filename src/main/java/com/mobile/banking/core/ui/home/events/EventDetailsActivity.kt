/*
 * Shows the details of one event read from the launching intent. If the intent carries
 * NOTIFICATION_CONTENT, the event is a notification, and its header shows the date formatted by
 * ValueFormatter. Otherwise the EVENT_FROM_DASHBOARD_DETAILS_EXTRA model is read, and its
 * ContextualMarketingContent text header is shown. Both paths then fill the toolbar, title and
 * message through bindEventData, and setTextOrHide hides each text view whose value is null or
 * blank instead of leaving it empty.
 */
package com.mobile.banking.core.ui.home.events

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.mobile.banking.core.R
import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingContent
import com.mobile.banking.core.ui.home.presentationModel.EventItemModel
import com.mobile.banking.core.util.ValueFormatter
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity
import com.mobile.banking.core.util.components.CommonToolbar
import com.mobile.banking.core.util.ext.gone
import javax.inject.Inject

class EventDetailsActivity : ButterKnifeBaseActivity() {
    @Inject
    lateinit var formatterUtils: ValueFormatter

    override fun initViews() {
        // A click anywhere on the toolbar closes the screen.
        findViewById<CommonToolbar>(R.id.toolbar).setOnClickListener { finish() }

        loadEventContent()
    }

    private fun loadEventContent() {
        // The notification key is checked first, so an intent carrying both keys is shown as a
        // notification.
        if (intent.hasExtra("NOTIFICATION_CONTENT")) {
            bindNotificationEvent()
        } else {
            bindDashboardEvent()
        }
    }

    private fun bindDashboardEvent() {
        val content = intent.getParcelableExtra<EventItemModel>("EVENT_FROM_DASHBOARD_DETAILS_EXTRA")

        // detailsData is cast to ContextualMarketingContent, so a dashboard event must carry that
        // type.
        val contentPojo = content.detailsData as ContextualMarketingContent
        contentPojo.textHeader.let {
            val textHeader: TextView = findViewById(R.id.eventTextHeader)
            setTextOrHide(textHeader, it)
        }
        bindEventData(content)
    }

    private fun bindNotificationEvent() {
        val notificationContent = intent.getParcelableExtra<EventItemModel>("NOTIFICATION_CONTENT")
        val textHeader: TextView = findViewById(R.id.eventTextHeader)
        setTextOrHide(textHeader, formatterUtils.normalizeDate(notificationContent.date))
        bindEventData(notificationContent)
    }

    private fun bindEventData(content: EventItemModel) {
        content.run {
            // The toolbar gets an empty string for a null or empty title, while the title view
            // below is hidden in that case.
            findViewById<CommonToolbar>(R.id.toolbar).setToolbarTitle(if (TextUtils.isEmpty(title)) "" else title)

            val textTitle: TextView = findViewById(R.id.eventTitle)
            setTextOrHide(textTitle, title)
            val textMessage: TextView = findViewById(R.id.eventDetailsMessage)
            setTextOrHide(textMessage, message)
        }
    }

    private fun setTextOrHide(textTitle: TextView, value: String?) {
        // Blank values such as all spaces also hide the view, and nothing here makes a hidden view
        // visible again.
        if (!value.isNullOrBlank()) {
            textTitle.text = value
        } else {
            textTitle.gone()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.event_details_activity
    }

    companion object {

        /**
         * Only NOTIFICATION_CONTENT is set, so screens opened this way take the notification path.
         */
        fun newIntent(context: Context, content: EventItemModel): Intent {
            return Intent(context, EventDetailsActivity::class.java)
                    .putExtra("NOTIFICATION_CONTENT", content)
        }
    }
}
