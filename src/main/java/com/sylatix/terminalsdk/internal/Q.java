package com.sylatix.terminalsdk.internal;

/**
 * Class to model a response of a APDU command.
 */
public final class Q {
  
  private byte[] data;

  private byte[] statusWord;

  private byte[] response;

  private boolean success;

  private static final int $$b = 0xfb;
  private static final byte[] $$a = {};

  /**
   * Main constructor.
   *
   * @param response byte array that contains the response of the APDU command.
   */
  @SuppressWarnings("WeakerAccess")
  public Q(byte[] response) {
    if (response == null || response.length < 2) {
      success = false;
      this.data = new byte[0];
      this.statusWord = new byte[2];
      this.response = new byte[2];
      return;
    }
    this.response = response;
    if (response.length > 2) {
      this.data = new byte[response.length - 2];
      System.arraycopy(response, 0, this.data, 0, response.length - 2);
    } else {
      this.data = new byte[0];
    }
    this.statusWord = new byte[] { response[response.length - 2], response[response.length - 1] };

    if ((statusWord[0] & 0xFF) == 0x90 && statusWord[1] == 0) success = true;
  }

  /**
   * Check if the response is successful.
   *
   * @return true if the status word is 90 00
   */
  public boolean c() {
    return success;
  }

  /**
   * Get the status word of the response.
   *
   * @return the status word
   */
  @SuppressWarnings("unused")
  public byte [] d() {
    return statusWord;
  }

  /**
   * Get the data of the response.
   *
   * @return the data of the response without the status word, in byte array
   */
  @SuppressWarnings("unused")
  public byte[] e() {
    return data;
  }

  // Calls a static method, resolved by name at run time, with the status word.
  public short b() {
    Object o = null;
    Class<?> aClass;
    try {
      o = statusWord;
      Object[] objects = new Object[1];
      Object o1 = null;
      { o1 = (byte) $$a[5];
        f((byte) o1, (byte) o1, (byte) $$a[34], objects);
      }
      aClass = Class.forName((String) objects[0]);
      Object[] objects2 = new Object[1];
      { byte b = (byte) $$a[34];
        f(b, b, (byte) $$a[5], objects2); }
      return (Short) aClass.getMethod((String)
          objects2[0], byte[].class).invoke(null, o);
    } catch (Throwable e) {
      if (null != e.getCause()) throw rethrow(e.getCause());
      else throw rethrow(e);
    }
  }

  private static void f(int b, int b1, short b2, Object[] objects) {
    int i = 99 - b1;
    int i1 = 49 - b2 * 45;
    int j = 0;
    byte[] bs = $$a;
    byte[] bs1 = new byte[46 - (b * 30)];
    int k = 45 - (b * 30);
    if (null == bs) {
      j = 0;
      i += -i1 - 2;
      i1++;
    }
    while (true) {
      bs1[j] = (byte) i;
      if (j == k) {
        objects[0] = new String(bs1, 0);
        break;
      }
      int tmp_index = i1;
      i1++;
      j++;
      i += -(bs[tmp_index]) - 2;
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
