/*
 * Interface for two no-argument operations; only zzh may throw IOException.
 */
package com.google.android.tz;

import java.io.IOException;

public interface bs9 {
  void zzg();

  void zzh() throws IOException;
}
