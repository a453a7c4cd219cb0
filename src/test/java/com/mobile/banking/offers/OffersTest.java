package com.mobile.banking.offers;

import static com.mobile.banking.testing.Touch.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.offers.ui.BannerDetailsActivity;
import com.mobile.banking.offers.ui.ContactRequestActivity;
import com.mobile.banking.offers.ui.ContactRequestSuccessActivity;
import com.mobile.banking.offers.ui.PreferredHoursActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Touch;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * An offer on the dashboard's events: its details and picture, the contact request about it (the preferred
 * hour picked from the bank's contact hours) sent to the bank, and the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /**
     * The title that is looked up among the dashboard's events and expected again on the banner
     * and contact screens.
     */
    private static final String OFFER = "Trade finance for exporters";

    /** Signs in, taps the offer among the dashboard's events and asks to be contacted about it. */
    private static ContactRequestActivity contactRequest(AppDriver app) {
        HomeActivity home = SignedIn.activate(app);
        View events = home.findViewById(R.id.eventsRecyclerView);
        // The events list fills only after the server answers, so the test polls for the title
        // before tapping it.
        assertTrue(app.runUntil(() -> ScreenText.of(events).contains(OFFER), 5000));
        ScreenText.tap(events, OFFER);
        Activity banner = SignedIn.expect(app.follow(5000), BannerDetailsActivity.class);
        ImageView picture = banner.findViewById(R.id.imageBanner);
        // The picture is checked only once the image view holds a BitmapDrawable; the test fails
        // if that takes longer than five seconds.
        assertTrue(app.runUntil(() -> picture.getDrawable() instanceof BitmapDrawable, 5000));
        assertTrue(picture.isShown());
        assertEquals(OFFER, text(banner, R.id.marketingTitle));
        assertEquals("Letters of credit and export financing with same-day processing.", text(banner, R.id.details));
        Touch.tap(app, banner.findViewById(R.id.contactMeButton));
        ContactRequestActivity contact = SignedIn.expect(app.follow(5000), ContactRequestActivity.class);
        app.run(500);
        return contact;
    }

    @Test
    public void contactRequestAboutAnOfferReachesTheBank() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ContactRequestActivity contact = contactRequest(app);
            assertEquals(OFFER, text(contact, R.id.bannerTitle));
            assertEquals("somchai@siamtrading.example", text(contact, R.id.emailInput));
            // The first of the contact hours is the preselected default.
            assertEquals("09:00 - 12:00", text(contact, R.id.preferredHoursValue));
            assertEquals("0812345678", text(contact, R.id.phoneInput));

            Touch.tap(app, contact.findViewById(R.id.preferredHoursMaterialRippleLayout));
            PreferredHoursActivity hours = SignedIn.expect(app.follow(5000), PreferredHoursActivity.class);
            app.run(500);
            RecyclerView list = hours.findViewById(R.id.recyclerView);
            // The second row's label is checked before it is tapped, so the value asserted after
            // the return is known to come from that row.
            assertEquals("13:00 - 17:00", ((TextView) list.getChildAt(1).findViewById(R.id.itemContent)).getText().toString());
            Touch.tap(app, list.getChildAt(1).findViewById(R.id.item));
            SignedIn.returnResult(app, hours, contact);
            assertEquals("13:00 - 17:00", text(contact, R.id.preferredHoursValue));

            Ui.typeText(app, contact.findViewById(R.id.commentInput), "Call me after lunch");
            Touch.tap(app, contact.findViewById(R.id.contactMeButton));
            Activity success = SignedIn.expect(app.follow(5000), ContactRequestSuccessActivity.class);
            app.run(300);
            assertEquals(success.getString(R.string.contact_request_success_sent_to_execution), text(success, R.id.subtitleTextView));

            List<JsonObject> sent = app.server().contactRequests();
            // Exactly one request must reach the server, so a double send would fail here.
            assertEquals(1, sent.size());
            JsonObject request = sent.get(0);
            // The date is dropped so that the exact JSON comparison does not depend on when the
            // test runs.
            request.remove("date");
            // the hour goes as the list shows it (SimpleItemModel.getId is the item's name)
            assertEquals("{\"contentId\":\"MC1\",\"companyId\":\"C100\",\"email\":\"somchai@siamtrading.example\",\"phone\":\"0812345678\","
                    + "\"contactHours\":\"13:00 - 17:00\",\"comment\":\"Call me after lunch\",\"login\":\"somchai\"}", request.toString());
        }
    }

    @Test
    public void aMistypedPhoneKeepsTheRequestBack() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ContactRequestActivity contact = contactRequest(app);
            assertTrue(contact.findViewById(R.id.contactMeButton).isEnabled());
            // A '#' inside the number is enough to set the layout's error and disable the button
            // that was enabled a step before.
            Ui.typeText(app, contact.findViewById(R.id.phoneInput), "0812#45678");
            assertEquals(contact.getString(R.string.all_date_validator_error_message),
                    String.valueOf(((TextInputLayout) contact.findViewById(R.id.phoneInputLayout)).getError()));
            assertFalse(contact.findViewById(R.id.contactMeButton).isEnabled());
        }
    }

    @Test
    public void withoutContactHoursTheRequestIsRefusedOnTheScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // The contact hours are dropped before the screen opens, so it gets none to offer.
            app.server().dropContactHours();
            ContactRequestActivity contact = contactRequest(app);
            assertEquals(contact.getString(R.string.preferred_hours_are_required), Ui.snackbar(contact));
            Ui.typeText(app, contact.findViewById(R.id.phoneInput), "0812345678");
            // Even with a valid phone the button stays disabled while no hour can be chosen.
            assertFalse(contact.findViewById(R.id.contactMeButton).isEnabled());
            Touch.tap(app, contact.findViewById(R.id.preferredHoursMaterialRippleLayout));
            // The hours row starts no activity within a second, and the server has recorded no
            // request.
            assertEquals(null, app.follow(1000));
            assertTrue(app.server().contactRequests().isEmpty());
        }
    }
}
