/*
 * Checks that the drawer's About entry opens the About screen showing the app version, and that
 * its two buttons each start a view intent for a store page. openAbout signs in, fires the drawer
 * menu action and takes the activity started next.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.AboutActivity;
import com.torberio.scoop.activity.LibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {
    @Test
    public void theDrawerOpensAboutWithVersionAndStoreLinks() throws Exception {
        AboutActivity about = openAbout();
        assertEquals("Version 1.7.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());

        TestApp.click(about, R.id.review_button);
        // getNextStartedActivity removes the oldest recorded start, so each click's intent is read
        // right after it, before the next click records another.
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.torberio.eperpuswl.id.btpn", rate.getDataString());

        TestApp.click(about, R.id.about_img_scoop);
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.torberio.scoop", store.getDataString());
    }

    static AboutActivity openAbout() throws Exception {
        LibraryActivity home = TestApp.signIn();
        NavigationView drawer = home.findViewById(R.id.navigation_drawer);
        // performIdentifierAction runs the menu item's handler directly, without opening the
        // drawer on screen.
        drawer.getMenu().performIdentifierAction(R.id.nav_about, 0);
        return TestApp.next(AboutActivity.class);
    }
}
