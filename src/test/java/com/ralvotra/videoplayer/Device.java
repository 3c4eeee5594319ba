package com.ralvotra.videoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.ralvotra.videoplayer.Intro.MainActivity;
import com.ralvotra.videoplayer.Menu.Menu;
import com.ralvotra.videoplayer.DataBase.SQLiteDBHandler;
import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.Utility.NetworkUtility;
import com.ralvotra.videoplayer.Utility.Utility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import videohost.VideoHost;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sets Robolectric's device the way a phone holds it: a back camera with an HD profile, free
 * storage, a connected network and the manifest's Firebase provider started. Also saves a view as a PNG under target/screens.
 */
public class Device
{
    public static void Setup()
    {
        // A phone starts the providers of the manifest before any activity; Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ralvotra.videoplayer.firebaseinitprovider");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                8000000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 2));
        SetFreeSpace(true);
        SetNetwork(true);
        // The app keeps one NetworkUtility for its process; each test is a new process here.
        try
        {
            Field instance = NetworkUtility.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher as the phone does and follows it into the Menu. */
    public static Menu StartMenu() throws Exception
    {
        Setup();
        MainActivity intro = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Menu menu = Robolectric.buildActivity(Menu.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /**
     * Starts the video host stand-in in a process of its own, once for this test run; the album
     * files name its port.
     */
    public static void StartVideoHost() throws Exception
    {
        if (VideoHostAnswers())
            return;

        final Process host = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
                "videohost.VideoHost").redirectErrorStream(true).redirectOutput(new File("target/videohost.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(host::destroy));
        for (int i = 0; i < 100 && !VideoHostAnswers(); i++)
            Thread.sleep(100);
    }

    private static boolean VideoHostAnswers()
    {
        try (Socket socket = new Socket("localhost", VideoHost.PORT))
        {
            return true;
        }
        catch (IOException notYet)
        {
            return false;
        }
    }

    /** Runs AsyncTasks at once on the calling thread, as a fast network would. */
    public static void RunTasksAtOnce()
    {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The row view of a list, laid out. */
    public static View Row(RecyclerView list, int position)
    {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The given songs as downloaded, in this order: their files in filesdir and their playlist rows. */
    public static void Downloaded(String... titles) throws IOException
    {
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < titles.length; i++)
        {
            VideoItem videoItem = new VideoItem();
            videoItem.id = i + 1;
            videoItem.title = titles[i];
            videoItem.imageSource = "song_" + (i + 1);
            videoItem.playlistPosition = i;
            new SQLiteDBHandler(context).AddData(videoItem);
            new File(context.getDir("filesdir", Context.MODE_PRIVATE), Utility.RemoveSpecialCharacters(titles[i]) + ".mp4").createNewFile();
        }
    }

    public static void SetFreeSpace(boolean free)
    {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, free ? 500000 : 0, free ? 500000 : 0);
    }

    public static void SetNetwork(boolean connected)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected);
        shadowOf(connectivityManager).setActiveNetworkInfo(networkInfo);
    }

    /** Draws the view into target/screens/NAME.png and gives the file. */
    public static File SaveScreen(View view, String name) throws Exception
    {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
