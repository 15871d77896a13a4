package com.torvalor.ov.model.advertise.model;

/**
 * One picture in the device gallery grid: the path or URI string it is loaded from.
 */
public class GalleryModel {

    private String address;

    public GalleryModel() {
    }

    public GalleryModel(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
