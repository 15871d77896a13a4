package com.torvalor.ov.model.contacts;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.ArrayList;

/**
 * The document app_emergencyContacts/{userID}: whose contacts these are and the list itself
 * (field "emergencyContacts").
 */
@IgnoreExtraProperties
public class EmergencyContactBaseModel {

    private String userID;
    private ArrayList<EmergencyContact> emergencyContacts;

    /**
     * Firestore builds the object through this constructor before filling its properties.
     */
    public EmergencyContactBaseModel() {
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public ArrayList<EmergencyContact> getEmergencyContacts() {
        return emergencyContacts;
    }

    public void setEmergencyContacts(ArrayList<EmergencyContact> emergencyContacts) {
        this.emergencyContacts = emergencyContacts;
    }
}
