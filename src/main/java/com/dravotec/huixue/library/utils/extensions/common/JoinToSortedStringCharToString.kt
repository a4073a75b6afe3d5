/*
 * Turns one Char into a one-character String as a reusable function object.
 */
package com.dravotec.huixue.library.utils.extensions.common

object JoinToSortedStringCharToString : Function1<Char, String> {
  override fun invoke(p1: Char): String {
  return p1.toString();
  }
}
