/*
 * Shows an image from a URL in a cancelable dialog with a close button, sized to six-sevenths of
 * the screen width. newInstance stores the activity and URL, and show inflates the view, starts
 * the image load and creates a new dialog each time it runs.
 */
package com.torvalor.ov.view.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.torvalor.ov.R;
import com.torvalor.ov.databinding.DialogueImagePreviewBinding;
import com.torvalor.ov.view.home.DashboardActivity;

public class DialogPreviewImage {
    private static final String TAG = "DialogPreviewImage";
    private Context mContext;
    private DialogueImagePreviewBinding mDialogBinding;
    private String imageURL;
    private AlertDialog alertDialog;

    /**
     * The context must be a DashboardActivity, kept as a plain Context.
     */
    public static DialogPreviewImage newInstance(DashboardActivity activity, String imageURL) {
        DialogPreviewImage dialog = new DialogPreviewImage();
        dialog.mContext = activity;
        dialog.imageURL = imageURL;
        return dialog;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialogue_image_preview, null, false);
        builder.setView(mDialogBinding.getRoot());
        // With a null URL no load starts, so the layout's own image remains.
        if (imageURL != null) {
            Glide.with(mContext).load(imageURL).placeholder(R.drawable.no_image_white).error(R.drawable.no_image_white).into(mDialogBinding.image);
        }
        mDialogBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertDialog is assigned below, before the dialog is shown, so it is set by the
                // time this button can be clicked.
                alertDialog.dismiss();
            }
        });
        // Integer math truncates: a 1080-pixel-wide screen gives 6480 / 7 = 925 pixels.
        int sixSeventh = (mContext.getResources().getDisplayMetrics().widthPixels * 6) / 7;
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width and height are applied after create, and the height wraps the content.
        alertDialog.getWindow().setLayout(sixSeventh, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
    }
}
