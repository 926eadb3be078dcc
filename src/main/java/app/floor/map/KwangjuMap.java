/*
 * Defines the Kwangju floor by filling the inherited FloorMapBase fields in the constructor, plus
 * two static helpers that test node ids. FloorOneNodes holds 71 fixed coordinates split by
 * position. The first 43 make mainPoints, the only pointGroups entry, and the last 28 make points.
 * Ids 3001 to 3043 reach a groupIds row through codeMap, and adjacency joins those rows.
 * routeCodes, labels and links refer to positions in points instead, so an index in one graph
 * means something different in the other.
 */
package app.floor.map;

import android.graphics.Point;

/**
 * Kwangju station map. The constructor builds two separate graphs: adjacency over the rows of
 * groupIds, and links over points.
 */
public class KwangjuMap extends FloorMapBase {

    /**
     * Interface fields are implicitly public static final, so every KwangjuMap instance shares
     * these same Point objects.
     */
    public interface FloorOneNodes {

        /**
         * Point has public, writable x and y. Changing a field here moves that node in mainPoints
         * or points for every instance, so an edit must replace the Point rather than change it.
         */
        Point floorOneNode01 = new Point(1346, 1695);
        Point floorOneNode02 = new Point(1341, 1837);
        Point floorOneNode03 = new Point(1192, 1688);
        Point floorOneNode04 = new Point(1197, 1843);
        Point floorOneNode05 = new Point(1030, 1684);
        Point floorOneNode06 = new Point(1027, 1823);
        Point floorOneNode07 = new Point(866, 1676);
        Point floorOneNode08 = new Point(861, 1813);
        Point floorOneNode09 = new Point(702, 1677);
        Point floorOneNode10 = new Point(730, 1876);
        Point floorOneNode11 = new Point(666, 1813);
        Point floorOneNode12 = new Point(527, 1725);
        Point floorOneNode13 = new Point(433, 1704);
        Point floorOneNode14 = new Point(630, 1845);
        Point floorOneNode15 = new Point(531, 1851);
        Point floorOneNode16 = new Point(583, 1683);
        Point floorOneNode17 = new Point(613, 1493);
        Point floorOneNode18 = new Point(615, 1328);
        Point floorOneNode19 = new Point(557, 1241);
        Point floorOneNode20 = new Point(370, 1135);
        Point floorOneNode21 = new Point(444, 1260);
        Point floorOneNode22 = new Point(485, 1364);
        Point floorOneNode23 = new Point(503, 1486);
        Point floorOneNode24 = new Point(439, 1440);
        Point floorOneNode25 = new Point(322, 1699);
        Point floorOneNode26 = new Point(225, 1702);
        Point floorOneNode27 = new Point(143, 1576);
        Point floorOneNode28 = new Point(195, 1469);
        Point floorOneNode29 = new Point(237, 1365);
        Point floorOneNode30 = new Point(275, 1167);
        Point floorOneNode31 = new Point(364, 1028);
        Point floorOneNode32 = new Point(271, 856);
        Point floorOneNode33 = new Point(112, 589);
        Point floorOneNode34 = new Point(342, 756);
        Point floorOneNode35 = new Point(476, 653);
        Point floorOneNode36 = new Point(707, 573);
        Point floorOneNode37 = new Point(714, 318);
        Point floorOneNode38 = new Point(704, 142);
        Point floorOneNode39 = new Point(862, 140);
        Point floorOneNode40 = new Point(1185, 156);
        Point floorOneNode41 = new Point(1338, 152);
        Point floorOneNode42 = new Point(1403, 152);
        /**
         * node43 closes mainPoints, and node44 opens points. Inserting a node into either array
         * shifts every later index, and routeCodes, links, groupIds and codeMap would then have to
         * be renumbered to match.
         */
        Point floorOneNode43 = new Point(1418, 363);
        /**
         * Node N sits at points[N-44]. For example, node60 is points[16], which is the value
         * routeCodes[0] gives for the first label. Likewise node53 is points[9] for the second
         * label and node44 is points[0] for the third.
         */
        Point floorOneNode44 = new Point(1425, 160);
        Point floorOneNode45 = new Point(1425, 145);
        Point floorOneNode46 = new Point(1335, 350);
        Point floorOneNode47 = new Point(1335, 145);
        Point floorOneNode48 = new Point(1180, 350);
        Point floorOneNode49 = new Point(1180, 145);
        Point floorOneNode50 = new Point(700, 145);
        Point floorOneNode51 = new Point(700, 600);
        Point floorOneNode52 = new Point(350, 710);
        Point floorOneNode53 = new Point(137, 616);
        Point floorOneNode54 = new Point(340, 870);
        Point floorOneNode55 = new Point(340, 1045);
        Point floorOneNode56 = new Point(520, 1045);
        Point floorOneNode57 = new Point(555, 1140);
        Point floorOneNode58 = new Point(340, 1300);
        Point floorOneNode59 = new Point(555, 1300);
        Point floorOneNode60 = new Point(160, 1720);
        Point floorOneNode61 = new Point(555, 1720);
        Point floorOneNode62 = new Point(715, 1720);
        /**
         * Nodes 63, 65, 67, 69 and 71 share y 1570 and are points 19, 21, 23, 25 and 27, the
         * routeCodes values for the five 승강장 labels. In links, each one hangs off the y 1720 node
         * just before it, for example row 19 lists only 18.
         */
        Point floorOneNode63 = new Point(715, 1570);
        Point floorOneNode64 = new Point(870, 1720);
        Point floorOneNode65 = new Point(870, 1570);
        Point floorOneNode66 = new Point(1030, 1720);
        Point floorOneNode67 = new Point(1030, 1570);
        Point floorOneNode68 = new Point(1190, 1720);
        Point floorOneNode69 = new Point(1190, 1570);
        Point floorOneNode70 = new Point(1345, 1720);
        /**
         * node71 is points[27], the highest value that links and routeCodes may use. Its links row
         * lists only 26, so it is a dead end reached through node70.
         */
        Point floorOneNode71 = new Point(1345, 1570);
    }

