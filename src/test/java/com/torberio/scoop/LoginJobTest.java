package com.torberio.scoop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torberio.scoop.activity.LibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserStore;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Test
    public void signingInOpensTheHomeScreen() throws Exception {
        LibraryActivity home = TestApp.signIn();
        assertNotNull(home);
        assertTrue(UserStore.buildPrimaryName().isLoggedIn());
    }
}
