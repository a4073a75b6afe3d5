/*
 * Image view whose measured size is a set proportion of the width it is offered, and whose drawing
 * is clipped to a rounded rectangle. The constructor reads the two ratios and the corner radius
 * from layout attributes. onMeasure turns the offered width into both dimensions, and onDraw
 * rebuilds the shared path and clips the canvas before the image is drawn. The setters only store
 * a ratio, so it applies on the next measure pass.
 */
package com.dravotec.huixue.lesson.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import app.core.base.lesson.Styleable;

public final class ProportionImageView extends AppCompatImageView {

  public float cornerRadius = 12.0f;

  @NonNull public final Path path = new Path();

  public float ratioHeight = 1.0f;
  public float ratioWidth = 1.0f;

  public ProportionImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProportionImageView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, Styleable.ProportionImageView);
    // Missing attributes default to a ratio of 1 and a radius of 0, and a radius of 0 turns
    // clipping off in onDraw.
    ratioWidth =
        typedArray.getFloat(Styleable.ProportionImageView_ratio_width, 1.0f);
    ratioHeight =
        typedArray.getFloat(Styleable.ProportionImageView_ratio_height, 1.0f);
    cornerRadius =
        typedArray.getDimension(Styleable.ProportionImageView_corner_radius, 0f);
    typedArray.recycle();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    // Both sides scale the spec's width and the spec's height is ignored, e.g. width 600,
    // ratioWidth 1 and ratioHeight 0.75 give 600 by 450.
    setMeasuredDimension((int) (width * ratioWidth), (int) (width * ratioHeight));
  }

  @Override
  public void onDraw(@NonNull Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    float radius = cornerRadius;
    if (radius > 0f && width >= radius && height > radius) {
      // The path is rebuilt from the current size on every draw, and each corner is a quadratic
      // curve whose control point is the rectangle's corner.
      path.reset();
      path.moveTo(radius, 0f);
      path.lineTo(width - cornerRadius, 0f);
      path.quadTo(width, 0f, width, cornerRadius);
      path.lineTo(width, height - cornerRadius);
      path.quadTo(width, height, width - cornerRadius, height);
      path.lineTo(cornerRadius, height);
      path.quadTo(0f, height, 0f, height - cornerRadius);
      path.lineTo(0f, cornerRadius);
      path.quadTo(0f, 0f, cornerRadius, 0f);
      // Clipping before super.onDraw keeps the image inside the rounded outline.
      canvas.clipPath(path);
    }
    super.onDraw(canvas);
  }

  public final void setRatioHeight(float ratioHeight) {
    this.ratioHeight = ratioHeight;
  }

  public final void setRatioWidth(float ratioWidth) {
    this.ratioWidth = ratioWidth;
  }
}
