/*
 * Static text helpers: they sum Stage coin values into prefixed integer totals with BigDecimal,
 * convert HTML to Spanned according to the platform level, read a fixed string list with
 * fallbacks, and pick a random placeholder image.
 */
package app.ui;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import app.crypto.AppUtils;

import app.model2.Stage;

import app.util.EmptyUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import albevo.tick.kypolaris.R;

public final class TextFormat {

  /**
   * Arrays.asList gives a fixed-size list: set and get work, but add or remove throw.
   */
  public static List<String> items =
      Arrays.asList(new String[] {});

  /**
   * 格式化金币文字
   */
  public static String formatScaledTotal(float scale, List<Stage> list) {
    // Returns an empty string for a null or empty list; otherwise it returns a decoded prefix
    // followed by the truncated total.
    String result = "";
    if (list != null && list.size() > 0) {
      BigDecimal total = BigDecimal.valueOf(0L);
      for (Stage stage : list) {
        // Coins at or below 0.00001 are skipped, so zero and negative values add nothing.
        if (stage.getCoin() > 1.0E-5F) {
          total = total.add(BigDecimal.valueOf(stage.getCoin()));
        }
      }

      // Example: coins 0.5 and 0.25 with scale 2 give 0.75 * 2 * 100 = 150.
      total =
          total
              .multiply(BigDecimal.valueOf(scale))
              .multiply(BigDecimal.valueOf(100L));
      // longValue drops any fractional part rather than rounding it.
      result =
          AppUtils.xorDecrypt(new byte[] {(byte) -45}, new byte[] {})
              + total.longValue();
    }

    return result;
  }

  public static String formatTotal(List<Stage> stages) {
    String result = "";
    float singleCoin;

    if (stages != null && !stages.isEmpty()) {
      BigDecimal sum = BigDecimal.valueOf(0L);

      for (Stage stage : stages) {
        singleCoin = stage.getCoin();

        if (singleCoin > 1.0E-5F) {
          sum = sum.add(BigDecimal.valueOf(stage.getCoin()));
        }
      }

      // Same sum as formatScaledTotal without a scale: coins 0.5 and 0.25 give 75.
      BigDecimal scaled = sum.multiply(BigDecimal.valueOf(100L));
      result =
          AppUtils.xorDecrypt(new byte[] {(byte) -31}, new byte[] {(byte) -54, (byte) -25})
              + scaled.longValue();
    }
    return result;
  }

  public static Spanned toSpanned(String htmlString) {
    // From API 24 the conversion goes to c_2.c; older releases use the one-argument Html.fromHtml.
    return Build.VERSION.SDK_INT >= 24
        ? android.support.v4.media.session.c_2.c(htmlString)
        : Html.fromHtml(htmlString);
  }

  public static String lastItem() {
    // Returns an empty string when the list is empty; otherwise it returns the final element.
    if (EmptyUtils.isEmptyCollection(items)) {
      return "";
    }

    List<String> items = TextFormat.items;
    int last = items.size();
    return items.get(last - 1);
  }

  public static synchronized String itemAt(int index) {
    if (EmptyUtils.isEmptyCollection(items)) {
      return "";
    } else {
      // Out-of-range indexes, negative or too large, fall back to the first item; for example,
      // index 5 on a three-item list returns item 0.
      return index >= 0 && index < items.size() ? items.get(index) : items.get(0);
    }
  }

  public static int randomPlaceholder() {
    // nextInt(10) yields 0 to 9: cases 0 to 8 pick nine images and 9 falls through to the last
    // one, so each of the ten images is equally likely.
    switch (new Random().nextInt(10)) {
      case 0:
        return R.mipmap.ng_upll_mee4;
      case 1:
        return R.mipmap.nq_nchp_dkte;
      case 2:
        return R.mipmap.hj_lnp9_le0x;
      case 3:
        return R.mipmap.aj_ls9l_ji0x;
      case 4:
        return R.mipmap.pc_zi6y_smw9;
      case 5:
        return R.mipmap.dv_xn6y_ixug;
      case 6:
        return R.mipmap.jj_qfam_zut7;
      case 7:
        return R.mipmap.em_wnlt_wdf4;
      case 8:
        return R.mipmap.ur_l0fu_2vzn;
    }
    return R.mipmap.vu_lp1m_xz6g;
  }
}
