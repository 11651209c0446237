package barcode;

import java.util.AbstractMap;

/**
 * Encodes contents into a barcode matrix.
 */
public interface Writer {

  /**
   * The checked WriterException is the declared failure path for encoding.
   */
  k8.b_2 encode(String contents,
                i8.a_2 format,
                int width,
                int height,
                AbstractMap hints) throws WriterException;

}
