/*
 * Robolectric tests of the Mi lista section reached from the Menu. They check the layout shown
 * when nothing is downloaded, and how the play, random and row taps set DataBase's playlist flag,
 * random flag and position before VideoPlayer starts. They also check that dragging a row reorders
 * both the list and the stored table. Songs are passed to Device.Downloaded before the Menu
 * starts, and OpenPlayList switches to the section.
 */
package com.ralvotra.videoplayer.Menu.Sections;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.DataBase.DataBase;
import com.ralvotra.videoplayer.DataBase.SQLiteDBHandler;
import com.ralvotra.videoplayer.Device;
import com.ralvotra.videoplayer.Menu.Menu;
import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.VideoPlayer.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayListTest
{
    @Test
    public void WithNothingDownloadedTheEmptyLayoutShows() throws Exception
    {
        Menu menu = OpenPlayList();

        // The layout shown for an empty playlist has neither the list nor the play button.
        assertNull(menu.findViewById(R.id.recyclerViewPlayList));
        assertNull(menu.findViewById(R.id.play_button));
    }

    @Test
    public void PlayStartsAtTheFirstRandomAtAnyATapAtThatRowAndRandomWithOneSongLeftAtIt() throws Exception
    {
        Device.Downloaded("El Pato Saltarín", "¿Dónde está mi gato?");
        Menu menu = OpenPlayList();

        menu.findViewById(R.id.play_button).performClick();
        // Play turns on playlist mode without shuffling and starts at index 0.
        assertTrue(DataBase.isPlayList && !DataBase.isRandom);
        assertEquals(0, DataBase.playListPosition);
        assertEquals(VideoPlayer.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.random_button).performClick();
        assertTrue(DataBase.isPlayList && DataBase.isRandom);
        // With two songs, a random start must be index 0 or 1.
        assertTrue(DataBase.playListPosition >= 0 && DataBase.playListPosition < 2);
        assertTrue(shadowOf(menu).getNextStartedActivity() != null);

        Device.Row((RecyclerView) menu.findViewById(R.id.recyclerViewPlayList), 1).performClick();
        assertTrue(DataBase.isPlayList && !DataBase.isRandom);
        assertEquals(1, DataBase.playListPosition);
        assertEquals("¿Dónde está mi gato?", DataBase.playList.get(1).title);

        // The tapped song is deleted in Home; Mi lista then holds one song.
        menu.findViewById(R.id.home_button).performClick();
        // Lets the switch to Home finish before Home's list is looked up.
        idleMainLooper();
        // Row 1 in Home is "¿Dónde está mi gato?", the same song tapped above, and the confirm
        // dialog's yes deletes it.
        Device.Row((RecyclerView) menu.findViewById(R.id.recyclerViewDownloadList), 1).findViewById(R.id.delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        OpenPlayList(menu);
        // Drains the intent left over from the row tap above, so the check below sees only the one
        // that random started.
        shadowOf(menu).getNextStartedActivity();
        menu.findViewById(R.id.random_button).performClick();
        // With one song left, the random pick can only be index 0.
        assertEquals(0, DataBase.playListPosition);
        assertTrue(shadowOf(menu).getNextStartedActivity() != null);
    }

    @Test
    public void DraggingARowReordersTheListAndTheTableKeepsTheOrder() throws Exception
    {
        Device.Downloaded("El Pato Saltarín", "¿Dónde está mi gato?", "La Luna Bailarina");
        Menu menu = OpenPlayList();
        RecyclerView list = menu.findViewById(R.id.recyclerViewPlayList);
        PlayListFragment fragment = (PlayListFragment) menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // What ItemTouchHelper calls while the first row is dragged onto the second.
        RecyclerView.ViewHolder dragged = list.getChildViewHolder(Device.Row(list, 0));
        // The table is read only after clearView, which ItemTouchHelper calls when a drag ends, so
        // the moved order must be stored by then.
        fragment.simpleCallback.onMove(list, dragged, list.getChildViewHolder(Device.Row(list, 1)));
        fragment.simpleCallback.clearView(list, dragged);

        assertEquals("¿Dónde está mi gato?", new SQLiteDBHandler(RuntimeEnvironment.getApplication()).GetPlayListData().get(0).title);
        menu.findViewById(R.id.home_button).performClick();
        idleMainLooper();
        // After a round trip through Home, the moved order still shows on screen and in
        // DataBase.playList.
        menu = OpenPlayList(menu);
        TextView first = Device.Row((RecyclerView) menu.findViewById(R.id.recyclerViewPlayList), 0).findViewById(R.id.title_song);
        assertEquals("¿Dónde está mi gato?", first.getText().toString());
        assertEquals("El Pato Saltarín", DataBase.playList.get(1).title);
    }

    /**
     * Starts a fresh Menu and opens Mi lista in it.
     */
    private static Menu OpenPlayList() throws Exception
    {
        return OpenPlayList(Device.StartMenu());
    }

    /**
     * Taps the playlist button, then idles the main looper so work the tap posted has run before
     * the caller looks up views. Returns the same Menu so calls can be chained.
     */
    private static Menu OpenPlayList(Menu menu)
    {
        menu.findViewById(R.id.playlist_button).performClick();
        idleMainLooper();
        return menu;
    }
}
