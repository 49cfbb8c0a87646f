/*
 * Checks that the terms and privacy links on the about and register screens open the terms screen
 * with the expected HTML. Both tests go through page, which taps one link span and reads what the
 * opened screen's WebView was given.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.LoginActivity;
import com.torberio.scoop.activity.RegisterActivity;
import com.torberio.scoop.activity.TCsAndPrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsJobTest {
    @Test
    public void aboutLinksShowTheTermsAndThePrivacyText() throws Exception {
        TextView links = AboutJobTest.openAbout().findViewById(R.id.text_view_terms_and_privacy_policy);
        assertTrue(page(links, "Terms of Use").startsWith("<html><body>Terms of use."));
        assertTrue(page(links, "Privacy Policy").startsWith("<html><body>Privacy policy."));
    }

    @Test
    public void registerLinksShowTheTermsAndThePrivacyText() throws Exception {
        TestApp.pointAtBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.click(login, R.id.text_view_register);
        // The register screen labels the link Terms and Conditions, yet it must open the same
        // terms page as the about screen's Terms of Use link.
        TextView links = TestApp.next(RegisterActivity.class).findViewById(R.id.text_terms_condition_and_privacy);
        assertTrue(page(links, "Terms and Conditions").startsWith("<html><body>Terms of use."));
        assertTrue(page(links, "Privacy Policy").startsWith("<html><body>Privacy policy."));
    }

    /** Taps the link over the given words and returns the page the opened screen shows. */
    private static String page(TextView links, String words) throws Exception {
        Spanned text = (Spanned) links.getText();
        // The words must appear in the text; if indexOf gives -1 the span range is wrong and the
        // single-span assertion fails.
        int at = text.toString().indexOf(words);
        ClickableSpan[] spans = text.getSpans(at, at + words.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(links);
        TCsAndPrivacyPolicyActivity shown = TestApp.next(TCsAndPrivacyPolicyActivity.class);
        WebView web = shown.findViewById(R.id.web_view);
        assertEquals(View.GONE, shown.findViewById(R.id.layout_footer).getVisibility());
        // Robolectric records the data of the last loadDataWithBaseURL call, so the returned
        // string is the HTML the screen loaded, not rendered text.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
