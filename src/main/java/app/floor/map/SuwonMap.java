/*
 * Describes one station floor as plain data: the constructor fills the tables inherited from
 * FloorMapBase with a 14-row group graph over codes 12001 to 12030, a 39-point walking graph whose
 * rows list neighbour indices, and 18 named destinations that each pick one point. All coordinates
 * are shared Point objects from MapPoints, reached through the static mainPoints and the
 * per-instance points array. codeMap turns a code into its group row, and pairMap links four point
 * indices in pairs whose keys repeat specialIds. The static helpers read only constants and need
 * no instance.
 */
package app.floor.map;

import android.graphics.Point;

/**
 * Floor layout kept as parallel tables filled in the constructor. groupIds, adjacency and codeMap
 * share row indices 0 to 13. points and links share 0 to 38, and routeCodes and labels share 0 to
 * 17. An added entry must go into every table of its set.
 */
public class SuwonMap extends FloorMapBase {

    /**
     * Holds the same four numbers as the pairMap keys set at the end of the constructor. Nothing
     * ties the two together, so change both. The array is public and its elements writable, so a
     * write changes containsSpecialId for every caller.
     */
    public static final int[] specialIds = {8, 9, 12, 23};

    // true for indices 9 through 14
    public static boolean isBetween8And15(int id) {
        // Both bounds are exclusive, so isBetween8And15(8) and isBetween8And15(15) return false,
        // while isBetween8And15(9) returns true.
        return id > 8 && id < 15;
    }

    /**
     * A linear scan of four entries. Any id not in specialIds returns false, negatives included.
     */
    public static boolean containsSpecialId(int id) {
        // The array is read on every call, in order, so 12 returns true on the third pass and 10
        // runs all four passes before falling through.
        for (int specialId : specialIds) {
            if (id == specialId) return true;
        }
        // Reached only when no entry equals id, e.g. for 10 or for any negative number.
        return false;
    }

    /**
     * Interface fields are implicitly static and final, but android.graphics.Point has public x
     * and y. The arrays below hold these same instances, so moving one point moves it in every
     * layout object.
     */
    public interface MapPoints {
        /**
         * coord01 to coord30 fill mainPoints and coord31 to coord69 fill points, so each constant
         * here lands in exactly one of the two arrays.
         */
        Point coord01 = new Point(1055, 1900);
        Point coord02 = new Point(831, 1904);
        Point coord03 = new Point(1029, 1578);
        Point coord04 = new Point(881, 1576);
        Point coord05 = new Point(747, 1580);
        Point coord06 = new Point(57, 1690);
        Point coord07 = new Point(207, 1678);
        Point coord08 = new Point(395, 1664);
        Point coord09 = new Point(443, 1309);
        Point coord10 = new Point(659, 1403);
        Point coord11 = new Point(665, 1253);
        Point coord12 = new Point(777, 1249);
        Point coord13 = new Point(761, 1421);
        Point coord14 = new Point(1047, 1279);
        Point coord15 = new Point(1077, 1237);
        Point coord16 = new Point(1377, 1333);
        Point coord17 = new Point(1191, 991);
        Point coord18 = new Point(1159, 735);
        Point coord19 = new Point(1125, 695);
        Point coord20 = new Point(1033, 393);
        Point coord21 = new Point(821, 403);
        Point coord22 = new Point(681, 681);
        Point coord23 = new Point(637, 915);
        Point coord24 = new Point(479, 727);
        Point coord25 = new Point(627, 517);
        Point coord26 = new Point(131, 513);
        Point coord27 = new Point(165, 991);
        Point coord28 = new Point(211, 1283);
        Point coord29 = new Point(129, 1377);
        Point coord30 = new Point(209, 703);
        /**
         * First constant of the points range: coord31 is points[0], and each later constant adds
         * one to the index, up to coord69 at points[38].
         */
        Point coord31 = new Point(80, 210);
        Point coord32 = new Point(870, 145);
        Point coord33 = new Point(1400, 210);
        Point coord34 = new Point(870, 210);
        Point coord35 = new Point(870, 440);
        Point coord36 = new Point(1125, 440);
        Point coord37 = new Point(870, 595);
        Point coord38 = new Point(560, 400);
        Point coord39 = new Point(560, 595);
        Point coord40 = new Point(135, 595);
        Point coord41 = new Point(45, 990);
        Point coord42 = new Point(135, 990);
        Point coord43 = new Point(135, 1200);
        Point coord44 = new Point(45, 1300);
        Point coord45 = new Point(135, 1300);
        Point coord46 = new Point(470, 690);
        Point coord47 = new Point(560, 690);
        Point coord48 = new Point(870, 690);
        Point coord49 = new Point(1120, 690);
        Point coord50 = new Point(470, 980);
        Point coord51 = new Point(560, 980);
        Point coord52 = new Point(870, 980);
        Point coord53 = new Point(1180, 980);
        Point coord54 = new Point(560, 1200);
        Point coord55 = new Point(870, 1165);
        Point coord56 = new Point(990, 1165);
        Point coord57 = new Point(1075, 1165);
        Point coord58 = new Point(870, 1200);
        Point coord59 = new Point(1340, 1200);
        Point coord60 = new Point(1420, 1300);
        Point coord61 = new Point(870, 1290);
        Point coord62 = new Point(1040, 1290);
        Point coord63 = new Point(300, 1510);
        Point coord64 = new Point(560, 1510);
        Point coord65 = new Point(870, 1510);
        Point coord66 = new Point(690, 1660);
        Point coord67 = new Point(870, 1660);
        Point coord68 = new Point(1110, 1660);
        Point coord69 = new Point(870, 1919);
    }

