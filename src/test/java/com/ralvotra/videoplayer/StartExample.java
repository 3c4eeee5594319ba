package com.ralvotra.videoplayer;

import android.content.Intent;

import com.ralvotra.videoplayer.Intro.MainActivity;
import com.ralvotra.videoplayer.Menu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The start: opens the launcher on Robolectric's phone, follows it into the Menu and saves the
 * screen as target/screens/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample
{
    @Test
    public void Start() throws Exception
    {
        Device.Setup();
        MainActivity intro = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleMainLooper(3, TimeUnit.SECONDS);

        Intent next = shadowOf(intro).getNextStartedActivity();
        Menu menu = Robolectric.buildActivity(Menu.class, next).setup().get();
        idleMainLooper();

        System.out.println("Screen of the Menu: " + Device.SaveScreen(menu.getWindow().getDecorView(), "start"));
    }
}
