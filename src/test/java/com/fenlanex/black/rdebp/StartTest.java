package com.fenlanex.black.rdebp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlanex.black.rdebp.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startActivityOpensWithApp() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(App.getInstance(), activity.getApplication());
    }
}
