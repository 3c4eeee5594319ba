/*
 * Plays one video file, or steps through DataBase.playList, full screen with a banner ad and a
 * tap-to-toggle control bar. onCreate builds the player from the static path, which SetupVideoPath
 * fills in from a VideoItem, and then wires up the controls. When a video completes, playlist mode
 * moves to another entry and rebuilds the player; otherwise the activity closes. Two handlers
 * drive timed work: one hides the controls after five seconds, and the other refreshes the seek
 * bar every 100 ms. playlistCounter is the shared index, and it is read by forward, back, random
 * and end-of-list handling.
 */
package com.ralvotra.videoplayer.VideoPlayer;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvotra.videoplayer.DataBase.DataBase;
import com.ralvotra.videoplayer.Menu.Menu;
import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.Utility.AdsUtility;
import com.ralvotra.videoplayer.Utility.Utility;

public class VideoPlayer extends AppCompatActivity
{
    private FrameLayout adContainerView = null;
    private Button exitButton = null;
    private Button playButton = null;
    private ImageButton backButton = null;
    private ImageButton nextButton = null;
    private View controlsVideo = null;
    private SeekBar progressBar = null;

    /**
     * Set by RunnableHideControls once the controls have auto-hidden, so that the next tap which
     * reveals them arms one new five-second hide.
     */
    private boolean flagControls = false;
    private Handler handlerHideControls = new Handler();
    private Handler handlerProgressBar = new Handler();

    private RelativeLayout layoutVideo = null;

    private VideoView videoView = null;
    private boolean displayLastInterstitial = false;
    private boolean displayBetwenVideoInterstitial = false;
    private int interstitialCounter = 0;
    /**
     * Index into DataBase.playList of the video now loaded. It may pass the end by one, which
     * PlayListEnd treats as the end of the list.
     */
    private int playlistCounter = 0;

    /**
     * Static, so SetupVideoPath can set it before this activity is built and onCreate can read it
     * in SetupVideoPlayer.
     */
    private static String path = "";
    private static VideoItem videoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // Must be set before SetupVideoPlayerControls and before any completion, because every
        // playlist move starts from this index.
        playlistCounter = DataBase.playListPosition;
        Menu.instance.UnLockInteraction();
        LoadInterstitial();

        Log.d("POSITION", "POSITION" + playlistCounter);
        Log.d("POSITION", "SIZE" + DataBase.playList.size());

