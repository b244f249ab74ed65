/*
 * A FrameLayout that holds at most one caption TextView. settextandaddview replaces any caption
 * and attaches a GestureDetector that drags it vertically, reports taps and reports long presses
 * through the listener. getSnapText reads the caption back.
 */
package com.norvabex.zombiebooth.dragSnapView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the snap text: a full-width caption bar over the photo that can be dragged up and down.
 * A tap on it reports onTextClick, a long press onShowDialog. Touches beside it pass through.
 */
public class DragSnapView extends FrameLayout {
    private DragSnapListener snapListener;

    public DragSnapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSnapListener(DragSnapListener listener) {
        this.snapListener = listener;
    }

    /** The text shown, or "" once the caption has been removed. */
    public String getSnapText() {
        // Only the first child is checked, since settextandaddview always leaves one caption.
        if (getChildCount() > 0 && getChildAt(0) instanceof TextView) {
            return ((TextView) getChildAt(0)).getText().toString();
        }
        return "";
    }

    /** Replaces any caption with one showing this text, centred vertically. */
    public void settextandaddview(String text) {
        // Any earlier caption and its gesture handling are dropped before the new one is added.
        removeAllViews();
        final TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        // Black at alpha 0x99 (153 of 255, about 60%), so the photo shows through.
        textView.setBackgroundColor(0x99000000);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // 8 dp padding, which is 16 px at density 2.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        // onDown returns true; otherwise the detector would stop receiving the gesture before a
        // scroll or tap could be recognised.
        final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (snapListener != null) {
                    snapListener.onTextClick(textView);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (snapListener != null) {
                    snapListener.onShowDialog();
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so subtracting it
                // moves the bar with the finger. The clamp keeps the bar inside the view: with a
                // height of 1000 and a bar of 100, y stays between 0 and 900.
                float y = textView.getY() - distanceY;
                textView.setY(Math.max(0, Math.min(y, getHeight() - textView.getHeight())));
                return true;
            }
        });
        textView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates: the bar moves under the finger while it is dragged.
                MotionEvent raw = MotionEvent.obtain(event);
                raw.setLocation(event.getRawX(), event.getRawY());
                boolean handled = detector.onTouchEvent(raw);
                // The copy is recycled once the detector has read it, since obtain took it from
                // the event pool.
                raw.recycle();
                return handled;
            }
        });
        // CENTER_VERTICAL only sets the start position; once dragged, setY places the bar.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }
}
