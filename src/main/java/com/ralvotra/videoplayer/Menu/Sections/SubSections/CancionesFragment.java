/*
 * Builds the song list screen: it loads the shared playlist from the SQLite handler, fills
 * homeList from a JSON asset, and binds it to a RecyclerView through HomeListAdapter. A tap on an
 * item plays the local .mp4 if it exists, or starts a DownloadService that reports back through
 * the AsyncResponse callbacks. On a successful download the item is saved to the database and the
 * shared playlist, and the player opens. The interacted flag blocks a second play or download
 * until a callback, dialog button or onResume clears it. The search box narrows the adapter's list
 * by title.
 */
package com.ralvotra.videoplayer.Menu.Sections.SubSections;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.CamcorderProfile;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.DataBase.DataBase;
import com.ralvotra.videoplayer.DataBase.SQLiteDBHandler;
import com.ralvotra.videoplayer.Menu.Sections.Adapters.HomeListAdapter;
import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.Utility.AdsUtility;
import com.ralvotra.videoplayer.Utility.DownloadService;
import com.ralvotra.videoplayer.Utility.JSONUtility;
import com.ralvotra.videoplayer.Utility.NetworkUtility;
import com.ralvotra.videoplayer.Utility.Utility;
import com.ralvotra.videoplayer.VideoPlayer.VideoPlayer;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancionesFragment extends Fragment implements DownloadService.AsyncResponse {

    private static  final  int PERMISSION_STORAGE_CODE = 1000;

    private RecyclerView recyclerView =null;
    private HomeListAdapter adapter =null;
    private RecyclerView.LayoutManager layoutManager =null;
    private FrameLayout adContainerView = null;
    private View searchBox = null;
    private View homeFragmentView = null;

    /**
     * Full, unfiltered list of items parsed from the JSON asset; Filter always searches this list,
     * so each new query starts from every item rather than from the previous result.
     */
    private ArrayList<VideoItem> homeList = new ArrayList<>();

    /**
     * Holds the most recent download task; DownloadVideo replaces it on each new download.
     */
    private DownloadService downloadService = null;
    /**
     * Created in CheckDataBaseInfo; DeleteDataBaseItem checks it for null before use.
     */
    private SQLiteDBHandler db = null;
    /**
     * Guard against double taps: set when a play or download starts, and cleared by onResume,
     * CancelDownload, the no-internet close button and the delete confirmation.
     */
    private boolean interacted = false;
    private ImageView canciones1Button = null;
    private ImageView canciones2Button = null;


    private Dialog dialogNoInternet = null;
    private Dialog dialogDelete = null;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the view must be inflated before the list and search box look up
        // their children, and CreateHomeList builds the adapter that SearchBox's Filter later
        // uses.
        homeFragmentView =  inflater.inflate(R.layout.fragment_canciones, container, false);
        searchBox = homeFragmentView.findViewById(R.id.searchBoxVideos);


        CheckDataBaseInfo();
        CreateHomeList();
        SearchBox();

        return homeFragmentView;
    }

    private void LoadBanner() {
    }

    /**
     * Wires the two section images: the first swaps fragment_container to Canciones2Fragment, the
     * second only logs.
     */
    private void SetupButtons(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        canciones1Button = homeFragmentView.findViewById(R.id.canciones_section);
        canciones2Button = homeFragmentView.findViewById(R.id.canciones2_section);

        canciones1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("LOAD CANCIONES 1 SECTION","LOAD CANCIONES 1 SECTION ");
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, new Canciones2Fragment()).commit();
            }
        });

        canciones2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("LOAD CANCIONES 2 SECTION","LOAD CANCIONES 2 SECTION ");
            }
        });


    }

    /**
     * Reloads the static DataBase.playList from the database and sets the private "filesdir"
     * directory that holds downloaded videos.
     */
    private void CheckDataBaseInfo()
    {
        db = new SQLiteDBHandler( getContext());
        // Clearing before reassigning also empties the previous list object for any other code
        // still holding that reference.
        DataBase.playList.clear();
        DataBase.playList= new ArrayList<>(db.GetPlayListData());
        DataBase.videoFolder = getContext().getDir("filesdir", Context.MODE_PRIVATE);
    }

    /**
     * Clears first, so rebuilding the view does not duplicate items.
     */
    private void CreateHomeList() {
        homeList.clear();
        GetItemsJSON();
        SetupDownloadList();
    }

    private void GetItemsJSON() {

        // The high-quality camcorder profile's frame size decides which URL pair each item gets:
        // for example, a profile of 320x240 or smaller selects the "_320" keys, while 1920x1080
        // selects the plain keys.
        CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);

        Log.d("VIDEO RESOLUTION ", "Max Width: " + camcorderProfile.videoFrameWidth);
        Log.d("VIDEO RESOLUTION ", "Max Height: " + camcorderProfile.videoFrameHeight);

        // The asset file name comes from a string resource; the root object must hold an "album"
        // array.
        String json = JSONUtility.loadJSONFromAsset(getContext(), getContext().getString(R.string.album_canciones1));
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray jArray = obj.getJSONArray("album");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject object = jArray.getJSONObject(i);
                VideoItem item = new VideoItem();
                item.id=object.getInt("id");
                item.title=object.getString("name");

                if( camcorderProfile.videoFrameWidth <= 320 && camcorderProfile.videoFrameHeight <= 240)
                {
                    Log.d("VIDEO RESOLUTION ", "El dispositivo soporta  videos de 320 x 240");
                    item.kvcURL=object.getString("pathserver_kvc_320");
                    item.vimeoURL=object.getString("pathserver_vimeo_MP4_320");
                }
                else if(camcorderProfile.videoFrameWidth > 320 && camcorderProfile.videoFrameHeight > 240)
                {
                    Log.d("VIDEO RESOLUTION ", "El dispositivo soporta videos de 1280 x 240");
                    item.kvcURL=object.getString("pathserver_kvc");
                    item.vimeoURL=object.getString("pathserver_vimeo_MP4");
                }



                // Download state is taken from the disk, not from the database: an item counts as
                // downloaded only if its .mp4 file exists.
                item.isDownload = ValidateIfFileExist(item);
                item.imageSource=object.getString("imageresource");
                item.playlistPosition=object.getInt("playlistposition");
                item.image = Utility.LoadImageAsInt(getContext(), item.imageSource);
                homeList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void SetupDownloadList() {

        // Get a handle to the RecyclerView.
        recyclerView = homeFragmentView. findViewById(R.id.recyclerViewDownloadList);
        // Tells the RecyclerView that its size does not depend on the adapter contents, so content
        // changes do not force a relayout of the list's bounds.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());

        // Create an adapter and supply the data to be displayed.
        adapter = new HomeListAdapter(homeList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        ItemsInteraction();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Returning to this screen, for example from the player, clears the tap guard so items can
        // be tapped again.
        interacted = false;

        Log.d("Interacted", String.valueOf(interacted));
    }

    private void ItemsInteraction() {

         interacted = false;

        Log.d("Interacted", String.valueOf(interacted));

        // The item and download handlers respect the interacted guard, while the delete handler
        // does not, because it only opens a confirmation dialog.
        adapter.SetOnItemClickListener(new HomeListAdapter.IOnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                if(!interacted) {
                    interacted = true;

                    Log.d("Interacted", String.valueOf(interacted));
                    view.startAnimation(AnimationUtils.loadAnimation(CancionesFragment.this.getContext(), R.anim.on_click));
                    // Positions are resolved through the adapter, so they refer to whichever list
                    // the adapter currently shows, including a filtered one.
                    DownloadOrPlayVideo(adapter.GetItem(position));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnDownloadButtonClick(View view, int position) {

                if(!interacted) {
                    interacted = true;

                    Log.d("Interacted", String.valueOf(interacted));
                    view.startAnimation(AnimationUtils.loadAnimation(CancionesFragment.this.getContext(), R.anim.on_click));
                    DownloadVideo(adapter.GetItem(position));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnDeleteButtonClick(View view, int position) {

                view.startAnimation(AnimationUtils.loadAnimation(CancionesFragment.this.getContext(), R.anim.on_click));
                DeletDialog(adapter.GetItem(position));
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Plays when the file is already on disk, otherwise downloads it; the download path opens the
     * player afterwards from FinishDownload.
     */
    private void DownloadOrPlayVideo(VideoItem item)
    {
        if (item.isDownload){
            OpenVideoPlayer(item);
        }
        else{
            DownloadVideo(item);
        }
    }

    private void  OpenVideoPlayer(final VideoItem item) {

        // Both static flags are reset so playback starts from this single item, not in random or
        // playlist mode.
        DataBase.isRandom = false;
        DataBase.isPlayList = false;
        // The file is checked again here because it may have been removed since the item was
        // drawn.
        if(ValidateIfFileExist(item))
        {
            VideoPlayer.SetupVideoPath(item);
            AdsUtility.ShowInterstitial(getContext());
        }
    }

    private void DownloadVideo(VideoItem item) {

        // With no network, no service is created and the dialog is shown instead.
        if(NetworkUtility.getInstance(getContext()).isNetworkAvailable()) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Setting delegate before execute() lets the service call back CancelDownload,
            // FinishDownload or DeleteItemDataBaseFailedDownload on this fragment.
            downloadService =  new DownloadService(item,true,getContext());
            downloadService.delegate = this;
            downloadService.execute();
        }
        else
        {
            NoInternetDialog(item);
        }

    }

    @Override
    public void CancelDownload() {

        interacted = false;
        Log.d("Interacted", String.valueOf(interacted));
    }

    @Override
    public void FinishDownload(String output, VideoItem item) {

        if(output==null) {
            try {
                item.isDownload  = ValidateIfFileExist(item);
                adapter.notifyDataSetChanged();

                if (item.isDownload) {
                    // The item is added both to the database and to the in-memory
                    // DataBase.playList so the two stay in step without reloading.
                    db.AddData(item);
                    DataBase.playList.add(item);
                    OpenVideoPlayer(item);
                }
                else
                {
                    DeleteDataBaseItem(item);
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void DeleteItemDataBaseFailedDownload(VideoItem item) {
        DeleteDataBaseItem(item);
    }

    /**
     * Built as non-cancelable, so the close button is the only way out, and that button also
     * clears the tap guard.
     */
    private void NoInternetDialog(final VideoItem videoItem){
        try {

            dialogNoInternet = new Dialog(getContext(), R.style.DialogCustomThemeTrasparente);
            dialogNoInternet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNoInternet.setContentView(R.layout.dialog_no_internet);
            dialogNoInternet.setCancelable(false);

            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/CabinSemiBold.ttf");
            TextView text = dialogNoInternet.findViewById(R.id.text);
            text.setTypeface(typeface);

            Button close = dialogNoInternet.findViewById(R.id.close_no_internet_dialog);
            close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Removes any file already at this item's path before the dialog closes.
                    DeleteVideo(videoItem);
                    interacted = false;
                    Log.d("Interacted", String.valueOf(interacted));
                    dialogNoInternet.dismiss();
                }
            });

            dialogNoInternet.show();

        } catch (Exception e) {

        }
    }

    /**
     * Asks for confirmation before deleting. "Yes" deletes the file and its database rows, while
     * "no" only closes the dialog.
     */
    private void DeletDialog(final VideoItem videoItem){
        try {

            dialogDelete = new Dialog(getContext(), R.style.DialogCustomThemeTrasparente);
            dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDelete.setContentView(R.layout.dialog_delete_video);
            dialogDelete.setCancelable(false);

            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/CabinSemiBold.ttf");
            TextView textDialog = dialogDelete.findViewById(R.id.text);
            textDialog.setTypeface(typeface);

            Button yes = dialogDelete.findViewById(R.id.yes);
            Button no = dialogDelete.findViewById(R.id.no);

            yes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DeleteVideo(videoItem);
                    interacted = false;
                    dialogDelete.dismiss();
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialogDelete.dismiss();
                }
            });

            dialogDelete.show();
        } catch (Exception e) {

        }
    }

    private void DeleteVideo(VideoItem item)
    {
        // Uses the same path rule as ValidateIfFileExist, so the existence check and the deletion
        // agree on which file belongs to a title.
        File file = new File(DataBase.videoFolder + "/" +  Utility.RemoveSpecialCharacters(item.title) + ".mp4");
        // When no file exists, nothing changes: neither the item, the list nor the database is
        // touched.
        if (file.exists()) {
            file.delete();
            // Recomputed from the disk rather than set to false, so a failed delete leaves the
            // item marked as downloaded.
            item.isDownload  = ValidateIfFileExist(item);
            adapter.notifyDataSetChanged();
            DeleteDataBaseItem(item);
        }
    }

    /**
     * Builds the path as videoFolder + "/" + the sanitized title + ".mp4". It returns false if
     * anything throws, for example when the fragment has no context.
     */
    private boolean ValidateIfFileExist(VideoItem item) {
        try {
            // Refreshes the shared folder each call, so the check works even if CheckDataBaseInfo
            // has not run yet.
            DataBase.videoFolder = getContext().getDir("filesdir", Context.MODE_PRIVATE);

            File file = new File(DataBase.videoFolder + "/" +  Utility.RemoveSpecialCharacters(item.title) + ".mp4");
            return file.exists();
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Calls db.DeleteData once for each playlist entry with the item's id; no match means no call,
     * and duplicates mean repeated calls.
     */
    private void DeleteDataBaseItem(VideoItem item)
    {
        if(db!=null)
        {
            for (VideoItem playListItem: DataBase.playList)
            {
                if(item.id == playListItem.id)
                {
                    db.DeleteData(item);
                }
            }
        }
    }

    /**
     * The hint is set in code, and every edit re-runs Filter with the box's full current text.
     */
    private void SearchBox() {
        EditText searchBoxText = searchBox.findViewById(R.id.edittext);
        searchBoxText.setHint("¿Qué canción deseas?");
        searchBoxText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Filter(s.toString());

            }
        });
    }
    private void Filter(String text){
        // The match is a case-insensitive substring: "SOL" matches "El sol". An empty query
        // matches every title because every string contains "".
        ArrayList<VideoItem> filterList = new ArrayList<>();
        //looping through existing elements
        for ( VideoItem video : homeList)
        {
            //if the existing elements contains the search input
            if (video.title.toLowerCase().contains(text.toLowerCase()))
            {
                //adding the element to filtered list
                filterList.add(video);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        adapter.FilterList(filterList);
    }
}
