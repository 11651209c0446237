package report2

import shape.ShapeDrawableBuilder

// The report sheet's calls on the shape builder, named as the sheet names them.

internal fun ShapeDrawableBuilder.cornerRadius(radius: Float, dp: Boolean): ShapeDrawableBuilder = setCornerRadius(radius, dp)

internal fun ShapeDrawableBuilder.strokeColor(colorRes: Int, widthDp: Float): ShapeDrawableBuilder = setStroke(colorRes, widthDp)
