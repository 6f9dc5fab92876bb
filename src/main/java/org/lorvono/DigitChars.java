/*
 * Builds the 11-character alphabet '\0', '0' to '9', so '\0' has index 0 and digit d has index
 * d+1.
 */
package org.lorvono;

public class DigitChars {
    public static char[] createDigitChars() {
        final char[] result = new char[11];
        result[0] = '\0';
        for (int i = 0; i < 10; i++)
            result[i + 1] = (char) ('0' + i);
        return result;
    }
}
