/*
 * Turns text into a barcode BitMatrix by choosing the ZXing writer for the requested BarcodeFormat
 * and delegating the call to it. A new library writer is created on every call, and this class has
 * no fields, so no state is shared between calls. Formats outside the thirteen listed cases raise
 * IllegalArgumentException, while encoding failures from the library are rethrown as this
 * package's checked WriterException.
 */
package barcode;

import java.util.AbstractMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

public final class BarcodeWriter implements Writer {

  // Picks the encoder for the requested format and delegates to it.
  @Override
  public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, AbstractMap hints) throws WriterException {
    com.google.zxing.Writer encoder;
    switch (format) {
      case EAN_8:
        encoder = new com.google.zxing.oned.EAN8Writer();
        break;
      case UPC_E:
        encoder = new com.google.zxing.oned.UPCEWriter();
        break;
      case EAN_13:
        encoder = new com.google.zxing.oned.EAN13Writer();
        break;
      case UPC_A:
        encoder = new com.google.zxing.oned.UPCAWriter();
        break;
      case QR_CODE:
        encoder = new com.google.zxing.qrcode.QRCodeWriter();
        break;
      case CODE_39:
        encoder = new com.google.zxing.oned.Code39Writer();
        break;
      case CODE_93:
        encoder = new com.google.zxing.oned.Code93Writer();
        break;
      case CODE_128:
        encoder = new com.google.zxing.oned.Code128Writer();
        break;
      case ITF:
        encoder = new com.google.zxing.oned.ITFWriter();
        break;
      case PDF_417:
        encoder = new com.google.zxing.pdf417.PDF417Writer();
        break;
      case CODABAR:
        encoder = new com.google.zxing.oned.CodaBarWriter();
        break;
      case DATA_MATRIX:
        encoder = new com.google.zxing.datamatrix.DataMatrixWriter();
        break;
      case AZTEC:
        encoder = new com.google.zxing.aztec.AztecWriter();
        break;
      default:
        // This exception is unchecked, so a caller that catches only WriterException will not see
        // it.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    try {
      return encoder.encode(contents, format, width, height, hints);
    } catch (com.google.zxing.WriterException e) {
      // Only the library exception's message is carried into the package's WriterException; the
      // library exception is not attached as its cause.
      throw new WriterException(e.getMessage());
    }
  }
}
