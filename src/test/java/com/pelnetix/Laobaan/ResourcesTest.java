/*
 * Verifies the packed resource archive against the generated R and BuildConfig classes by running
 * aapt on target/resources.ap_ and searching its text dump for expected lines.
 */
package com.pelnetix.Laobaan;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class ResourcesTest {
  private static String dump(String what) throws Exception {
    Process aapt = new ProcessBuilder("aapt", "dump", what, "target/resources.ap_").start();
    // Reads standard output until aapt closes it, so the dump is complete before searching.
    return new String(aapt.getInputStream().readAllBytes());
  }

  @Test
  public void packsEveryFieldOfRUnderItsId() throws Exception {
    String resources = dump("resources");
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // The id is padded to eight hex digits, e.g. 0x7f010000, to match aapt's output form.
        String line = String.format("resource 0x%08x com.pelnetix.Laobaan:%s/%s:",
            field.getInt(null), type.getSimpleName(), field.getName());
        assertTrue(line, resources.contains(line));
      }
    }
  }

  @Test
  public void manifestCarriesBuildConfig() throws Exception {
    String line = String.format("package: name='%s' versionCode='%d' versionName='%s'",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME);
    assertTrue(line, dump("badging").contains(line));
  }
}
