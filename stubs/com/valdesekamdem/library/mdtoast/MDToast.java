/*
 * Stand-in for com.valdesekamdem.library.mdtoast.MDToast (MDToast library): not served by the registry.
 * Own code, only the members the app calls: a toast showing its message on a background coloured by its
 * type (info, success, warning, error).
 */
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class MDToast extends Toast {

    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;

    private static final int[] COLORS = {0xff2196f3, 0xff4caf50, 0xffff9800, 0xfff44336};

    private final int type;
    private final CharSequence message;

    private MDToast(Context context, CharSequence message, int type) {
        super(context);
        this.type = type;
        this.message = message;
    }

    /** A toast of {@code type} (TYPE_INFO to TYPE_ERROR) showing {@code message} for {@code duration} (Toast.LENGTH_*). */
    public static MDToast makeText(Context context, String message, int duration, int type) {
        if (type < TYPE_INFO || type > TYPE_ERROR) {
            type = TYPE_INFO;
        }
        MDToast toast = new MDToast(context, message, type);
        float density = context.getResources().getDisplayMetrics().density;
        // Only the text is shown, on a coloured rounded background, without the type icon the
        // MDToast library shows beside it.
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xffffffff);
        text.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(COLORS[type]);
        background.setCornerRadius(24 * density);
        text.setBackground(background);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }

    public int getType() {
        return type;
    }

    public CharSequence getMessage() {
        return message;
    }
}
