/*
 * Accepts an RTMDataAdapter and rejects null, but keeps no reference to it and exposes nothing
 * beyond the DataAdapterSource type.
 */
package app.rtm.provider;

import com.allalix.cp.dataadapter.RTMDataAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DataAdapterHolder implements DataAdapterSource {
  public DataAdapterHolder(RTMDataAdapter adapter) {
    if (adapter == null) {
      Intrinsics.checkParameterIsNotNull(adapter, "rtmDataAdapter");
      throw null;
    }
  }
}
