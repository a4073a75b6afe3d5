/*
 * Executor with exactly one worker and an unbounded queue, so submitted tasks run one at a time in
 * submission order.
 */
package app.net.socket;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SingleThreadExecutor extends ThreadPoolExecutor {
  public SingleThreadExecutor() {
    super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
  }
}
