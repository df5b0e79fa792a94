/*
 * Stand-in for QuadFlask's colour picker (com.flask.colorpicker, served only from JitPack): only
 * the wheel types the app names; the stand-in's dialog draws no wheel.
 */
package com.flask.colorpicker;

/**
 * Not a View here, unlike the library's.
 */
public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