    /**
     * coord01 to coord30 in order, so mainPoints[i] is coord(i+1), e.g. mainPoints[0] is (1055,
     * 1900). It is static and shared by every instance through pointGroups.
     */
    public static final Point[] mainPoints = {
            MapPoints.coord01, MapPoints.coord02, MapPoints.coord03,
            MapPoints.coord04, MapPoints.coord05, MapPoints.coord06,
            MapPoints.coord07, MapPoints.coord08, MapPoints.coord09,
            MapPoints.coord10, MapPoints.coord11, MapPoints.coord12,
            MapPoints.coord13, MapPoints.coord14, MapPoints.coord15,
            MapPoints.coord16, MapPoints.coord17, MapPoints.coord18,
            MapPoints.coord19, MapPoints.coord20, MapPoints.coord21,
            MapPoints.coord22, MapPoints.coord23, MapPoints.coord24,
            MapPoints.coord25, MapPoints.coord26, MapPoints.coord27,
            MapPoints.coord28, MapPoints.coord29, MapPoints.coord30
    };

    public SuwonMap() {
        // level is inherited; this class assigns it but never reads it back.
        level = 2;

        // The single row is the static mainPoints array itself, not a copy, so pointGroups[0][i]
        // and mainPoints[i] are the same Point in every instance.
        pointGroups = new Point[][]{mainPoints};

        // Rows are not runs of ascending codes; row 0 holds 12026 and 12030. A row therefore
        // cannot be worked out from the code value and has to come from codeMap.
        groupIds = new int[][]{
                {12026, 12030},
                {12027},
                {12028, 12029},
                {12006, 12007, 12008},
                {12009, 12010, 12011},
                {12023},
                {12022, 12024, 12025},
                {12020, 12021},
                {12018, 12019},
                {12017},
                {12014, 12015, 12016},
                {12012, 12013},
                {12003, 12004, 12005},
                {12001, 12002}
        };

        // Row i lists the groupIds rows joined to row i. Every edge here appears in both rows,
        // e.g. 4 lists 11 and 11 lists 4.
        adjacency = new int[][]{
                {1, 6},                         // 0
                {0, 2},                         // 1
                {1, 4},                         // 2
                {4},                            // 3
                {2, 3, 5, 11},                  // 4
                {4, 6, 11},                     // 5
                {0, 5, 7},                      // 6
                {6, 8},                         // 7
                {7, 9},                         // 8
                {8, 10},                        // 9
                {9, 11},                        // 10
                {4, 5, 10, 12},                 // 11
                {11, 13},                       // 12
                {12}                            // 13
        };

        // coord31 to coord69 in order, so points[i] is coord(i+31). That gives 39 entries, one per
        // row of links.
        points = new Point[]{
                MapPoints.coord31, MapPoints.coord32, MapPoints.coord33,
                MapPoints.coord34, MapPoints.coord35, MapPoints.coord36,
                MapPoints.coord37, MapPoints.coord38, MapPoints.coord39,
                MapPoints.coord40, MapPoints.coord41, MapPoints.coord42,
                MapPoints.coord43, MapPoints.coord44, MapPoints.coord45,
                MapPoints.coord46, MapPoints.coord47, MapPoints.coord48,
                MapPoints.coord49, MapPoints.coord50, MapPoints.coord51,
                MapPoints.coord52, MapPoints.coord53, MapPoints.coord54,
                MapPoints.coord55, MapPoints.coord56, MapPoints.coord57,
                MapPoints.coord58, MapPoints.coord59, MapPoints.coord60,
                MapPoints.coord61, MapPoints.coord62, MapPoints.coord63,
                MapPoints.coord64, MapPoints.coord65, MapPoints.coord66,
                MapPoints.coord67, MapPoints.coord68, MapPoints.coord69,
        };

        // Every value is an index into points and links, all within 0 to 38. routeCodes and labels
        // are both 18 long and line up by position, e.g. label 0 uses point 38, which is (870,
        // 1919).
        routeCodes = new int[]{38, 0, 2, 1, 29, 35, 37, 32, 13, 31, 10, 22, 15, 18, 19, 7, 26, 5};

        // Label i belongs to points[routeCodes[i]], e.g. label 3 uses routeCodes[3] = 1, which is
        // coord32 at (870, 145), so reordering one array without the other moves names onto the
        // wrong points. Every routeCodes value is a row of links with exactly one neighbour, and
        // all 18 such rows appear once, so each label sits at a dead end of the walking graph.
        labels = new String[]{
                "1번출입구",               // 0
                "2번출입구(평동,동남아파트,TMO)",// 1
                "3번출입구(센트라우스)",       // 2
                "롯데몰,버스환승센터",          // 3
                "AK주차장(북)",              // 4
                "AK플라자",                 // 5
                "AK타운",                   // 6
                "전철승강장 2,3",             // 7
                "열차승강장 4,5",             // 8
                "열차승강장 4,5(E/V)",        // 9
                "열차승강장 6,7",             // 10
                "열차승강장 6,7(E/V)",        // 11
                "전철승강장 8,9",             // 12
                "전철승강장 8,9(E/V)",        // 13
                "매표소",                    // 14
                "고객지원실, 수유실",          // 15
                "화장실(동)",               // 16
                "화장실(서)"                // 17
        };

        // Row i lists the point indices linked from point i. Every value stays within 0 to 38.
        links = new int[][]{
                {3}, // 0
                {3}, // 1
                {3}, // 2
                {0, 1, 2, 4}, // 3
                {3, 5, 6}, // 4
                {4}, // 5
                {4, 8, 17}, // 6
                {8}, // 7
                {6, 7, 9, 16}, // 8
                {8, 11}, // 9
                {11}, // 10
                {9, 10, 12}, // 11
                {11, 14, 23}, // 12
                {14}, // 13
                {12, 13}, // 14
                {16}, // 15
                {8, 15, 20}, // 16
                {6, 18, 21}, // 17
                {17}, // 18
                {20}, // 19
                {16, 19, 21, 23}, // 20
                {17, 20, 24}, // 21
                {25}, // 22
                {12, 20, 27, 33}, // 23
                {21, 25, 27}, // 24
                {22, 24, 26}, // 25
                {25}, // 26
                {23, 24, 28, 30}, // 27
                {27, 29}, // 28
                {28}, // 29
                {27, 31, 34}, // 30
                {30}, // 31
                {33}, // 32
                {23, 32, 34}, // 33
                {30, 33, 36}, // 34
                {36}, // 35
                {34, 35, 37, 38}, // 36
                {36}, // 37
                {36}, // 38
        };

        // codeMap and pairMap are not created in this class, so the base class must have them
        // ready before this constructor runs or these puts throw. Every code listed in groupIds is
        // mapped here to the index of its row, e.g. 12001 and 12002 to row 13.
        codeMap.put(12001, 13);
        // Keys are put in code order and each appears once, so no put replaces an earlier one;
        // both 12001 and 12002 resolve to row 13, whose only adjacency neighbour is 12.
        codeMap.put(12002, 13);
        // 12003 to 12005 all go to row 12, which sits between rows 11 and 13 in adjacency.
        codeMap.put(12003, 12);
        codeMap.put(12004, 12);
        codeMap.put(12005, 12);
        codeMap.put(12006, 3);
        codeMap.put(12007, 3);
        codeMap.put(12008, 3);
        codeMap.put(12009, 4);
        codeMap.put(12010, 4);
        codeMap.put(12011, 4);
        // Row 11 has four neighbours, 4, 5, 10 and 12, the most of any row, so codes 12012 and
        // 12013 lead to the most groups.
        codeMap.put(12012, 11);
        codeMap.put(12013, 11);
        codeMap.put(12014, 10);
        codeMap.put(12015, 10);
        codeMap.put(12016, 10);
        // 12017 is alone in row 9, which lies on the chain 6, 7, 8, 9, 10, 11 in adjacency, each
        // step joined only to the next.
        codeMap.put(12017, 9);
        codeMap.put(12018, 8);
        codeMap.put(12019, 8);
        codeMap.put(12020, 7);
        codeMap.put(12021, 7);
        codeMap.put(12022, 6);
        // 12023 is the only code in row 5, placed between the row 6 codes 12022 and 12024, so code
        // order says nothing about rows.
        codeMap.put(12023, 5);
        codeMap.put(12024, 6);
        codeMap.put(12025, 6);
        // Row 0 receives 12026 here and 12030 at the end; a lookup of either gives 0, whose
        // neighbours are rows 1 and 6.
        codeMap.put(12026, 0);
        codeMap.put(12027, 1);
        codeMap.put(12028, 2);
        codeMap.put(12029, 2);
        // Last of the 30 puts; after it every code from 12001 to 12030 has a row, and any other
        // key returns whatever the base map gives for a missing key.
        codeMap.put(12030, 0);

        // Each pair is entered in both directions so a lookup from either member finds the other.
        // The keys are exactly specialIds, and in links point 8 lists 9 and point 12 lists 23.
        pairMap.put(8, 9);
        // points[8] is (560, 595) and points[9] is (135, 595), so this pair lies on one horizontal
        // line.
        pairMap.put(9, 8);
        pairMap.put(12, 23);
        // points[12] is (135, 1200) and points[23] is (560, 1200); like 8 and 9, the two ends
        // share a y value and sit at x 135 and 560.
        pairMap.put(23, 12);
    }
}