    // True when one id is at most 10 and the other is above 10.
    public static boolean isOtherSide(int nodeA, int nodeB) {
        // For example, (10, 11) gives true, while (3, 7) and (12, 40) give false. Equal ids always
        // give false.
        return (nodeA <= 10) ^ (nodeB <= 10);
    }

    /**
     * Returns true for every id, including negative or out-of-range ones. The argument is never
     * read.
     */
    public static boolean isAccepted(int floorNodeId) {
        return true;
    }

    /**
     * Holds nodes 01 to 43, so valid indexes run from 0 to 42. This is the only group in
     * pointGroups.
     */
    public static final Point[] mainPoints = new Point[] {
            FloorOneNodes.floorOneNode01, FloorOneNodes.floorOneNode02, FloorOneNodes.floorOneNode03,
            FloorOneNodes.floorOneNode04, FloorOneNodes.floorOneNode05,
            FloorOneNodes.floorOneNode06, FloorOneNodes.floorOneNode07, FloorOneNodes.floorOneNode08,
            FloorOneNodes.floorOneNode09, FloorOneNodes.floorOneNode10,
            FloorOneNodes.floorOneNode11, FloorOneNodes.floorOneNode12, FloorOneNodes.floorOneNode13,
            FloorOneNodes.floorOneNode14, FloorOneNodes.floorOneNode15,
            FloorOneNodes.floorOneNode16, FloorOneNodes.floorOneNode17, FloorOneNodes.floorOneNode18,
            FloorOneNodes.floorOneNode19, FloorOneNodes.floorOneNode20,
            FloorOneNodes.floorOneNode21, FloorOneNodes.floorOneNode22, FloorOneNodes.floorOneNode23,
            FloorOneNodes.floorOneNode24, FloorOneNodes.floorOneNode25,
            FloorOneNodes.floorOneNode26, FloorOneNodes.floorOneNode27, FloorOneNodes.floorOneNode28,
            FloorOneNodes.floorOneNode29, FloorOneNodes.floorOneNode30,
            FloorOneNodes.floorOneNode31, FloorOneNodes.floorOneNode32, FloorOneNodes.floorOneNode33,
            FloorOneNodes.floorOneNode34, FloorOneNodes.floorOneNode35,
            FloorOneNodes.floorOneNode36, FloorOneNodes.floorOneNode37, FloorOneNodes.floorOneNode38,
            FloorOneNodes.floorOneNode39, FloorOneNodes.floorOneNode40,
            FloorOneNodes.floorOneNode41, FloorOneNodes.floorOneNode42, FloorOneNodes.floorOneNode43
    };

