/*
 * Builds the lookup tables for one station map on top of FloorMapBase, and adds two static
 * classifiers for ids. The 109 floorTwoNode constants are split by their number: nodes 01 to 66 go
 * into the two pointGroups arrays and nodes 67 to 109 go into points, so every node sits in
 * exactly one array. The constructor fills groupIds, adjacency, routeCodes, labels, links, codeMap
 * and pairMap. These tables refer to each other only by array index, so reordering one table means
 * renumbering every table that indexes into it. zoneOf and isUpperFloor read no instance state and
 * work without an OsongMap being built.
 */
package app.floor.map;

import android.graphics.Point;

/**
 * Osong station map with two point groups. Its ids come from both the 2000 and the 3000 range.
 */
public class OsongMap extends FloorMapBase {

    /**
     * Interface fields are implicitly public static final, so every instance shares these Point
     * objects.
     */
    public interface FloorTwoNodes {

        /**
         * First node and lowerPoints[0]. In lowerPoints, floorTwoNodeN sits at index N-1, so node
         * 25 is index 24. Point has public int x and y fields, so writing to one of these
         * constants moves it in every array that holds it and in every OsongMap instance.
         */
        Point floorTwoNode01 = new Point(687, 1972);
        Point floorTwoNode02 = new Point(677, 1714);
        Point floorTwoNode03 = new Point(565, 1522);
        Point floorTwoNode04 = new Point(379, 1657);
        Point floorTwoNode05 = new Point(381, 1501);
        Point floorTwoNode06 = new Point(161, 1622);
        Point floorTwoNode07 = new Point(81, 1623);
        Point floorTwoNode08 = new Point(10, 1651);
        Point floorTwoNode09 = new Point(99, 1477);
        Point floorTwoNode10 = new Point(10, 1129);
        Point floorTwoNode11 = new Point(82, 1286);
        Point floorTwoNode12 = new Point(81, 1001);
        Point floorTwoNode13 = new Point(134, 930);
        Point floorTwoNode14 = new Point(123, 617);
        Point floorTwoNode15 = new Point(71, 475);
        Point floorTwoNode16 = new Point(1, 423);
        Point floorTwoNode17 = new Point(197, 450);
        Point floorTwoNode18 = new Point(272, 749);
        Point floorTwoNode19 = new Point(210, 843);
        Point floorTwoNode20 = new Point(242, 1501);
        Point floorTwoNode21 = new Point(311, 1238);
        Point floorTwoNode22 = new Point(311, 1026);
        Point floorTwoNode23 = new Point(313, 845);
        Point floorTwoNode24 = new Point(365, 680);
        Point floorTwoNode25 = new Point(347, 496);
        /**
         * First node of upperPoints, so floorTwoNodeN sits there at index N-26. Node 66 is index
         * 40, the last of its 41 entries.
         */
        Point floorTwoNode26 = new Point(401, 1496);
        Point floorTwoNode27 = new Point(401, 1360);
        Point floorTwoNode28 = new Point(395, 1160);
        Point floorTwoNode29 = new Point(394, 932);
        Point floorTwoNode30 = new Point(391, 1783);
        Point floorTwoNode31 = new Point(403, 593);
        Point floorTwoNode32 = new Point(563, 495);
        Point floorTwoNode33 = new Point(577, 646);
        Point floorTwoNode34 = new Point(579, 805);
        Point floorTwoNode35 = new Point(583, 1034);
        Point floorTwoNode36 = new Point(579, 1300);
        Point floorTwoNode37 = new Point(575, 1389);
        Point floorTwoNode38 = new Point(601, 1559);
        Point floorTwoNode39 = new Point(759, 1041);
        Point floorTwoNode40 = new Point(861, 1002);
        Point floorTwoNode41 = new Point(878, 1147);
        Point floorTwoNode42 = new Point(899, 881);
        Point floorTwoNode43 = new Point(827, 659);
        Point floorTwoNode44 = new Point(993, 655);
        Point floorTwoNode45 = new Point(1034, 965);
        Point floorTwoNode46 = new Point(967, 1422);
        Point floorTwoNode47 = new Point(826, 1437);
        Point floorTwoNode48 = new Point(1077, 1140);
        Point floorTwoNode49 = new Point(1181, 1135);
        Point floorTwoNode50 = new Point(1185, 961);
        Point floorTwoNode51 = new Point(1236, 1154);
        Point floorTwoNode52 = new Point(1375, 1096);
        Point floorTwoNode53 = new Point(1298, 907);
        Point floorTwoNode54 = new Point(1307, 591);
        Point floorTwoNode55 = new Point(1247, 411);
        Point floorTwoNode56 = new Point(1365, 402);
        Point floorTwoNode57 = new Point(1392, 995);
        Point floorTwoNode58 = new Point(1412, 920);
        Point floorTwoNode59 = new Point(1424, 997);
        Point floorTwoNode60 = new Point(1434, 948);
        Point floorTwoNode61 = new Point(1439, 1007);
        Point floorTwoNode62 = new Point(1397, 1536);
        Point floorTwoNode63 = new Point(1251, 1538);
        Point floorTwoNode64 = new Point(1139, 1578);
        Point floorTwoNode65 = new Point(693, 1472);
        /**
         * Last node held in pointGroups. The 25 nodes of lowerPoints and the 41 of upperPoints
         * match, in count, the 25 ids 2001 to 2025 and the 41 ids 3001 to 3041 that groupIds
         * lists.
         */
        Point floorTwoNode66 = new Point(833, 1584);
        /**
         * From here on the nodes fill points in order, with floorTwoNodeN at index N-67. For
         * example, node 83 is index 16 and node 109 is index 42.
         */
        Point floorTwoNode67 = new Point(105, 315);
        /**
         * Index 1 in points. routeCodes[1] is 1, so labels[1] pairs with this node. Its links row
         * is {2}, which leads only to node 69.
         */
        Point floorTwoNode68 = new Point(285, 367);
        Point floorTwoNode69 = new Point(105, 495);
        Point floorTwoNode70 = new Point(105, 660);
        Point floorTwoNode71 = new Point(285, 660);
        Point floorTwoNode72 = new Point(30, 1070);
        /**
         * Index 6 in points. Its links row {3, 5, 7, 8} is one of only two rows with four
         * neighbours; row 34 is the other.
         */
        Point floorTwoNode73 = new Point(105, 1070);
        Point floorTwoNode74 = new Point(320, 1070);
        Point floorTwoNode75 = new Point(105, 1300);
        Point floorTwoNode76 = new Point(390, 1300);
        Point floorTwoNode77 = new Point(105, 1420);
        Point floorTwoNode78 = new Point(285, 1420);
        Point floorTwoNode79 = new Point(105, 1470);
        Point floorTwoNode80 = new Point(360, 1470);
        Point floorTwoNode81 = new Point(105, 1585);
        Point floorTwoNode82 = new Point(470, 1585);
        /**
         * Index 16 in points. links row 16 is {15, 17, 19}, so it connects to nodes 82, 84 and 86.
         */
        Point floorTwoNode83 = new Point(670, 1720);
        Point floorTwoNode84 = new Point(867, 1570);
        Point floorTwoNode85 = new Point(1035, 1570);
        /**
         * Index 19 in points. links row 19 holds only 16, so this node is a dead end that leads
         * back to node 83.
         */
        Point floorTwoNode86 = new Point(670, 2060);
        Point floorTwoNode87 = new Point(470, 1470);
        Point floorTwoNode88 = new Point(105, 1890);
        Point floorTwoNode89 = new Point(660, 490);
        Point floorTwoNode90 = new Point(450, 660);
        Point floorTwoNode91 = new Point(450, 970);
        /**
         * Index 25 in points. links row 25 is {11, 24, 26}, which reaches nodes 78, 91 and 93.
         */
        Point floorTwoNode92 = new Point(450, 1420);
        Point floorTwoNode93 = new Point(665, 1590);
        Point floorTwoNode94 = new Point(1340, 1570);
        /**
         * Index 28 in points. links row 28 is {27, 29, 36}, which reaches nodes 94, 96 and 103.
         */
        Point floorTwoNode95 = new Point(1340, 970);
        Point floorTwoNode96 = new Point(1420, 970);
        Point floorTwoNode97 = new Point(980, 650);
        Point floorTwoNode98 = new Point(1015, 650);
        Point floorTwoNode99 = new Point(980, 830);
        Point floorTwoNode100 = new Point(1015, 830);
        Point floorTwoNode101 = new Point(980, 970);
        Point floorTwoNode102 = new Point(1240, 970);
        Point floorTwoNode103 = new Point(1355, 970);
        Point floorTwoNode104 = new Point(1240, 1185);
        Point floorTwoNode105 = new Point(1355, 1185);
        Point floorTwoNode106 = new Point(980, 1220);
        Point floorTwoNode107 = new Point(1015, 1220);
        Point floorTwoNode108 = new Point(980, 1440);
        /**
         * Last point, at index 42. routeCodes[12] is 42, so labels[12] pairs with this node. links
         * row 42 holds only 41, which is node 108.
         */
        Point floorTwoNode109 = new Point(1015, 1440);
    }

