/*
 * Holds a response's buffered stream and a mode that says how its bytes are encoded. readBody
 * reads the stream and undoes the mode's encoding: DES after Base64 for mode 1, AES after Base64
 * for modes 2 and 3 through decrypt, and AES after hex for mode 4. openStream wraps that result in
 * a new stream, or returns the stream itself for mode 0. The cipher setup uses bytes HexUtils
 * derives from the session config's context. Every failure is logged and yields null rather than
 * an exception.
 */
package app.http;

import android.util.Base64;

import analytics.device.AesCipherFactory;
import analytics.device.DesCipherFactory;
import app.context.AppState;
import app.crypto.AppUtils;
import app.net2.IoUtils;
import app.log.AppLogger;
import codec.HexUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.crypto.Cipher;

public final class StreamBody implements ResponseBody {
    public BufferedInputStream stream;
    public int mode;

    public StreamBody(BufferedInputStream is, int m) {
        this.stream = is;
        this.mode = m;
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    /**
     * For a nonzero mode, the bytes from readBody are served through a new in-memory stream. When
     * readBody yields null, the original stream is returned instead.
     */
    public final BufferedInputStream openStream() throws IOException {
        if (mode == 0) return stream;
        byte[] body = readBody();
        if (body != null) {
            return new BufferedInputStream(new ByteArrayInputStream(body));
        }
        return stream;
    }

    // Modes 1 to 3 Base64-decode before decrypting, mode 4 hex-decodes; other modes return the bytes unchanged.
    public final byte[] readBody() {
        byte[] dec;
        try {
            dec = IoUtils.readAll(stream);
        } catch (IOException e) {
            AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]) + e.getLocalizedMessage(), false);
            return null;
        }
        int m = mode;
        // The nested checks dispatch on mode. Mode 1 fails the first check and goes to the DES
        // branch at the end of the method, modes 2 and 3 go to decrypt, and mode 4 goes to the hex
        // branch.
        if (m != 1) {
            if (m != 2 && m != 3) {
                if (m == 4) {
                    String kp = AppUtils.xorDecrypt(new byte[0], new byte[0]);
                    try {
                        byte[] unhex;
                        if (dec != null && dec.length != 0) {
                            // Two characters per byte; indices above 15 map back onto 10..15.
                            unhex = new byte[dec.length / 2];
                            int out = 0;
                            for (int i = 0; i < dec.length; i += 2) {
                                int high = HexUtils.HEX_CHARS.indexOf(dec[i]);
                                if (high > 15) {
                                    high -= 6;
                                }
                                int low = HexUtils.HEX_CHARS.indexOf(dec[i + 1]);
                                if (low > 15) {
                                    low -= 6;
                                }
                                unhex[out++] = (byte) ((byte) low | ((byte) high << 4));
                            }
                        } else {
                            unhex = null;
                        }
                        if (unhex != null && unhex.length > 0) {
                            byte[] hex = HexUtils.hexToBytes(AppState.getSessionConfig().context, AppUtils.xorDecrypt(new byte[0], new byte[0]));
                            // Decrypts with Cipher.DECRYPT_MODE using kp and the derived bytes. An
                            // empty result is logged and falls through to return null.
                            byte[] decHex = (hex == null || hex.length == 0 || unhex.length == 0)
                                    ? null
                                    : AesCipherFactory.create(Cipher.DECRYPT_MODE, kp, hex).doFinal(unhex);
                            if (decHex != null && decHex.length > 0) return decHex;
                            AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
                        } else {
                            AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
                        }
                    } catch (Exception e2) {
                        AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]) + e2.getLocalizedMessage(), false);
                    }
                    return null;
                }
                // Modes other than 1 to 4, including 0 when readBody is called directly, return
                // the bytes exactly as read.
                return dec;
            }
            return decrypt(AppUtils.xorDecrypt(new byte[0], new byte[0]), dec);
        }
        // Runs only for mode 1. It decodes with flag 0, which is Base64.DEFAULT, then decrypts
        // with DES. Empty decoded or decrypted bytes and any exception are logged and give null.
        try {
            byte[] raw = Base64.decode(dec, 0);
            if (raw != null && raw.length > 0) {
                byte[] hex = HexUtils.hexToBytes(AppState.getSessionConfig().context, AppUtils.xorDecrypt(new byte[0], new byte[0]));
                String kp = AppUtils.xorDecrypt(new byte[0], new byte[0]);
                byte[] des = (hex == null || hex.length == 0 || raw.length == 0)
                        ? null
                        : DesCipherFactory.create(Cipher.DECRYPT_MODE, kp, hex).doFinal(raw);
                if (des != null && des.length > 0) return des;
                AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
            } else {
                AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
            }
        } catch (Exception e3) {
            AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]) + e3.getLocalizedMessage(), false);
        }
        return null;
    }

    /**
     * Used by modes 2 and 3, and works on any Base64 data. It decodes with Base64.DEFAULT, then
     * AES-decrypts with kp and the derived bytes. Empty cipher input, an empty result or any
     * exception is logged and returns null.
     */
    public static byte[] decrypt(String kp, byte[] data) {
        try {
            byte[] raw = Base64.decode(data, 0);
            if (raw != null && raw.length > 0) {
                byte[] hex = HexUtils.hexToBytes(AppState.getSessionConfig().context, AppUtils.xorDecrypt(new byte[0], new byte[0]));
                byte[] dec = (hex == null || hex.length == 0 || raw.length == 0)
                        ? null
                        : AesCipherFactory.create(Cipher.DECRYPT_MODE, kp, hex).doFinal(raw);
                if (dec != null && dec.length > 0) return dec;
                AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
            } else {
                AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
            }
        } catch (Exception e) {
            AppLogger.errorWithPrefix("StreamBody", AppUtils.xorDecrypt(new byte[0], new byte[0]) + e.getLocalizedMessage(), false);
        }
        return null;
    }
}