    /**
     * Level is not assigned here, so it keeps the default of 3 from FloorMapBase.
     */
    public KwangjuMap() {
        // There is a single group, so pointGroups[0] is mainPoints.
        pointGroups = new Point[][] {
                mainPoints
        };
        // Row i holds the ids of group i. adjacency uses the same row indexes, so both arrays must
        // keep 16 rows in the same order.
        groupIds = new int[][] {
                new int[] {3001, 3002},
                new int[] {3003, 3004},
                new int[] {3005, 3006},
                new int[] {3007, 3008},
                new int[] {3009, 3010, 3011},
                new int[] {3012, 3013, 3014, 3015},
                new int[] {3025, 3026},
                new int[] {3016, 3017},
                new int[] {3018, 3022, 3023, 3024},
                new int[] {3027, 3028, 3029},
                new int[] {3019, 3021},
                new int[] {3020, 3030, 3031},
                new int[] {3032, 3033},
                new int[] {3034, 3035, 3036},
                new int[] {3037, 3038, 3039},
                new int[] {3040, 3041, 3042, 3043}
        };
        // The graph is undirected: each edge is listed in both rows, for example row 6 has 9 and
        // row 9 has 6. Rows 0, 6 and 15 each have a single neighbour.
        adjacency = new int[][] {
                new int[] {1},
                new int[] {0, 2},
                new int[] {1, 3},
                new int[] {2, 4},
                new int[] {3, 5, 7},
                new int[] {4, 7},
                new int[] {9},
                new int[] {4, 5, 8},
                new int[] {7, 9, 10},
                new int[] {6, 8, 11},
                new int[] {8, 11},
                new int[] {9, 10, 12},
                new int[] {11, 13},
                new int[] {12, 14},
                new int[] {13, 15},
                new int[] {14}
        };

        // Holds nodes 44 to 71, 28 points in all. links has one row per point here, so its values
        // must stay within 0 to 27.
        points = new Point[] {
                FloorOneNodes.floorOneNode44, FloorOneNodes.floorOneNode45, FloorOneNodes.floorOneNode46,
                FloorOneNodes.floorOneNode47, FloorOneNodes.floorOneNode48,
                FloorOneNodes.floorOneNode49, FloorOneNodes.floorOneNode50, FloorOneNodes.floorOneNode51,
                FloorOneNodes.floorOneNode52, FloorOneNodes.floorOneNode53,
                FloorOneNodes.floorOneNode54, FloorOneNodes.floorOneNode55, FloorOneNodes.floorOneNode56,
                FloorOneNodes.floorOneNode57, FloorOneNodes.floorOneNode58,
                FloorOneNodes.floorOneNode59, FloorOneNodes.floorOneNode60, FloorOneNodes.floorOneNode61,
                FloorOneNodes.floorOneNode62, FloorOneNodes.floorOneNode63,
                FloorOneNodes.floorOneNode64, FloorOneNodes.floorOneNode65, FloorOneNodes.floorOneNode66,
                FloorOneNodes.floorOneNode67, FloorOneNodes.floorOneNode68,
                FloorOneNodes.floorOneNode69, FloorOneNodes.floorOneNode70, FloorOneNodes.floorOneNode71
        };
        // Same length as labels (12), so index i lines up across both arrays. Every value falls in
        // 0 to 27.
        routeCodes = new int[] {
                16, 9, 0, 19, 21, 23, 25, 27, 12, 13, 2, 4
        };
        // Display text, one per routeCodes entry. Adding a label needs a matching routeCodes value
        // in the same position.
        labels = new String[] {
                "광장 출입구",
                "제1주차장,택시,시외버스남도한바퀴버스",
                "신덕마을, 제2주차장",
                "승강장 3,4",
                "승강장 5,6",
                "승강장 7,8",
                "승강장 9,10",
                "승강장 11,12",
                "화장실",
                "수유실",
                "남부 승강장 11,12",
                "남부 승강장 9,10"
        };
        // Row i lists the neighbours of points[i]. Every edge appears in both rows, for example
        // row 3 has 5 and row 5 has 3. Removing one side leaves a one-way edge.
        links = new int[][] {
                new int[] {1}, new int[] {0,3}, new int[] {3}, new int[] {1,2,5},
                new int[] {5}, new int[] {3, 4,6}, new int[] {5,7}, new int[] {6,8},
                new int[] {7,10}, new int[] {10}, new int[] {8,9,11}, new int[] {10,12,14},
                new int[] {11}, new int[] {15}, new int[] {11,15}, new int[] {13,14,17},
                new int[] {17}, new int[] {15,16,18}, new int[] {17,19,20}, new int[] {18},
                new int[] {18,21,22}, new int[] {20}, new int[] {20,23,24}, new int[] {22},
                new int[] {22,25,26}, new int[] {24}, new int[] {24,27}, new int[] {26}
        };

        // Maps an id to a row of adjacency, from 0 to 15, and several ids share one row. For an id
        // with no entry, get returns null.
        codeMap.put(3001, 0);
        codeMap.put(3002, 0);
        codeMap.put(3003, 1);
        codeMap.put(3004, 1);
        codeMap.put(3005, 2);
        codeMap.put(3006, 2);
        codeMap.put(3007, 3);
        codeMap.put(3008, 3);
        // A lookup gives a groupIds row, and adjacency for that row lists the neighbouring rows.
        // For example, 3009 gives row 4, whose neighbours are rows 3, 5 and 7.
        codeMap.put(3009, 4);
        codeMap.put(3010, 4);
        codeMap.put(3011, 4);
        codeMap.put(3012, 5);
        codeMap.put(3013, 5);
        codeMap.put(3014, 5);
        codeMap.put(3015, 5);
        // 3016 and 3017 go to row 7, while row 6 is taken by 3025 and 3026 further down, so group
        // row order and id order differ.
        codeMap.put(3016, 7);
        codeMap.put(3017, 7);
        codeMap.put(3018, 8);
        // 3019 and 3021 go to row 10, but 3020 between them goes to row 11. This matches groupIds
        // rows {3019, 3021} and {3020, 3030, 3031}, and changing one of these lines needs the same
        // change there.
        codeMap.put(3019, 10);
        codeMap.put(3020, 11);
        codeMap.put(3021, 10);
        codeMap.put(3022, 8);
        codeMap.put(3023, 8);
        codeMap.put(3024, 8);
        // Row 6 connects only to row 9 in adjacency. An id mapped here therefore reaches the rest
        // of the graph only through 3027 to 3029.
        codeMap.put(3025, 6);
        codeMap.put(3026, 6);
        codeMap.put(3027, 9);
        codeMap.put(3028, 9);
        codeMap.put(3029, 9);
        codeMap.put(3030, 11);
        codeMap.put(3031, 11);
        codeMap.put(3032, 12);
        codeMap.put(3033, 12);
        codeMap.put(3034, 13);
        codeMap.put(3035, 13);
        codeMap.put(3036, 13);
        codeMap.put(3037, 14);
        codeMap.put(3038, 14);
        codeMap.put(3039, 14);
        codeMap.put(3040, 15);
        codeMap.put(3041, 15);
        codeMap.put(3042, 15);
        // This is the last entry. The 43 ids from 3001 to 3043 match the count of mainPoints, and
        // every row from 0 to 15 receives at least one id. An id outside that range has no entry.
        codeMap.put(3043, 15);
    }
}
