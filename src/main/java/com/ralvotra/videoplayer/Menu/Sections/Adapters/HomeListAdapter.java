/*
 * Shows a list of VideoItem entries in a RecyclerView, one row per item with a thumbnail, a title,
 * and either a download or a delete button. The adapter reads from a list reference that
 * FilterList can replace, and FilterList then redraws every row. GetItem reads the same list, so
 * callers get indexes into whichever list was set last. Row taps and button taps go to a single
 * IOnItemClickListener together with the bound position, and they are ignored until
 * SetOnItemClickListener has been called.
 */
package com.ralvotra.videoplayer.Menu.Sections.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.R;

import java.util.ArrayList;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeListViewHolder>
{
    /**
     * The list is held by reference, not copied, so changes the caller makes to it appear on the
     * next bind or size query.
     */
    private ArrayList<VideoItem> homeList =  null;
    private IOnItemClickListener mListener = null;

    public HomeListAdapter(ArrayList<VideoItem> homeList)
    {
        this.homeList = homeList;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, which rebinds all rows because no
     * per-item change is reported.
     */
    public void FilterList(ArrayList<VideoItem> filteredList)
    {
        this.homeList = filteredList;
        notifyDataSetChanged();
    }

    /**
     * The index is taken from the currently set list, so after FilterList the same position can
     * name a different item.
     */
    public VideoItem GetItem(int position)
    {
        return homeList.get(position);
    }

    /**
     * Each callback receives the clicked view and the position that was captured when the row was
     * last bound.
     */
    public interface IOnItemClickListener
    {
        void OnItemClick(View view, int position);
        void OnDeleteButtonClick(View view, int position);
        void OnDownloadButtonClick(View view, int position);
    }

    public void SetOnItemClickListener(IOnItemClickListener listener)
    {
        mListener = listener;
    }

    @NonNull
    @Override
    public HomeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videosong_home_button, parent, false);
        return new HomeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeListViewHolder holder, int position)
    {
        // Every bind resets all three listeners and both button visibilities, because recycled
        // holders keep whatever the previous item set on them.
        VideoItem videoItem = homeList.get(position);

        holder.thumbnail.setImageResource(videoItem.image);
        holder.title.setText(videoItem.title);

        //item
        holder.videoItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mListener != null)
                {
                    mListener.OnItemClick(view, position);
                }
            }
        });

        //download button
        holder.downloadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mListener != null)
                {
                    mListener.OnDownloadButtonClick(view, position);
                }
            }
        });

        //delete button
        holder.deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mListener != null)
                {
                    mListener.OnDeleteButtonClick(view, position);
                }
            }
        });


        //hidden options
        if(videoItem.isDownload)
        {
            // A downloaded item shows delete and hides download; any other item shows the reverse,
            // so only one of the two buttons is visible at a time.
            HideDownloadButton(holder);
        }
        else
        {
            ShowDownloadButton(holder);
        }
    }

    /**
     * GONE rather than INVISIBLE takes the hidden button out of the layout, so the remaining
     * button moves into its space.
     */
    public void HideDownloadButton(HomeListViewHolder holder)
    {
        holder.downloadButton.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.VISIBLE);
    }

    public void ShowDownloadButton(HomeListViewHolder holder)
    {
        holder.downloadButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount()
    {
        return homeList.size();
    }

    public class HomeListViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title = null;
        public ImageView thumbnail = null;
        public ImageView deleteButton = null;
        public ImageView downloadButton = null;
        public LinearLayout videoItem = null;

        /**
         * The row's views are looked up once per holder so that binding does not repeat
         * findViewById; any id missing from item_videosong_home_button leaves its field null.
         */
        public HomeListViewHolder(@NonNull View itemView)
        {
            super(itemView);

            videoItem = itemView.findViewById(R.id.item_video_song);
            title = itemView.findViewById(R.id.title_song);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            deleteButton  = itemView.findViewById(R.id.delete_button);
            downloadButton = itemView.findViewById(R.id.download_button);
        }
    }
}
