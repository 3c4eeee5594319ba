/*
 * Robolectric tests of VideoPlayer opened from the Menu. They cover the play/pause button and seek
 * bar, controls that hide on a timer, back and end-of-video in playlist mode, closing outside it,
 * and when banner and interstitial ads appear. Play seeds three downloaded songs, starts the Menu,
 * opens the player from Mi lista or from Home's first song, and builds the VideoPlayer from the
 * intent the Menu started. Playing and Completion read the VideoView's URI and fire its
 * end-of-video listener.
 */
package com.ralvotra.videoplayer;

import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralvotra.videoplayer.Menu.Menu;
import com.ralvotra.videoplayer.VideoPlayer.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayerTest
{
    /**
     * Set by Play and by the ad test; the filled-interstitial test goes back to this Menu after
     * Play returns.
     */
    private Menu menu = null;

    @Test
    public void PlayPauseSwapsItsImageAndTheSeekBarFollowsAndSeeks() throws Exception
    {
        VideoPlayer player = Play(R.id.play_button);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        View playButton = player.findViewById(R.id.play_stop_video_button);
        System.out.println("Screen of the player: " + Device.SaveScreen(player.getWindow().getDecorView(), "player"));

        // The first tap starts the video and shows the pause image; the second tap pauses it and
        // shows the play image.
        playButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(R.drawable.playlist_button_pause, shadowOf(playButton.getBackground()).getCreatedFromResId());
        playButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(R.drawable.playlist_button_play, shadowOf(playButton.getBackground()).getCreatedFromResId());

        video.setDuration(60000);
        SeekBar seekBar = player.findViewById(R.id.progress_bar);
        // Calls the listener directly, as a user drag would, to seek to 1500 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 1500, true);
        // After 200 ms of main-looper time, the bar's max matches the 60000 ms duration and its
        // progress stays at 1500.
        idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(60000, seekBar.getMax());
        assertEquals(1500, seekBar.getProgress());
    }

    @Test
    public void ATapTogglesTheControlsWhichHideByThemselvesAfterFiveSeconds() throws Exception
    {
        VideoPlayer player = Play(R.id.play_button);
        View controls = player.findViewById(R.id.control_video);

        // At 4 s the controls still show; one more second, 5 s in all, hides them.
        idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, controls.getVisibility());
        idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, controls.getVisibility());

        // Each tap on the video area flips the controls between shown and hidden.
        player.findViewById(R.id.layout_video).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        player.findViewById(R.id.layout_video).performClick();
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void InPlaylistModeNextBackWrapAndTheEndAdvanceUntilTheListEnds() throws Exception
    {
        VideoPlayer player = Play(R.id.play_button);
        assertTrue(Playing(player).endsWith("/El Pato Saltarin.mp4"));

        // The end of the video moves to index 1. Back returns to 0, and back from 0 wraps to the
        // last song, index 2.
        Completion(player);
        assertTrue(Playing(player).endsWith("/Donde esta mi gato.mp4"));
        player.findViewById(R.id.back_button).performClick();
        assertTrue(Playing(player).endsWith("/El Pato Saltarin.mp4"));
        player.findViewById(R.id.back_button).performClick();
        assertTrue(Playing(player).endsWith("/La Luna Bailarina.mp4"));
        assertFalse(player.isFinishing());

        // The end of the last song closes the player instead of wrapping.
        Completion(player);
        assertTrue(player.isFinishing());
    }

    @Test
    public void OutsidePlaylistModeTheEndOfTheVideoClosesThePlayerAndSoDoesExit() throws Exception
    {
        VideoPlayer player = Play(0);
        assertEquals(View.INVISIBLE, player.findViewById(R.id.next_button).getVisibility());
        Completion(player);
        assertTrue(player.isFinishing());
        // The phone destroys the finished player, and its progress polling stops with it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(player);
        idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // A fresh player also closes through its exit button.
        player = Play(0);
        player.findViewById(R.id.exit_button).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void OpeningUnlocksTheMenuAndRequestsTheBannerAndAnUnfilledInterstitialIsNeverShown() throws Exception
    {
        // Read first, so only shows caused by this test are counted.
        int shown = InterstitialAd.getShownCount();
        Device.Downloaded("El Pato Saltarín", "¿Dónde está mi gato?", "La Luna Bailarina");
        menu = Device.StartMenu();
        menu.findViewById(R.id.playlist_button).performClick();
        idleMainLooper();

        menu.findViewById(R.id.play_button).performClick();
        // The help button is disabled between the tap and the player's start, and setting up the
        // player enables it again.
        assertFalse(menu.findViewById(R.id.help_button).isEnabled());
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertTrue(menu.findViewById(R.id.help_button).isEnabled());

        android.view.ViewGroup banner = player.findViewById(R.id.videoplayer_banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // No load was filled, so exiting shows no interstitial.
        player.findViewById(R.id.exit_button).performClick();
        assertEquals(shown, InterstitialAd.getShownCount());
    }

    @Test
    public void AFilledInterstitialShowsAndThePlayerOpensWhenItCloses() throws Exception
    {
        int shown = InterstitialAd.getShownCount();
        // The next load is set to fill before Play starts the Menu.
        InterstitialAd.fillNextLoad();
        Play(0);
        // The player covered the Menu; the user comes back to Home.
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        // Takes the Menu through pause, stop, start and resume, as when Home shows again after the
        // player.
        phone.callActivityOnPause(menu);
        phone.callActivityOnStop(menu);
        phone.callActivityOnStart(menu);
        phone.callActivityOnResume(menu);

        // The tap shows the filled interstitial once, and the player still starts.
        Device.Row((RecyclerView) menu.findViewById(R.id.recyclerViewDownloadList), 0).performClick();

        assertEquals(shown + 1, InterstitialAd.getShownCount());
        assertEquals(VideoPlayer.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the player from the playlist's button, or by tapping Home's first song when 0. */
    private VideoPlayer Play(int playListButton) throws Exception
    {
        Device.Downloaded("El Pato Saltarín", "¿Dónde está mi gato?", "La Luna Bailarina");
        menu = Device.StartMenu();
        // A non-zero id is a Mi lista button, tapped after opening that section; 0 taps Home's
        // first song.
        if (playListButton != 0)
        {
            menu.findViewById(R.id.playlist_button).performClick();
            idleMainLooper();
            menu.findViewById(playListButton).performClick();
        }
        else
            Device.Row((RecyclerView) menu.findViewById(R.id.recyclerViewDownloadList), 0).performClick();

        // The intent the Menu started is used to build and set up a real VideoPlayer.
        return Robolectric.buildActivity(VideoPlayer.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static String Playing(VideoPlayer player)
    {
        return shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString();
    }

    private static void Completion(VideoPlayer player)
    {
        // Fires the VideoView's completion listener as if the video had ended, passing null as the
        // MediaPlayer.
        shadowOf((VideoView) player.findViewById(R.id.videoView)).getOnCompletionListener().onCompletion(null);
    }
}