    /**
     * zoneOf checks this list before its range test, so any id listed here returns 1 whatever its
     * size.
     */
    public static final int[] primaryIds = new int[] {4, 11};
    public static final int[] secondaryIds = new int[] {24, 34};

    /**
     * Holds nodes 01 to 25 and forms group 0 of pointGroups.
     */
    public static final Point[] lowerPoints = new Point[] {
            FloorTwoNodes.floorTwoNode01, FloorTwoNodes.floorTwoNode02, FloorTwoNodes.floorTwoNode03,
            FloorTwoNodes.floorTwoNode04, FloorTwoNodes.floorTwoNode05,
            FloorTwoNodes.floorTwoNode06, FloorTwoNodes.floorTwoNode07, FloorTwoNodes.floorTwoNode08,
            FloorTwoNodes.floorTwoNode09, FloorTwoNodes.floorTwoNode10,
            FloorTwoNodes.floorTwoNode11, FloorTwoNodes.floorTwoNode12, FloorTwoNodes.floorTwoNode13,
            FloorTwoNodes.floorTwoNode14, FloorTwoNodes.floorTwoNode15,
            FloorTwoNodes.floorTwoNode16, FloorTwoNodes.floorTwoNode17, FloorTwoNodes.floorTwoNode18,
            FloorTwoNodes.floorTwoNode19, FloorTwoNodes.floorTwoNode20,
            FloorTwoNodes.floorTwoNode21, FloorTwoNodes.floorTwoNode22, FloorTwoNodes.floorTwoNode23,
            FloorTwoNodes.floorTwoNode24, FloorTwoNodes.floorTwoNode25
    };
    /**
     * Holds nodes 26 to 66 and forms group 1 of pointGroups. The two groups share no node.
     */
    public static final Point[] upperPoints = new Point[] {
            FloorTwoNodes.floorTwoNode26, FloorTwoNodes.floorTwoNode27, FloorTwoNodes.floorTwoNode28,
            FloorTwoNodes.floorTwoNode29, FloorTwoNodes.floorTwoNode30,
            FloorTwoNodes.floorTwoNode31, FloorTwoNodes.floorTwoNode32, FloorTwoNodes.floorTwoNode33,
            FloorTwoNodes.floorTwoNode34, FloorTwoNodes.floorTwoNode35,
            FloorTwoNodes.floorTwoNode36, FloorTwoNodes.floorTwoNode37, FloorTwoNodes.floorTwoNode38,
            FloorTwoNodes.floorTwoNode39, FloorTwoNodes.floorTwoNode40,
            FloorTwoNodes.floorTwoNode41, FloorTwoNodes.floorTwoNode42, FloorTwoNodes.floorTwoNode43,
            FloorTwoNodes.floorTwoNode44, FloorTwoNodes.floorTwoNode45,
            FloorTwoNodes.floorTwoNode46, FloorTwoNodes.floorTwoNode47, FloorTwoNodes.floorTwoNode48,
            FloorTwoNodes.floorTwoNode49, FloorTwoNodes.floorTwoNode50,
            FloorTwoNodes.floorTwoNode51, FloorTwoNodes.floorTwoNode52, FloorTwoNodes.floorTwoNode53,
            FloorTwoNodes.floorTwoNode54, FloorTwoNodes.floorTwoNode55,
            FloorTwoNodes.floorTwoNode56, FloorTwoNodes.floorTwoNode57, FloorTwoNodes.floorTwoNode58,
            FloorTwoNodes.floorTwoNode59, FloorTwoNodes.floorTwoNode60,
            FloorTwoNodes.floorTwoNode61, FloorTwoNodes.floorTwoNode62, FloorTwoNodes.floorTwoNode63,
            FloorTwoNodes.floorTwoNode64, FloorTwoNodes.floorTwoNode65,
            FloorTwoNodes.floorTwoNode66
    };

