/*
 * Robolectric tests of the song lists in Home and in the two Canciones screens. They cover
 * downloading with a progress dialog and a fallback to the second address, cancelling, running
 * without network or free space, both addresses failing, the DownloadService delegate on its own,
 * opening the player, switching tiles, searching and deleting. Each test checks results in three
 * places: the file under folder, the playlist table read through SQLiteDBHandler, and the activity
 * the Menu started. HomeSongs finds whichever song list is on screen, so one helper serves Home
 * and the Canciones screens.
 */
package com.ralvotra.videoplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.DataBase.SQLiteDBHandler;
import com.ralvotra.videoplayer.Menu.Menu;
import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.Utility.DownloadService;
import com.ralvotra.videoplayer.VideoPlayer.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Download, play, delete and search songs from Home, Canciones 1 and Canciones 2. */
@RunWith(RobolectricTestRunner.class)
public class SongsTest
{
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * getDir adds the prefix app_ to the name, so this is app_filesdir under the app's data
     * directory and not getFilesDir(). Every downloaded file is looked for here.
     */
    private final File folder = context.getDir("filesdir", Context.MODE_PRIVATE);

    /**
     * Runs before each test; the tests rely on a download having finished as soon as the main
     * looper has been idled.
     */
    @Before
    public void SetUp() throws Exception
    {
        Device.StartVideoHost();
        Device.RunTasksAtOnce();
    }

