package com.dravotec.huixue.library.utils.kefu

import android.app.Dialog
import android.content.Context

/**
 * The customer-service complaint dialog; its submit and close clicks dismiss it.
 */
class ComplaintDialog(context: Context) : Dialog(context)
