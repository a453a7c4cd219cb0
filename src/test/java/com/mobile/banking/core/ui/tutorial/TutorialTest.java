/*
 * Opens the tutorial from the pre-login drawer and checks its paging. The next button carries the
 * title of the following page, four taps reach the last page where it reads the close text and
 * skip is gone, and a fifth tap finishes the screen. A second test leaves the tutorial and comes
 * back to it twice, then checks that one tap still moves the button to the third title.
 */
package com.mobile.banking.core.ui.tutorial;

import static com.mobile.banking.testing.SignedIn.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tutorial videos: job 45 (jobs.md). The videos can't be decoded here (placeholders, no codecs),
 * the screen still opens, pages and closes. After an activation it opens by itself (SignedIn.activate).
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void theTutorialFromThePreLoginMenuPagesToItsEnd() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.toPreLogin(app);
            Ui.tap(app, R.id.drawerIcon);
            // Frames are drawn for 600 ms so the drawer is open before its tutorial entry is
            // tapped.
            Ui.drawFrames(app, 600);
            Ui.tap(app, R.id.tutorialNonLogged);
            TutorialActivity_ tutorial = expect(app.follow(5000), TutorialActivity_.class);
            TextView next = tutorial.findViewById(R.id.nextButton);
            assertEquals(tutorial.getString(R.string.tutorial_first_screen_title), ((TextView) tutorial.findViewById(R.id.title)).getText().toString());
            // The next button's label is the title of the page it leads to, so on the first page
            // it reads the second screen's title.
            assertEquals(tutorial.getString(R.string.tutorial_second_screen_title), next.getText().toString());
            // page runs from 1 to 4: four taps move from the first page to the fifth and last.
            for (int page = 1; page < 5; page++) {
                Ui.tap(app, next);
            }
            assertEquals(tutorial.getString(R.string.tutorial_close), next.getText().toString());
            assertEquals(View.GONE, tutorial.findViewById(R.id.skipButton).getVisibility());
            // On the last page the same button closes, so this fifth tap must finish the activity.
            Ui.tap(app, next);
            assertTrue(tutorial.isFinishing());
        }
    }

    @Test
    public void theTutorialLeftTwiceAndCameBackToStillPages() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignedIn.toPreLogin(app);
            Ui.tap(app, R.id.drawerIcon);
            Ui.drawFrames(app, 600);
            Ui.tap(app, R.id.tutorialNonLogged);
            TutorialActivity_ tutorial = expect(app.follow(5000), TutorialActivity_.class);
            // Leaving and coming back is done twice, and paging must survive both: one tap then
            // shows the third title on the button, so the second page is current.
            for (int time = 0; time < 2; time++) {
                app.leave(tutorial);
                app.comeBack(tutorial);
            }
            Ui.tap(app, tutorial.findViewById(R.id.nextButton));
            assertEquals(tutorial.getString(R.string.tutorial_third_screen_title), ((TextView) tutorial.findViewById(R.id.nextButton)).getText().toString());
        }
    }
}
