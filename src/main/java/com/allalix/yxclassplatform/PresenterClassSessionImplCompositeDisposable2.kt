/*
 * Function object that returns a fresh, empty CompositeDisposable on every call.
 */
package com.allalix.yxclassplatform

import io.reactivex.disposables.CompositeDisposable

class PresenterClassSessionImplCompositeDisposable2() : () -> CompositeDisposable {


  override fun invoke(): CompositeDisposable {
    return CompositeDisposable()
  }
}
