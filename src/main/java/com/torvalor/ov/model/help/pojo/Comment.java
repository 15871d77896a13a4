package com.torvalor.ov.model.help.pojo;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * One message in the thread of a complaint, stored in global_complaints/{complaintId}/comments
 * and ordered by timestamp. commentBy is "Customer" for the customer's own messages; anything
 * else is the support side. The id is the document id, copied in after reading.
 */
@IgnoreExtraProperties
public class Comment {

    private String id;
    private String commentBy;
    private String summary;
    private Timestamp timestamp;

    public Comment() {
    }

    /**
     * Not stored: it is the document id, which add() generates.
     */
    @Exclude
    public String getId() {
        return id;
    }

    @Exclude
    public void setId(String id) {
        this.id = id;
    }

    public String getCommentBy() {
        return commentBy;
    }

    public void setCommentBy(String commentBy) {
        this.commentBy = commentBy;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
