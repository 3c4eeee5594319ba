/*
 * Shows a list of songs read from a bundled JSON asset. The user can download each video, play it
 * once its file exists, delete it, and filter the list by title. onCreateView does four things in
 * order: it loads the saved playlist from SQLite into the shared DataBase state, parses the JSON
 * into homeList, binds the RecyclerView adapter and its click handlers, and wires the search box.
 * A tapped item plays if its .mp4 is in the private "filesdir" folder; otherwise it starts a
 * DownloadService, which reports back through CancelDownload, FinishDownload or
 * DeleteItemDataBaseFailedDownload. The interacted flag lets a single play or download tap act
 * until a callback, a dialog button or onResume clears it.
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

/**
 * Registers itself as the delegate of each DownloadService it starts, so download outcomes come
 * back to this fragment's callbacks.
 */
public class Canciones2Fragment extends Fragment implements DownloadService.AsyncResponse {

    private static final int PERMISSION_STORAGE_CODE = 1000;

    //Recyclerview
    private RecyclerView recyclerView = null;
    /**
     * Built over homeList. Filter later hands it filtered subsets through FilterList, while
     * homeList itself stays complete.
     */
    private HomeListAdapter adapter = null;
    private RecyclerView.LayoutManager layoutManager = null;

    //Ads
    private FrameLayout adContainerView = null;

    //View
    private View searchBox = null;
    /**
     * Root view inflated in onCreateView. SetupDownloadList finds the RecyclerView through it, so
     * it must be assigned before CreateHomeList runs.
     */
    private View homeFragmentView = null;

    //List
    private ArrayList<VideoItem> homeList = new ArrayList<>();

    /**
     * Replaced by a new instance on every download request; only the latest one is referenced.
     */
    private DownloadService downloadService = null;
    /**
     * Created in CheckDataBaseInfo. FinishDownload and DeleteDataBaseItem use it, and the latter
     * skips all work while it is null.
     */
    private SQLiteDBHandler db = null;

    /**
     * Blocks further play or download taps while one is being handled. Delete taps ignore it.
     */
    private boolean interacted = false;

    //Dialog
    private Dialog dialogNoInternet = null;
    /**
     * Kept as fields so the button listeners inside each dialog can dismiss it.
     */
    private Dialog dialogDelete = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeFragmentView = inflater.inflate(R.layout.fragment_canciones2, container, false);

