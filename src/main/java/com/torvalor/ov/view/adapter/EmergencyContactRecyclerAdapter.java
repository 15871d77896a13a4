/*
 * Shows EmergencyContact entries, one row per contact, each inflated from
 * item_emergency_contact_list. The name and phone number are written straight into the row's text
 * views instead of through layout variables; only the position goes through data binding. The list
 * is stored by reference and read on every bind and count, so it must be non-null.
 */
package com.torvalor.ov.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.R;
import com.torvalor.ov.databinding.ItemEmergencyContactListBinding;
import com.torvalor.ov.model.contacts.EmergencyContact;

import java.util.ArrayList;

public class EmergencyContactRecyclerAdapter extends RecyclerView.Adapter<EmergencyContactRecyclerAdapter.EmergencyContactRecyclerViewHolder>{

    private ArrayList<EmergencyContact> emergencyContactList;
    private Context context;

    public EmergencyContactRecyclerAdapter(Context context, ArrayList<EmergencyContact> emergencyContactList) {
        this.context = context;
        this.emergencyContactList = emergencyContactList;
    }

    @Override
    public EmergencyContactRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context, so the row takes on the parent's theme.
        ItemEmergencyContactListBinding itemEmergencyContactListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_emergency_contact_list, parent, false);
        return new EmergencyContactRecyclerViewHolder(itemEmergencyContactListBinding);
    }

    @Override
    public void onBindViewHolder(EmergencyContactRecyclerViewHolder holder, int position) {
        // RecyclerView supplies positions from 0 to getItemCount() - 1, so this lookup stays
        // inside the list.
        EmergencyContact emergencyContact = emergencyContactList.get(position);
        holder.itemEmergencyContactListBinding.setPosition(position);
        // Name and phone number are set on every bind, overwriting whatever a recycled row showed
        // before.
        holder.itemEmergencyContactListBinding.name.setText(emergencyContact.getName());
        holder.itemEmergencyContactListBinding.contact.setText(emergencyContact.getPhoneNo());
        holder.itemEmergencyContactListBinding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must be non-null; an
        // empty list gives zero rows.
        return emergencyContactList.size();
    }

    class EmergencyContactRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so rebinding a recycled holder reaches the name, contact and parentLayout views
         * directly.
         */
        ItemEmergencyContactListBinding itemEmergencyContactListBinding;
        public EmergencyContactRecyclerViewHolder(ItemEmergencyContactListBinding itemEmergencyContactListBinding) {
            super(itemEmergencyContactListBinding.getRoot());
            this.itemEmergencyContactListBinding = itemEmergencyContactListBinding;
        }
    }
}
