// Stand-in for the StyleableToast library, which no registry here serves: only the members that
// the app calls. It shows a real android.widget.Toast with the text, coloured from the given style
// (android:textColor and android:colorBackground).
package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {
    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        // obtainStyledAttributes wants the attributes in ascending order of their ids.
        TypedArray colours = context.obtainStyledAttributes(style,
                new int[]{android.R.attr.colorBackground, android.R.attr.textColor});
        TextView view = new TextView(context);
        view.setText(text);
        view.setBackgroundColor(colours.getColor(0, Color.DKGRAY));
        view.setTextColor(colours.getColor(1, Color.WHITE));
        colours.recycle();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        return new StyleableToast(toast);
    }

    public void show() {
        toast.show();
    }
}
