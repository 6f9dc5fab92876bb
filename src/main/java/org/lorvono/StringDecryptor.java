package org.lorvono;

/**
 * Holds an encoded field name with its length, index and key, as given; it decodes nothing.
 */
public class StringDecryptor {
    private final String data;
    private final byte length;
    private final short index;
    private final byte[] key;

    public StringDecryptor(String data, byte length, short index, byte[] key) {
        this.data = data;
        this.length = length;
        this.index = index;
        this.key = key;
    }
}
