/*
 * A mutable holder of shape drawing settings, with setters that return this so that calls can be
 * chained. It starts as a brush shape with corner radius 25, no stroke color and a black fill.
 */
package com.google.android.greetings;

import android.graphics.Color;

import ja.burhanrashid52.photoeditor.shape.ShapeType;

public final class ShapeBuilder {

    /**
     * Its only instance; the private constructor blocks others, and the class has no members.
     */
    public static final Companion Companion = new Companion();

    private ShapeType shapeType = ShapeType.Brush.INSTANCE;
    private float cornerRadius = 25.0f;
    /**
     * Integer so that null can mean no stroke color is set; setStrokeColor(null) resets it.
     */
    private Integer strokeColor = null;
    private int fillColor = Color.BLACK;

    public final int getFillColor() {
        return this.fillColor;
    }

    public final Integer getStrokeColor() {
        return this.strokeColor;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final ShapeType getShapeType() {
        return this.shapeType;
    }

    public final ShapeBuilder setFillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public final ShapeBuilder setStrokeColor(Integer color) {
        this.strokeColor = color;
        return this;
    }

    /**
     * The radius is stored as given, with no range check.
     */
    public final ShapeBuilder setCornerRadius(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public final ShapeBuilder setShapeType(ShapeType shape) {
        this.shapeType = shape;
        return this;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
