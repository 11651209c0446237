package com.albevo.music.modules.toolcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.crypto.AppUtils;

/** The booster (its route, as a tool link opens it): the rocket's flow runs from freeing to the memory freed, and Done closes it. */
@RunWith(RobolectricTestRunner.class)
public class BoosterTest {

    @Test
    public void theBoosterRunsToItsResult() throws Exception {
        AppStart.backend();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppUtils.openDeepLink(host, "/toolcenter/booster", null);
        BoosterActivity booster = Robolectric.buildActivity(BoosterActivity.class, CleanerTest.started(host)).setup().get();
        View root = booster.getWindow().getDecorView();
        // Robolectric adds the window without the window manager's "app visible" answer, so its views' drawables stay
        // hidden and no Lottie animation plays; the window is told it is shown, as the window manager tells it on a device
        ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        assertNotNull(AppStart.findText(root, "Phone booster"));
        CleanerTest.waitFor("the freeing screen", () -> AppStart.findText(root, "Freeing memory") != null);
        // the rocket's count ends on the memory freed (none on a host whose free memory does not change)
        CleanerTest.waitFor("the result", () -> AppStart.findText(root, "Memory is already free") != null
                || AppStart.findText(root, "Memory freed") != null);
        // the closing animation ends: the result card and Done show, and Done closes the booster
        CleanerTest.waitFor("the Done button", () -> AppStart.findText(root, "Done") != null);
        CleanerTest.clickable(AppStart.findText(root, "Done")).performClick();
        assertTrue(booster.isFinishing());
    }
}
