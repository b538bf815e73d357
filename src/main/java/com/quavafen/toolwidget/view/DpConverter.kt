package com.quavafen.toolwidget.view

private val Int.dp: Int
    get() = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        android.content.res.Resources.getSystem().displayMetrics
    ).toInt()
