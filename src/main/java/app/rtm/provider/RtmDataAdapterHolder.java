/*
 * Wraps a non-null RTMDataAdapter in a final field so it can be passed around as a
 * DataAdapterSource; a null adapter throws at construction.
 */
package app.rtm.provider;

import com.allalix.cp.dataadapter.RTMDataAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RtmDataAdapterHolder implements DataAdapterSource {
  public final RTMDataAdapter adapter;

  public RtmDataAdapterHolder(RTMDataAdapter rtmDataAdapter) {
    if (rtmDataAdapter == null) {
      Intrinsics.checkParameterIsNotNull(rtmDataAdapter, "rtmDataAdapter");
      throw null;
    }
    adapter = rtmDataAdapter;
  }
}
