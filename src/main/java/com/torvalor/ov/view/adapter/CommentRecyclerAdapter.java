package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemCommentListBinding;
import com.torvalor.ov.model.help.pojo.Comment;
import com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel;

import java.util.ArrayList;

/**
 * Shows a complaint's comment thread, one chat bubble per Comment. The row layout puts the bubble
 * on the right for the customer's own comments and on the left for the others, so this adapter
 * only hands each row its comment, index and the shared view model.
 */
public class CommentRecyclerAdapter extends RecyclerView.Adapter<CommentRecyclerAdapter.CommentRecyclerViewHolder> {
    private final ComplaintDetailsViewModel complaintDetailsViewModel;
    private Context context;
    private ArrayList<Comment> commentList;

    public CommentRecyclerAdapter(ComplaintDetailsViewModel complaintDetailsViewModel, Context context, ArrayList<Comment> commentList) {
        this.complaintDetailsViewModel = complaintDetailsViewModel;
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public CommentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemCommentListBinding itemCommentListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_comment_list, parent, false);
        return new CommentRecyclerViewHolder(itemCommentListBinding);
    }

    @Override
    public void onBindViewHolder(CommentRecyclerViewHolder holder, int position) {
        Comment comment = commentList.get(position);
        holder.itemCommentListBinding.setPosition(position);
        holder.itemCommentListBinding.setComment(comment);
        holder.itemCommentListBinding.setViewModel(complaintDetailsViewModel);
        // Applies the values now, so a recycled row never shows the previous bubble for a frame.
        holder.itemCommentListBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return commentList != null ? commentList.size() : 0;
    }

    class CommentRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemCommentListBinding itemCommentListBinding;

        public CommentRecyclerViewHolder(ItemCommentListBinding itemCommentListBinding) {
            super(itemCommentListBinding.getRoot());
            this.itemCommentListBinding = itemCommentListBinding;
        }
    }
}
