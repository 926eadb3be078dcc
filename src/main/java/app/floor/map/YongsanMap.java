/*
 * Fills the tables inherited from FloorMapBase for another station: a 16-row group graph over
 * codes 13001 to 13040, a 52-point walking graph of neighbour lists, and 24 named destinations
 * that each pick one entry of points. codeMap gives a code's group row and pairMap joins four
 * linked point pairs in both directions. The static groupOf sorts point indices into four numbered
 * groups, and the static platformEndPairs pairs indices across those groups, but that map is
 * filled only by the constructor, so it is empty until one instance has been built. All Point
 * objects come from MapPoints and are shared between arrays.
 */
package app.floor.map;

import android.graphics.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * Yongsan station map using the same parallel tables. groupIds, adjacency and codeMap share rows 0
 * to 15. points and links share 0 to 51, and routeCodes and labels share 0 to 23. It also fills a
 * second, static pairing in platformEndPairs.
 */
public class YongsanMap extends FloorMapBase {
    /**
     * Static, so all instances share it. It stays empty until the first YongsanMap is
     * constructed. Each later construction puts the same 14 entries again, so its size stays 14.
     */
    public static Map<Integer, Integer> platformEndPairs = new HashMap<>();

    // maps a node index to its group number, 0 when it belongs to none
    public static int groupOf(int id) {
        // The ranges do not overlap, so the order of the checks does not change any result. The
        // gaps return 0, e.g. groupOf(3), groupOf(15) and groupOf(30), as do negatives and
        // anything above 51. groupOf(44) is 3.
        if ((id >= 0 && id <= 2) || (id >= 12 && id <= 14)) return 1;
        // Group 2 spans 7 to 11 and 16 to 21, so groupOf(7) and groupOf(16) are both 2, while 6
        // falls in a gap and gives 0.
        if ((id >= 7 && id <= 11) || (id >= 16 && id <= 21)) return 2;
        // Group 3 holds only seven indices, 35 to 38 and 44 to 46; 39 already starts group 4.
        if ((id >= 35 && id <= 38) || (id >= 44 && id <= 46)) return 3;
        // Group 4 ends at 51, the last index of points, so groupOf(51) is 4 and groupOf(52) falls
        // through.
        if ((id >= 39 && id <= 43) || (id >= 47 && id <= 51)) return 4;
        // Reached for 3 to 6, 15, 22 to 34, and anything below 0 or above 51.
        return 0;
    }

    /**
     * Interface fields are implicitly static and final, but android.graphics.Point has public x
     * and y. The arrays below share these instances, so moving one point moves it in every layout
     * object. Blank lines only group fields; the indices come from the arrays below.
     */
    public interface MapPoints {
        /**
         * coord01 to coord40 fill zonePoints and coord41 to coord92 fill points, so each constant
         * lands in exactly one array.
         */
        Point coord01 = new Point(111, 893);
        Point coord02 = new Point(263, 761);
        Point coord03 = new Point(329, 891);
        Point coord04 = new Point(337, 1031);
        Point coord05 = new Point(335, 1165);
        Point coord06 = new Point(341, 1315);
        Point coord07 = new Point(185, 1233);

        Point coord08 = new Point(451, 1375);
        Point coord09 = new Point(591, 1311);
        Point coord10 = new Point(525, 1165);
        Point coord11 = new Point(557, 759);
        Point coord12 = new Point(701, 1165);
        Point coord13 = new Point(735, 1169);
        Point coord14 = new Point(815, 1311);

        Point coord15 = new Point(900, 1163);
        Point coord16 = new Point(933, 757);
        Point coord17 = new Point(923, 1364);
        Point coord18 = new Point(1033, 1466);
        Point coord19 = new Point(791, 1548);
        Point coord20 = new Point(855, 1548);

        Point coord21 = new Point(863, 1754);
        Point coord22 = new Point(1079, 1550);
        Point coord23 = new Point(1041, 1752);
        Point coord24 = new Point(1325, 1658);
        Point coord25 = new Point(1315, 1608);
        Point coord26 = new Point(1087, 1307);

        Point coord27 = new Point(1093, 1163);
        Point coord28 = new Point(1271, 1183);
        Point coord29 = new Point(1315, 1159);
        Point coord30 = new Point(1263, 973);
        Point coord31 = new Point(1077, 867);
        Point coord32 = new Point(1067, 763);

        Point coord33 = new Point(719, 397);
        Point coord34 = new Point(789, 297);
        Point coord35 = new Point(845, 619);
        Point coord36 = new Point(885, 593);
        Point coord37 = new Point(889, 463);