        searchBox = homeFragmentView.findViewById(R.id.searchBoxVideos);
        // CheckDataBaseInfo runs first so db and DataBase.playList are ready before any download
        // callback can use them.
        CheckDataBaseInfo();
        CreateHomeList();
        SearchBox();
        return homeFragmentView;
    }

    private void CheckDataBaseInfo() {
        db = new SQLiteDBHandler(getContext());
        // Clears the shared list, then swaps in a fresh copy of the stored rows, so it mirrors
        // SQLite each time the view is built.
        DataBase.playList.clear();
        DataBase.playList = new ArrayList<>(db.GetPlayListData());
        // getDir returns the app-private directory with this name, creating it if it does not
        // exist.
        DataBase.videoFolder = getContext().getDir("filesdir", Context.MODE_PRIVATE);
    }

    private void CreateHomeList() {
        // Cleared first so that rebuilding the view does not append a second copy of every entry.
        homeList.clear();
        GetItemsJSON();
        SetupDownloadList();
    }

    private void GetItemsJSON() {
        //VIDEO RESOLUTION
        CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        // The device's high-quality camcorder frame size decides which URL pair each item
        // receives.
        int maxFrameWidth = camcorderProfile.videoFrameWidth;
        int maxFrameHeight = camcorderProfile.videoFrameHeight;
        Log.d("VIDEO RESOLUTION ", "Max Width: " + maxFrameWidth);
        Log.d("VIDEO RESOLUTION ", "Max Height: " + maxFrameHeight);

        // The asset name comes from a string resource. The content must be a JSON object with an
        // "album" array.
        String json = JSONUtility.loadJSONFromAsset(getContext(), getContext().getString(R.string.album_canciones2));

        try {
            JSONObject jsonObject = new JSONObject(json);

            JSONArray playListData = jsonObject.getJSONArray("album");
            // Every entry must have the keys read below. A missing key throws JSONException, which
            // ends the loop; entries parsed before it stay in homeList.
            for (int i = 0; i < playListData.length(); i++) {
                JSONObject playListJSON = playListData.getJSONObject(i);
                VideoItem playListItem = new VideoItem();
                playListItem.id = playListJSON.getInt("id");
                playListItem.title = playListJSON.getString("name");

                // With 320x240 both limits hold, so the 320 URLs are chosen; with 1280x720 both
                // exceed them, so the full ones are. A mixed profile such as 640x240 matches
                // neither branch, so no URL field is assigned here.
                if (maxFrameWidth <= 320 && maxFrameHeight <= 240) {
                    Log.d("VIDEO RESOLUTION ", "El dispositivo soporta  videos de 320 x 240");
                    playListItem.kvcURL = playListJSON.getString("pathserver_kvc_320");
                    playListItem.vimeoURL = playListJSON.getString("pathserver_vimeo_MP4_320");
                } else if (maxFrameWidth > 320 && maxFrameHeight > 240) {
                    Log.d("VIDEO RESOLUTION ", "El dispositivo soporta videos de 1280 x 240");
                    playListItem.kvcURL = playListJSON.getString("pathserver_kvc");
                    playListItem.vimeoURL = playListJSON.getString("pathserver_vimeo_MP4");
                }

                // The downloaded state depends only on whether a local file exists. Its name is
                // built from the title alone.
                playListItem.isDownload = ValidateIfFileExist(playListItem);

                playListItem.imageSource = playListJSON.getString("imageresource");
                playListItem.playlistPosition = playListJSON.getInt("playlistposition");

                // Turns the image name from the JSON into an int image reference for the adapter.
                playListItem.image = Utility.LoadImageAsInt(getContext(), playListItem.imageSource);

                homeList.add(playListItem);
            }
        } catch (JSONException e) {
            // A parse failure is only printed, leaving whatever entries were added before it.
            e.printStackTrace();
        }
    }

    private void SetupDownloadList() {
        recyclerView = homeFragmentView.findViewById(R.id.recyclerViewDownloadList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new HomeListAdapter(homeList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Click handlers are attached here because the adapter only exists from the previous lines
        // on.
        ItemsInteraction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the tap guard when the fragment returns to the foreground, for example after the
        // player closes, so items respond again.
        interacted = false;
        Log.d("Interacted", String.valueOf(interacted));
    }

    private void ItemsInteraction() {
        interacted = false;
        Log.d("Interacted", String.valueOf(interacted));
        adapter.SetOnItemClickListener(new HomeListAdapter.IOnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Only the first tap acts; later taps are ignored until interacted is reset.
                if (!interacted) {
                    interacted = true;
                    Log.d("Interacted", String.valueOf(interacted));
                    view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));
                    // Position is resolved through the adapter rather than homeList, because after
                    // a search the adapter may hold only a subset.
                    DownloadOrPlayVideo(adapter.GetItem(position));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnDownloadButtonClick(View view, int position) {
                if (!interacted) {
                    interacted = true;
                    Log.d("Interacted", String.valueOf(interacted));
                    view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));
                    DownloadVideo(adapter.GetItem(position));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnDeleteButtonClick(View view, int position) {
                view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));
                DeletDialog(adapter.GetItem(position));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void DownloadOrPlayVideo(VideoItem item) {
        if (item.isDownload) {
            OpenVideoPlayer(item);
        } else {
            DownloadVideo(item);
        }
    }

    private void OpenVideoPlayer(VideoItem item) {
            // Resets the shared playback-mode flags so the player treats this as a single chosen
            // video.
            DataBase.isRandom = false;
            DataBase.isPlayList = false;
            // Checks the file again because it may have been deleted since the list was built.
            // Without a file nothing opens.
            if (ValidateIfFileExist(item)) {
            VideoPlayer.SetupVideoPath(item);
            AdsUtility.ShowInterstitial(getContext());
        }
    }

    private void DownloadVideo(VideoItem item) {
        if (NetworkUtility.getInstance(getContext()).isNetworkAvailable()) {
            // Lifts StrictMode thread checks for the current thread before the download service
            // runs.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            downloadService = new DownloadService(item, true, getContext());
            // The delegate is set before execute so every callback reaches this fragment.
            downloadService.delegate = this;
            downloadService.execute();
        } else {
            NoInternetDialog(item);
        }
    }

    @Override
    public void CancelDownload() {
        interacted = false;
        Log.d("Interacted", String.valueOf(interacted));
    }

    @Override
    public void FinishDownload(String result, VideoItem item) {
        // Only a null result is handled as a finished download; any other result does nothing
        // here.
        if (result == null) {
            try {
                // Trusts the file on disk rather than the result. If the file exists, the item is
                // stored in SQLite, added to the shared playlist and played; if not, any database
                // row for it is removed.
                item.isDownload = ValidateIfFileExist(item);
                adapter.notifyDataSetChanged();
                if (item.isDownload) {
                    db.AddData(item);
                    DataBase.playList.add(item);
                    OpenVideoPlayer(item);
                } else {
                    DeleteDataBaseItem(item);
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public void DeleteItemDataBaseFailedDownload(VideoItem item) {
        DeleteDataBaseItem(item);
    }

    /**
     * Not cancelable, so only the OK button closes it. That button also removes any local file for
     * the item and re-enables taps.
     */
    private void NoInternetDialog(VideoItem videoItem){
        try {
            dialogNoInternet = new Dialog(getContext(), R.style.DialogCustomThemeTrasparente);
            dialogNoInternet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNoInternet.setContentView(R.layout.dialog_no_internet);
            dialogNoInternet.setCancelable(false);

            // The font is loaded from assets each time a dialog is built.
            Typeface atypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/CabinSemiBold.ttf");

            TextView Body = dialogNoInternet.findViewById(R.id.text);
            Body.setTypeface(atypeFace);

            Button ok = dialogNoInternet.findViewById(R.id.close_no_internet_dialog);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteVideo(videoItem);
                    interacted = false;
                    Log.d("Interacted", String.valueOf(interacted));
                    dialogNoInternet.dismiss();
                }
            });
            dialogNoInternet.show();
        }
        catch (Exception e){

        }
    }

    /**
     * Yes deletes the file and its database row and clears interacted. No only dismisses the
     * dialog.
     */
    private void DeletDialog(VideoItem videoItem){
        try {
            dialogDelete = new Dialog(getContext(), R.style.DialogCustomThemeTrasparente);
            dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDelete.setContentView(R.layout.dialog_delete_video);
            dialogDelete.setCancelable(false);

            Typeface atypeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/CabinSemiBold.ttf");

            TextView Body = dialogDelete.findViewById(R.id.text);
            Body.setTypeface(atypeFace);

            Button Yes = dialogDelete.findViewById(R.id.yes);
            Button No = dialogDelete.findViewById(R.id.no);

            Yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteVideo(videoItem);
                    interacted = false;
                    dialogDelete.dismiss();
                }
            });

            No.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDelete.dismiss();
                }
            });
            dialogDelete.show();
        }
        catch (Exception e){

        }
    }

    private void DeleteVideo(VideoItem item){
        // Uses the same folder, name and extension as ValidateIfFileExist, so both refer to the
        // same file.
        File file = new File(DataBase.videoFolder + "/" + Utility.RemoveSpecialCharacters(item.title) + ".mp4");
        // If there is no file, nothing happens, including no database change.
        if (file.exists()) {
            file.delete();
            // Reads the state back from disk instead of assuming the delete succeeded.
            item.isDownload = ValidateIfFileExist(item);
            adapter.notifyDataSetChanged();
            DeleteDataBaseItem(item);
        }
    }

    private boolean ValidateIfFileExist(VideoItem videoItem) {
        try {
            // Refreshes the shared folder before building the path, so the check does not depend
            // on CheckDataBaseInfo having run. Any exception, such as getContext returning null
            // after the fragment detaches, yields false.
            DataBase.videoFolder = getContext().getDir("filesdir", Context.MODE_PRIVATE);
            File file = new File(DataBase.videoFolder + "/" + Utility.RemoveSpecialCharacters(videoItem.title) + ".mp4");
            if (file.exists()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    private void DeleteDataBaseItem(VideoItem item) {
        if (db != null) {
            // Deletes the row only when the item's id is in the in-memory playlist, once per
            // matching entry. DataBase.playList itself is not changed here.
            for (VideoItem data : DataBase.playList) {
                if (item.id == data.id) {
                    db.DeleteData(item);
                }
            }
        }
    }

    private void SearchBox() {
        EditText editText = searchBox.findViewById(R.id.edittext);
        editText.setHint("¿Qué canción deseas?");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-filters on every edit of the search text.
                Filter(s.toString());
            }
        });
    }

    private void Filter(String text) {
        ArrayList<VideoItem> filteredList = new ArrayList<VideoItem>();

        for (VideoItem item : homeList) {
            // Case-insensitive substring match using the default locale. Empty text matches every
            // title, so clearing the box restores the full list.
            if (item.title.toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }

        // homeList is left untouched, so each search starts again from every item.
        adapter.FilterList(filteredList);
    }
}
