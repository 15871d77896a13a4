/*
 * Holds the list of driver ids and a Firestore error code, each as a plain value and also wrapped
 * in LiveData so UI observers can react. The plain and live copies are separate fields, and
 * setting one does not update the other.
 */
package com.torvalor.ov.model.booking.pojo;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class NearestDrivers {
    private static final String TAG = "NearestDrivers";
    private int firestoreError;
    /**
     * Package-private, so classes in the same package can change the list without going through
     * the setter.
     */
    ArrayList<String> driverIdList = new ArrayList<>();
    private MutableLiveData<Integer> liveFirestoreError = new MutableLiveData<>();
    private MutableLiveData<ArrayList<String>> driverIdLiveDataList = new MutableLiveData<>();

    public ArrayList<String> getDriverIdList() {
        return driverIdList;
    }

    public void setDriverIdList(ArrayList<String> driverIdList) {
        this.driverIdList = driverIdList;
    }

    public int getFirestoreError() {
        return firestoreError;
    }

    public void setFirestoreError(int firestoreError) {
        this.firestoreError = firestoreError;
    }

    public MutableLiveData<Integer> getLiveFirestoreError() {
        return liveFirestoreError;
    }

    /**
     * Replacing the LiveData instance leaves observers attached to the old one, and they will not
     * see values posted to the new one.
     */
    public void setLiveFirestoreError(MutableLiveData<Integer> liveFirestoreError) {
        this.liveFirestoreError = liveFirestoreError;
    }

    public MutableLiveData<ArrayList<String>> getDriverIdLiveDataList() {
        return driverIdLiveDataList;
    }

    public void setDriverIdLiveDataList(MutableLiveData<ArrayList<String>> driverIdLiveDataList) {
        this.driverIdLiveDataList = driverIdLiveDataList;
    }
}
