/*
 * Decodes the two Application Interchange Profile bytes of an EMV card into capability checks and
 * a multi-line text report. The three query methods test single bits, and toString reuses them for
 * some lines while testing the remaining bits inline. toString fetches a static String-returning
 * method named Build through DynamicLoader and caches it in DynamicLoader.cache. Build supplies a
 * heading and a per-line prefix, and one report line is then printed per flag.
 */
package com.s.emv;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.s.loader.DynamicLoader;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

/**
 * Application Interchange Profile: two bytes of card capability flags.
 */
public class ApplicationInterchangeProfile {

  /**
   * First profile byte. It is signed, but each test masks it first, so any byte value gives a
   * 0-or-flag result.
   */
  public byte aip1;

  /**
   * Second profile byte; only its three highest bits are read.
   */
  public byte aip2;

  public ApplicationInterchangeProfile(byte aip1, byte aip2) {
    this.aip1 = aip1;
    this.aip2 = aip2;
  }

  /**
   * Masking gives either 0 or 16, so the result is true exactly when bit 0x10 is set.
   */
  public boolean isCardholderVerificationSupported() {
    return (aip1 & 0x10) > 0;
  }

  /**
   * Only the lowest bit counts: 0x01 gives true and 0x00 gives false.
   */
  public boolean isCdaSupported() {
    return (aip1 & 0x01) == 0x01;
  }

  public boolean isExpresspaySupported() {
    return (aip2 & 0x40) > 0;
  }

  @Override
  public String toString() {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    StringBuilder sb = new StringBuilder();

    // The formatting method is resolved reflectively once and then cached.
    String heading;
    try {
      Object o = DynamicLoader.cache.get(-183711181);
      if (o == null) {
        long uptimeMillis = SystemClock.uptimeMillis();
        float minVolume = AudioTrack.getMinVolume();
        float maxVolume = AudioTrack.getMaxVolume();
        // Each device reading is reduced to its sign (-1, 0 or 1) before the arithmetic, so only
        // the sign of that reading affects the loader arguments.
        o = ((Class) DynamicLoader.loadClass(17
            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
            (char) (41505 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 776))
            .getMethod("Build", int.class);
        DynamicLoader.cache.put(-183711181, o);
      }
      // Build is static, so the receiver is null; argument 0 selects the heading text.
      heading = (String) ((Method) o).invoke(null, 0);
    } catch (Throwable e) {
      // Reflective failures arrive wrapped with the real error as the cause, so the cause is
      // rethrown when present and the throwable itself otherwise.
      throw rethrow(e.getCause() != null ? e.getCause() : e);
    }
    pw.println(sb.append(heading).append("Application Interchange Profile:").toString());

    String prefix;
    try {
      // The key is the same as the first lookup's, so once that lookup has stored the method, this
      // branch finds it and skips its own loading.
      Object o = DynamicLoader.cache.get(-183711181);
      if (o == null) {
        int scrollBarBits = (ViewConfiguration.getScrollBarSize() >> 8) + 16;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        o = ((Class) DynamicLoader.loadClass(scrollBarBits,
            (char) (41506 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 777))
            .getMethod("Build", int.class);
        DynamicLoader.cache.put(-183711181, o);
      }
      // Argument 2 selects the prefix placed before every flag line below.
      prefix = (String) ((Method) o).invoke(null, 2);
    } catch (Throwable e) {
      throw rethrow(e.getCause() != null ? e.getCause() : e);
    }

    pw.println(prefix + (((aip1 & 0x40) > 0) ?
        "Static Data Authentication (SDA) supported"
        : "Static Data Authentication (SDA) not supported"));

    pw.println(prefix + (((aip1 & 0x20) > 0) ?
        "Dynamic Data Authentication (DDA) supported"
        : "Dynamic Data Authentication (DDA) not supported" ));

    pw.println(prefix + (isCardholderVerificationSupported()
        ? "Cardholder verification is supported"
        : "Cardholder verification is not supported"));

    pw.println(prefix + (((aip1 & 8) > 0) ?
              "Terminal risk management is to be performed"
        : "Terminal risk management does not need to be performed"));
    pw.println(prefix + (((aip1 & 4) > 0) ?
        "Issuer authentication is supported"
        : "Issuer authentication is not supported"   ));
    pw.println(prefix + (isCdaSupported()
        ? "Combined Dynamic Data Authentication (CDA) supported"
        : "Combined Dynamic Data Authentication (CDA) not supported" ));
    // A negative byte widens with sign extension, so a byte of 0x80 or higher still gives 0x80
    // here and the test holds.
    pw.println(prefix + (((aip2 & 0x80) == 0x80)
        ? "EMV and Magstripe mode is supported"
        : "Magstripe only mode is supported") );
    pw.println(prefix + (isExpresspaySupported()
        ? "Expresspay Mobile is supported"
        : "Expresspay Mobile is not supported"));
    pw.println(prefix + (((aip2 & 0x20) > 0) ?
        "Expresspay Mobile HCE is supported"
        : "Expresspay Mobile HCE is not supported"   ));

    // Flushing is not needed because PrintWriter over a StringWriter writes straight into its
    // buffer.
    return sw.toString() ;
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so a checked exception passes without being declared. The
    // RuntimeException return type lets callers write "throw rethrow(...)".
    throw (T) thrown;
  }

}
