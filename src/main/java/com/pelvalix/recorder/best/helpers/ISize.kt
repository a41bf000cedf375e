/*
 * Lets a type report its width and height as two integers.
 */
package com.pelvalix.recorder.best.helpers

interface ISize {
    fun width(): Int
    fun height(): Int
}
