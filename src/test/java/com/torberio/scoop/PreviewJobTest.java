/*
 * Robolectric test of the preview opened from an item's cover. The detail screen passes a list of
 * three page entries under pref.detail to PreviewActivity. PreviewActivity shows them in a
 * ViewPager and titles the action bar with the current page number and the total. The test also
 * checks that taps on a page toggle the app bar.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewJobTest {
    @Test
    public void theCoverOpensThePreviewPagesCountedPageXOfN() throws Exception {
        String base = TestApp.pointAtBackend();
        TestApp.signIn();
        DetailActivity detail = DetailJobTest.openDetail(base + "scoopcor/api/v1/items/101");
        TestApp.waitUntil(() -> DetailJobTest.shown(detail).contains("Laut Bercerita"));
        TestApp.click(detail, R.id.img_cover);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        // The three entries in the extra give the three pages and the N of the title.
        assertEquals(3, started.getStringArrayListExtra("pref.detail").size());

        PreviewActivity preview = TestApp.open(started);
        assertEquals("Page 1 of 3", preview.getSupportActionBar().getTitle().toString());
        ViewPager pager = preview.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        TestApp.waitUntil(() -> pager.getChildAt(0).findViewById(R.id.img_preview).getVisibility() == View.VISIBLE);
        // Index 2 is the third page; the title counts from 1, so it reads Page 3 of 3.
        pager.setCurrentItem(2);
        assertEquals("Page 3 of 3", preview.getSupportActionBar().getTitle().toString());

        // A tap on a page hides the app bar, a second one shows it again.
        pager.getChildAt(0).performClick();
        // INVISIBLE rather than GONE, so the layout keeps the bar's space.
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.appbar).getVisibility());
        pager.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.appbar).getVisibility());
    }
}
