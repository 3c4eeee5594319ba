/*
 * Loads the saved playlist from SQLite into the shared DataBase.playList and shows it, or shows an
 * empty layout when nothing is saved. On the filled layout, every entry's playlistPosition is
 * renumbered to its list index and written back. The play, random and row-tap actions then set the
 * shared DataBase flags and index before passing the chosen item to VideoPlayer. Rows can be
 * dragged in any direction; each move swaps two entries, stores both new positions and reloads the
 * list from the database. Playback starts only when the item's mp4 file is found in
 * DataBase.videoFolder.
 */
package com.ralvotra.videoplayer.Menu.Sections;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.DataBase.DataBase;
import com.ralvotra.videoplayer.DataBase.SQLiteDBHandler;
import com.ralvotra.videoplayer.Menu.Sections.Adapters.PlayListAdapter;
import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.Utility.AdsUtility;
import com.ralvotra.videoplayer.Utility.Utility;
import com.ralvotra.videoplayer.VideoPlayer.VideoPlayer;

import java.io.File;
import java.util.Collections;

public class PlayListFragment extends Fragment
{
    private View playlistFragmentView = null;
    private RecyclerView recyclerView = null;
    private PlayListAdapter adapter = null;
    private RecyclerView.LayoutManager layoutManager = null;
    private SQLiteDBHandler db = null;

    private LinearLayout playButton = null;
    private LinearLayout randomButton = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The handler is kept in a field because SetupPlayList and the drag callback write through
        // it later.
        db =  new SQLiteDBHandler(getContext());
        // Empties the old list object, then points the shared field at the list freshly read from
        // the database.
        DataBase.playList.clear();
        DataBase.playList = db.GetPlayListData();

        // A null or empty result selects the empty layout and skips SetupPlayList, so in that case
        // no adapter, buttons or drag handling are created.
        if(DataBase.playList != null && DataBase.playList.size() > 0)
        {
            playlistFragmentView = inflater.inflate(R.layout.fragment_playlist, container, false);
            SetupPlayList();
        }
        else
        {
            playlistFragmentView = inflater.inflate(R.layout.fragment_playlist_empty, container, false);
        }

        return playlistFragmentView;
    }

    private void SetupPlayList()
    {
        recyclerView = playlistFragmentView.findViewById(R.id.recyclerViewPlayList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());

        // Numbering from 0 makes the stored playlistPosition match the list order; for example,
        // three items are saved as 0, 1 and 2 whatever their earlier values were.
        int index = 0;
        for(VideoItem videoItem: DataBase.playList)
        {
            videoItem.playlistPosition = index;
            ValidateIfFileExist(videoItem);
            db.UpdateData(videoItem);
            index++;
        }

        adapter = new PlayListAdapter(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        SetupButtons();
        ItemsInteraction();
    }

    private void SetupButtons()
    {
        playButton = playlistFragmentView.findViewById(R.id.play_button);
        randomButton = playlistFragmentView.findViewById(R.id.random_button);

        playButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));

                // Play starts from the first entry in list order with the random flag cleared. The
                // buttons exist only when the list was non-empty at creation, so index 0 is
                // present then.
                DataBase.isPlayList = true;
                DataBase.isRandom = false;

                DataBase.playListPosition = 0;
                GoVideoPlayer(DataBase.playList.get(DataBase.playListPosition));
            }
        });

        randomButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));

                DataBase.isPlayList = true;
                DataBase.isRandom = true;
                // Math.random() is in [0,1), so the index falls in 0..size-1. For example,
                // size 5 and 0.73 gives (int)3.65 = 3, and a single item gives 0.
                DataBase.playListPosition = (int)(Math.random() * DataBase.playList.size());
                GoVideoPlayer(DataBase.playList.get(DataBase.playListPosition));
            }
        });
    }

    private void ItemsInteraction()
    {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        adapter.SetOnItemClickListener(new PlayListAdapter.IOnItemClickListener()
        {
            @Override
            public void OnItemClick(View view, int position)
            {
                view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.on_click));

                DataBase.isPlayList = true;
                DataBase.isRandom = false;

                // The tapped position becomes the shared index, and that item's playlistPosition
                // is set to match it.
                DataBase.playListPosition = position;
                DataBase.playList.get(position).playlistPosition = position;
                GoVideoPlayer(DataBase.playList.get(DataBase.playListPosition));
            }
        });
    }

    /**
     * The video path is set and the interstitial is shown only when the file exists; otherwise the
     * action does nothing.
     */
    private void GoVideoPlayer(VideoItem videoItem)
    {
        if(ValidateIfFileExist(videoItem))
        {
            VideoPlayer.SetupVideoPath(videoItem);
            AdsUtility.ShowInterstitial(getContext());
        }
    }

    /**
     * Builds videoFolder/title.mp4, with the title first passed through
     * Utility.RemoveSpecialCharacters, so saved files must be named by the same rule. Any
     * exception counts as a missing file and returns false.
     */
    private boolean ValidateIfFileExist(VideoItem videoItem)
    {
        try
        {
            String fileName = Utility.RemoveSpecialCharacters(videoItem.title);
            String path = DataBase.videoFolder +"/"+ fileName +".mp4";
            File file = new File(path);
            if (file.exists())
            {
                return true;
            }
        }
        catch(Exception e) {}

        return false;
    }

    /**
     * Calls DeleteData once for each playlist entry whose id matches the item; neither the
     * in-memory list nor the adapter is changed here.
     */
    private void DeleteDataBaseItem(VideoItem videoItem)
    {
        if(db != null)
        {
            for(VideoItem v : DataBase.playList)
            {
                if(videoItem.id == v.id)
                {
                    db.DeleteData(videoItem);
                }
            }
        }
    }

    /// drag to reorder items
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0)
    {
        // ItemTouchHelper calls this each time the dragged row passes another one, so a long drag
        // becomes a chain of swaps, each saved to the database at once.
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target)
        {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // For example, dragging row 2 onto row 0 swaps those two entries, and only they
            // receive new playlistPosition values, 0 and 2.
            Collections.swap(DataBase.playList, fromPosition, toPosition);

            //set new position on table
            VideoItem v1 = DataBase.playList.get(toPosition);
            VideoItem v0 = DataBase.playList.get(fromPosition);

            v1.playlistPosition = toPosition;
            v0.playlistPosition = fromPosition;

            db.UpdateData(v1);
            db.UpdateData(v0);

            //lets get database data again to have updated the data
            DataBase.playList = db.GetPlayListData();

            // notifyItemMoved animates the move without rebinding; clearView rebinds every row
            // once the drag ends.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction)
        {

        }


        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
        {
            super.clearView(recyclerView, viewHolder);
            // Rebinding every row after the drag refreshes the positions captured in each row's
            // click listener.
            adapter.notifyDataSetChanged();

            Log.d("TAG ", "finalizo movimiento ");
        }
    };

}
