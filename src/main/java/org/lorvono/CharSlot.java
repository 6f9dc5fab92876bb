/*
 * Animates one character position as a vertical scroll through the shared alphabet, from the
 * character it last showed to a new target. setTargetChar fixes the target, its width and the
 * scroll direction. update, called with each animation fraction, computes which alphabet index
 * sits at the baseline, its vertical offset and the interpolated width. draw then paints that
 * character and its two neighbours. Characters missing from the alphabet get sentinel indices, -1
 * for the previous one and -2 for the target, and are drawn directly from prevChar or targetChar.
 */
package org.lorvono;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Map;

/**
 * One animated character position. A transition is started with setTargetChar, then
 * update is called per frame to scroll from the previous character to the target one.
 */
class CharSlot {
    private int currentIndex;
    private int prevCharIndex;
    /**
     * Vertical draw offset of the character at currentIndex.
     */
    private float fraction;
    /**
     * Offset last drawn for the centre character. setTargetChar moves it into lastFraction so that
     * an interrupted scroll blends in from where it was.
     */
    private float startFraction;
    private float lastFraction;
    /* target char index */
    private int targetCharIndex;
    private float stepWidth;
    private char prevChar = '\0';
    private char targetChar = '\0';
    private float startWidth;
    private float targetWidth;
    private float targetCharWidth;
    /**
     * +1 when scrolling toward higher alphabet indices, -1 otherwise.
     */
    private int direction;
    private final char[] sourceChars;
    private final Map<Character, Integer> charIndexMap;
    private final TextMeasurer measurer;
    private float currentWidth;

    CharSlot(char[] sourceChars, Map<Character, Integer> charIndexMap, TextMeasurer measurer) {
        this.sourceChars = sourceChars;
        this.charIndexMap = charIndexMap;
        this.measurer = measurer;
    }

    /**
     * Returns whether anything was drawn at y. Indices -1 and -2 draw only when they equal the
     * sentinel just resolved for prevChar or targetChar.
     */
    private boolean drawCharAt(Canvas canvas, Paint paint, char[] s, int i, float y) {
        if (i >= 0 && i < s.length) {
            canvas.drawText(s, i, 1, 0, y, paint);
        } else if (prevCharIndex == -1 && i == -1) {
            canvas.drawText(Character.toString(prevChar), 0, 1, 0, y, paint);
        } else if (targetCharIndex == -2 && i == -2) {
            canvas.drawText(Character.toString(targetChar), 0, 1, 0, y, paint);
        } else {
            return false;
        }
        return true;
    }

    private void resolveSpecialIndices() {
        // With the DigitChars alphabet, '\0' maps to 0 and '5' maps to 6. A letter would map to -1
        // as the previous character or -2 as the target.
        prevCharIndex = charIndexMap.containsKey(prevChar) ? charIndexMap.get(prevChar) : -1;
        targetCharIndex = charIndexMap.containsKey(targetChar) ? charIndexMap.get(targetChar) : -2;
    }

    float getCurrentWidth() {
        return currentWidth;
    }

    float getTargetWidth() {
        return targetWidth;
    }

    /**
     * After a slot has shrunk to zero width, this also makes its target width zero.
     */
    void settle() {
        targetWidth = currentWidth;
    }

    char getPrevChar() {
        return prevChar;
    }

    void setTargetChar(char targetChar) {
        this.targetChar = targetChar;
        startWidth = currentWidth;
        targetCharWidth = measurer.measureChar(this.targetChar);
        // Keeps the wider of the current width and the new character's width, so getTargetWidth
        // reports the widest width reached during the transition.
        targetWidth = Math.max(startWidth, targetCharWidth);
        resolveSpecialIndices();
        // For example, '2' (index 3) to '7' (index 8) scrolls +1. Equal indices also scroll +1.
        direction = targetCharIndex >= prevCharIndex ? 1 : -1;
        lastFraction = startFraction;
        startFraction = 0;
    }

    /**
     * Update acts as linear interpolation between prevChar and targetChar.
     *
     * @param fraction A value from [0..1] that represents how far along the transition should be.
     *                 A value of 0 will draw prevChar, 0.5 will draw something equidistant between
     *                 prevChar and targetChar, and 1 will draw targetChar.
     */
    void update(float fraction) {
        // At the end of a transition the target becomes the previous character and the saved
        // offsets clear, so the next transition starts from rest.
        if (fraction == 1) {
            prevChar = targetChar;
            startFraction = lastFraction = 0;
        }
        float lineHeight = measurer.getLineHeight();
        // For example, with a line height of 20, going from index 3 to 8 at fraction 0.5: the
        // range is 100 and total is 2.5, so currentIndex is 5 and the offset is 10 plus half of
        // lastFraction.
        float fullRange = Math.abs(targetCharIndex - prevCharIndex) * lineHeight;
        float total = fraction * fullRange / lineHeight;
        float startOffset = lastFraction * (1 - fraction);
        this.fraction = startOffset + (total - (int) total) * lineHeight * direction;
        currentIndex = prevCharIndex + (int) total * direction;
        stepWidth = lineHeight;
        // Width moves linearly toward the target character's width. A slot aimed at '\0' reaches 0
        // at fraction 1, which lets updateText drop it later.
        currentWidth = startWidth + (targetCharWidth - startWidth) * fraction;
    }

    void draw(Canvas canvas, Paint paint) {
        // When the centre character is drawn, prevChar follows it, so a new target set mid-scroll
        // aligns against the visible character.
        if (drawCharAt(canvas, paint, sourceChars, currentIndex, fraction)) {
            if (currentIndex >= 0) {
                prevChar = sourceChars[currentIndex];
            } else if (currentIndex == -2) {
                prevChar = targetChar;
            }
            startFraction = fraction;
        }
        // The neighbours one line below and above are drawn so the scroll looks continuous.
        // Indices outside the alphabet draw nothing.
        drawCharAt(canvas, paint, sourceChars, currentIndex + 1, fraction - stepWidth);
        drawCharAt(canvas, paint, sourceChars, currentIndex - 1, fraction + stepWidth);
    }

    char getTargetChar() {
        return targetChar;
    }
}
