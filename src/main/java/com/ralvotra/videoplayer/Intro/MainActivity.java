/*
 * Shows activity_main and starts the deep link check, then after INTRO_TIME milliseconds on the
 * main thread it opens Menu and finishes itself.
 */
package com.ralvotra.videoplayer.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvotra.videoplayer.Menu.Menu;
import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.Utility.Utility;

/**
 * The launcher: a short intro screen that checks for a deep link, then opens the Menu.
 */
public class MainActivity extends AppCompatActivity
{
    private static final int INTRO_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Utility.FirebaseDeepLinkSetup(this);

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                startActivity(new Intent(MainActivity.this, Menu.class));
                // Finishing removes the intro from the back stack, so Back from the Menu leaves
                // the app instead of coming back here.
                finish();
            }
        }, INTRO_TIME);
    }
}
