/*
 * Abstract holder of floor map data in public, mutable fields, with no methods of its own.
 */
package app.floor.map;

import android.graphics.Point;

import java.util.HashMap;
import java.util.Map;

public abstract class FloorMapBase {
    /**
     * Every array field starts null until a subclass or caller assigns it.
     */
    public Point[] points;
    public Point[][] pointGroups;
    public String[] labels;
    public int[] routeCodes;
    public int[][] groupIds;
    public int level = 3;
    public int[][] adjacency;
    public int[][] links;
    public Map<Integer, Integer> pairMap = new HashMap<>();
    public Map<Integer, Integer> codeMap = new HashMap<>();
}
