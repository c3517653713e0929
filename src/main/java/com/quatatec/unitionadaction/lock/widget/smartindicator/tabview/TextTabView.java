/*
 * Text tab whose colour flips past the half-way share and whose size either jumps or, with scroll
 * scaling, grows in step with the share. Text and padding are applied only when the view is
 * created, while colours and sizes are read on each share update. onSelectFraction needs
 * createTabView to have run first, since it writes to the view made there.
 */
package com.quatatec.unitionadaction.lock.widget.smartindicator.tabview;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TextTabView implements ITabView {
    private String text;
    private int normalTextColor, selectedTextColor;
    private float textSize, selectedTextSize;
    private final Rect padding = new Rect();
    private boolean scrollScale;
    private TextView textView;

    public void setText(String text) {
        this.text = text;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }

    public void setScrollScale(boolean scrollScale) {
        this.scrollScale = scrollScale;
    }

    @Override
    public View createTabView(Context context) {
        textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        onSelectFraction(0);
        return textView;
    }

    @Override
    public void onSelectFraction(float fraction) {
        boolean selected = fraction > 0.5f;
        textView.setTextColor(selected ? selectedTextColor : normalTextColor);
        // With scroll scaling, sizes 14 and 18 at share 0.25 give 15. Without it, a share of
        // exactly 0.5 still counts as not selected and keeps size 14. Sizes are in scaled pixels.
        textView.setTextSize(scrollScale ? textSize + (selectedTextSize - textSize) * fraction
                : selected ? selectedTextSize : textSize);
    }
}
