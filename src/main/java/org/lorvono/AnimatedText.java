/*
 * Keeps a row of CharSlot objects and drives them together. updateText aligns the characters the
 * slots currently show against new text, then retargets, adds or empties slots. animateAll and
 * drawAll advance and paint every slot, and settleAll fixes the widths when an animation ends.
 * setSourceText must come first, because it supplies the alphabet and index map that every new
 * slot shares.
 */
package org.lorvono;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Orchestrates character substitutions over time. Each time a new text is set, the
 * Levenshtein edit script decides which character slots are inserted, changed or removed.
 */
public class AnimatedText {

    final ArrayList<CharSlot> slots = new ArrayList<>();
    private final TextMeasurer measurer;
    private Map<Character, Integer> charIndexMap;
    private char[] sourceText;

    public AnimatedText(TextMeasurer measurer) {
        this.measurer = measurer;
    }

    /**
     * Current width, by definition the sum of the widths.
     * @return current width
     */
    public float measureWidth() {
        float w = 0;
        int size = slots.size();
        for (int i=0; i < size; ++i)
            w += slots.get(i).getCurrentWidth();
        return w;
    }

    public void updateText(char[] text) {
        // Without an alphabet there is nothing to build slots from.
        if (sourceText == null) throw new IllegalStateException("");

        //Removing collapsed slots
        for (int i = 0; i < slots.size();) {
            if (slots.get(i).getCurrentWidth() > 0) {
                i++;
            } else {
                slots.remove(i);
            }
        }

        // Aligns against each slot's prevChar, the character last drawn, so a change arriving
        // mid-animation starts from what is visible.
        int[] diffs = StringAligner.computeEditScript(currentChars(), text);
        int srcPos = 0;
        int targetPos = 0;
        // targetPos walks the slots and srcPos walks the new text. Case 1 has no break: the new
        // slot falls into case 0 and gets its character. For example, slots showing "12" and new
        // text "123" give {0,0,1}, which retargets two slots and adds a third aimed at '3'.
        for (int diff : diffs) {
            switch (diff) {
                case 1:
                    slots.add(targetPos, new CharSlot(sourceText, charIndexMap, measurer));
                case 0:
                    slots.get(targetPos).setTargetChar (text[srcPos]);
                    targetPos++;
                    srcPos++;
                    break;
                case 2:
                    // A deletion aims the slot at '\0', which shrinks it to zero width, and
                    // consumes no text character.
                    slots.get(targetPos).setTargetChar ('\0');
                    targetPos++;
                    break;
                default:
                    throw new IllegalArgumentException ("");
            }
        }
    }

    /**
     * Each slot's previous character, in slot order.
     */
    char[] currentChars() {
        int size = slots.size();
        char result[] = new char[size];

        for (int i=0; i < size; ++i)
            result[i] = slots.get(i).getPrevChar();

        return result;
    }

    public void settleAll() {
        for (int i = 0, size = slots.size(); i < size; i++) {
            slots.get(i).settle();
        }
    }

    public void animateAll(float v) {
        for (int i = 0, size = slots.size(); i < size; i++) {
            final CharSlot cs = slots.get(i);
            cs.update(v);
        }
    }

    public void drawAll(Canvas canvas, Paint paint) {
        for (int i = 0, size = slots.size(); i < size; i++) {
            CharSlot cs = slots.get(i);
            cs.draw(canvas, paint);
            // Shifting after every slot lays the slots out left to right and leaves the canvas
            // moved by the total current width.
            canvas.translate(cs.getCurrentWidth(), 0);
        }
    }

    public void setSourceText(char[] sourceText) {
        this.sourceText = sourceText;
        // A character that appears twice maps to its last index.
        charIndexMap = new HashMap<>(sourceText.length);
        for (int i=0; i < sourceText.length; ++i) {
            charIndexMap.put(sourceText[i], i);
        }
    }

    public float getTargetWidth() {
        float w = 0;
        int size = slots.size();
        for (int i=0; i < size; ++i)
            w += slots.get(i).getTargetWidth();
        return w;
    }

    /**
     * Compares targets rather than drawn characters, so this is true while an animation is already
     * heading toward text. Slots aimed at '\0' still count toward the length.
     */
    public boolean matchesText(char[] text) {
        int size = text.length;
        if (size != slots.size()) return false;

        for (int i = 0; i < size; i++) {
            if (text[i] != slots.get(i).getTargetChar()) return false;
        }
        return true;
    }
}
