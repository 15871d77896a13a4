/*
 * Gson maps the serialNumberComplaint reply onto this class: "common" goes into Common and "data"
 * into the nested Data, whose complaintNo becomes the id of the new complaint.
 */
package com.torvalor.ov.model.help.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

/**
 * Reply of the serialNumberComplaint function: the readable number a new complaint is stored
 * under.
 */
public class ComplaintIdResponse {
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
         * Null when the reply's data object has no complaintNo key. Gson matches the key by this
         * exact name, not by the field name.
         */
        @SerializedName("complaintNo")
        @Expose
        private String complaintNo;

        public String getComplaintNo() {
            return complaintNo;
        }

        public void setComplaintNo(String complaintNo) {
            this.complaintNo = complaintNo;
        }
    }
}
