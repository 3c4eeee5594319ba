/*
 * Builds the home screen from two bundled JSON assets: a horizontal list of sections and a
 * vertical list of videos for the selected section's album. Tapping a video plays it if its mp4 is
 * already in the app's private folder; otherwise it starts a download. DownloadService reports
 * back through the AsyncResponse callbacks, which record finished downloads in the SQLite handler
 * and the shared DataBase.playList and then open the player. Delete asks for confirmation, then
 * removes the file and the matching database rows. The static DataBase fields, the interacted tap
 * guard and a file path derived from the video title tie these steps together.
 */
package com.ralvotra.videoplayer.Menu.Sections;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.CamcorderProfile;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.DataBase.DataBase;
import com.ralvotra.videoplayer.DataBase.SQLiteDBHandler;
import com.ralvotra.videoplayer.Menu.Sections.Adapters.HomeListAdapter;
import com.ralvotra.videoplayer.Menu.Sections.Adapters.SubSectionAdapter;
import com.ralvotra.videoplayer.Menu.Sections.Items.HomeSectionItem;
import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.Menu.Sections.SubSections.Canciones2Fragment;
import com.ralvotra.videoplayer.Menu.Sections.SubSections.CancionesFragment;
import com.ralvotra.videoplayer.Payment.PaymentDialog;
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
 * Implements DownloadService.AsyncResponse so that a DownloadService started here, with this
 * fragment as its delegate, can call CancelDownload, FinishDownload and
 * DeleteItemDataBaseFailedDownload.
 */
public class HomeFragment extends Fragment implements DownloadService.AsyncResponse
{
    private View homeFragmentView = null;
    private ImageView canciones1Button = null;
    private ImageView canciones2Button = null;
    private Button suscriptionButtton = null;
    private PaymentDialog payment = null;

    private SubSectionAdapter subSectionAdapter = null;
    private RecyclerView recyclerViewSubSections = null;
    private RecyclerView.LayoutManager layoutManagerSubSections = null;

    private HomeListAdapter downloadListAdapter = null;
    private RecyclerView recyclerViewDownloadList = null;
    private RecyclerView.LayoutManager layoutManagerDownloadList = null;

    /**
     * These lists are handed to the adapters by reference and filled in place by the JSON loaders.
     */
    private ArrayList<HomeSectionItem> subSectionList = new ArrayList<>();
    private ArrayList<VideoItem> downloadList = new ArrayList<>();

    private ImageView headerHome = null;
    private DownloadService downloadService = null;
    private SQLiteDBHandler db = null;

    /**
     * Blocks a second tap from starting another play or download. The item and download-button
     * handlers set it; onStart, ItemsInteraction, CancelDownload and the confirm buttons of both
     * dialogs clear it.
     */
    private boolean interacted = false;

