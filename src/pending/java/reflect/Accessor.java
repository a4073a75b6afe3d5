package reflect;

import app.common.base.internal.AndroidVersion;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflected members accessible. The implementation is picked once, by version.
 */
public abstract class Accessor {
  public abstract void makeAccessible(AccessibleObject ao);

  /**
   * The implementation is chosen once, when the class loads; below SDK 9 the legacy accessor is
   * used.
   */
  public static final Accessor INSTANCE =
      AndroidVersion.sdkInt < 9 ? new LegacyAccessor() : new ModernAccessor();
}
