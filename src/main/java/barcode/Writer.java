/*
 * Contract for encoding a string into a BitMatrix for a given format, size and hints, failing with
 * WriterException; BarcodeWriter implements it.
 */
package barcode;

import java.util.AbstractMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

/**
 * Encodes contents into a barcode matrix.
 */
public interface Writer {

  BitMatrix encode(String contents,
                BarcodeFormat format,
                int width,
                int height,
                AbstractMap hints) throws WriterException;

}