        Point coord38 = new Point(1065, 531);
        Point coord39 = new Point(1217, 591);
        Point coord40 = new Point(1315, 507);
        /**
         * coord41 is points[0]; a constant's points index is its number minus 41, e.g. coord85 at
         * (1310, 1800) is points[44].
         */
        Point coord41 = new Point(1305, 400);
        Point coord42 = new Point(1070, 400);
        Point coord43 = new Point(890, 400);
        Point coord44 = new Point(900, 315);

        Point coord45 = new Point(780, 230);
        Point coord46 = new Point(780, 315);
        Point coord47 = new Point(670, 315);
        Point coord48 = new Point(680, 400);
        Point coord49 = new Point(590, 400);

        Point coord50 = new Point(490, 400);
        Point coord51 = new Point(300, 400);
        Point coord52 = new Point(120, 400);
        Point coord53 = new Point(1305, 550);
        Point coord54 = new Point(1070, 550);
        Point coord55 = new Point(890, 550);
        Point coord56 = new Point(780, 550);

        Point coord57 = new Point(680, 550);
        Point coord58 = new Point(590, 550);
        Point coord59 = new Point(490, 550);
        Point coord60 = new Point(400, 550);
        Point coord61 = new Point(300, 550);
        Point coord62 = new Point(120, 550);
        Point coord63 = new Point(880, 640);
        Point coord64 = new Point(780, 640);

        Point coord65 = new Point(1355, 920);
        Point coord66 = new Point(1210, 920);
        Point coord67 = new Point(780, 920);
        Point coord68 = new Point(400, 920);
        Point coord69 = new Point(35, 920);

        Point coord70 = new Point(920, 1030);
        Point coord71 = new Point(1210, 1200);
        Point coord72 = new Point(990, 1200);
        Point coord73 = new Point(780, 1200);
        Point coord74 = new Point(400, 1200);

        Point coord75 = new Point(780, 1333);

        Point coord76 = new Point(1310, 1630);
        Point coord77 = new Point(1070, 1630);
        Point coord78 = new Point(990, 1630);
        Point coord79 = new Point(890, 1630);
        Point coord80 = new Point(690, 1630);
        Point coord81 = new Point(490, 1630);
        Point coord82 = new Point(400, 1630);
        Point coord83 = new Point(300, 1630);
        Point coord84 = new Point(110, 1630);

        Point coord85 = new Point(1310, 1800);
        Point coord86 = new Point(1070, 1800);
        Point coord87 = new Point(890, 1800);
        Point coord88 = new Point(690, 1800);
        Point coord89 = new Point(490, 1800);
        Point coord90 = new Point(400, 1800);
        Point coord91 = new Point(300, 1800);
        Point coord92 = new Point(110, 1800);
    }


    /**
     * coord01 to coord40, so zonePoints[i] is coord(i+1). It is shared by every instance through
     * pointGroups.
     */
    public static final Point[] zonePoints = {
            MapPoints.coord01, MapPoints.coord02, MapPoints.coord03,
            MapPoints.coord04, MapPoints.coord05, MapPoints.coord06,
            MapPoints.coord07, MapPoints.coord08, MapPoints.coord09,
            MapPoints.coord10, MapPoints.coord11, MapPoints.coord12,
            MapPoints.coord13, MapPoints.coord14, MapPoints.coord15,
            MapPoints.coord16, MapPoints.coord17, MapPoints.coord18,
            MapPoints.coord19, MapPoints.coord20, MapPoints.coord21,
            MapPoints.coord22, MapPoints.coord23, MapPoints.coord24,
            MapPoints.coord25, MapPoints.coord26, MapPoints.coord27,
            MapPoints.coord28, MapPoints.coord29, MapPoints.coord30,
            MapPoints.coord31, MapPoints.coord32, MapPoints.coord33,
            MapPoints.coord34, MapPoints.coord35, MapPoints.coord36,
            MapPoints.coord37, MapPoints.coord38, MapPoints.coord39,
            MapPoints.coord40
    };

    /**
     * The same eight numbers as the pairMap keys put in the constructor. Nothing links the two, so
     * update both together.
     */
    public static final int[] ringIds = {14, 15, 19, 27, 31, 33, 37, 41};

