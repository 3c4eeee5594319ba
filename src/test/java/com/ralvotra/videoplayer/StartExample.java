package com.ralvotra.videoplayer;

import com.ralvotra.videoplayer.Menu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        Menu menu = Device.StartMenu();
        System.out.println("Screen of the Menu: " + Device.SaveScreen(menu.getWindow().getDecorView(), "start"));
    }
}
