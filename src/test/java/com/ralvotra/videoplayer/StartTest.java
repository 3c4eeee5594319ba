/*
 * Robolectric test that the launcher leads to the Menu opened on Home, with three sub-section
 * tiles and "El Pato Saltarín" as the first song. It also checks that the playlist, help and home
 * buttons each put their own fragment into fragment_container. Section reads whichever fragment
 * currently fills that container.
 */
package com.ralvotra.videoplayer;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.Menu.Menu;
import com.ralvotra.videoplayer.Menu.Sections.HelpFragment;
import com.ralvotra.videoplayer.Menu.Sections.HomeFragment;
import com.ralvotra.videoplayer.Menu.Sections.PlayListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void LauncherOpensMenuOnHomeWhoseButtonsReachEachSection() throws Exception
    {
        Menu menu = Device.StartMenu();

        assertTrue(Section(menu) instanceof HomeFragment);
        RecyclerView tiles = menu.findViewById(R.id.recyclerViewHomeSubSections);
        RecyclerView songs = menu.findViewById(R.id.recyclerViewDownloadList);
        assertEquals(3, tiles.getAdapter().getItemCount());
        assertEquals("El Pato Saltarín", ((TextView) Device.Row(songs, 0).findViewById(R.id.title_song)).getText().toString());

        menu.findViewById(R.id.playlist_button).performClick();
        // Each tap is followed by idling the main looper, so the section change has happened
        // before Section is read.
        idleMainLooper();
        assertTrue(Section(menu) instanceof PlayListFragment);

        menu.findViewById(R.id.help_button).performClick();
        idleMainLooper();
        assertTrue(Section(menu) instanceof HelpFragment);

        menu.findViewById(R.id.home_button).performClick();
        idleMainLooper();
        assertTrue(Section(menu) instanceof HomeFragment);
    }

    private static Object Section(Menu menu)
    {
        // Typed as Object because the test only checks the fragment's class.
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
