/*
 * Gson fills this from the notificationGetInApp reply: "common" goes into Common and "data" into
 * the nested Data, whose list holds one Notification for each entry of the notificationArrayList
 * array.
 */
package com.torvalor.ov.model.notification.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

import java.util.ArrayList;

/**
 * Reply of notificationGetInApp: the in-app notifications for the customer.
 */
public class NotificationResponse {
    @SerializedName("common")
    @Expose
    private Common common;

    @SerializedName("data")
    @Expose
    private Data data;

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload of the reply.
     */
    public static class Data {
        /**
         * Null, not empty, when the reply omits notificationArrayList, because this field has no
         * default value. An empty JSON array gives an empty list.
         */
        @SerializedName("notificationArrayList")
        @Expose
        private ArrayList<Notification> notificationArrayList;

        public ArrayList<Notification> getNotificationArrayList() {
            return notificationArrayList;
        }

        public void setNotificationArrayList(ArrayList<Notification> notificationArrayList) {
            this.notificationArrayList = notificationArrayList;
        }
    }
}
