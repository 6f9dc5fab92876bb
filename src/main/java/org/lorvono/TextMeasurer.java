/*
 * Caches one Paint's per-character widths and font metrics for the slots. refreshMetrics should
 * follow any change to the paint's text settings, because it empties the width cache and
 * recomputes the line height and ascent.
 */
package org.lorvono;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/**
 * TextMeasurer is a 1-to-1 relationship with a Paint to improve calls such as measureText and
 * getFontMetrics.
 */
public class TextMeasurer {
    private final Map<Character, Float> widthCache = new HashMap<>(256);
    private final Paint paint;
    private float lineHeight;
    private float ascent;

    public TextMeasurer(Paint paint) {
        this.paint = paint;
        refreshMetrics();
    }

    public float getAscent () {
        return ascent;
    }

    float measureChar(char c) {
        float result;

        // '\0' always measures zero, which is how emptied slots collapse.
        if (c == '\0') {
            result = 0;
        } else if (widthCache.containsKey(c)) {
            result = widthCache.get(c);
        } else {
            result = paint.measureText(Character.toString(c));
            widthCache.put(c, result);
        }

        return result;
    }

    public void refreshMetrics() {
        widthCache.clear();
        final Paint.FontMetrics m = paint.getFontMetrics();
        // The line height spans the full top-to-bottom extent, and the ascent is the positive
        // distance from the top to the baseline.
        lineHeight = m.bottom - m.top;
        ascent = -m.top;
    }

    public float getLineHeight() {
        return lineHeight;
    }
}
