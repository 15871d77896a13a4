/*
 * Lists video entries by title and passes the tapped entry's URL to a listener supplied by the
 * caller. Taps on any card within 1000 ms of the previous accepted tap are ignored, using one
 * shared timestamp. updateList replaces the backing list only when the new one is non-null and
 * does not trigger a redraw.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemYoutubeVideoListBinding;
import com.torvalor.ov.model.youtube.pojo.YoutubeUrl;

import java.util.ArrayList;

public class YoutubeVideoRecyclerAdapter extends RecyclerView.Adapter<YoutubeVideoRecyclerAdapter.YoutubeVideoRecyclerViewHolder> {

    private ArrayList<YoutubeUrl> youtubeYoutubeUrl;
    private final Context context;

    /**
     * Callback that receives the raw URL string of the tapped entry. The adapter does nothing else
     * with the URL.
     */
    public interface OnItemClickedListener {
        void onClicked(String url);
    }

    private final OnItemClickedListener listener;

    static class YoutubeVideoRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemYoutubeVideoListBinding itemYoutubeVideoListBinding;

        YoutubeVideoRecyclerViewHolder(ItemYoutubeVideoListBinding itemYoutubeVideoListBinding) {
            super(itemYoutubeVideoListBinding.getRoot());
            this.itemYoutubeVideoListBinding = itemYoutubeVideoListBinding;
        }
    }

    public YoutubeVideoRecyclerAdapter(Context context, ArrayList<YoutubeUrl> youtubeYoutubeUrl, OnItemClickedListener listener) {
        this.youtubeYoutubeUrl = youtubeYoutubeUrl;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public YoutubeVideoRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemYoutubeVideoListBinding itemYoutubeVideoListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_youtube_video_list, parent, false);
        return new YoutubeVideoRecyclerViewHolder(itemYoutubeVideoListBinding);
    }

    /**
     * Shared by all rows, so the 1000 ms window applies across the whole list rather than per
     * card.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBindViewHolder(@NonNull YoutubeVideoRecyclerViewHolder holder, int position) {
        // This local has the same name as the list field, so inside this method the name refers to
        // the single entry. The click listener captures this entry.
        YoutubeUrl youtubeYoutubeUrl = this.youtubeYoutubeUrl.get(position);
        holder.itemYoutubeVideoListBinding.title.setText(youtubeYoutubeUrl.getTitle());

        holder.itemYoutubeVideoListBinding.itemCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The listener is called without a null check, so a null listener passed to the
                // constructor fails on the first accepted tap.
                listener.onClicked(youtubeYoutubeUrl.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return youtubeYoutubeUrl != null ? youtubeYoutubeUrl.size() : 0;
    }

    /**
     * Takes the new list directly rather than copying it. RecyclerView is not notified here.
     */
    public void updateList(ArrayList<YoutubeUrl> newYoutubeList) {
        if (newYoutubeList != null) {
            this.youtubeYoutubeUrl = newYoutubeList;
        }
    }

}
