package com.torvalor.ov.model.offers.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Payload of the offers reply: one page of offers and the cursor for the next. A new instance
 * holds an empty list.
 */
public class OffersDataModel {

    @SerializedName("offers")
    @Expose
    private ArrayList<Offers> offers = new ArrayList<>();

    /**
     * Sent back as lastVisible to fetch the page after this one.
     */
    @SerializedName("lastVisible")
    @Expose
    private String lastVisible;

    public OffersDataModel() {
    }

    public ArrayList<Offers> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<Offers> offers) {
        this.offers = offers;
    }

    public String getLastVisible() {
        return lastVisible;
    }

    public void setLastVisible(String lastVisible) {
        this.lastVisible = lastVisible;
    }
}
