/*
 * Static helpers for decrypting a stream with a password. decryptStream encodes the password with
 * the configured charset and digests it with an algorithm named in StringTable. It uses that
 * digest as the raw key for the configured cipher with a constant IV, then copies the plaintext to
 * the output up to 1024 bytes at a time. getDefaultFolderName joins a StringTable prefix with a
 * string resource.
 */
package org.lorvono;

import com.greenapp.auto.optimizer.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    private static final String charsetName;
    private static final String keyAlgorithm;
    private static final String cipherTransformation;
    private static final IvParameterSpec ivSpec;

    static {
        charsetName = StringTable.CHARSET;
        keyAlgorithm = StringTable.KEY_ALGORITHM;
        cipherTransformation = StringTable.CIPHER_TRANSFORMATION;
        // A single IV object, built once, is shared by every decryptStream call.
        ivSpec = new IvParameterSpec(new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0});
    }

    public Crypto() {
    }

    public static String getDefaultFolderName() {
        return StringTable.FOLDER_NAME_PREFIX + AppContext.getContext().getString(R.string.bl);
    }

    // Decrypts the input into the output with a key digested from the password; closes both streams
    public static void decryptStream(String password, InputStream input, OutputStream output) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // If either stream is null, the call returns without doing anything and closes neither
        // stream.
        if (input != null && output != null) {
            Cipher cipher = Cipher.getInstance(cipherTransformation);
            // The key is exactly as long as the digest, so the digest algorithm must produce a
            // length the cipher accepts.
            SecretKeySpec keySpec = new SecretKeySpec(hashText(StringTable.DIGEST_ALGORITHM, password), keyAlgorithm);
            IvParameterSpec iv = ivSpec;
            // 2 is the value of Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, iv);
            CipherInputStream cipherStream = new CipherInputStream(input, cipher);
            byte[] buffer = new byte[1024];

            while (true) {
                int read = cipherStream.read(buffer);
                // CipherInputStream.read returns -1 at end of data. The loop also stops on 0, and
                // only then closes the cipher stream, the input and the output.
                if (read <= 0) {
                    cipherStream.close();
                    input.close();
                    output.close();
                    break;
                }

                output.write(buffer, 0, read);
                output.flush();
            }
        }

    }

    private static byte[] hashText(String algorithm, String text) {
        String charset = charsetName;

        byte[] digest;
        try {
            digest = computeDigest(algorithm, text.getBytes(charset));
        } catch (Exception e) {
            // Only the message is carried over; the original exception type and its stack trace
            // are dropped.
            throw new RuntimeException(e.getMessage());
        }

        return digest;
    }

    private static byte[] computeDigest(String algorithm, byte[] data) {
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(data);
            digest = messageDigest.digest();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }

        return digest;
    }
}
