/*
 * Shows a list of AppItem entries in a RecyclerView, each row with an image, a name, an author
 * label and a button. The adapter keeps the Context it was given so that each bind can apply font
 * files through Utility.ChangeFontFamily. A tap on the whole row and a tap on its button both
 * reach the same OnItemClick with the row position, so a listener can only tell them apart by the
 * view it receives. FilterList replaces the shown list and redraws all rows.
 */
package com.ralvotra.videoplayer.Menu.Sections.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.Menu.Sections.Items.AppItem;
import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.Utility.Utility;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsListViewHolder>
{
    /**
     * Used only to load fonts during binding; inflation uses the parent's context instead.
     */
    private Context context = null;
    private ArrayList<AppItem> appList =  null;
    private IOnItemClickListener mListener = null;

    public MoreAppsAdapter(Context context, ArrayList<AppItem> list)
    {
        this.context = context;
        this.appList = list;
    }

    public void FilterList(ArrayList<AppItem> filteredList)
    {
        this.appList = filteredList;
        notifyDataSetChanged();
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
    public MoreAppsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moreapp_button, parent, false);
        return new MoreAppsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreAppsListViewHolder holder, int position)
    {
        AppItem appItem = appList.get(position);

        holder.appImage.setImageResource(appItem.appImage);
        holder.appName.setText(appItem.appName);

        // Fonts are applied on every bind because holders are reused across positions; the name
        // and the author views get different font files.
        Utility.ChangeFontFamily(context, holder.appName, "fonts/SF.otf");
        Utility.ChangeFontFamily(context, holder.appAuthor, "fonts/SFBold.otf");

        //item
        holder.appItem.setOnClickListener(new View.OnClickListener()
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

        //button
        holder.button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // This is the same callback as the row click, so both entry points lead to one
                // handler.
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
        return appList.size();
    }

    public class MoreAppsListViewHolder extends RecyclerView.ViewHolder
    {
        public TextView appName = null;
        public TextView appAuthor = null;
        public ImageView appImage = null;
        public View appItem = null;
        public Button button = null;

        /**
         * Finds the row's views by id in item_moreapp_button; button and appItem are the two click
         * targets wired in onBindViewHolder.
         */
        public MoreAppsListViewHolder(@NonNull View itemView)
        {
            super(itemView);

            button = itemView.findViewById(R.id.ap_button);
            appName = itemView.findViewById(R.id.app_name);
            appAuthor = itemView.findViewById(R.id.author_app);
            appImage = itemView.findViewById(R.id.thumbnail_app);
            appItem = itemView.findViewById(R.id.lyt_parent_app);
        }
    }
}
