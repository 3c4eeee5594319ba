/*
 * Shows the playlist held in the shared DataBase.playList, one row per entry with an image and a
 * title. Unlike the other adapters, it keeps no list of its own: the item count and each bind read
 * DataBase.playList directly. Whoever replaces or reorders that list must therefore notify the
 * adapter. The Context passed in is used to turn each item's image source into a resource id.
 */
package com.ralvotra.videoplayer.Menu.Sections.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.DataBase.DataBase;
import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;
import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.Utility.Utility;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.PlayListViewHolder>
{
    private IOnItemClickListener mListener = null;
    private Context context = null;

    /**
     * The Context must be non-null for binding, because Utility.LoadImageAsInt receives it to
     * resolve imageSource.
     */
    public PlayListAdapter(Context con)
    {
        context = con;
    }

    public interface IOnItemClickListener
    {
        void OnItemClick(View view, int position);
    }

    public void SetOnItemClickListener(IOnItemClickListener listener)
    {
        mListener = listener;
    }

    @NonNull
    @Override
    public PlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videosong_playlist_button, parent, false);
        return new PlayListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayListViewHolder holder, int position)
    {
        // Reads the shared static list, so the position is an index into whatever
        // DataBase.playList refers to at bind time.
        VideoItem item = DataBase.playList.get(position);

        holder.imageView.setImageResource(Utility.LoadImageAsInt(context, item.imageSource));
        holder.textView.setText(item.title);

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
    }

    @Override
    public int getItemCount()
    {
        // The count follows the shared list; replacing the list without a notify call leaves the
        // RecyclerView with a stale count.
        return DataBase.playList.size();
    }

    public class PlayListViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public TextView textView;
        public RelativeLayout videoItem = null;


        public PlayListViewHolder(@NonNull View itemView)
        {
            super(itemView);
            videoItem = itemView.findViewById(R.id.item_playlist);
            imageView = itemView.findViewById(R.id.thumbnail_playlist);
            textView = itemView.findViewById(R.id.title_song);
        }
    }
}
