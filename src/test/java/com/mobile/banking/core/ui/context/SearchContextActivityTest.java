package com.mobile.banking.core.ui.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.Drawer;
import com.mobile.banking.testing.ManyCompanies;
import com.mobile.banking.testing.ScreenText;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.SingleTask;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The company search that the home drawer offers a user with more than ten companies: the list, its
 * filter, and a tap that switches the home screen and the bank's session to the company.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchContextActivityTest {

    @Test
    public void searchFiltersTheUsersCompaniesAndATapSwitchesHomeToTheCompany() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeActivity home = ManyCompanies.activate(app);
            Drawer.open(app, home);
            Ui.tap(app, home.findViewById(R.id.searchIcon));
            Activity search = SignedIn.expect(app.follow(5000), SearchContextActivity_.class);
            app.run(500);
            View list = search.findViewById(R.id.recyclerView);
            assertEquals(Arrays.asList("Siam Trading", "CP Logistics", "Andaman Seafood"), ScreenText.of(list).subList(0, 3));

            Ui.tap(app, search.findViewById(R.id.action_search));
            Ui.typeText(app, search.findViewById(R.id.search_src_text), "Zz");
            app.run(1000);
            assertEquals(View.VISIBLE, search.findViewById(R.id.noContextsError).getVisibility());
            Ui.typeText(app, search.findViewById(R.id.search_src_text), "CP");
            app.run(1000);
            assertEquals(Collections.singletonList("CP Logistics"), ScreenText.of(list));

            ScreenText.tap(list, "CP Logistics");
            // Home is brought back (singleTask) with the company, which it asks the bank to switch to.
            SingleTask.bringBack(app, home, 5000);
            app.run(1000);
            assertTrue(search.isFinishing());
            assertEquals("C200", app.server().sessionCompany(ManyCompanies.USER));
            assertEquals("CP Logistics", ((TextView) home.findViewById(R.id.companyName)).getText().toString());
        }
    }
}
