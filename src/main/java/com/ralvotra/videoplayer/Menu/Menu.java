/*
 * Shows one section fragment at a time in fragment_container, swapped by the three buttons that
 * SetupButtons wires up, and exposes itself through the static instance.
 * AdsUtility.ShowInterstitial reaches that instance to call LockInteraction. LockInteraction and
 * UnLockInteraction both go through SetInteraction, which sets the enabled state of all three
 * buttons together.
 */
package com.ralvotra.videoplayer.Menu;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralvotra.videoplayer.Menu.Sections.HelpFragment;
import com.ralvotra.videoplayer.Menu.Sections.HomeFragment;
import com.ralvotra.videoplayer.Menu.Sections.PlayListFragment;
import com.ralvotra.videoplayer.R;

/**
 * The main screen: the section shown in fragment_container and a button for each section. The
 * buttons are locked while the video player opens; the player unlocks them.
 */
public class Menu extends AppCompatActivity
{
    /**
     * Set in onCreate to the Menu created last.
     */
    public static Menu instance = null;

    private Button homeButton = null;
    private Button playListButton = null;
    private Button helpButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        instance = this;

        SetupButtons();

        // After a recreation the FragmentManager restores the shown section on its own, so Home is
        // loaded only on a fresh start.
        if (savedInstanceState == null)
            LoadSection(new HomeFragment());
    }

    private void SetupButtons()
    {
        homeButton = findViewById(R.id.home_button);
        playListButton = findViewById(R.id.playlist_button);
        helpButton = findViewById(R.id.help_button);

        homeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(AnimationUtils.loadAnimation(Menu.this, R.anim.on_click));
                // Each tap builds a new fragment, so tapping the section already shown reloads it
                // from scratch.
                LoadSection(new HomeFragment());
            }
        });

        playListButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(AnimationUtils.loadAnimation(Menu.this, R.anim.on_click));
                LoadSection(new PlayListFragment());
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                v.startAnimation(AnimationUtils.loadAnimation(Menu.this, R.anim.on_click));
                LoadSection(new HelpFragment());
            }
        });
    }

    private void LoadSection(Fragment fragment)
    {
        // The transaction is not added to the back stack, so Back leaves the Menu rather than
        // stepping back through sections. The commit runs later on the main looper, which is why
        // tests idle it after a tap.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public void LockInteraction()
    {
        SetInteraction(false);
    }

    public void UnLockInteraction()
    {
        SetInteraction(true);
    }

    private void SetInteraction(boolean enabled)
    {
        homeButton.setEnabled(enabled);
        playListButton.setEnabled(enabled);
        helpButton.setEnabled(enabled);
    }
}