    /**
     * Every table here is assigned to an inherited field. Each call builds new outer arrays, but
     * the Point objects and the lowerPoints and upperPoints arrays are the shared static ones.
     * codeMap and pairMap are never created here, only filled with put, so they must already exist
     * when this body runs. Otherwise the first put throws NullPointerException.
     */
    public OsongMap() {
        // Overrides the default of 3 set in FloorMapBase.
        level = 2;
        // The two static arrays are stored by reference, so each OsongMap gets a new two-slot
        // outer array that holds the same inner arrays. groupIds has 23 rows while pointGroups has
        // 2, so a groupIds row index is not a pointGroups index.
        pointGroups = new Point[][] {
                lowerPoints, upperPoints
        };
        // Row i holds the ids of group i. Rows 0 to 7 use 2000-range ids and rows 8 to 22 use
        // 3000-range ids. codeMap inverts this table, so moving an id to another row needs the
        // matching codeMap change.
        groupIds = new int[][] {
                new int[] {2001, 2002},
                new int[] {2003, 2004, 2005},
                new int[] {2006, 2007, 2008},
                new int[] {2009, 2011, 2020},
                new int[] {2021, 2022},
                new int[] {2010, 2012, 2013},
                new int[] {2018, 2019, 2023, 2024},
                new int[] {2014, 2015, 2016, 2017, 2025},
                new int[] {3037, 3038, 3039},
                new int[] {3032, 3033, 3034, 3035, 3036},
                new int[] {3030, 3031},
                new int[] {3028, 3029},
                new int[] {3026, 3027},
                new int[] {3023, 3024},
                new int[] {3020, 3025},
                new int[] {3018, 3019},
                new int[] {3015, 3016, 3017},
                new int[] {3021, 3022, 3041},
                new int[] {3010, 3014},
                new int[] {3006, 3007, 3008},
                new int[] {3004, 3005, 3009},
                new int[] {3002, 3003, 3011},
                new int[] {3001, 3012, 3013, 3040}
        };
        // Uses the same 23 row indexes as groupIds. The graph is undirected: every edge is listed
        // in both rows, for example row 3 has 21 and row 21 has 3. Rows 7, 10, 15 and 17 are dead
        // ends with one neighbour.
        adjacency = new int[][] {
                new int[] {1, 8},
                new int[] {0, 2},
                new int[] {1, 3},
                new int[] {2, 4, 5, 21, 22},
                new int[] {3, 5, 6},
                new int[] {3, 4, 6},
                new int[] {4, 5, 7, 19},
                new int[] {6},
                new int[] {0, 9},
                new int[] {8, 11, 12},
                new int[] {11},
                new int[] {9, 10, 14},
                new int[] {9, 13, 14},
                new int[] {12, 14, 16},
                new int[] {11, 12, 13, 16},
                new int[] {16},
                new int[] {13, 14, 15, 17, 18},
                new int[] {16},
                new int[] {16, 20, 21},
                new int[] {6, 20},
                new int[] {18, 19},
                new int[] {3, 18, 20, 22},
                new int[] {3, 21}
        };
        // Holds nodes 67 to 109, 43 points in all. links has one row per point, so its values must
        // stay within 0 to 42.
        points = new Point[] {
                FloorTwoNodes.floorTwoNode67, FloorTwoNodes.floorTwoNode68, FloorTwoNodes.floorTwoNode69,
                FloorTwoNodes.floorTwoNode70, FloorTwoNodes.floorTwoNode71,
                FloorTwoNodes.floorTwoNode72, FloorTwoNodes.floorTwoNode73, FloorTwoNodes.floorTwoNode74,
                FloorTwoNodes.floorTwoNode75, FloorTwoNodes.floorTwoNode76,
                FloorTwoNodes.floorTwoNode77, FloorTwoNodes.floorTwoNode78, FloorTwoNodes.floorTwoNode79,
                FloorTwoNodes.floorTwoNode80, FloorTwoNodes.floorTwoNode81,
                FloorTwoNodes.floorTwoNode82, FloorTwoNodes.floorTwoNode83, FloorTwoNodes.floorTwoNode84,
                FloorTwoNodes.floorTwoNode85, FloorTwoNodes.floorTwoNode86,
                FloorTwoNodes.floorTwoNode87, FloorTwoNodes.floorTwoNode88, FloorTwoNodes.floorTwoNode89,
                FloorTwoNodes.floorTwoNode90, FloorTwoNodes.floorTwoNode91,
                FloorTwoNodes.floorTwoNode92, FloorTwoNodes.floorTwoNode93, FloorTwoNodes.floorTwoNode94,
                FloorTwoNodes.floorTwoNode95, FloorTwoNodes.floorTwoNode96,
                FloorTwoNodes.floorTwoNode97, FloorTwoNodes.floorTwoNode98, FloorTwoNodes.floorTwoNode99,
                FloorTwoNodes.floorTwoNode100, FloorTwoNodes.floorTwoNode101,
                FloorTwoNodes.floorTwoNode102, FloorTwoNodes.floorTwoNode103, FloorTwoNodes.floorTwoNode104,
                FloorTwoNodes.floorTwoNode105, FloorTwoNodes.floorTwoNode106,
                FloorTwoNodes.floorTwoNode107, FloorTwoNodes.floorTwoNode108, FloorTwoNodes.floorTwoNode109
        };
        // Same length as labels (18), so index i lines up across both arrays. Every value stays
        // within 0 to 42.
        routeCodes = new int[] {
                0, 1, 5, 7, 9, 13, 19, 20, 21, 22, 26, 29,
            42, 40, 33, 31, 37, 38
        };
        // Display text paired by index with routeCodes. Adding one needs a routeCodes entry in the
        // same position.
        labels = new String[] {
                "5,7번 출입구(2F)-택시,버스 정류장",
                "화장실(2F,서)",
                "BRT버스 통로",
                "매표소",
                "역무실",
                "수유실",
                "테라스",
                "화장실(2F,동)",
                "1,2,3,4번 출입구(2F)-동부광장,주차장",
                "화장실(3F,서)",
                "화장실(3F,동)",
                "8번 출입구(3F)",
                "1,2 승강장",
                "3,4 승강장",
                "5,6 승강장",
                "7,8 승강장",
                "11,12 승강장",
                "13,14 승강장"
        };
        // Row i lists the neighbours of points[i]. Each edge appears in both rows, for example row
        // 24 has 34 and row 34 has 24. Rows with one entry, such as 0 and 42, are dead ends.
        links = new int[][] {
                new int[] {2}, new int[] {2}, new int[] {0,1,3}, new int[] {2,4,6},
                new int[] {3,23}, new int[] {6}, new int[] {3,5,7,8}, new int[] {6},
                new int[] {6,9,10}, new int[] {8}, new int[] {8,11,12}, new int[] {10,25},
                new int[] {10,13,14}, new int[] {12}, new int[] {12,15,21}, new int[] {14,16,20},
                new int[] {15,17,19}, new int[] {16,18}, new int[] {17,27}, new int[] {16},
                new int[] {15}, new int[] {14}, new int[] {23}, new int[] {4,22,24},
                new int[] {23,25,34}, new int[] {11,24,26}, new int[] {25}, new int[] {18,28},
                new int[] {27,29,36}, new int[] {28}, new int[] {31,32}, new int[] {30},
                new int[] {30,33,34}, new int[] {32}, new int[] {24,32,35,39}, new int[] {34,36,37},
                new int[] {28,35,38}, new int[] {35}, new int[] {36}, new int[] {34,40,41},
                new int[] {39}, new int[] {39,42}, new int[] {41}
        };

        // Each id maps back to the groupIds row that lists it, for example 3041 goes to 17. A
        // 3000-range id gets a different row here than in KwangjuMap. Each instance builds its
        // own codeMap, so the two tables never mix.
        codeMap.put(2001, 0);
        // The puts run in id order, not row order, so neighbouring puts can jump between rows. To
        // check an id, look up its groupIds row rather than the lines around it.
        codeMap.put(2002, 0);
        codeMap.put(2003, 1);
        codeMap.put(2004, 1);
        codeMap.put(2005, 1);
        codeMap.put(2006, 2);
        codeMap.put(2007, 2);
        codeMap.put(2008, 2);
        codeMap.put(2009, 3);
        // 2010 goes to row 5, not to row 3 with 2009 and 2011, because groupIds row 3 is {2009,
        // 2011, 2020}.
        codeMap.put(2010, 5);
        codeMap.put(2011, 3);
        codeMap.put(2012, 5);
        codeMap.put(2013, 5);
        codeMap.put(2014, 7);
        codeMap.put(2015, 7);
        codeMap.put(2016, 7);
        codeMap.put(2017, 7);
        codeMap.put(2018, 6);
        codeMap.put(2019, 6);
        // 2020 rejoins row 3, after 2014 to 2019 went to rows 7 and 6.
        codeMap.put(2020, 3);
        codeMap.put(2021, 4);
        codeMap.put(2022, 4);
        codeMap.put(2023, 6);
        codeMap.put(2024, 6);
        codeMap.put(2025, 7);
        // The 3000-range rows run from the bottom of groupIds. The lowest id, 3001, goes to the
        // last row, 22, while 3037 to 3039 go to row 8.
        codeMap.put(3001, 22);
        codeMap.put(3002, 21);
        codeMap.put(3003, 21);
        codeMap.put(3004, 20);
        codeMap.put(3005, 20);
        codeMap.put(3006, 19);
        codeMap.put(3007, 19);
        codeMap.put(3008, 19);
        // 3009 returns to row 20 after 3006 to 3008 went to row 19, matching groupIds row 20 =
        // {3004, 3005, 3009}.
        codeMap.put(3009, 20);
        codeMap.put(3010, 18);
        codeMap.put(3011, 21);
        codeMap.put(3012, 22);
        codeMap.put(3013, 22);
        codeMap.put(3014, 18);
        codeMap.put(3015, 16);
        codeMap.put(3016, 16);
        codeMap.put(3017, 16);
        codeMap.put(3018, 15);
        codeMap.put(3019, 15);
        // 3020 and 3025 share row 14, even though 3021 to 3024 fall between them and go to rows 17
        // and 13.
        codeMap.put(3020, 14);
        codeMap.put(3021, 17);
        codeMap.put(3022, 17);
        codeMap.put(3023, 13);
        codeMap.put(3024, 13);
        codeMap.put(3025, 14);
        codeMap.put(3026, 12);
        codeMap.put(3027, 12);
        codeMap.put(3028, 11);
        codeMap.put(3029, 11);
        codeMap.put(3030, 10);
        codeMap.put(3031, 10);
        codeMap.put(3032, 9);
        codeMap.put(3033, 9);
        codeMap.put(3034, 9);
        codeMap.put(3035, 9);
        codeMap.put(3036, 9);
        // Row 8 joins the 2000-range rows through adjacency row 0. Only four adjacency edges cross
        // between rows 0 to 7 and rows 8 to 22: 0-8, 3-21, 3-22 and 6-19.
        codeMap.put(3037, 8);
        codeMap.put(3038, 8);
        codeMap.put(3039, 8);
        // 3040 joins 3001, 3012 and 3013 in row 22. With 3041 after it, the constructor makes 66
        // puts, one for each id in groupIds.
        codeMap.put(3040, 22);
        // 3042 and 3043 have no entry here, so get returns null for them.
        codeMap.put(3041, 17);

        // Each pair is stored in both directions so a lookup works from either end. Adding a pair
        // needs both puts.
        pairMap.put(16, 30);
        // 19 and 33 share no key with the first pair, so no put here overwrites another.
        pairMap.put(19, 33);
        pairMap.put(30, 16);
        // After these puts pairMap has gained four keys: 16, 19, 30 and 33.
        pairMap.put(33, 19);
    }

    // 1 for the ids listed in primaryIds, otherwise 2 below id 22 and 3 from 22 on.
    public static final int zoneOf(int floorNodeId) {
        // This scan runs before the range test, so it decides the result for any listed id.
        for (int i = 0; i < primaryIds.length; i++) {
            // The test compares int values, so the order of primaryIds and any duplicates in it do
            // not change the answer. With an empty array the loop is skipped and the range test
            // alone decides.
            if (primaryIds[i] == floorNodeId)
                return 1;
        }
        // For example, zoneOf(11) is 1, zoneOf(21) is 2, and zoneOf(22) and zoneOf(24) are 3.
        // Negative ids fall through to 2.
        if (floorNodeId >= 22) {
            // Only a lower bound is tested, so any large id, such as 2001 or 3041, also returns 3.
            return 3;
        }
        // Reached for every unlisted id below 22, such as 0 or 10.
        return 2;
    }

    /**
     * Returns true for ids 27 and up, so 26 gives false and 27 gives true.
     */
    public static boolean isUpperFloor(int floorNodeId) {
        // This cut-off differs from zoneOf: ids 22 to 26 are zone 3 yet return false here.
        return floorNodeId >= 27;
    }
}
