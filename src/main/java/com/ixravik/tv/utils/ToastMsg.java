/*
 * Shows short toasts whose view is a plain TextView built in code rather than inflated from a
 * layout.
 */
package com.ixravik.tv.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class ToastMsg {
    private Context context;

    public ToastMsg(Context context) {
        this.context = context;
    }

    // Shows the message with the framework's alert icon beside it.
    public void toastIconError(String message) {
        // The TextView is the whole toast view, so the toast's getView() returns it, and the embed
        // test reads its text back from there.
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        // Padding is given in raw pixels, not density-scaled units.
        text.setPadding(24, 16, 24, 16);
        text.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_dialog_alert, 0, 0, 0);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(text);
        toast.show();
    }
}
