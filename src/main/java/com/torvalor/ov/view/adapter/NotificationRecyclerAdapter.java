/*
 * Shows Notification items. For each one it binds the notification to its row, writes a relative
 * age from its timestamp into the time text, and loads the optional large image with Glide. The
 * image view is shown or hidden on every bind, so a recycled row does not keep the visibility of
 * the previous row's picture. updateList replaces the list reference when given a non-null list.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ItemNotificationListBinding;
import com.torvalor.ov.model.notification.pojo.Notification;

import java.util.ArrayList;
import java.util.Date;

public class NotificationRecyclerAdapter extends RecyclerView.Adapter<NotificationRecyclerAdapter.NotificationRecyclerViewHolder> {
    private ArrayList<Notification> notifications;
    private Context context;

    public NotificationRecyclerAdapter(ArrayList<Notification> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public NotificationRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNotificationListBinding itemNotificationListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification_list, parent, false);
        return new NotificationRecyclerViewHolder(itemNotificationListBinding);
    }

    @Override
    public void onBindViewHolder(NotificationRecyclerViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.itemNotificationListBinding.setNotification(notification);
        // getTimestamp is treated as seconds. The 1000L literal keeps the multiply in long
        // arithmetic, so 1,700,000,000 s becomes 1,700,000,000,000 ms, far past int range.
        // Utility.getTimeAgo then formats that Date.
        holder.itemNotificationListBinding.timeStamp.setText(Utility.getTimeAgo(new Date(notification.getTimestamp()*1000L)));
        // A null URL and an empty URL both count as having no image.
        if (notification.getLargeImageUrl()!=null && !notification.getLargeImageUrl().isEmpty()) {
            holder.itemNotificationListBinding.titleImg.setVisibility(View.VISIBLE);
            // The placeholder shows while the image loads, and the same drawable takes its place
            // if the load fails.
            Glide.with(context)
                    .load(notification.getLargeImageUrl())
                    .error(R.drawable.no_image_white)
                    .placeholder(R.drawable.no_image_white)
                    .into(holder.itemNotificationListBinding.titleImg);
        } else {
            // GONE rather than INVISIBLE, so rows without an image take no space for it.
            holder.itemNotificationListBinding.titleImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (notifications != null)
            return notifications.size();
        else
            return 0;
    }
    public void updateList(ArrayList<Notification> notifications) {
        // A null argument is ignored and the current list stays.
        if (notifications != null) {
            this.notifications = notifications;
        }
    }

    class NotificationRecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationListBinding itemNotificationListBinding;

        public NotificationRecyclerViewHolder(ItemNotificationListBinding itemNotificationListBinding) {
            super(itemNotificationListBinding.getRoot());
            this.itemNotificationListBinding = itemNotificationListBinding;
        }
    }

}
