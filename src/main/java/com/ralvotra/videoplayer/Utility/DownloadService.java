/*
 * Downloads one VideoItem's video over HTTPS on a background thread. The file goes to the
 * app-private directory filesdir as the cleaned title plus .mp4, with an optional progress dialog.
 * doInBackground tries the item's vimeoURL and then its kvcURL. It returns null when one succeeds,
 * or an error string otherwise. onPostExecute reports through the AsyncResponse delegate:
 * FinishDownload on success, or CancelDownload after deleting the file on failure or low storage.
 * Free space on the data partition is compared with maxSize both during the copy and afterwards.
 * The delegate must be set before the task runs, since these paths call it without a null check.
 */
package com.ralvotra.videoplayer.Utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralvotra.videoplayer.DataBase.DataBase;
import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class DownloadService  extends AsyncTask<String, String, String> {

    /**
     * Self reference so the cancel button's anonymous listener can cancel this task.
     */
    private DownloadService  downloadService = null;
    private Context  context=null;
    private VideoItem videoItem =null;
    private ImageView panelImage=null;
    private Dialog dialogDownload=null;
    private ProgressBar progressBar=null;
    private File  videoFile=null;
    /**
     * Threshold in bytes, compared with SpaceAvailable(). At or below it, the copy stops and the
     * download counts as failed.
     */
    private int maxSize=35000;
    /**
     * Incremented on every tryDownloadVideo call and reset to 0 after a successful attempt.
     */
    private int downloadTries=0;
    public AsyncResponse delegate = null;
    private boolean showDialog =true;



    public DownloadService(VideoItem videoItemParam,boolean showDialog, final Context context)
    {
        this.context=context;
        this.videoItem = videoItemParam;
        this.showDialog =showDialog;
        downloadService =this;
    }
    @Override
    protected void onPreExecute() {

        if ( NetworkUtility.getInstance(context).isNetworkAvailable())
        {
            if (showDialog)
                 ShowDownloadDialog();
        }
        else
        {
            if (videoFile!=null)
            videoFile.delete();
            if (dialogDownload!=null)
            dialogDownload.dismiss();
        }
    }
    @Override
    protected void onProgressUpdate(String... progress) {

        int value = Integer.parseInt(progress[0]);
        // When storage is at or below maxSize, progress updates are dropped.
        if (SpaceAvailable() <=maxSize)
            return;

        if (showDialog)
        {
            // progressBar stays null if the dialog was not shown or failed to build.
            if (progressBar!=null)
            {
                progressBar.setProgress(value);
                Log.d("ANDRO_ASYNC", progress[0]);
            }
        }


    }
    @Override
    protected void onPostExecute(String result) {

        // The network is checked again after the download. If it is down, the user only gets a
        // toast naming the file, and the delegate is not called.
        if ( NetworkUtility.getInstance(context).isNetworkAvailable())
        {
            // Without the dialog the download still ends in one of the delegate's answers.
            if (dialogDownload!=null)
                dialogDownload.dismiss();

            boolean noSpace = SpaceAvailable()<=maxSize;
            if (noSpace)
                Toast.makeText(context, R.string.no_space, Toast.LENGTH_LONG).show();

            // A failed download returns its error; like one that ran out of space, it leaves no
            // file and ends as a cancel.
            if (noSpace || result!=null)
            {
                if (videoFile!=null)
                videoFile.delete();
                delegate.CancelDownload();
                return;
            }

            // result is null on this path, so FinishDownload receives null as its output.
            delegate.FinishDownload(result,videoItem);


        }
        else
        {
            Toast.makeText(context, context.getString(R.string.noInternet) +videoItem.title+".mp4", Toast.LENGTH_LONG).show();
            if (videoFile!=null)
            videoFile.delete();
            if (dialogDownload!=null)
            dialogDownload.dismiss();
        }


    }

    @Override
    protected String doInBackground(String... params) {

        try {
            // The first attempt uses vimeoURL. Only if it returns false is kvcURL tried.
            boolean downloadWithVimeo = tryDownloadVideo(false);

            if (downloadWithVimeo) {
                downloadTries = 0;
            } else {
                boolean downloadWithKvc2 = tryDownloadVideo(true);
                if (downloadWithKvc2) {
                    downloadTries = 0;
                } else {
                    return "Error Video";
                }
            }
        }
        catch (Exception e)
        {
            // Exceptions arrive here when tryDownloadVideo rethrows because free space is at or
            // below maxSize.
            Log.e("fallo en descargar" + videoItem.title+".mp4","Error Video " + e);

            if (videoFile!=null)
            {
                videoFile.delete();
                delegate.DeleteItemDataBaseFailedDownload(videoItem);
            }

            if (DataBase.videoFolder != null) {

                // File.delete removes a directory only when it is empty, so a folder still holding
                // other videos stays.
                DataBase.videoFolder.delete();

            }

            // Any non-null result makes onPostExecute delete the file and call CancelDownload.
            return "Error Video " + e;

        }

        return null;
    }
    public static boolean isURL(String url)
    {
        //default to https when no scheme is given
        if (!url.startsWith("http"))
            url = "https://" + url;
        try
        {
            new URL(url).toURI();
            return Patterns.WEB_URL.matcher(url).matches();
        }
        catch (MalformedURLException | URISyntaxException e)
        {
            e.printStackTrace();
            return  false;
        }
    }
    private boolean tryDownloadVideo(boolean useKvc2) throws Exception {


        downloadTries ++;
        Log.d("Downloader","Download try " + downloadTries);

        try {
            // new URL throws for a string without a scheme. The catch below then turns that into a
            // false return unless storage is low.
            URL url = new URL(useKvc2 ? videoItem.kvcURL : videoItem.vimeoURL);
            if(isURL(String.valueOf(url))){

                Log.d("URL", "URL IS DONE " + url + " " + isURL(String.valueOf(url)));


            }
            else {
                Log.d("URL", " URL IS WRONG" + url + " " + isURL(String.valueOf(url)));
                // When the chosen address fails isURL, the other field's address is used instead.
                if (String.valueOf(url).equals(videoItem.vimeoURL)){
                    url = new URL(videoItem.kvcURL);
                }
                else if (String.valueOf(url).equals(videoItem.kvcURL)){
                    url = new URL(videoItem.vimeoURL);
                }
            }


            Log.d("Downloader", "Download VIDEO from HOLAAA " + url);
            // The cast expects an https address. An http one throws ClassCastException, which is
            // handled by the catch below.
            HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setSSLSocketFactory(new Tls12SocketFactory());
            // Both timeouts are in milliseconds: 10 s read and 20 s connect.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(20000);
            InputStream inputStream = urlConnection.getInputStream();
            // getInputStream has already connected, so this connect() does nothing further.
            urlConnection.connect();

            // This is -1 when the server sends no length, which makes the published percentage
            // negative.
            int totalFileSize = urlConnection.getContentLength();
            Log.d("ANDROID ASYNC", "FILE SIZE: " + totalFileSize);

            // getDir creates the private directory if needed and returns it.
            DataBase.videoFolder = context.getDir("filesdir",
                    Context.MODE_PRIVATE);

            // Items whose titles clean to the same text share one file, and a new download
            // overwrites the old one.
            videoFile =   new File(DataBase.videoFolder + "/" +  Utility.RemoveSpecialCharacters(videoItem.title) + ".mp4");


            if( ! DataBase.videoFolder.exists()) {
                DataBase.videoFolder.mkdirs();
            }

            OutputStream outputstream = new FileOutputStream(videoFile);
            byte[] buffer = new byte[1024];

            long total = 0;
            int count;
            // stop at end of stream, when storage runs low or when the download is cancelled
            while ((count = inputStream.read(buffer)) != -1 && SpaceAvailable() > maxSize && !isCancelled()) {
                total += count;
                // Percentage of bytes so far; for example, 512000 of 1024000 bytes publishes "50".
                publishProgress("" + (int) ((double) (total * 100) / totalFileSize));
                outputstream.write(buffer, 0, count);
            }
            outputstream.flush();
            outputstream.close();
            inputStream.close();

            // only a file read to the end of its stream is a download
            return count == -1 && !isCancelled();
        } catch (Exception e) {
            // Low storage is rethrown so doInBackground deletes the file. Other errors return
            // false, so the next address can be tried.
            if (SpaceAvailable() <= maxSize ) {
                throw  e;
            }
            if (downloadTries > 0) {
                return false;
            }

            TimeUnit.SECONDS.sleep(1);
            tryDownloadVideo(true);
            return false;
        }
    }


    /**
     * A null or empty message becomes "Not message" and yields false.
     */
    private boolean hasFailedBecauseSpace(Exception e) {
        String message = (e.getMessage() != null && !e.getMessage().equals("")) ? e.getMessage() : "Not message";
        if (message != null && message.contains("No space")) return true;
        return false;

    }

    private  long  SpaceAvailable()
    {


        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Free bytes equal available blocks times block size. The long cast stops overflow:
        // 1,000,000 blocks of 4096 bytes is 4,096,000,000, beyond int range.
        return (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
    }

    private void ShowDownloadDialog()
    {
        try {
            dialogDownload = new Dialog(context, R.style.DialogCustomThemeTrasparente);
            dialogDownload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDownload.setContentView(R.layout.dialog_video_download);
            dialogDownload.setCancelable(false);
            // The only place progressBar is set, so it exists only while a dialog was built.
            progressBar = dialogDownload.findViewById(R.id.progress_indeterminate_circular);

            //Show the video's image in the panel
            panelImage= dialogDownload.findViewById(R.id.pnlimage);
            panelImage.setImageResource(videoItem.image);

            // The custom empty and filled drawables are applied only on Android M and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                Drawable emptyDrawable = context.getDrawable(R.drawable.progress_bar_empty);
                Drawable filledDrawable = context.getDrawable(R.drawable.progress_bar_fill);
                progressBar.setBackground(emptyDrawable);
                progressBar.setProgressDrawable(filledDrawable);
            }

            final Button cancel = dialogDownload.findViewById(R.id.cancel_download);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // cancel(true) makes isCancelled() true, so the copy loop stops. AsyncTask
                        // then runs onCancelled instead of onPostExecute, so CancelDownload is
                        // called here directly.
                        downloadService.cancel(true);
                        Toast.makeText(context, "Descarga cancelada", Toast.LENGTH_SHORT).show();
                        delegate.CancelDownload();
                        dialogDownload.dismiss();
                    }
                    catch (Exception ex)
                    {
                        dialogDownload.dismiss();
                    }
                }

            });
            dialogDownload.show();




        }
        catch (Exception e) {
            Log.e("ERROR",e.toString());
        }
    }
    @Override
    protected void onCancelled() {
        // Removes the partly written file after a cancel. Any exception here is swallowed.
        try {
            if (videoFile!=null)
                videoFile.delete();
            super.onCancelled();
        }
        catch (Exception ex){

        }

    }

    /**
     * Callbacks through which the download reports its outcome to the caller.
     */
    public interface AsyncResponse {
        void CancelDownload();

        void FinishDownload(String output,VideoItem item);

        void DeleteItemDataBaseFailedDownload(VideoItem videoItem);
    }
}