    /**
     * Queried once when the fragment object is built. Its frame size decides whether
     * LoadDownloadList takes the low- or high-resolution URLs.
     */
    private CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);

    private Dialog dialogNoInternet = null;
    private Dialog dialogDelete = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        homeFragmentView = inflater.inflate(R.layout.fragment_home, container, false);

        // Must run before SubmenuItemsInteraction, which uses subSectionAdapter, and that adapter
        // is created inside SetupHome.
        SetupHome();

        SetupButtons();

        SubmenuItemsInteraction();

        return homeFragmentView;
    }

    private void SetupHome()
    {
        // Runs first so that db and DataBase.videoFolder exist before the video list checks files
        // and before any delete touches the database.
        CheckDataBaseInfo();

        SetupSectionsHome();

        SetupDownloadMenu(0);
    }

    private void CheckDataBaseInfo()
    {
        db = new SQLiteDBHandler(getContext());

        // clear empties the old list object itself, so any other holder of that reference sees it
        // empty before the field is pointed at a fresh copy of the stored rows.
        DataBase.playList.clear();
        DataBase.playList = new ArrayList<>(db.GetPlayListData());

        // getDir creates the private folder if it is missing. Every video path is this folder,
        // plus the cleaned title, plus .mp4.
        DataBase.videoFolder = getContext().getDir("filesdir", Context.MODE_PRIVATE);
    }

    private void SetupSectionsHome()
    {
        // GetItemJSON parses synchronously, so subSectionList is fully filled before the adapter
        // below is built and before SetupDownloadMenu(0) reads index 0.
        GetItemJSON("sections.json", new ILoadItemsListener() {
            @Override
            public void LoadItems(JSONObject obj)
            {
                LoadSubSectionList(obj);
            }
        });

        headerHome = homeFragmentView.findViewById(R.id.homeHeader);

        recyclerViewSubSections = homeFragmentView.findViewById(R.id.recyclerViewHomeSubSections);
        recyclerViewSubSections.setHasFixedSize(true);
        layoutManagerSubSections = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        subSectionAdapter = new SubSectionAdapter(subSectionList, getContext());
        recyclerViewSubSections.setLayoutManager(layoutManagerSubSections);
        recyclerViewSubSections.setAdapter(subSectionAdapter);
    }

    private void SubmenuItemsInteraction()
    {
        subSectionAdapter.SetOnItemClickListener(new SubSectionAdapter.IOnItemClickListener() {
            @Override
            public void OnItemClick(View v, final int position)
            {
                // Swaps the header to the tapped section's image, then rebuilds the video list for
                // that section.
                headerHome.setImageResource(Utility.LoadImageAsInt(getContext(), subSectionList.get(position).headerImage));

                SetupDownloadMenu(position);
            }
        });
    }

    /**
     * Rebuilds the video list for the section at position: clears downloadList, appends one
     * VideoItem per album entry, then creates a fresh vertical adapter and attaches new click
     * listeners. position must be a valid index, so the initial call with 0 needs at least one
     * section.
     */
    private void SetupDownloadMenu(int position)
    {
        // EVITA DUPLICAR LOS VIDEOS AL RECARGAR LA LISTA
        downloadList.clear();

        GetItemJSON(subSectionList.get(position).fileAlbumName, new ILoadItemsListener() {
            @Override
            public void LoadItems(JSONObject obj)
            {
                LoadDownloadList(obj);
            }
        });

        recyclerViewDownloadList = homeFragmentView.findViewById(R.id.recyclerViewDownloadList);
        recyclerViewDownloadList.setHasFixedSize(true);
        // ASIGNACION DE LAYOUTMANAGER
        layoutManagerDownloadList = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // ASIGNACION DE ADAPTER
        downloadListAdapter = new HomeListAdapter(downloadList);
        recyclerViewDownloadList.setLayoutManager(layoutManagerDownloadList);
        recyclerViewDownloadList.setAdapter(downloadListAdapter);

        // A new adapter starts with no listeners, so they are registered again on every rebuild;
        // this call also resets interacted to false.
        ItemsInteraction();

    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Clears the tap guard each time the fragment is started again, for example after an
        // activity covering it closes, so videos can be tapped again.
        interacted = false;

        Log.d("Interacted", String.valueOf(interacted));
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d("Interacted", String.valueOf(interacted));
    }

    private void ItemsInteraction()
    {
        interacted = false;

        Log.d("Interacted", String.valueOf(interacted));

        downloadListAdapter.SetOnItemClickListener(new HomeListAdapter.IOnItemClickListener() {
            @Override
            public void OnItemClick(View v, final int position)
            {
                // Only the first tap is handled until interacted is cleared; later taps on any row
                // are ignored.
                if(!interacted)
                {
                    interacted = true;
                    Log.d("Interacted", String.valueOf(interacted));
                    v.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));

                    // Plays the video if its file is on disk; otherwise it starts a download.
                    DownloadOrPlayVideo(downloadList.get(position));

                    downloadListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnDownloadButtonClick(View v, final int position)
            {

                if(!interacted)
                {
                    interacted = true;
                    Log.d("Interacted", String.valueOf(interacted));
                    v.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));

                    // DOWNLOAD VIDEO
                    DownloadVideo(downloadList.get(position));
                    downloadListAdapter.notifyDataSetChanged();
                }
            }

            // Deletion is not guarded by interacted because it only opens a confirmation dialog;
            // confirming clears the flag.
            @Override
            public void OnDeleteButtonClick(View v, final int position)
            {
                v.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));

                // DELETE VIDEO
                DeletDialog(downloadList.get(position));
                downloadListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads the named asset, takes its "album" array and passes each element, in order, to the
     * listener. Bad JSON, a missing "album" key or a null string is caught and printed. Any
     * elements already passed to the listener stay in the lists.
     */
    private void GetItemJSON(String nameFile, ILoadItemsListener load)
    {
        String jsonFileString = JSONUtility.loadJSONFromAsset(getContext(), nameFile);

        try
        {
            JSONObject obj = new JSONObject(jsonFileString);
            JSONArray m_jArry = obj.getJSONArray("album");

            for (int i = 0; i < m_jArry.length(); i++)
            {
                JSONObject jo_inside = m_jArry.getJSONObject(i);

                load.LoadItems(jo_inside);
            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Callback for GetItemJSON; each call receives one object from the "album" array.
     */
    public interface ILoadItemsListener
    {
        void LoadItems(JSONObject obj);
    }

    /**
     * Builds one section entry. fileAlbumName comes from the album_canciones1 string resource, not
     * from the JSON, so every section reads that same album asset.
     */
    private void LoadSubSectionList(JSONObject obj)
    {
        HomeSectionItem homeSectionItem = new HomeSectionItem();

        try
        {
            homeSectionItem.imageSource = obj.getString("imageresource");
            homeSectionItem.fileAlbumName = getContext().getString(R.string.album_canciones1);
            homeSectionItem.headerImage = obj.getString("headerImage");

            // The entry is added only if every getString call succeeded; an entry with a missing
            // key is skipped.
            subSectionList.add(homeSectionItem);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds one VideoItem from an album entry. It picks stream URLs by camera resolution, marks
     * whether the file is already downloaded and resolves the thumbnail to a resource id.
     */
    private void LoadDownloadList(JSONObject obj)
    {
        VideoItem videoItem = new VideoItem();

        try
        {
            videoItem.id = obj.getInt("id");
            videoItem.title = obj.getString("name");

            // CARGAR LOS V√çDEOS SEGUN LAS CAPACIDADES DE LA CAMARA
            if (profile.videoFrameWidth <= 320 && profile.videoFrameHeight <= 240)
            {
                // SI LA CAMARA ES DE SD CARGA VIDEOS EN SD
                Log.d("VIDEO RESOLUTION ", "El dispositivo soporta  videos de 320 x 240");
                // This branch is taken only when both frame dimensions fit within 320x240, for
                // example a 320x240 profile. A 1920x1080 profile takes the branch below. A mixed
                // size such as 640x240 matches neither branch, so both URLs stay unset.
                videoItem.kvcURL = obj.getString("pathserver_kvc_320");
                videoItem.vimeoURL = obj.getString("pathserver_vimeo_MP4_320");
            }
            else if (profile.videoFrameWidth > 320 && profile.videoFrameHeight > 240)
            {
                // SI LA CAMARA ES DE HD CARGA VIDEOS EN HD
                Log.d("VIDEO RESOLUTION ", "El dispositivo soporta videos de 1280 x 240");
                videoItem.kvcURL = obj.getString("pathserver_kvc");
                videoItem.vimeoURL = obj.getString("pathserver_vimeo_MP4");
            }

            // Must follow the title assignment, because the file path is built from the title.
            videoItem.isDownload = ValidateIfFileExist(videoItem);

            videoItem.imageSource = obj.getString("imageresource");
            videoItem.playlistPosition = obj.getInt("playlistposition");

            videoItem.image = Utility.LoadImageAsInt(getContext(), videoItem.imageSource);

            // A JSONException on any required key skips the whole entry.
            downloadList.add(videoItem);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void DownloadOrPlayVideo(VideoItem videoItem)
    {
        if (videoItem.isDownload)
            OpenVideoPlayer(videoItem);
        else
            DownloadVideo(videoItem);
    }

    /**
     * Turns off the random and playlist flags so the player plays only this video. The file is
     * checked again because it may have been deleted since the list was built.
     */
    private void OpenVideoPlayer(VideoItem videoItem)
    {
        DataBase.isRandom = false;
        DataBase.isPlayList = false;

        if (ValidateIfFileExist(videoItem))
        {
            VideoPlayer.SetupVideoPath(videoItem);

            AdsUtility.ShowInterstitial(getContext());
        }
    }

    /**
     * When online, starts an async DownloadService for the item with this fragment as delegate;
     * when offline, shows the no-internet dialog. interacted stays true until a callback, a dialog
     * button or onStart clears it.
     */
    private void DownloadVideo(VideoItem videoItem)
    {
        if (NetworkUtility.getInstance(getContext()).isNetworkAvailable())
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            downloadService = new DownloadService(videoItem, true, getContext());
            // The delegate must be set before execute so the callbacks reach this fragment.
            downloadService.delegate = this;
            downloadService.execute();
        }
        else
            NoInternetDialog(videoItem);

    }

    /**
     * Called by DownloadService when a download is cancelled; it only re-enables taps.
     */
    @Override
    public void CancelDownload()
    {
        interacted = false;
        Log.d("Interacted", String.valueOf(interacted));
    }

    /**
     * A null output counts as completion, and a non-null output does nothing here. The file check
     * decides the rest: if the file is found, the item is stored in db and the shared playlist and
     * then played; if it is missing, any matching database rows are removed.
     */
    @Override
    public void FinishDownload(String output, VideoItem videoItem)
    {
        if (output == null)
        {
            try
            {
                videoItem.isDownload = ValidateIfFileExist(videoItem);
                downloadListAdapter.notifyDataSetChanged();

                if (videoItem.isDownload)
                {
                    db.AddData(videoItem);
                    DataBase.playList.add(videoItem);

                    OpenVideoPlayer(videoItem);
                }
                else
                {
                    DeleteDataBaseItem(videoItem);
                }
            }
            catch (Exception ex)
            {

            }
        }
    }

    /**
     * Removes any database rows whose id matches the item of a failed download.
     */
    @Override
    public void DeleteItemDataBaseFailedDownload(VideoItem videoItem)
    {
        DeleteDataBaseItem(videoItem);
    }

    /**
     * Shown when a download is tried offline. Its only button deletes the item's file if one
     * exists, re-enables taps and closes the dialog. Because it is not cancelable, the back key
     * cannot dismiss it.
     */
    private void NoInternetDialog(final VideoItem videoItem)
    {
        try
        {
            dialogNoInternet = new Dialog(getContext(), R.style.DialogCustomThemeTrasparente);
            dialogNoInternet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNoInternet.setContentView(R.layout.dialog_no_internet);
            dialogNoInternet.setCancelable(false);

            Typeface myMessageText = Typeface.createFromAsset(getContext().getAssets(), "fonts/CabinSemiBold.ttf");

            TextView myDialogText = dialogNoInternet.findViewById(R.id.text);
            myDialogText.setTypeface(myMessageText);

            Button close = dialogNoInternet.findViewById(R.id.close_no_internet_dialog);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    DeleteVideo(videoItem);

                    interacted = false;

                    Log.d("Interacted", String.valueOf(interacted));

                    dialogNoInternet.dismiss();
                }
            });

            dialogNoInternet.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Confirmation before deleting a video. Yes deletes the file and its database rows and clears
     * interacted; No only closes the dialog. Because it is not cancelable, one of the two buttons
     * must be pressed.
     */
    private void DeletDialog(final VideoItem videoItem)
    {
        try
        {
            dialogDelete = new Dialog(getContext(), R.style.DialogCustomThemeTrasparente);
            dialogDelete.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDelete.setContentView(R.layout.dialog_delete_video);
            dialogDelete.setCancelable(false);

            Typeface myMessageText = Typeface.createFromAsset(getContext().getAssets(), "fonts/CabinSemiBold.ttf");

            TextView myDialogText = dialogDelete.findViewById(R.id.text);
            myDialogText.setTypeface(myMessageText);

            // DELCARACION DE BOTONES
            Button yes = dialogDelete.findViewById(R.id.yes);
            Button no = dialogDelete.findViewById(R.id.no);

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DeleteVideo(videoItem);

                    interacted = false;

                    dialogDelete.dismiss();
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDelete.dismiss();
                }
            });

            dialogDelete.show();
        }
        catch (Exception ex)
        {
        }

    }


    private void DeleteVideo(VideoItem videoItem)
    {
        // Must build the same path as ValidateIfFileExist, or the file would not be found.
        File file = new File(DataBase.videoFolder + "/" + Utility.RemoveSpecialCharacters(videoItem.title) + ".mp4");
        if (file.exists())
        {
            file.delete();
            // The flag is rechecked on disk instead of being set to false, so it reflects whether
            // the delete actually succeeded.
            videoItem.isDownload = ValidateIfFileExist(videoItem);
            downloadListAdapter.notifyDataSetChanged();

            // Database rows are removed only when a file was found; an item with no file keeps its
            // rows.
            DeleteDataBaseItem(videoItem);
        }
    }

    /**
     * Returns true only if the mp4 for the item's title exists. Any exception, such as a null
     * context after the fragment is detached, yields false. Each call also refreshes
     * DataBase.videoFolder.
     */
    private boolean ValidateIfFileExist(VideoItem videoItem)
    {
        try
        {
            DataBase.videoFolder = getContext().getDir("filesdir", Context.MODE_PRIVATE);
            File file = new File(DataBase.videoFolder + "/" + Utility.RemoveSpecialCharacters(videoItem.title) + ".mp4");

            if (file.exists())
                return true;
        }
        catch (Exception ex)
        {

        }

        return false;
    }

    /**
     * Matches by id against DataBase.playList as loaded in CheckDataBaseInfo and added to by
     * FinishDownload, and calls DeleteData once for each matching entry. Does nothing before db
     * is created.
     */
    private void DeleteDataBaseItem(VideoItem videoItem)
    {
        if (db != null)
        {
            // RECORRER TODA LA PLAYLIST DE LA BASE DE DATOS Y ELIMINAR EL VIDEO SI ESTA EN ELLA
            for (VideoItem playListItem : DataBase.playList)
            {
                // Only ids are compared, and videoItem is what gets passed to DeleteData;
                // DataBase.playList itself is left unchanged.
                if (videoItem.id == playListItem.id)
                    db.DeleteData(videoItem);
            }
        }
    }

    /**
     * Creates the PaymentDialog with the host activity, then wires the subscription button and the
     * two song-section buttons.
     */
    private void SetupButtons()
    {
        payment = new PaymentDialog(getActivity());

        suscriptionButtton = homeFragmentView.findViewById(R.id.suscriptionButton);
        canciones1Button = homeFragmentView.findViewById(R.id.canciones_section);
        canciones2Button = homeFragmentView.findViewById(R.id.canciones2_section);

        suscriptionButtton.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Log.d("Call","Suscription Dialog");
                payment.ShowPaymentDialog();
            }
        });

        canciones1Button.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Log.d("LOAD CANCIONES 1", "LOAD CANCIONES 1 SECTION ");

                LoadCanciones1();
            }
        });

        canciones2Button.setOnClickListener(new Button.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Log.d("LOAD CANCIONES 2", "LOAD CANCIONES 2 SECTION ");

                LoadCanciones2();
            }
        });
    }

    /**
     * Replaces the contents of home_container with a new songs fragment. No addToBackStack call is
     * made, so back does not restore the previous content.
     */
    private void LoadCanciones1()
    {
        Fragment fragment = new CancionesFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        // LOAD CANCIONES 1 FRAGMENT
        fragmentTransaction.replace(R.id.home_container, fragment).commit();
    }

    /**
     * Same as LoadCanciones1, but with the second songs fragment.
     */
    private void LoadCanciones2()
    {
        Fragment fragment = new Canciones2Fragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        // LOAD CANCIONES 2 FRAGMENT
        fragmentTransaction.replace(R.id.home_container, fragment).commit();
    }

    private void LoadCancionesAlbum()
    {

    }

}
