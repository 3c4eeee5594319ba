/*
 * Robolectric tests of the helper calls the screens use, all run against the application context.
 * They cover reading JSON assets and writing DataBase.playList to playlist.json, the saved
 * language preference, turning titles into file names and image names into drawable ids, checking
 * URLs, and VideoViewToy's aspect-ratio sizing.
 */
package com.ralvotra.videoplayer;

import android.content.Context;
import android.view.View;

import com.ralvotra.videoplayer.DataBase.DataBase;
import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.Utility.DownloadService;
import com.ralvotra.videoplayer.Utility.JSONUtility;
import com.ralvotra.videoplayer.Utility.Utility;
import com.ralvotra.videoplayer.VideoPlayer.VideoViewToy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void JsonAssetsAreReadParsedAndThePlaylistIsSavedToPlaylistJson() throws Exception
    {
        // The asset's whole text comes back as a string, and a name with no matching asset gives
        // null.
        assertTrue(JSONUtility.loadJSONFromAsset(context, "canciones2.json").contains("El Tren de Colores"));
        assertNull(JSONUtility.loadJSONFromAsset(context, "missing.json"));

        VideoItem luna = JSONUtility.GetValues(VideoItem.class, "{\"id\":3,\"title\":\"La Luna Bailarina\"}");
        // Clearing first makes luna the only entry, so the saved array's first element must be it.
        DataBase.playList.clear();
        DataBase.playList.add(luna);
        // Writes DataBase.playList as JSON to playlist.json in the files directory; it is read
        // back and parsed below to check the round trip.
        JSONUtility.CreateAndSaveFile(context);

        String saved = new String(Files.readAllBytes(new File(context.getFilesDir(), "playlist.json").toPath()), "UTF-8");
        VideoItem[] read = JSONUtility.GetValues(VideoItem[].class, saved);
        assertEquals(3, read[0].id);
        assertEquals("La Luna Bailarina", read[0].title);
    }

    @Test
    public void LanguageIsTheSavedPreferenceAndEnglishOnlyForEn()
    {
        // With no language saved the preference reads as the empty string, and that does not count
        // as English.
        assertEquals("", Utility.GetLanguage(context));
        assertFalse(Utility.IsEnglishDevice(context));

        context.getSharedPreferences("PLAYERTOYPREFERENCES", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
        assertTrue(Utility.IsEnglishDevice(context));
    }

    @Test
    public void FileNamesDropQuestionMarksAndLowercaseAccentsAndImagesResolveByName()
    {
        // Both question marks go and the lowercase ó and á lose their accents, so "¿Dónde está mi
        // gato?" becomes "Donde esta mi gato".
        assertEquals("Donde esta mi gato", Utility.RemoveSpecialCharacters("¿Dónde está mi gato?"));
        // Only lowercase accents are stripped: ú becomes u, while the capitals Ñ and Á stay.
        assertEquals("Ñandu Ágil", Utility.RemoveSpecialCharacters("Ñandú Ágil"));

        assertEquals(R.drawable.song_4, Utility.LoadImageAsInt(context, "song_4"));
        assertEquals(0, Utility.LoadImageAsInt(context, "no_such_image"));
    }

    @Test
    public void UrlsNeedAHostWithADomainAndGetHttpsWhenTheyHaveNoScheme()
    {
        assertTrue(DownloadService.isURL("www.example.com/videos/tren.mp4"));
        assertTrue(DownloadService.isURL("https://videos.example.com/kvc/tren.mp4"));
        // A host with no dot, such as localhost, is rejected even with a scheme and a port.
        assertFalse(DownloadService.isURL("https://localhost:8443/kvc/tren.mp4"));
    }

    @Test
    public void TheVideoViewKeepsTheVideosAspectRatioInTheSpaceOffered()
    {
        VideoViewToy videoView = new VideoViewToy(context);
        int square = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);

        videoView.measure(square, square);
        assertEquals(1000, videoView.getMeasuredHeight());

        videoView.setVideoSize(1920, 1080);
        videoView.measure(square, square);
        assertEquals(1000, videoView.getMeasuredWidth());
        // A 1920 by 1080 video fills the width: 1000 × 1080 / 1920 = 562.5, which is truncated to
        // 562 pixels of height.
        assertEquals(562, videoView.getMeasuredHeight());

        videoView.setVideoSize(1080, 1920);
        videoView.measure(square, square);
        // A portrait 1080 by 1920 video fills the height instead, and its width comes out to the
        // same 562.
        assertEquals(562, videoView.getMeasuredWidth());
        assertEquals(1000, videoView.getMeasuredHeight());
    }
}
