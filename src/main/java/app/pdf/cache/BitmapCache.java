/*
 * Process-wide cache of int pixel arrays held through soft references and keyed by Integer;
 * currentSize counts bytes. trimToSize removes entries in map iteration order until the count is
 * at or below the limit.
 */
package app.pdf.cache;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class BitmapCache {
  public ConcurrentMap<Integer, SoftReference<int[]>> entries = new ConcurrentHashMap();

  public int currentSize;

  public static class Holder {
    public static final BitmapCache INSTANCE = new BitmapCache();
  }

  public final synchronized void trimToSize(int maxSize) {
    Iterator itor = entries.keySet().iterator();

    while (itor.hasNext() && currentSize > maxSize) {
      Integer key = (Integer) itor.next();
      SoftReference<int[]> ref = entries.get(key);
      itor.remove();
      if (ref != null) {
        int[] value = ref.get();
        if (value != null) {
          // Four bytes per int: an entry of 1000 ints lowers the count by 4000. A cleared
          // reference lowers nothing.
          currentSize -= value.length * 4;
        }
      }
    }
  }
}
