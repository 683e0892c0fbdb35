// Stand-in for the com.andrognito PIN pad library (not served by the registries here): a keypad
// of buttons 1-9, 0 and delete that reports each change and the PIN once it has four digits.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class PinLockView extends LinearLayout {
    /**
     * Fixed at four digits, whereas the library sets the length from the layout or from
     * setPinLength. The keys here are plain Buttons in rows, with delete labelled DEL, instead of
     * the library's RecyclerView grid.
     */
    static final int PIN_LENGTH = 4;
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "DEL"};
    private final StringBuilder pin = new StringBuilder();
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            Button key = new Button(context);
            key.setText(KEYS[i]);
            key.setTextColor(Color.WHITE);
            key.setBackgroundColor(Color.TRANSPARENT);
            key.setVisibility(KEYS[i].isEmpty() ? INVISIBLE : VISIBLE);
            String value = KEYS[i];
            key.setOnClickListener(v -> press(value));
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        indicatorDots = dots;
    }

    public void resetPinLockView() {
        pin.setLength(0);
        changed();
    }

    private void press(String key) {
        if (key.equals("DEL")) {
            if (pin.length() == 0) {
                return;
            }
            pin.setLength(pin.length() - 1);
        } else if (pin.length() < PIN_LENGTH) {
            pin.append(key);
        } else {
            return;
        }
        changed();
        if (listener != null && pin.length() == PIN_LENGTH) {
            listener.onComplete(pin.toString());
        }
    }

    private void changed() {
        if (indicatorDots != null) {
            indicatorDots.updateDots(pin.length());
        }
        if (listener != null) {
            if (pin.length() == 0) {
                listener.onEmpty();
            } else {
                listener.onPinChange(pin.length(), pin.toString());
            }
        }
    }
}
