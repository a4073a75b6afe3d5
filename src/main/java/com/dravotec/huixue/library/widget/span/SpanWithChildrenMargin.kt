package com.dravotec.huixue.library.widget.span

import app.span.SpanGroup

// Appends a single space as the margin between child spans
object SpanWithChildrenMargin : (SpanGroup) -> Unit {
  override fun invoke(group: SpanGroup) {
    group.addText(" ")
  }
}