        LoadBanner();
        SetupVideoPlayer();
        SetupVideoPlayerControls();
    }

    private void LoadInterstitial()
    {
        AdsUtility.LoadInterstitialVideoPlayer(this, this);
    }
    private void ShowInterstitial()
    {
        AdsUtility.ShowInterstitialVideoPlayer(this);
    }

    private void LoadPlayListInterstitial()
    {
        AdsUtility.LoadPlayListInterstitial(this, this);
    }
    private void ShowInterstitialPlayList()
    {
        AdsUtility.ShowInterstitialPlayList();
    }

    private void LoadBanner()
    {
        adContainerView = findViewById(R.id.videoplayer_banner);
        AdsUtility.LoadBanner(adContainerView, AdsUtility.adView, this, this);
    }

    private void SetupVideoPlayer()
    {
        videoView = findViewById(R.id.videoView);
        // Uses the path already stored by SetupVideoPath. For a playlist move, PrepareVideo stores
        // the new path just before this runs.
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);

        // Completion is the only automatic trigger for moving on, or for closing when not in
        // playlist mode.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer)
            {
                VideoIsFinished();
            }
        });

        PlayVideo ();
        UpdateProgressBar();
    }

    private void VideoIsFinished()
    {
        if (DataBase.isPlayList == true)
        {
            GoToNextVideoForward();
        }
        else
            finish();
    }

    private void GoToNextVideoForward ()
    {
        GoToNextVideo(1);
        PlayListEnd();
    }

    private void GoToNextVideoBackward ()
    {
        GoToNextVideo(-1);
        
        // Going back from the first entry wraps to the last. With size 4, 0 becomes -1, then 3.
        // Random mode never yields a negative index.
        if (playlistCounter < 0)
            playlistCounter = DataBase.playList.size() - 1;

        PlayListEnd();
    }

    private void GoToNextVideo (int incrementValue)
    {
        // Random mode needs at least two entries. The pick is uniform over 0..size-1 and may
        // repeat the current video.
        if (DataBase.isRandom == true && DataBase.playList.size() > 1)
        {
            playlistCounter = (int)(Math.random()  * DataBase.playList.size());
        }
        else
        {
            playlistCounter += incrementValue;
        }
    }

    private void PlayListEnd ()
    {
        // A forward step past the last entry ends the activity. With size 3, index 2 plus 1 gives
        // 3, which is not less than 3, so finish runs.
        if (playlistCounter < DataBase.playList.size())
        {
            PrepareVideo();
        }
        else if (playlistCounter >= DataBase.playList.size() - 1)
        {
            finish();
        }
    }

    private void PrepareVideo ()
    {
        Log.d("POSITION", "POSITION" + playlistCounter);
        Log.d("POSITION", "SIZE" + DataBase.playList.size());

        // The ad check comes before the new path is set, so each playlist move counts toward the
        // interstitial whether it was triggered by completion or by a button.
        DisplayInterstitialBetweenVideos();
        SetupVideoPath(DataBase.playList.get(playlistCounter));
        SetupVideoPlayer();
        PlayVideo();
    }

    private void DisplayInterstitialBetweenVideos()
    {
        // Pre-increment means the ad shows on every third move. The counter reads 1, then 2, then
        // 3, which passes 2, so the ad shows and the counter resets to 0.
        if (true == displayBetwenVideoInterstitial)
            if (++interstitialCounter > 2)
            {
                ShowInterstitial();
                interstitialCounter = 0;
            }
    }

    private void SetupVideoPlayerControls()
    {
        layoutVideo = findViewById(R.id.layout_video);
        exitButton  = findViewById(R.id.exit_button);
        controlsVideo = findViewById(R.id.control_video);
        playButton = findViewById(R.id.play_stop_video_button);
        nextButton = findViewById(R.id.next_button);
        backButton = findViewById(R.id.back_button);
        progressBar = findViewById(R.id.progress_bar);

        handlerHideControls = new Handler ();
        // Hides the controls five seconds after the screen opens. After that, a new hide is armed
        // only through flagControls.
        handlerHideControls.postDelayed (RunnableHideControls, 5000); // 5 SEC

        layoutVideo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (controlsVideo.getVisibility() == View.VISIBLE)
                {
                    controlsVideo.setVisibility(View.GONE);
                }
                else if (controlsVideo.getVisibility() == View.GONE)
                {
                    controlsVideo.setVisibility(View.VISIBLE);

                    // Re-arms the hide only after a previous auto-hide. Repeated taps while the
                    // flag is clear do not stack extra timers.
                    if (flagControls == true)
                    {
                        handlerHideControls.postDelayed (RunnableHideControls, 5000); // 5 SEC
                        flagControls = false;
                    }
                }
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FinishActivity ();
            }
        });

        controlsVideo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (v.getVisibility() == View.VISIBLE)
                {
                    v.setVisibility(View.GONE);
                }
                else if (v.getVisibility() == View.GONE)
                {
                    v.setVisibility(View.VISIBLE);
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The play button flips between pause and start and shows the icon for the action
                // the next tap will take.
                if (null == videoView)
                    return;

                if (videoView.isPlaying() == true)
                {
                    playButton.setBackgroundResource(R.drawable.playlist_button_play);
                    videoView.pause();
                }
                else
                {
                    playButton.setBackgroundResource(R.drawable.playlist_button_pause);
                    videoView.start();
                }
            }
        });

        // The next and back buttons exist only in playlist mode with two or more entries, and are
        // INVISIBLE rather than GONE.
        if (DataBase.isPlayList == true && DataBase.playList.size() > 1)
        {
            nextButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }
        else
        {
            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
        }

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GoToNextVideoForward();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GoToNextVideoBackward();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Only drags by the user seek. Updates from UpdateTimeTask report fromUser as
                // false, so they do not feed back into seekTo.
                if (true == fromUser)
                    videoView.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    private void UpdateProgressBar()
    {
        handlerProgressBar.postDelayed(UpdateTimeTask, 100);
    }

    private Runnable RunnableHideControls = new Runnable()
    {
        @Override
        public void run()
        {
            // Raised every time this runs, even when the controls were already hidden by a tap.
            flagControls = true;

            if (controlsVideo.getVisibility() == View.VISIBLE)
            {
                controlsVideo.setVisibility(View.GONE);
            }
        }
    };

    private Runnable UpdateTimeTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (null == videoView)
                return;

            // Both values are in milliseconds, so the bar's fill is the played fraction. At 30000
            // ms of a 60000 ms video, the bar shows half.
            progressBar.setProgress(videoView.getCurrentPosition());
            progressBar.setMax(videoView.getDuration());
            handlerProgressBar.postDelayed(this, 100);
        }
    };

    /**
     * Builds the path as videoFolder, a slash, the title run through RemoveSpecialCharacters, and
     * ".mp4". The result lands in the static path used by the next SetupVideoPlayer.
     */
    public static void SetupVideoPath(VideoItem videoItem)
    {
        VideoPlayer.videoItem = videoItem;
        path = DataBase.videoFolder + "/" + Utility.RemoveSpecialCharacters(VideoPlayer.videoItem.title) + ".mp4";
    }

    public void PlayVideo()
    {
        // Does not start playback directly. It replaces the prepared listener, so the video starts
        // once the player reports it is prepared.
        if (null == videoView)
            return;

        Log.d("POSITION", "VIDEO VIEW" + videoView);
        Log.d("POSITION", "PATH" + path);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                videoView.start();
            }});
    }

    public void StopVideo()
    {
        if (null == videoView)
            return;

        // Swaps in a prepared listener that pauses instead of starting. This only affects a
        // preparation that finishes after the call.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                videoView.pause();
            }});
    }

    public void FinishActivity ()
    {
        finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Restores the starting listener that onPause replaced.
        PlayVideo();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        StopVideo();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // UpdateTimeTask posts itself again every 100 ms; it stops with the screen.
        handlerProgressBar.removeCallbacks(UpdateTimeTask);
    }

    @Override
    public void finish()
    {
        super.finish();

        // A playlist session always shows the video-player interstitial on exit. A single video
        // shows it only when displayLastInterstitial is true.
        if (displayLastInterstitial && !DataBase.isPlayList)
            ShowInterstitial();

        if (DataBase.isPlayList)
            ShowInterstitial();

        // Returns the screen to portrait as it closes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
