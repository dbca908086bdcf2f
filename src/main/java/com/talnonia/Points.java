/*
 * Holds a pair of integers, i and j, as public mutable fields.
 */
package com.talnonia;

public class Points {
    public int i, j;

    public Points(int i, int j) {
        this.i = i;
        this.j = j;
    }
}
