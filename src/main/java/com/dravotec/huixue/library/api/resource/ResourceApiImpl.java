/*
 * Implementation of ResourceApi that the router registers under a fixed path, so it can be looked
 * up by that path.
 */
package com.dravotec.huixue.library.api.resource;

import android.content.Context;

import com.dravotec.huixue.library.router.ResourceApi;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/hx_resource/default")
public final class ResourceApiImpl implements ResourceApi {

  @Override
  public void init(Context context) {

  }
}
