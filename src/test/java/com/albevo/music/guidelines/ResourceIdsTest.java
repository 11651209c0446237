/*
 * Checks, under Robolectric, that each color field whose name ends in eight hex digits resolves to
 * that packed ARGB value, and that the animation id loads.
 */
package com.albevo.music.guidelines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written R$x ids must name the same resources in the table aapt2 built. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
  @Test
  public void handWrittenIdsMatchTheResourceTable() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    for (Field f : R$color.class.getFields()) {
      // The greedy match drops everything up to the last underscore, so a_b_1A2B3C4D leaves
      // 1A2B3C4D.
      String argb = f.getName().replaceAll(".*_", "");
      if (argb.matches("[0-9A-Fa-f]{8}")) {
        // The value is parsed as a long because values at or above 80000000 overflow parseInt; the
        // int cast keeps the low 32 bits, matching the signed int that getColor returns.
        assertEquals(f.getName(), (int) Long.parseLong(argb, 16), context.getColor(f.getInt(null)));
      }
    }
    assertNotNull(AnimationUtils.loadAnimation(context, R$anim.music_guidelines_silde_in_from_bottom));
  }
}
