/*
 * Reads and writes one Firestore document per user in the app_emergencyContacts collection. Reads
 * and updates key the document by uid, and saves key it by the model's getUserID(). Each method
 * starts an asynchronous task and returns at once. Results reach the given APIResponseListener via
 * onSuccess or onFailure, always with the caller's requestId passed through, so a shared listener
 * can match replies to requests. The Firestore instance is fetched once per repository.
 */
package com.torvalor.ov.viewmodel.emergency_contact.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.contacts.EmergencyContactBaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class EmergencyRepository {

    private final FirebaseFirestore mDatabaseRef;

    public EmergencyRepository(){
        mDatabaseRef = FirebaseFirestore.getInstance();
    }

    public void doGetEmergencyContacts(String uid, final APIResponseListener apiResponseListener, Integer requestId){
        mDatabaseRef.collection("app_emergencyContacts")
                .document(uid)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(@Nullable DocumentSnapshot documentSnapshot) {
                        // Default result when the document has no mappable content. toObject
                        // returns null for a snapshot of a document that does not exist, so a user
                        // with no saved contacts gets an empty list on success instead of an
                        // error.
                        ArrayList emergencyContacts = new ArrayList<>();
                        if(documentSnapshot != null){
                            EmergencyContactBaseModel emergencyContactBaseModel = documentSnapshot.toObject(EmergencyContactBaseModel.class);
                            emergencyContacts = emergencyContactBaseModel != null ? emergencyContactBaseModel.getEmergencyContacts() : emergencyContacts;
                            apiResponseListener.onSuccess(emergencyContacts, requestId);
                        }else{
                            // A null snapshot is reported as a failure carrying a generic
                            // Exception with no useful message.
                            apiResponseListener.onFailure(new Exception(""), requestId);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        apiResponseListener.onFailure(e, requestId);
                    }
                });
    }

    public void doUpdateEmergencyContacts(String uid, HashMap<String, Object> customUpdateDataObj, final APIResponseListener apiResponseListener, Integer requestId){
        mDatabaseRef.collection("app_emergencyContacts")
                .document(uid)
                .update(customUpdateDataObj)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // aVoid is always null, so listeners receive a null success payload.
                        apiResponseListener.onSuccess(aVoid, requestId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        apiResponseListener.onFailure(e, requestId);
                    }
                });
    }

    public void saveEmergencyContactList(EmergencyContactBaseModel emergencyContactBaseModel, final APIResponseListener apiResponseListener, Integer requestId){
        mDatabaseRef.collection("app_emergencyContacts")
                .document(emergencyContactBaseModel.getUserID())
                .set(emergencyContactBaseModel)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        apiResponseListener.onSuccess(aVoid, requestId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        apiResponseListener.onFailure(e, requestId);
                    }
                });
    }
}
