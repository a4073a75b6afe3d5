/*
 * Handles a submit click: reads the complaint field, then dismisses the dialog if text was
 * entered, otherwise shows a short toast.
 */
package com.dravotec.huixue.library.utils.kefu

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.dravotec.huixue.library.R
import kotlin.jvm.internal.Ref

class ComplaintSubmitLambda1(private val thisApply: View, private val complaintType: Ref.ObjectRef<*>, private val dialog: ComplaintDialog?, private val contextInlined: Context) : Function1<View, Unit> {
  override fun invoke(it: View) {
  val message = thisApply.findViewById<EditText>(R.id.complaintEt).text.toString()
  // Only empty text fails; whitespace such as "  " counts as entered.
  if (message.isNotEmpty()) {
  run {
  dialog?.dismiss()
  }
  } else {
  // Complaint text is required.
  run {
  run {
  Toast.makeText(contextInlined, "请输入投诉内容", Toast.LENGTH_SHORT).show()
  }
  }
  }
  }
}
