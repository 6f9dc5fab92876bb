package org.lorvono;

/**
 * Hands out the key the StringDecryptor fields are given; it holds no key of its own.
 */
public class CipherKeyProvider {
    private static final byte[] key = new byte[0];

    public static byte[] getKey() {
        return key;
    }
}
