/*
 * Converts strings to and from hex text around Cryptor.crypt. encrypt turns the text into UTF-8
 * bytes, runs them through Cryptor with ENCRYPT and writes each byte as two lowercase hex digits.
 * decrypt parses those digit pairs back into bytes, runs them through Cryptor with DECRYPT and
 * reads the result as UTF-8. Both calls use the context given to the constructor, and both return
 * null when an exception is thrown.
 */
package app.crypto;

import android.content.Context;

import com.dorrimex.elvadex.security.Cryptor;

import java.nio.charset.Charset;

public class HexCipher {

    public Context context;

    public HexCipher(Context context) {
        this.context = context;
    }

    public String decrypt(String strData) {

        try {

            byte[] data = null;

            if (strData.length() < 1) {
                data = null;
            } else {
                // Each pair of characters becomes one byte, high digit first: "1f" gives 1 * 16 +
                // 15 = 31. With an odd length the last character is dropped, so "abc" yields one
                // byte.
                data = new byte[strData.length() / 2];
                for (int i = 0; i < strData.length() / 2; i++) {

                    int high = Integer.parseInt(strData.substring(i * 2, i * 2 + 1), 16);
                    int low = Integer.parseInt(strData.substring(i * 2 + 1, i * 2 + 2), 16);

                    data[i] = (byte) (high * 16 + low);
                }
            }

            // DECRYPT is the reverse of the ENCRYPT used by encrypt; the result is read as UTF-8
            // because encrypt took its bytes as UTF-8.
            data = Cryptor.crypt(context, data, Cryptor.DECRYPT);

            return new String(data, Charset.forName("UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public String encrypt(String strData) {

        try {

            byte[] data = strData.getBytes(Charset.forName("UTF-8"));

            data = Cryptor.crypt(context, data, Cryptor.ENCRYPT);

            String retStr = null;
            // Null or empty output from Cryptor makes encrypt return null, not an empty string.
            if (data != null && data.length != 0) {

                StringBuffer buf = new StringBuffer();

                int len = data.length;

                for (int i = 0; i < len; i++) {

                    // Bytes below 16 get a leading zero so that every byte takes exactly two
                    // digits, which decrypt's fixed pairing relies on; for example, 10 becomes
                    // "0a".
                    if ((data[i] & 0xFF) < 16) {
                        buf.append("0");
                    }
                    long tmpStr = data[i] & 0xFF;
                    buf.append(Long.toHexString(tmpStr));
                }

                retStr = buf.toString();
            }

            return retStr;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
