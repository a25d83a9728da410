/*
 * A TextView that can apply a typeface picked by font type through FontUtil. When autoFit is on,
 * it also chooses between a minimum and a maximum pixel text size. Attributes are read once in the
 * constructor, and the font is applied only after all of them are read. The size choice is redone
 * in onMeasure, on width changes and on text changes. Each time, the current text is measured with
 * a copy of the view's paint at the maximum size.
 */
package com.tortelio.clean.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.quatano.floatwindow.FontUtil;

import app.clean.ui.res.attrs.values.Styleable;

@SuppressLint("AppCompatCustomView")
public class FTextView extends TextView {

    /**
     * -1 matches no font type, so the equality check does not skip the first setFontType call.
     */
    public int fontType = -1;
    /**
     * Both sizes are in pixels; setTextSize uses them with COMPLEX_UNIT_PX.
     */
    public int minTextSize = 50;
    public int maxTextSize = 70;
    public boolean autoFit = false;
    public boolean forceFontType = false;
    public TextPaint measurePaint;

    public FTextView(Context context) {
        this(context, null);
    }

    public FTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes, no typeface is applied and every default stays.
        if (attrs == null) {
            return;
        }
        // 初始化默认值
        int fontType = 1;
        // 获取属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.FTextView);
        // Only attributes present in the XML are visited, so absent ones keep their field defaults
        // and the font type falls back to 1.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == 3) {
                fontType = typedArray.getInteger(index, 1);
            } else if (index == 0) {
                autoFit = typedArray.getBoolean(index, autoFit);
            } else if (index == 1) {
                minTextSize = typedArray.getDimensionPixelSize(index, minTextSize);
            } else if (index == 2) {
                maxTextSize = typedArray.getDimensionPixelSize(index, maxTextSize);
            } else if (index == 4) {
                forceFontType = typedArray.getBoolean(index, false);
            }

        }
        // The font is applied after the loop so that forceFontType, at index 4, is known whatever
        // order the attributes are visited in.
        typedArray.recycle();

        // 应用属性值
        setFontType(fontType);
    }

    public int getFontType() {
        return fontType;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (autoFit && length() > 0) {
            autoSizeText(getText().toString(), getMeasuredWidth());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w != oldw && autoFit && length() > 0) {
            autoSizeText(getText().toString(), w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        if (autoFit && length() > 0) {
            // Before layout, getWidth() is 0, so autoSizeText returns early on the non-positive
            // content width.
            autoSizeText(text.toString(), getWidth());
        }
    }

    public void setFontType(int fontType) {
        if (fontType == this.fontType) {
            return;
        }

        // Unless forced, a disabled font setting from FontUtil leaves fontType unchanged, and so
        // does a null typeface. A later call with the same type therefore tries again.
        if (!forceFontType) {
            if (!FontUtil.isFontEnabled(getContext())) {
                return;
            }
        }

        Typeface typefaceNew = FontUtil.getTypeface(fontType);
        if (typefaceNew != null) {
            this.setIncludeFontPadding(false);
            this.setTypeface(typefaceNew);
            this.fontType = fontType;
        }
    }

    private void autoSizeText(String text, int viewWidth) {
        // The content width excludes padding: a view 300 px wide with 10 px on each side gives
        // 280.
        int wRequest = viewWidth - getPaddingLeft() - getPaddingRight();
        if (wRequest <= 0) {
            return;
        }

        int textSize = minTextSize;

        if (measurePaint == null) {
            measurePaint = new TextPaint();
        }

        // The reused paint is copied from the view's paint each time, so its typeface and other
        // settings match what is drawn.
        measurePaint.set(getPaint());
        measurePaint.setTextSize(maxTextSize);

        float textWidth = measurePaint.measureText(text);
        boolean isLargerSize = textWidth <= wRequest;

        // Text that fits the width at the maximum size gets the maximum size; otherwise the
        // minimum is kept. For example, with a 100 px width and maximum 70, text measuring
        // 120 px at size 70 is set to 50.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, isLargerSize ? maxTextSize : textSize);
    }
}
