package barcode;

import java.util.AbstractMap;

import cache.AppUtils;

/**
 * Builds a fresh encoder on every call, so no encoder state carries between requests.
 */
public final class BarcodeWriter implements Writer {

  // Picks the encoder for the requested format and delegates to it.
  @Override
  public final k8.b_2 encode(String contents, i8.a_2 format, int width, int height, AbstractMap hints) throws WriterException {
    Writer encoder;
    switch (format) {
      case EAN_8:
        encoder = new o8.k_2();
        break;
      case UPC_E:
        encoder = new o8.r_2();
        break;
      case EAN_13:
        encoder = new o8.j_2();
        break;
      case UPC_A:
        encoder = new o8.n_2();
        break;
      case QR_CODE:
        encoder = new r8.a_2();
        break;
      case CODE_39:
        encoder = new o8.f();
        break;
      case CODE_93:
        encoder = new o8.h_2();
        break;
      case CODE_128:
        encoder = new o8.d_2();
        break;
      case ITF:
        encoder = new o8.l_2();
        break;
      case PDF_417:
        encoder = new p8.a_2();
        break;
      case CODABAR:
        encoder = new o8.b_2();
        break;
      case DATA_MATRIX:
        encoder = new ml.z_2();
        break;
      case AZTEC:
        // AZTEC is served by AppUtils, which must implement Writer for this assignment to compile.
        encoder = new AppUtils();
        break;
      // Any other format fails fast; a null format throws NullPointerException from the switch
      // itself.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    return encoder.encode(contents, format, width, height, hints);
  }
}
