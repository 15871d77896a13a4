/*
 * Holds the paging details of a listing response: item counts for the current page and overall,
 * total pages, the current page number, and flags for next page, previous page and whether any
 * items exist. It is Serializable because AdvertiseDataModel writes it into a Parcel with
 * writeSerializable, so every field here becomes part of that serialized form.
 */
package com.torvalor.ov.model.advertise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pagination implements Serializable {

    /**
     * The "Iteam" spelling is the JSON key itself and is repeated in the field and accessor names;
     * the key string must keep this spelling for Gson to map the value.
     */
    @SerializedName("currentPageIteamSize")
    @Expose
    private Integer currentPageIteamSize;
    @SerializedName("totalPagesSize")
    @Expose
    private Integer totalPagesSize;
    @SerializedName("currentPageNo")
    @Expose
    private Integer currentPageNo;
    /**
     * All counters and flags are boxed, so each is null when its key is missing. Callers must
     * check for null before unboxing, for example before branching on hasNextPage.
     */
    @SerializedName("hasNextPage")
    @Expose
    private Boolean hasNextPage;
    @SerializedName("hasPreviousPage")
    @Expose
    private Boolean hasPreviousPage;
    @SerializedName("hasIteam")
    @Expose
    private Boolean hasIteam;
    @SerializedName("totalIteamsSize")
    @Expose
    private Integer totalIteamsSize;

    /**
     * @return The currentPageIteamSize
     */
    public Integer getCurrentPageIteamSize() {
        return currentPageIteamSize;
    }

    /**
     * @param currentPageIteamSize The currentPageIteamSize
     */
    public void setCurrentPageIteamSize(Integer currentPageIteamSize) {
        this.currentPageIteamSize = currentPageIteamSize;
    }

    /**
     * @return The totalPagesSize
     */
    public Integer getTotalPagesSize() {
        return totalPagesSize;
    }

    /**
     * @param totalPagesSize The totalPagesSize
     */
    public void setTotalPagesSize(Integer totalPagesSize) {
        this.totalPagesSize = totalPagesSize;
    }

    /**
     * @return The currentPageNo
     */
    public Integer getCurrentPageNo() {
        return currentPageNo;
    }

    /**
     * @param currentPageNo The currentPageNo
     */
    public void setCurrentPageNo(Integer currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    /**
     * @return The hasNextPage
     */
    public Boolean getHasNextPage() {
        // May return null rather than false when the key was absent.
        return hasNextPage;
    }

    /**
     * @param hasNextPage The hasNextPage
     */
    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * @return The hasPreviousPage
     */
    public Boolean getHasPreviousPage() {
        return hasPreviousPage;
    }

    /**
     * @param hasPreviousPage The hasPreviousPage
     */
    public void setHasPreviousPage(Boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    /**
     * @return The hasIteam
     */
    public Boolean getHasIteam() {
        // Null when "hasIteam" was absent, which is distinct from false.
        return hasIteam;
    }

    /**
     * @param hasIteam The hasIteam
     */
    public void setHasIteam(Boolean hasIteam) {
        this.hasIteam = hasIteam;
    }

    /**
     * @return The totalIteamsSize
     */
    public Integer getTotalIteamsSize() {
        return totalIteamsSize;
    }

    /**
     * @param totalIteamsSize The totalIteamsSize
     */
    public void setTotalIteamsSize(Integer totalIteamsSize) {
        this.totalIteamsSize = totalIteamsSize;
    }
}
