/*
 * Shows emergency contacts as a tappable list in which each tap toggles whether a contact is
 * chosen. Selection is kept in two places that change together: each contact's own selected flag
 * and the selectedContacts set. The constructor seeds that set from contacts already flagged. Rows
 * show the name with the current filter text highlighted when a non-empty filter is set.
 * getSelectedContacts hands back the chosen contacts as a new list.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ItemSelectEmergencyContactListBinding;
import com.torvalor.ov.model.contacts.EmergencyContact;

import java.util.ArrayList;
import java.util.HashSet;

public class SelectEmergencyContactRecyclerAdapter extends RecyclerView.Adapter<SelectEmergencyContactRecyclerAdapter.SelectEmergencyContactRecyclerViewHolder> {

    private ArrayList<EmergencyContact> emergencyContactList;
    private Context context;
    private String filterText;
    /**
     * Membership and removal in this set follow EmergencyContact's equals and hashCode, so two
     * contacts that compare equal count as one selection.
     */
    private HashSet<EmergencyContact> selectedContacts;

    class SelectEmergencyContactRecyclerViewHolder extends RecyclerView.ViewHolder {

        ItemSelectEmergencyContactListBinding itemSelectEmergencyContactListBinding;

        public SelectEmergencyContactRecyclerViewHolder(ItemSelectEmergencyContactListBinding itemSelectEmergencyContactListBinding) {
            super(itemSelectEmergencyContactListBinding.getRoot());
            this.itemSelectEmergencyContactListBinding = itemSelectEmergencyContactListBinding;
        }
    }

    public SelectEmergencyContactRecyclerAdapter(Context context, ArrayList<EmergencyContact> emergencyContactList, String filterText) {
        this.context = context;
        this.emergencyContactList = emergencyContactList;
        this.filterText = filterText;
        // Seeding from the flags means contacts that arrive already selected are returned by
        // getSelectedContacts even if the user never taps them.
        selectedContacts = new HashSet<EmergencyContact>();
        for (EmergencyContact emergencyContact : emergencyContactList) {
            if (emergencyContact.isSelected()) {
                selectedContacts.add(emergencyContact);
            }
        }
    }

    @NonNull
    @Override
    public SelectEmergencyContactRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectEmergencyContactListBinding itemSelectEmergencyContactListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_select_emergency_contact_list, parent, false);
        return new SelectEmergencyContactRecyclerViewHolder(itemSelectEmergencyContactListBinding);
    }

    /**
     * One timestamp is shared by every row, so a tap on any row is ignored if it comes within 1000
     * ms of the last accepted tap on any other row.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBindViewHolder(@NonNull SelectEmergencyContactRecyclerViewHolder holder, final int position) {
        final EmergencyContact emergencyContact = emergencyContactList.get(position);
        holder.itemSelectEmergencyContactListBinding.setPosition(position);
        holder.itemSelectEmergencyContactListBinding.setEmergencyContact(emergencyContact);

        // A null filter and an empty filter both show the plain name, and only a non-empty filter
        // goes through Utility.highlightSearchText.
        if (filterText != null) {
            if (filterText.isEmpty()) {
                holder.itemSelectEmergencyContactListBinding.name.setText(emergencyContact.getName());
            } else {
                Spannable highlightedText = Utility.highlightSearchText(filterText, emergencyContact.getName());
                holder.itemSelectEmergencyContactListBinding.name.setText(highlightedText);
            }
        } else {
            holder.itemSelectEmergencyContactListBinding.name.setText(emergencyContact.getName());
        }

        holder.itemSelectEmergencyContactListBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if the last accepted tap was at 5000 ms, a tap at 5600 ms gives 600 <
                // 1000 and is dropped, while a tap at 6100 ms is accepted and becomes the new
                // reference time.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The flag and the set are flipped in the same branch so they stay in step, and
                // getSelectedContacts relies on the set alone.
                if (emergencyContact.isSelected()) {
                    emergencyContact.setSelected(false);
                    selectedContacts.remove(emergencyContact);
                } else {
                    emergencyContact.setSelected(true);
                    selectedContacts.add(emergencyContact);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return emergencyContactList != null ? emergencyContactList.size() : 0;
    }

    /**
     * A null list is ignored and the filter is then left unchanged too. The set is not rebuilt
     * from the new list, so earlier selections remain, and RecyclerView is not notified here.
     */
    public void updateList(ArrayList<EmergencyContact> emergencyContactList, String filterText) {
        if (emergencyContactList != null) {
            this.emergencyContactList = emergencyContactList;
            this.filterText = filterText;
        }
    }

    /**
     * Returns a fresh copy on each call, so callers can change it without touching the set. Its
     * order follows HashSet iteration, not the order of the displayed list.
     */
    public ArrayList<EmergencyContact> getSelectedContacts() {
        return new ArrayList<>(selectedContacts);
    }
}
