package com.torvalor.ov.model.booking.pojo.booking_issue;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.torvalor.ov.BR;

/**
 * One entry of the global_issueDetails collection: a complaint topic or a cancellation reason.
 * Documents carry the name shown to the user plus the appType and mode they are filtered by; the
 * document id is copied in with setId after reading. The selected flag is screen state only, so
 * it is never stored.
 */
@IgnoreExtraProperties
public class BookingIssue extends BaseObservable {

    private String id;
    private String name;
    private String appType;
    private String mode;
    private boolean selected;

    /**
     * Firestore builds the object through this constructor before filling its properties.
     */
    public BookingIssue() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Named getSelected rather than isSelected because the bindings read it that way.
     */
    @Bindable
    @Exclude
    public boolean getSelected() {
        return selected;
    }

    /**
     * Rebinds the row, so the selected and unselected icons swap right away.
     */
    @Exclude
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
