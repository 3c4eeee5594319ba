/*
 * Shows a list of HomeSectionItem entries as image-only buttons in a RecyclerView. Each bind turns
 * the item's imageSource into a resource id through Utility.LoadImageAsInt, which is why the
 * adapter keeps a Context. A tap on a row reaches the registered IOnItemClickListener with the
 * bound position. The list is set once in the constructor, and there is no filter method to
 * replace it.
 */
package com.ralvotra.videoplayer.Menu.Sections.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotra.videoplayer.Menu.Sections.Items.HomeSectionItem;
import com.ralvotra.videoplayer.R;
import com.ralvotra.videoplayer.Utility.Utility;

import java.util.ArrayList;

public class SubSectionAdapter extends RecyclerView.Adapter<SubSectionAdapter.SubSectionListViewHolder>
{
    private ArrayList<HomeSectionItem> subsectionList =  null;
    private IOnItemClickListener mListener = null;
    private Context context = null;

    /**
     * The list is held by reference, so a caller that changes it must also notify the adapter.
     */
    public SubSectionAdapter(ArrayList<HomeSectionItem> list, Context context)
    {
        this.subsectionList = list;
        this.context = context;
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
    public SubSectionListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_section_button, parent, false);
        return new SubSectionListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubSectionListViewHolder holder, int position)
    {
        HomeSectionItem sectionItem = subsectionList.get(position);




        // Only the thumbnail is filled in; section rows have no text to bind.
        holder.thumbnail.setImageResource(Utility.LoadImageAsInt(context, sectionItem.imageSource));


        //item
        holder.sectionItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Taps that arrive before SetOnItemClickListener is called are ignored instead of
                // failing.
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
        return subsectionList.size();
    }

    public class SubSectionListViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail = null;
        public RelativeLayout sectionItem = null;


        public SubSectionListViewHolder(@NonNull View itemView)
        {
            super(itemView);

            sectionItem = itemView.findViewById(R.id.item_home_section);
            thumbnail = itemView.findViewById(R.id.thumbnail_home_section);
        }
    }
}