    public YongsanMap() {
        // The single row is the static zonePoints array itself, so every instance reads the same
        // 40 Point objects. level is not assigned in this class and keeps whatever FloorMapBase
        // leaves in it.
        pointGroups = new Point[][]{zonePoints};

        // Row i holds the codes that codeMap sends to i. Rows are not runs of consecutive codes:
        // 13011 sits in row 1 and 13016 in row 12, so a row cannot be derived by arithmetic on the
        // code.
        groupIds = new int[][]{
                {13001, 13004},
                {13002, 13003, 13011},
                {13005, 13006, 13007},
                {13008, 13009, 13010},
                {13012, 13013},
                {13014, 13015, 13017},
                {13019, 13021},
                {13018, 13020, 13022},
                {13023},
                {13024, 13025},
                {13026, 13027},
                {13028, 13029, 13030},
                {13016, 13031, 13032},
                {13033, 13034, 13035},
                {13036, 13037, 13038},
                {13039, 13040}
        };

        // Row i lists the groupIds rows reachable from row i. It has 16 rows to match groupIds.
        adjacency = new int[][]{
                {1, 2, 3},
                {0, 13},
                {0, 3},
                {0, 2, 4},
                {3, 5},
                {4, 7, 10},
                {7, 8},
                {5, 6, 8, 9},
                {6, 7},
                {7},
                {5, 11, 12},
                {10, 12},
                {10, 11, 13},
                {1, 12, 14},
                {13, 15},
                {14}
        };


        // coord41 to coord92 in order, so points[i] is coord(i+41). That gives 52 entries, one per
        // links row.
        points = new Point[]{
                MapPoints.coord41, MapPoints.coord42, MapPoints.coord43,
                MapPoints.coord44, MapPoints.coord45, MapPoints.coord46,
                MapPoints.coord47, MapPoints.coord48, MapPoints.coord49,
                MapPoints.coord50, MapPoints.coord51, MapPoints.coord52,
                MapPoints.coord53, MapPoints.coord54, MapPoints.coord55,
                MapPoints.coord56, MapPoints.coord57, MapPoints.coord58,
                MapPoints.coord59, MapPoints.coord60, MapPoints.coord61,
                MapPoints.coord62, MapPoints.coord63, MapPoints.coord64,
                MapPoints.coord65, MapPoints.coord66, MapPoints.coord67,
                MapPoints.coord68, MapPoints.coord69, MapPoints.coord70,
                MapPoints.coord71, MapPoints.coord72, MapPoints.coord73,
                MapPoints.coord74, MapPoints.coord75, MapPoints.coord76,
                MapPoints.coord77, MapPoints.coord78, MapPoints.coord79,
                MapPoints.coord80, MapPoints.coord81, MapPoints.coord82,
                MapPoints.coord83, MapPoints.coord84, MapPoints.coord85,
                MapPoints.coord86, MapPoints.coord87, MapPoints.coord88,
                MapPoints.coord89, MapPoints.coord90, MapPoints.coord91,
                MapPoints.coord92,
        };

        // Every value indexes points and links, all within 0 to 51. routeCodes and labels are both
        // 24 long and line up by position, e.g. label 0 uses point 28, which is coord69 at (35,
        // 920).
        routeCodes = new int[]{28, 4, 24, 51, 11, 50, 10, 48, 9, 47, 7, 46, 2, 45, 1, 44, 0, 34, 29, 22, 49, 8, 6, 3};

        // Label i belongs to points[routeCodes[i]], e.g. label 18 uses routeCodes[18] = 29, which
        // is coord70 at (920, 1030). Every one-link row of links appears in routeCodes exactly
        // once, and 29, with two links, is the only route point that is not a dead end. Reordering
        // labels without routeCodes attaches names to the wrong points.
        labels = new String[]{
                "1번출입구",
                "2번출입구",
                "3번출입구",
                "전철승강장 1(동)",
                "전철승강장 1(서)",
                "전철승강장 2,3(동)",
                "전철승강장 2,3(서)",
                "전철승강장 4,5(동)",
                "전철승강장 4,5(서)",
                "전철승강장 6(동)",
                "전철승강장 6(서)",
                "열차승강장 7,8(동)",
                "열차승강장 7,8(서)",
                "열차승강장 9,10(동)",
                "열차승강장 9,10(서)",
                "열차승강장 12,13(동)",
                "열차승강장 12,13(서)",
                "매표소",
                "종합안내",
                "수유실",
                "승강장화장실(동)",
                "승강장화장실(서)",
                "화장실(남자)",
                "화장실(여자)"
        };

        // Row i lists the point indices linked from point i. Rows 44 to 51 each hold a single
        // link, back to 35, 36, 38, 39, 40, 41, 42 and 43 in turn.
        links = new int[][]{
                {12},
                {13},
                {14},
                {5},
                {5},
                {3, 4, 6, 15},
                {5},
                {16},
                {17},
                {18},
                {20},
                {21},
                {0, 13},
                {1, 12, 14},
                {2, 13, 15},
                {5, 14, 23},
                {7, 17},
                {8, 16, 18},
                {9, 17, 19},
                {18, 20, 27},
                {10, 19, 21},
                {11, 20},
                {23},
                {15, 22, 26},
                {25},
                {24, 26, 30},
                {23, 25, 27, 29, 32},
                {19, 26, 28, 33},
                {27},
                {26, 31},
                {25, 31},
                {29, 30, 32, 37},
                {26, 31, 33, 34},
                {27, 32, 41},
                {32},
                {36, 44},
                {35, 37, 45},
                {31, 36, 38},
                {37, 39, 46},
                {38, 40, 47},
                {39, 41, 48},
                {33, 40, 42, 49},
                {41, 43, 50},
                {42, 51},
                {35},
                {36},
                {38},
                {39},
                {40},
                {41},
                {42},
                {43},
        };

        // codeMap and pairMap must already exist from the base class or these puts throw. All 40
        // codes in groupIds map here to the index of their row, e.g. 13016 to 12.
        codeMap.put(13001, 0);
        // Keys go in code order and each appears once, so no put replaces another; 13004 returns 0
        // just as 13001 does.
        codeMap.put(13002, 1);
        codeMap.put(13003, 1);
        codeMap.put(13004, 0);
        codeMap.put(13005, 2);
        codeMap.put(13006, 2);
        codeMap.put(13007, 2);
        codeMap.put(13008, 3);
        codeMap.put(13009, 3);
        codeMap.put(13010, 3);
        // 13011 goes to row 1, away from its neighbours in code order, 13010 in row 3 and 13012 in
        // row 4.
        codeMap.put(13011, 1);
        codeMap.put(13012, 4);
        codeMap.put(13013, 4);
        codeMap.put(13014, 5);
        codeMap.put(13015, 5);
        // 13016 jumps to row 12 while 13015 and 13017 both go to row 5.
        codeMap.put(13016, 12);
        codeMap.put(13017, 5);
        codeMap.put(13018, 7);
        // Rows 6 and 7 interleave: odd codes 13019 and 13021 go to 6, even codes 13018, 13020 and
        // 13022 go to 7.
        codeMap.put(13019, 6);
        codeMap.put(13020, 7);
        codeMap.put(13021, 6);
        codeMap.put(13022, 7);
        codeMap.put(13023, 8);
        codeMap.put(13024, 9);
        codeMap.put(13025, 9);
        codeMap.put(13026, 10);
        codeMap.put(13027, 10);
        codeMap.put(13028, 11);
        codeMap.put(13029, 11);
        codeMap.put(13030, 11);
        codeMap.put(13031, 12);
        codeMap.put(13032, 12);
        codeMap.put(13033, 13);
        codeMap.put(13034, 13);
        codeMap.put(13035, 13);
        codeMap.put(13036, 14);
        codeMap.put(13037, 14);
        codeMap.put(13038, 14);
        codeMap.put(13039, 15);
        // Last of the 40 puts; row 15 has the single adjacency neighbour 14, so its codes 13039
        // and 13040 sit at a dead end of the group graph.
        codeMap.put(13040, 15);

        // Both directions are stored so either member finds its partner. The keys are exactly
        // ringIds.
        pairMap.put(14, 15);
        // points[14] is (890, 550) and points[15] is (780, 550), so they share y; the other three
        // pairs share x instead, e.g. 19 and 27 are (400, 550) and (400, 920).
        pairMap.put(15, 14);
        pairMap.put(19, 27);
        pairMap.put(27, 19);
        pairMap.put(31, 37);
        // 31 and 37 are (990, 1200) and (990, 1630), and 33 and 41 below are (400, 1200) and (400,
        // 1630). Every pair here is also an edge in links.
        pairMap.put(37, 31);
        pairMap.put(33, 41);
        pairMap.put(41, 33);

        // Each pair joins a group 1 index with a group 3 index (0, 1, 2 with 44, 45, 46), or a
        // group 2 index with a group 4 index (7, 9, 10, 11 with 47, 48, 50, 51), as groupOf counts
        // them. Both directions are stored. Since the map is static, these puts run again for
        // every new instance.
        platformEndPairs.put(0, 44);
        // Labels 3 to 16 come in adjacent pairs whose two route points are partners here, e.g.
        // labels 15 and 16 use 44 and 0, and labels 3 and 4 use 51 and 11.
        platformEndPairs.put(44, 0);
        platformEndPairs.put(1, 45);
        platformEndPairs.put(45, 1);
        platformEndPairs.put(2, 46);
        platformEndPairs.put(46, 2);
        // 7 and 47 are the route points of labels 10 and 9; point 7 links only to 16, and point 47
        // only to 39.
        platformEndPairs.put(7, 47);
        platformEndPairs.put(47, 7);
        platformEndPairs.put(9, 48);
        platformEndPairs.put(48, 9);
        platformEndPairs.put(10, 50);
        platformEndPairs.put(50, 10);
        platformEndPairs.put(11, 51);
        // Last put; the 14 keys are all different, so containsKey is true only for 0, 1, 2, 7, 9,
        // 10, 11, 44 to 48, 50 and 51.
        platformEndPairs.put(51, 11);
    }
}
