package com.telvolio.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alianza.passenger.R;

/**
 * Bottom sheet for a profile picture: take a photo, choose from the gallery, or cancel.
 * onBackPressed closes it.
 */
public class ProfileActionSheet extends BottomSheetDialog {

    public ProfileActionSheet(Activity activity) {
        super(activity);
    }

    /** Sets the three actions and the cancel callback, then shows the sheet. */
    public void setActions(View.OnClickListener camera, View.OnClickListener gallery, View.OnClickListener cancel, DialogInterface.OnCancelListener onCancel) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int[] labels = {R.string.profile_sheet_camera, R.string.profile_sheet_gallery, R.string.common_cancel};
        View.OnClickListener[] actions = {camera, gallery, cancel};
        int padding = (int) AppUtils.dpToPx(getContext().getResources(), 16);
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(getContext());
            item.setText(labels[i]);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(actions[i]);
            list.addView(item);
        }
        setContentView(list);
        setOnCancelListener(onCancel);
        show();
    }
}
