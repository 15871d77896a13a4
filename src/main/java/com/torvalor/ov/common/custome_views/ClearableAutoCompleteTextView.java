package com.torvalor.ov.common.custome_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * An AutoCompleteTextView with a clear ("x") icon at its end. The icon is shown only while the
 * field holds text, and a tap on it empties the field (listeners see the change like any other
 * edit). Everything else is the plain AppCompatAutoCompleteTextView.
 */
public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private Drawable mClearDrawable;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        init(context);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            // Sized to the text line so the icon does not stretch the field.
            int size = Math.max(getLineHeight(), 1);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    /**
     * Puts the clear icon in the end slot when there is text and removes it otherwise. The
     * start, top and bottom drawables set by anyone else are kept.
     */
    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = TextViewCompat.getCompoundDrawablesRelative(this);
        Drawable end = length() > 0 ? mClearDrawable : null;
        if (drawables[2] != end) {
            TextViewCompat.setCompoundDrawablesRelative(this, drawables[0], drawables[1], end, drawables[3]);
        }
    }

    /**
     * Whether a touch at x (view coordinates) falls on the end drawable, which sits on the right
     * in left-to-right layouts and on the left in right-to-left ones.
     */
    private boolean isOnClearIcon(float x) {
        int iconArea = mClearDrawable.getBounds().width() + getCompoundDrawablePadding();
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return x <= getPaddingLeft() + iconArea;
        }
        return x >= getWidth() - getPaddingRight() - iconArea;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearDrawable != null && length() > 0
                && TextViewCompat.getCompoundDrawablesRelative(this)[2] == mClearDrawable
                && isOnClearIcon(event.getX())) {
            // The whole gesture on the icon is consumed; the text is cleared when the finger
            // lifts, so the field neither moves its cursor nor opens the keyboard.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
