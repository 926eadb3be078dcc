/*
 * Plain holder of four public int edges that callers set directly; a fresh instance reports every
 * side as -1.
 */
package app.beacon;

/**
 * A rectangle on the map in image pixels, around where one beacon's signal places the person. A
 * new one has all four sides at -1, which calcPosition reads as "not set yet".
 */
public class CoordRect {
    public int left = -1;
    public int top = -1;
    public int right = -1;
    public int bottom = -1;
}
