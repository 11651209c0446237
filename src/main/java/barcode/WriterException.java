/*
 * Checked exception for encoding failures; BarcodeWriter creates it from a library exception's
 * message.
 */
package barcode;

import java.io.UnsupportedEncodingException;

public final class WriterException extends Exception {

  public WriterException() {}

  public WriterException(String message) {
    super(message);
  }

  public WriterException(UnsupportedEncodingException e) {
    super(e);
  }

}
