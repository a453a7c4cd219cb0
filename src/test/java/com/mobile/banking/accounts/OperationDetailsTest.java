/*
 * Opens an operation's details and a mass payment's details from the operating account's history,
 * checks their fields, and reads the PDF each screen shares. Sharing goes through sharedPdf: it
 * waits for the chooser intent, follows the inner send intent to a stream URI, and reads the file
 * of that name from the screen's cache directory. The mass payment test then opens one of its
 * transfers, which uses the same details screen as a single operation.
 */
package com.mobile.banking.accounts;

import static com.mobile.banking.accounts.AccountScreens.row;
import static com.mobile.banking.accounts.AccountScreens.text;
import static com.mobile.banking.accounts.AccountScreens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.accounts.operations.AccountHistoryActivity;
import com.mobile.banking.core.ui.accounts.operations.details.MassPaymentDetailsActivity;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsActivity;
import com.mobile.banking.testing.AppDriver;
import com.mobile.banking.testing.SignedIn;
import com.mobile.banking.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Job 18: an operation's details (and a mass payment's) from the history, exported by the bank as PDF and shared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AccountScreens.PHONE)
public class OperationDetailsTest {

    @Test
    public void operationDetailsShowTheOperationAndShareItsPdf() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AccountHistoryActivity history = AccountScreens.history(app, "Operating account");
            Ui.tap(app, row(history.findViewById(R.id.historyRecyclerView), "Bangkok Steel Supply Co., Ltd."));
            OperationDetailsActivity operation = SignedIn.expect(app.follow(5000), OperationDetailsActivity.class);
            // A short run lets the screen fill its fields before they are read.
            app.run(300);
            assertEquals("-125,000.00", text(operation, R.id.amount));
            assertEquals("Supplier payment INV-2211", text(operation, R.id.description));
            // sectionValue reads the value view nested in a section, unlike the plain
            // companyAccount text.
            assertEquals("201-412345-6", sectionValue(operation, R.id.counterpartyAccount));
            assertEquals("101-234567-8", text(operation, R.id.companyAccount));

            Ui.tap(app, operation.findViewById(R.id.operationShareButton));
            // The description is searched in the raw PDF bytes decoded by sharedPdf.
            assertTrue(sharedPdf(app, operation).contains("Supplier payment INV-2211"));
        }
    }

    @Test
    public void massPaymentListsItsTransfersSharesItsPdfAndOpensEachTransfer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AccountHistoryActivity history = AccountScreens.history(app, "Operating account");
            Ui.tap(app, row(history.findViewById(R.id.historyRecyclerView), "Payroll package PK-031"));
            MassPaymentDetailsActivity mass = SignedIn.expect(app.follow(5000), MassPaymentDetailsActivity.class);
            app.run(300);
            assertEquals("-210,000.00", text(mass, R.id.operationAmount));
            ViewGroup transfers = mass.findViewById(R.id.operationList);
            // The mass payment lists its transfers in its own operationList, read the same way as
            // the history.
            assertEquals(asList("Anan Chaiyaporn", "Busaba Thongchai", "Chanida Wongsa"), texts(transfers, R.id.operationName));

            // The mass payment shares from a menu item rather than a button.
            shadowOf(mass).clickMenuItem(R.id.share);
            assertTrue(sharedPdf(app, mass).contains("Payroll"));

            // A transfer row opens OperationDetailsActivity, the same screen as a single
            // operation.
            Ui.tap(app, row(transfers, "Busaba Thongchai"));
            OperationDetailsActivity transfer = SignedIn.expect(app.follow(5000), OperationDetailsActivity.class);
            app.run(300);
            // The transfer shows its own amount, not the package total.
            assertEquals("-70,000.00", text(transfer, R.id.amount));
            assertEquals("201-722222-2", sectionValue(transfer, R.id.counterpartyAccount));
        }
    }

    /**
     * Each section holds a child with id value. findViewById searches only the section's subtree,
     * so the same id can repeat across sections.
     */
    private static String sectionValue(Activity screen, int id) {
        return ((TextView) screen.findViewById(id).findViewById(R.id.value)).getText().toString();
    }

    /** Waits for the share chooser the screen opens and reads the PDF file it hands to the chosen app. */
    private static String sharedPdf(AppDriver app, Activity screen) throws Exception {
        // peekNextStartedActivity leaves the intent in the queue, so the next line can take it
        // once it appears.
        app.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // holds the URI of the PDF.
        Uri file = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // the file the app wrote into its cache and handed over under that name
        try (InputStream in = new FileInputStream(new File(screen.getCacheDir(), file.getLastPathSegment()))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the stream in 4096-byte chunks and stops when read returns -1 at end of
            // stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // ISO-8859-1 maps each byte to one char, so any bytes decode without loss and the
            // ASCII text in the PDF can be found with contains.
            String pdf = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
            // Every PDF file starts with %PDF. The whole content is the failure message.
            assertTrue(pdf, pdf.startsWith("%PDF"));
            return pdf;
        }
    }
}
