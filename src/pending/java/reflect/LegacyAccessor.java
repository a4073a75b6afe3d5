/*
 * Accessor variant that unlocks a reflected member by calling setAccessible(true) on it directly.
 */
package reflect;

import java.lang.reflect.AccessibleObject;

public final class LegacyAccessor extends Accessor {
  @Override
  public void makeAccessible(AccessibleObject ao) {
    ao.setAccessible(true);
  }
}
