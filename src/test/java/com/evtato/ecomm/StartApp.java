package com.evtato.ecomm;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

/**
 * The start command (README): starts the backend stand-in on 127.0.0.1, runs the app under
 * Robolectric as Android does, lets it settle and prints the screen it reaches and its texts.
 * Run by name only: {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(ShopServer.DEFAULT_PORT);
        try {
            AppDriver app = new AppDriver();
            Activity screen = app.launch();
            System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getName()));
            for (String text : app.texts()) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop();
        }
    }
}
