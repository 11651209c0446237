/*
 * Shared SimpleDateFormat instances for minutes:seconds, dashed year-month-day and compact
 * yyyyMMdd text, fixed to the default locale at class load.
 */
package app.flow;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {

  public static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss",
      Locale.getDefault());
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
      Locale.getDefault());
  public static final SimpleDateFormat sdf_yyyyMMdd = new SimpleDateFormat("yyyyMMdd",
      Locale.getDefault());
}