    @Test
    public void DownloadFallsBackToSecondUrlSavesFileAddsPlaylistRowAndOpensPlayer() throws Exception
    {
        Menu menu = Device.StartMenu();

        // "¿Dónde está mi gato?" is missing on the first host, so it comes from pathserver_kvc.
        Device.Row(HomeSongs(menu), 1).findViewById(R.id.download_button).performClick();
        // The progress dialog is the latest one shown, and it is kept here to compare against
        // after the second tap.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(progress.findViewById(R.id.progress_indeterminate_circular) != null);
        // A second tap while the download runs starts no other one.
        Device.Row(HomeSongs(menu), 1).findViewById(R.id.download_button).performClick();
        // The same dialog is still the latest, so the second tap opened no other one.
        assertEquals(progress, ShadowDialog.getLatestDialog());
        // Running the main looper lets the download finish and its result reach the Menu.
        idleMainLooper();

        assertFalse(progress.isShowing());
        // The file is named after the title passed through RemoveSpecialCharacters plus .mp4, and
        // its text is what the second address serves for this song.
        assertEquals("placeholder video: gato\n", Read(new File(folder, "Donde esta mi gato.mp4")));
        // The playlist table's first row now holds the song's id, 2.
        assertEquals(2, new SQLiteDBHandler(context).GetPlayListData().get(0).id);
        assertEquals(VideoPlayer.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void CancelDeletesThePartialFileAndOpensNothing() throws Exception
    {
        Menu menu = Device.StartMenu();

        Device.Row(HomeSongs(menu), 0).findViewById(R.id.download_button).performClick();
        // Cancel is tapped before the looper runs, so the download stops partway.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_download).performClick();
        idleMainLooper();

        assertEquals("Descarga cancelada", ShadowToast.getTextOfLatestToast());
        // Cancelling leaves no file, no playlist row and no started player.
        assertFalse(new File(folder, "El Pato Saltarin.mp4").exists());
        assertTrue(new SQLiteDBHandler(context).GetPlayListData().isEmpty());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void WithoutNetworkTheDialogShowsAndItsCloseRemovesTheSongsFile() throws Exception
    {
        Menu menu = Device.StartMenu();
        Device.SetNetwork(false);
        File partial = new File(folder, "El Pato Saltarin.mp4");
        // An empty file is created at the song's path first, so the close button's deletion of it
        // can be seen.
        assertTrue(partial.createNewFile());

        Device.Row(HomeSongs(menu), 0).findViewById(R.id.download_button).performClick();
        Dialog noInternet = ShadowDialog.getLatestDialog();
        noInternet.findViewById(R.id.close_no_internet_dialog).performClick();

        assertFalse(noInternet.isShowing());
        assertFalse(partial.exists());
    }

    @Test
    public void WithoutFreeSpaceTheNoSpaceToastShowsNoFileStaysAndTheNextTapIsAnswered() throws Exception
    {
        Menu menu = Device.StartMenu();
        // Opening the Canciones screen first makes HomeSongs return that screen's list, so the
        // no-space path is checked from there.
        menu.findViewById(R.id.canciones_section).performClick();
        idleMainLooper();
        Device.SetFreeSpace(false);

        Device.Row(HomeSongs(menu), 0).findViewById(R.id.download_button).performClick();
        idleMainLooper();

        assertEquals(context.getString(R.string.no_space), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(folder, "El Pato Saltarin.mp4").exists());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // With space back, the same row's tap downloads a non-empty file and opens the player, so
        // the failed attempt left nothing blocking a new one.
        Device.SetFreeSpace(true);
        Device.Row(HomeSongs(menu), 0).findViewById(R.id.download_button).performClick();
        idleMainLooper();
        assertTrue(new File(folder, "El Pato Saltarin.mp4").length() > 0);
        assertEquals(VideoPlayer.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void WhenBothAddressesFailNoFileStaysNothingOpensAndTheNextTapIsAnswered() throws Exception
    {
        Menu menu = Device.StartMenu();
        menu.findViewById(R.id.canciones_section).performClick();
        idleMainLooper();
        // "¿Dónde está mi gato?" is missing on the first host; for a while the second lacks it too.
        Path served = Paths.get("stubs/videohost/videos/kvc/gato.mp4"), away = Paths.get("target/gato.mp4");
        Files.move(served, away, StandardCopyOption.REPLACE_EXISTING);
        try
        {
            Device.Row(HomeSongs(menu), 1).findViewById(R.id.download_button).performClick();
            idleMainLooper();
        }
        finally
        {
            // Restoring the file in finally puts it back even if the tap throws, so the retry
            // below and later tests find it.
            Files.move(away, served);
        }
        assertFalse(new File(folder, "Donde esta mi gato.mp4").exists());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Once the file is back, a retry of the same row succeeds, so the double failure left
        // nothing that stops a new download.
        Device.Row(HomeSongs(menu), 1).findViewById(R.id.download_button).performClick();
        idleMainLooper();
        assertTrue(new File(folder, "Donde esta mi gato.mp4").exists());
        assertEquals(VideoPlayer.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void WithoutItsDialogADownloadStillAnswersItsDelegate() throws Exception
    {
        // Device.Setup runs in place of starting the Menu, and the service gets the application
        // context.
        Device.Setup();
        VideoItem song = new VideoItem();
        song.title = "El Pato Saltarín";
        song.vimeoURL = "https://localhost:8443/vimeo/pato.mp4";
        song.kvcURL = "https://localhost:8443/kvc/pato.mp4";
        // Records each delegate call in order; it is final so the anonymous class can capture it.
        final List<String> answers = new ArrayList<>();
        DownloadService download = new DownloadService(song, false, context);
        download.delegate = new DownloadService.AsyncResponse()
        {
            public void CancelDownload() { answers.add("cancel"); }
            public void FinishDownload(String output, VideoItem item) { answers.add("finish " + output); }
            public void DeleteItemDataBaseFailedDownload(VideoItem videoItem) { answers.add("failed"); }
        };

        download.execute();
        idleMainLooper();

        // Exactly one answer is expected, FinishDownload with a null output, and neither a cancel
        // nor a failure is reported.
        assertEquals(Arrays.asList("finish null"), answers);
        assertTrue(new File(folder, "El Pato Saltarin.mp4").length() > 0);
    }

    @Test
    public void TappingADownloadedSongInCanciones2OpensThePlayerOnItsFile() throws Exception
    {
        // The file exists before the tap, so the song counts as downloaded and the tap opens the
        // player on it.
        assertTrue(new File(folder, "El Tren de Colores.mp4").createNewFile());
        Menu menu = Device.StartMenu();
        menu.findViewById(R.id.canciones2_section).performClick();
        idleMainLooper();

        Device.Row(HomeSongs(menu), 0).performClick();

        Intent player = shadowOf(menu).getNextStartedActivity();
        // The started intent builds a real VideoPlayer, and the URI its VideoView received must
        // equal the file's plain path.
        VideoPlayer videoPlayer = Robolectric.buildActivity(VideoPlayer.class, player).setup().get();
        String uri = shadowOf((android.widget.VideoView) videoPlayer.findViewById(R.id.videoView)).getVideoURIString();
        assertEquals(new File(folder, "El Tren de Colores.mp4").getPath(), uri);
    }

    @Test
    public void ATileChangesTheHeaderAndReloadsTheSongs() throws Exception
    {
        Menu menu = Device.StartMenu();
        // Kept so the test can show the tile swaps in a new adapter instead of reusing this one.
        RecyclerView.Adapter before = HomeSongs(menu).getAdapter();

        Device.Row((RecyclerView) menu.findViewById(R.id.recyclerViewHomeSubSections), 1).performClick();

        ImageView header = menu.findViewById(R.id.homeHeader);
        assertEquals(R.drawable.header_rondas, shadowOf(header.getDrawable()).getCreatedFromResId());
        assertTrue(HomeSongs(menu).getAdapter() != before);
        assertEquals(3, HomeSongs(menu).getAdapter().getItemCount());
    }

    @Test
    public void SearchNarrowsByTitleIgnoringCaseATapActsOnTheHitAndEmptyTextRestores() throws Exception
    {
        Menu menu = Device.StartMenu();
        // Parallel arrays: index i pairs a section button with its query and with the file that
        // the single hit downloads to.
        int[] buttons = { R.id.canciones_section, R.id.canciones2_section };
        String[] searches = { "LUNA", "pollitos" };
        String[] hits = { "La Luna Bailarina.mp4", "Los Pollitos Cantores.mp4" };

        for (int i = 0; i < buttons.length; i++)
        {
            menu.findViewById(buttons[i]).performClick();
            idleMainLooper();
            EditText search = menu.findViewById(R.id.searchBoxVideos).findViewById(R.id.edittext);

            // "LUNA" still matches "La Luna Bailarina", and "pollitos" matches "Los Pollitos
            // Cantores", so matching ignores case.
            search.setText(searches[i]);
            assertEquals(1, HomeSongs(menu).getAdapter().getItemCount());
            // Tapping the one remaining row acts on the hit, and after idling its file exists.
            Device.Row(HomeSongs(menu), 0).performClick();
            idleMainLooper();
            assertTrue(new File(folder, hits[i]).exists());
            // Empty text restores all three songs.
            search.setText("");
            assertEquals(3, HomeSongs(menu).getAdapter().getItemCount());
        }
    }

    @Test
    public void DeleteRightAfterADownloadAsksFirstNoKeepsTheSongAndYesRemovesFileAndPlaylistRow() throws Exception
    {
        File file = new File(folder, "El Pato Saltarin.mp4");
        Menu menu = Device.StartMenu();
        Device.Row(HomeSongs(menu), 0).findViewById(R.id.download_button).performClick();
        idleMainLooper();
        assertTrue(file.exists());

        // Delete asks first; no keeps both the file and its single playlist row.
        Device.Row(HomeSongs(menu), 0).findViewById(R.id.delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(file.exists());
        assertEquals(1, new SQLiteDBHandler(context).GetPlayListData().size());

        Device.Row(HomeSongs(menu), 0).findViewById(R.id.delete_button).performClick();
        // Yes removes the file and the row, and the row shows its download button again.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(file.exists());
        assertTrue(new SQLiteDBHandler(context).GetPlayListData().isEmpty());
        assertEquals(View.VISIBLE, Device.Row(HomeSongs(menu), 0).findViewById(R.id.download_button).getVisibility());
    }

    /** The song list on screen: Home's, or the Canciones screen's shown over it. */
    private static RecyclerView HomeSongs(Menu menu)
    {
        View home = menu.findViewById(R.id.home_container);
        RecyclerView shown = null;
        // Each child of home_container is searched, and the last one holding a list wins. A
        // Canciones screen added over Home is therefore chosen over Home's own list. Null comes
        // back when no child has a list.
        for (int i = 0; i < ((android.view.ViewGroup) home).getChildCount(); i++)
        {
            View list = ((android.view.ViewGroup) home).getChildAt(i).findViewById(R.id.recyclerViewDownloadList);
            if (list != null)
                shown = (RecyclerView) list;
        }
        return shown;
    }

    private static String Read(File file) throws Exception
    {
        // Reads the whole file as UTF-8 text.
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
