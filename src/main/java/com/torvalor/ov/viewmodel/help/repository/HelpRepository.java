/*
 * Reads and writes customer help data in Cloud Firestore: bookings, complaints, complaint issue
 * types and complaint comments. Each public method starts an asynchronous query or write and
 * returns at once. The outcome arrives later through the given APIResponseListener, tagged with
 * the caller's requestID so one listener can tell several requests apart. Depending on the method,
 * results are passed on as raw Firestore objects or mapped into model lists. The only state kept
 * between calls is the comment listener registration, which the caller removes through
 * unRegisterCurrentComplaintsDocListner when it stops observing.
 */
package com.torvalor.ov.viewmodel.help.repository;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ov.model.help.pojo.Comment;
import com.torvalor.ov.model.help.pojo.Complaint;
import com.torvalor.ov.view.application.OVApplication;

import java.util.ArrayList;

public class HelpRepository {
    /**
     * Taken from the application singleton when the repository is constructed, so OVApplication
     * must already be initialised by then.
     */
    private final FirebaseFirestore mDatabaseRef = OVApplication.getInstance().getFireStoreDatabaseRef();
    /**
     * Holds only the registration from the latest doListenComplaintDocument call; a second call
     * replaces it, so only that latest listener can be removed through this field.
     */
    private ListenerRegistration mComplaintDocListener;

    public void doGetBookings(String userId, final APIResponseListener apiResponseListener, final Integer requestID) {
        // Newest bookings first, ordered by the timestamp stored under key "1" of
        // tripStatusTimeStampMap; Firestore needs a composite index to combine this equality
        // filter with ordering on another field.
        mDatabaseRef
                .collection("app_Bookings")
                .whereEqualTo("customerId", userId)
                .orderBy("tripStatusInfo.tripStatusTimeStampMap.1", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        // The raw QuerySnapshot is passed on unmapped, so the caller converts
                        // documents itself; an empty result still arrives here as a snapshot with
                        // no documents.
                        apiResponseListener.onSuccess(documentSnapshots, requestID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }

    public void doGetComplaints(String userId, final APIResponseListener apiResponseListener, final Integer requestID) {
        mDatabaseRef
                .collection("global_complaints")
                .whereEqualTo("userID", userId)
                .whereEqualTo("userType", "Customer")
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        // No matches is reported as success with null rather than an empty list,
                        // so callers must check for null.
                        if(!documentSnapshots.isEmpty()) {
                            ArrayList<Complaint> complaintList = new ArrayList<>();
                            Complaint mComplaint = null;
                            for(int i = 0; i < documentSnapshots.size(); i++) {
                                // Each document is mapped to Complaint by Firestore's field-name
                                // mapping, keeping the descending timestamp order of the query.
                                mComplaint = documentSnapshots.getDocuments().get(i).toObject(Complaint.class);
                                complaintList.add(mComplaint);
                            }

                            apiResponseListener.onSuccess(complaintList, requestID);
                        } else {
                            apiResponseListener.onSuccess(null, requestID);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }

    public void doAddComplaint(Complaint newComplaint, final APIResponseListener apiResponseListener, final Integer requestID) {
        // The complaint's own id is used as the document id, so set() creates the document or
        // fully overwrites an existing one with the same id.
        mDatabaseRef
                .collection("global_complaints").document(newComplaint.getId())
                .set(newComplaint)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void documentSnapshots) {
                        // A completed set() carries no result, so the value passed on here is
                        // always null; success is signalled by this call itself.
                        apiResponseListener.onSuccess(documentSnapshots, requestID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });

    }

    public void doGetBookingIssueList(final APIResponseListener apiResponseListener, final Integer requestID) {
        // Only issue types with both appType "Customer" and mode "complaints" are loaded; no order
        // is requested, so the list follows Firestore's default document order.
        mDatabaseRef
                .collection("global_issueDetails")
                .whereEqualTo("appType", "Customer")
                .whereEqualTo("mode", "complaints")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        if(documentSnapshots != null) {
                            BookingIssue tempIssue = null;
                            ArrayList<BookingIssue> issuesList = new ArrayList<>();
                            for(DocumentSnapshot documentSnapshot : documentSnapshots) {
                                tempIssue = documentSnapshot.toObject(BookingIssue.class);
                                // The Firestore document id is copied into the model, since the
                                // mapped fields alone do not carry it.
                                tempIssue.setId(documentSnapshot.getId());
                                if(tempIssue != null) {
                                    issuesList.add(tempIssue);
                                }
                            }
                            // An empty query yields an empty list here, unlike doGetComplaints,
                            // which sends null.
                            apiResponseListener.onSuccess(issuesList, requestID);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e , requestID);
                    }
                });


    }

    /**
     * Live listener: fires with the current comments, oldest first, then again on each change.
     * Errors are reported to the listener's onFailure. Stop it with
     * unRegisterCurrentComplaintsDocListner.
     */
    public void doListenComplaintDocument(String complaintId, final APIResponseListener apiResponseListener, Integer requestID) {
        mComplaintDocListener = mDatabaseRef
                .collection("global_complaints")
                .document(complaintId)
                .collection("comments")
                .orderBy("timestamp")
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot querySnapshot, FirebaseFirestoreException e) {
                        // Firestore supplies either an error or a snapshot; returning here keeps
                        // an error event from also reaching onSuccess.
                        if (e != null) {
                            apiResponseListener.onFailure(e, requestID);
                            return;
                        }

                        if (querySnapshot != null) {
                            // The whole ordered snapshot is forwarded on each change, not just the
                            // changed comments.
                            apiResponseListener.onSuccess(querySnapshot, requestID);
                        }
                    }
                });
    }

    public void doAddComment(String complaintId, Comment newComment, final APIResponseListener apiResponseListener, final Integer requestID) {
        mDatabaseRef
                .collection("global_complaints").document(complaintId)
                .collection("comments")
                .add(newComment)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        // The returned reference carries the generated id of the new comment.
                        apiResponseListener.onSuccess(documentReference, requestID);
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }

    public void unRegisterCurrentComplaintsDocListner() {
        // Guards against calls made before any listener was registered.
        if(mComplaintDocListener != null) {
            mComplaintDocListener.remove();
        }
    }

}
