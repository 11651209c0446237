/*
 * TabLayout that runs the normal constructor, then uses reflection to set one private TabLayout
 * field, named by a decoded string, to 10.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import app.crypto.AppUtils;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public final class FixedTabLayout extends TabLayout {

  public FixedTabLayout(@NonNull Context context) {
    super(context, null);
    // Any reflection failure, such as a missing field or an incompatible type, is printed and
    // ignored, so the default TabLayout behavior is kept.
    try {
      String decryptedFieldName = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
      Field declaredField = TabLayout.class.getDeclaredField(decryptedFieldName);
      declaredField.setAccessible(true);
      // The value 10 is boxed to Integer, so Field.set needs an int-compatible target field.
      declaredField.set(this, 10);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
