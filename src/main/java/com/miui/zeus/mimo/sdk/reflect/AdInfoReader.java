/*
 * Reads field values out of the reward video, interstitial, banner and template ad implementations
 * by reflection, returning a BaseAdInfo or a String. Every method follows the same steps: it XORs
 * a byte array with a repeating key to build a field name, looks that name up as a public field,
 * and otherwise walks the declared fields of the class and its superclasses. It then reads the
 * field from the given instance, null-checks it and casts it. The methods share no state, and a
 * failed lookup or read is rethrown as a RuntimeException whose message is the target class name.
 */
package com.miui.zeus.mimo.sdk.reflect;

import com.miui.zeus.mimo.sdk.ad.banner.BannerAdImpl;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialAdImpl;
import com.miui.zeus.mimo.sdk.ad.reward.RewardVideoAdImpl;
import com.miui.zeus.mimo.sdk.ad.template.TemplateAdImpl;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.util.FieldValueHolder;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import runtime.Checks;

public final class AdInfoReader {
  /**
   * Returns the BaseAdInfo held in a field of the given reward video ad, whose name is built from
   * the two arrays below.
   */
  public static final BaseAdInfo getRewardAdInfo(RewardVideoAdImpl impl) {
    Checks.checkNotNullParameter(impl);
    // The first array holds the encoded name bytes and is XORed in place, so it is rebuilt on each
    // call; the second is the key.
    byte[] byteArray1 = new byte[] { 59, -92, -107, -92, -104, 85, 82 };
    byte[] byteArray2 = new byte[] { 86, -27, -15, -19, -10, 51, 61 };
    // XOR-decode the field name with the repeating key
    int i = 0;
    int j = 0;
    // Byte i is XORed with key byte j, and j wraps to 0 when it reaches the key length; here both
    // lengths are 7, so the wrap never fires.
    while (i < 7) {
      if (j >= 7) {
        j = 0;
      }
      byteArray1[i] ^= byteArray2[j];
      i++;
      j++;
    }
    // The XORed bytes are read as UTF-8, so the result must be valid UTF-8 to match a real field
    // name.
    String str = new String(byteArray1, StandardCharsets.UTF_8);
    FieldValueHolder fieldValueHolder;
    try {
      Field f;
      try {
        // getField only finds public fields, though inherited ones count, so non-public fields
        // fall through to the catch.
        f = RewardVideoAdImpl.class.getField(str);
      } catch (NoSuchFieldException e) {
        // fall back to declared fields up the class hierarchy
        Class<?> cls = RewardVideoAdImpl.class;
        while (true) {
          try {
            // getDeclaredField sees fields of any access but only those declared on cls itself, so
            // the loop moves up one superclass at a time.
            f = FieldValueHolder.makeAccessible(cls.getDeclaredField(str));
            break;
          } catch (NoSuchFieldException e1) {
            cls = cls.getSuperclass();
            // A null superclass means the search went past Object without a match; the rethrow
            // carries the first getField exception, not the last getDeclaredField one.
            if (cls == null) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      // Reads the field on impl; this throws if the field's type is primitive only through the
      // later cast, since get boxes primitives.
      Object fieldValue = f.get(impl);
      fieldValueHolder = new FieldValueHolder(fieldValue);
    } catch (Exception e) {
      // Inner RuntimeExceptions from the hierarchy search are caught here too and wrapped again,
      // so callers see the class name as the outer message.
      throw new RuntimeException(RewardVideoAdImpl.class.getName(), e);
    }
    // The null check and the cast sit outside the try, so a ClassCastException from a field of
    // another type reaches the caller unwrapped.
    Object value = fieldValueHolder.value;
    Checks.checkNotNullValue(value);
    return (BaseAdInfo)value;
  }
  
  /**
   * Returns a String field of the reward video ad, found by the same public-then-declared lookup
   * as getRewardAdInfo.
   */
  public static final String getRewardAdToken(RewardVideoAdImpl impl) {
    Checks.checkNotNullParameter(impl);
    byte[] byteArray1 = new byte[] { 109, 42, 15 };
    byte[] byteArray2 = new byte[] { 0, 99, 107, 98, 58, -121, 115, -101 };
    // XOR-decode the field name with the repeating key
    int i = 0;
    int j = 0;
    // The key has 8 bytes but the name only 3, so j stops at 3 and only the first 3 key bytes are
    // used.
    while (i < 3) {
      if (j >= 8) {
        j = 0;
      }
      byteArray1[i] ^= byteArray2[j];
      i++;
      j++;
    }
    String str = new String(byteArray1, StandardCharsets.UTF_8);
    FieldValueHolder fieldValueHolder;
    try {
      Field f;
      try {
        f = RewardVideoAdImpl.class.getField(str);
      } catch (NoSuchFieldException e) {
        // fall back to declared fields up the class hierarchy
        Class<?> cls = RewardVideoAdImpl.class;
        while (true) {
          try {
            f = FieldValueHolder.makeAccessible(cls.getDeclaredField(str));
            break;
          } catch (NoSuchFieldException e1) {
            cls = cls.getSuperclass();
            if (cls == null) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      // Any failure in lookup or read below is wrapped with the reward video class name, matching
      // getRewardAdInfo.
      Object fieldValue = f.get(impl);
      fieldValueHolder = new FieldValueHolder(fieldValue);
    } catch (Exception e) {
      throw new RuntimeException(RewardVideoAdImpl.class.getName(), e);
    }
    Object value = fieldValueHolder.value;
    Checks.checkNotNullValue(value);
    // A non-String field value throws ClassCastException here rather than the wrapped
    // RuntimeException.
    return (String)value;
  }
  
  /**
   * Returns a String field of the reward video ad; only the name bytes and key differ from
   * getRewardAdToken.
   */
  public static final String getRewardAdCode(RewardVideoAdImpl impl) {
    Checks.checkNotNullParameter(impl);
    byte[] byteArray1 = new byte[] { -122, -69, -37, 9, -125 };
    byte[] byteArray2 = new byte[] { -21, -18, -85, 64, -25, -106, 45, -26, 86, -121, -75 };
    // XOR-decode the field name with the repeating key
    int i = 0;
    int j = 0;
    // With a 5-byte name and an 11-byte key, j reaches only 5, so the wrap to 0 never fires.
    while (i < 5) {
      if (j >= 11) {
        j = 0;
      }
      byteArray1[i] ^= byteArray2[j];
      i++;
      j++;
    }
    String str = new String(byteArray1, StandardCharsets.UTF_8);
    FieldValueHolder fieldValueHolder;
    try {
      Field f;
      try {
        f = RewardVideoAdImpl.class.getField(str);
      } catch (NoSuchFieldException e) {
        // fall back to declared fields up the class hierarchy
        Class<?> cls = RewardVideoAdImpl.class;
        while (true) {
          try {
            f = FieldValueHolder.makeAccessible(cls.getDeclaredField(str));
            break;
          } catch (NoSuchFieldException e1) {
            cls = cls.getSuperclass();
            if (cls == null) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      Object fieldValue = f.get(impl);
      fieldValueHolder = new FieldValueHolder(fieldValue);
    } catch (Exception e) {
      throw new RuntimeException(RewardVideoAdImpl.class.getName(), e);
    }
    Object value = fieldValueHolder.value;
    Checks.checkNotNullValue(value);
    return (String)value;
  }
  
  /**
   * Returns the BaseAdInfo field of an interstitial ad, using the same decode, lookup and cast
   * steps as getRewardAdInfo.
   */
  public static final BaseAdInfo getInterstitialAdInfo(InterstitialAdImpl impl) {
    Checks.checkNotNullParameter(impl);
    byte[] byteArray1 = new byte[] { 58, -23, 66, -28, -91, -34, 47 };
    byte[] byteArray2 = new byte[] { 87, -88, 38, -83, -53, -72, 64, 124, 58, -33, 44, 20, 78, -98, -107, 71 };
    // XOR-decode the field name with the repeating key
    int i = 0;
    int j = 0;
    // The 7 name bytes use key bytes 0 to 6 of 16, so the key never wraps.
    while (i < 7) {
      if (j >= 16) {
        j = 0;
      }
      byteArray1[i] ^= byteArray2[j];
      i++;
      j++;
    }
    String str = new String(byteArray1, StandardCharsets.UTF_8);
    FieldValueHolder fieldValueHolder;
    try {
      Field f;
      try {
        f = InterstitialAdImpl.class.getField(str);
      } catch (NoSuchFieldException e) {
        // fall back to declared fields up the class hierarchy
        Class<?> cls = InterstitialAdImpl.class;
        while (true) {
          try {
            f = FieldValueHolder.makeAccessible(cls.getDeclaredField(str));
            break;
          } catch (NoSuchFieldException e1) {
            cls = cls.getSuperclass();
            if (cls == null) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      Object fieldValue = f.get(impl);
      fieldValueHolder = new FieldValueHolder(fieldValue);
    } catch (Exception e) {
      throw new RuntimeException(InterstitialAdImpl.class.getName(), e);
    }
    Object value = fieldValueHolder.value;
    Checks.checkNotNullValue(value);
    return (BaseAdInfo)value;
  }
  
  /**
   * Returns a String field of an interstitial ad by the same steps as the other token readers.
   */
  public static final String getInterstitialAdToken(InterstitialAdImpl impl) {
    Checks.checkNotNullParameter(impl);
    byte[] byteArray1 = new byte[] { -102, -68, 11, -55, 78 };
    byte[] byteArray2 = new byte[] { -9, -23, 123, -128, 42, 23, 51, 58, 41, -101 };
    // XOR-decode the field name with the repeating key
    int i = 0;
    int j = 0;
    // Five name bytes against a 10-byte key use only key bytes 0 to 4.
    while (i < 5) {
      if (j >= 10) {
        j = 0;
      }
      byteArray1[i] ^= byteArray2[j];
      i++;
      j++;
    }
    String str = new String(byteArray1, StandardCharsets.UTF_8);
    FieldValueHolder fieldValueHolder;
    try {
      Field f;
      try {
        f = InterstitialAdImpl.class.getField(str);
      } catch (NoSuchFieldException e) {
        // fall back to declared fields up the class hierarchy
        Class<?> cls = InterstitialAdImpl.class;
        while (true) {
          try {
            f = FieldValueHolder.makeAccessible(cls.getDeclaredField(str));
            break;
          } catch (NoSuchFieldException e1) {
            cls = cls.getSuperclass();
            if (cls == null) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      Object fieldValue = f.get(impl);
      fieldValueHolder = new FieldValueHolder(fieldValue);
    } catch (Exception e) {
      throw new RuntimeException(InterstitialAdImpl.class.getName(), e);
    }
    Object value = fieldValueHolder.value;
    Checks.checkNotNullValue(value);
    return (String)value;
  }
  
  /**
   * Returns the BaseAdInfo field of a banner ad; this is the one method whose name is longer than
   * its key.
   */
  public static final BaseAdInfo getBannerAdInfo(BannerAdImpl impl) {
    Checks.checkNotNullParameter(impl);
    byte[] byteArray1 = new byte[] { -73, 49, -60, -32, -74, 30, 72, -70, -68, -66, 59, -33, -12, -85 };
    byte[] byteArray2 = new byte[] { -38, 114, -79, -110, -60, 123, 38, -50, -3 };
    // XOR-decode the field name with the repeating key
    int i = 0;
    int j = 0;
    // With 14 name bytes and a 9-byte key, j hits 9 after byte 8, so byte 9 uses key byte 0 again
    // and bytes 9 to 13 reuse key bytes 0 to 4.
    while (i < 14) {
      if (j >= 9) {
        j = 0;
      }
      byteArray1[i] ^= byteArray2[j];
      i++;
      j++;
    }
    String str = new String(byteArray1, StandardCharsets.UTF_8);
    FieldValueHolder fieldValueHolder;
    try {
      Field f;
      try {
        f = BannerAdImpl.class.getField(str);
      } catch (NoSuchFieldException e) {
        // fall back to declared fields up the class hierarchy
        Class<?> cls = BannerAdImpl.class;
        while (true) {
          try {
            f = FieldValueHolder.makeAccessible(cls.getDeclaredField(str));
            break;
          } catch (NoSuchFieldException e1) {
            cls = cls.getSuperclass();
            if (cls == null) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      Object fieldValue = f.get(impl);
      fieldValueHolder = new FieldValueHolder(fieldValue);
    } catch (Exception e) {
      throw new RuntimeException(BannerAdImpl.class.getName(), e);
    }
    Object value = fieldValueHolder.value;
    Checks.checkNotNullValue(value);
    // As in the other readers, the cast is unchecked until here, so a field of another type fails
    // at this line.
    return (BaseAdInfo)value;
  }
  
  /**
   * Returns a String field of a banner ad; the 5-byte name and 6-byte key mean the last key byte
   * is never used.
   */
  public static final String getBannerAdToken(BannerAdImpl impl) {
    Checks.checkNotNullParameter(impl);
    byte[] byteArray1 = new byte[] { 55, 112, -61, 16, -62 };
    byte[] byteArray2 = new byte[] { 90, 37, -77, 89, -90, 42 };
    // XOR-decode the field name with the repeating key
    int i = 0;
    int j = 0;
    // The loop runs once per name byte, so the length bound must match the first array's size or
    // it throws ArrayIndexOutOfBoundsException.
    while (i < 5) {
      if (j >= 6) {
        j = 0;
      }
      byteArray1[i] ^= byteArray2[j];
      i++;
      j++;
    }
    String str = new String(byteArray1, StandardCharsets.UTF_8);
    FieldValueHolder fieldValueHolder;
    try {
      Field f;
      try {
        f = BannerAdImpl.class.getField(str);
      } catch (NoSuchFieldException e) {
        // fall back to declared fields up the class hierarchy
        Class<?> cls = BannerAdImpl.class;
        while (true) {
          try {
            f = FieldValueHolder.makeAccessible(cls.getDeclaredField(str));
            break;
          } catch (NoSuchFieldException e1) {
            cls = cls.getSuperclass();
            if (cls == null) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      Object fieldValue = f.get(impl);
      fieldValueHolder = new FieldValueHolder(fieldValue);
    } catch (Exception e) {
      throw new RuntimeException(BannerAdImpl.class.getName(), e);
    }
    Object value = fieldValueHolder.value;
    Checks.checkNotNullValue(value);
    return (String)value;
  }
  
  /**
   * Returns the BaseAdInfo field of a template ad by the same steps as the other info readers.
   */
  public static final BaseAdInfo getTemplateAdInfo(TemplateAdImpl impl) {
    Checks.checkNotNullParameter(impl);
    byte[] byteArray1 = new byte[] { 29, 91, 116, 13, 28, -31, 56 };
    byte[] byteArray2 = new byte[] { 112, 26, 16, 68, 114, -121, 87, -92, -119 };
    // XOR-decode the field name with the repeating key
    int i = 0;
    int j = 0;
    // Seven name bytes against a 9-byte key use key bytes 0 to 6, so j never wraps.
    while (i < 7) {
      if (j >= 9) {
        j = 0;
      }
      byteArray1[i] ^= byteArray2[j];
      i++;
      j++;
    }
    String str = new String(byteArray1, StandardCharsets.UTF_8);
    FieldValueHolder fieldValueHolder;
    try {
      Field f;
      try {
        f = TemplateAdImpl.class.getField(str);
      } catch (NoSuchFieldException e) {
        // fall back to declared fields up the class hierarchy
        Class<?> cls = TemplateAdImpl.class;
        while (true) {
          try {
            f = FieldValueHolder.makeAccessible(cls.getDeclaredField(str));
            break;
          } catch (NoSuchFieldException e1) {
            cls = cls.getSuperclass();
            if (cls == null) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      Object fieldValue = f.get(impl);
      fieldValueHolder = new FieldValueHolder(fieldValue);
    } catch (Exception e) {
      throw new RuntimeException(TemplateAdImpl.class.getName(), e);
    }
    Object value = fieldValueHolder.value;
    Checks.checkNotNullValue(value);
    return (BaseAdInfo)value;
  }
  
  /**
   * Returns a String field of a template ad; name and key are both 5 bytes, so each name byte
   * pairs with the key byte at the same index.
   */
  public static final String getTemplateAdToken(TemplateAdImpl impl) {
    Checks.checkNotNullParameter(impl);
    byte[] byteArray1 = new byte[] { -59, 23, -47, -22, 65 };
    byte[] byteArray2 = new byte[] { -88, 66, -95, -93, 37 };
    // XOR-decode the field name with the repeating key
    int i = 0;
    int j = 0;
    // Because the two lengths are equal, j reaches 5 only as the loop ends, and the wrap check
    // never fires.
    while (i < 5) {
      if (j >= 5) {
        j = 0;
      }
      byteArray1[i] ^= byteArray2[j];
      i++;
      j++;
    }
    String str = new String(byteArray1, StandardCharsets.UTF_8);
    FieldValueHolder fieldValueHolder;
    try {
      Field f;
      try {
        f = TemplateAdImpl.class.getField(str);
      } catch (NoSuchFieldException e) {
        // fall back to declared fields up the class hierarchy
        Class<?> cls = TemplateAdImpl.class;
        while (true) {
          try {
            f = FieldValueHolder.makeAccessible(cls.getDeclaredField(str));
            break;
          } catch (NoSuchFieldException e1) {
            cls = cls.getSuperclass();
            if (cls == null) {
              throw new RuntimeException(e);
            }
          }
        }
      }
      // The field is read from impl itself, so the value belongs to this instance unless the field
      // is static.
      Object fieldValue = f.get(impl);
      fieldValueHolder = new FieldValueHolder(fieldValue);
    } catch (Exception e) {
      // Failures are rethrown with the TemplateAdImpl class name, even when the field was declared
      // on a superclass.
      throw new RuntimeException(TemplateAdImpl.class.getName(), e);
    }
    Object value = fieldValueHolder.value;
    Checks.checkNotNullValue(value);
    // The value is null-checked before the cast, so a null field fails in Checks rather than being
    // returned.
    return (String)value;
  }
}
