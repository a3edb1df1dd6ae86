package com.zendavo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class StartJobsTest {

    @Test
    public void signedOutStartShowsWelcome() {
        SplashActivity splash = AppFlow.start(SplashActivity.class);
        Intent next = AppFlow.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newUserSignsUpAndReachesHome() {
        HomeActivity home = AppFlow.signUp("9876500001", "Ravi Kumar");
        assertEquals("Ravi Kumar", AppTestRunner.SERVER.userByMobile("9876500001").name);
        AppFlow.idleUntil(() -> "Ravi Kumar".contentEquals(home.navName.getText()));
    }
}
