/*
 * Parses iBeacon fields out of a raw BLE scan record and estimates range from signal strength.
 * Each field reader calls findPrefix on its own, so the record is searched once per field read.
 * When no prefix is found, each reader returns its own sentinel: -1, an empty string or 0.
 */
package app.nav;

/**
 * Reads the iBeacon advertisement in a BLE scan record (Apple's manufacturer data 0x4C 0x00, type
 * 0x02, length 0x15, then a 16-byte UUID, major, minor and the measured power) and turns a signal
 * strength into a distance.
 */
public class BeaconSignal {
    // Offset of the major number from the start of the 0x4C 0x00 0x02 0x15 prefix.
    public static final int MAJOR_OFFSET = 20;

    /**
     * Index of the iBeacon prefix in the record, or -1 when the record carries no iBeacon data
     * with room for major, minor and measured power.
     */
    public static int findPrefix(byte[] scanRecord) {
        // The bound keeps start + 24, the measured-power byte, inside the array, so the readers
        // below never index past the end. A null or too-short record skips the loop and yields -1.
        for (int i = 0; scanRecord != null && i + MAJOR_OFFSET + 5 <= scanRecord.length; i++) {
            if (scanRecord[i] == 0x4C && scanRecord[i + 1] == 0x00
                    && scanRecord[i + 2] == 0x02 && scanRecord[i + 3] == 0x15) {
                return i;
            }
        }
        return -1;
    }

    /** The major number, or -1 for a record that is no iBeacon. */
    public static int major(byte[] scanRecord) {
        int start = findPrefix(scanRecord);
        if (start == -1) return -1;
        // Both bytes are masked with 0xFF so that a byte above 0x7F counts as 128..255 rather than
        // as a negative value; the high byte is shifted left 8.
        return ((scanRecord[start + MAJOR_OFFSET] & 0xFF) << 8) | (scanRecord[start + MAJOR_OFFSET + 1] & 0xFF);
    }

    /** The minor number as decimal text, such as "3021"; empty for a record that is no iBeacon. */
    public static String minor(byte[] scanRecord) {
        int start = findPrefix(scanRecord);
        if (start == -1) return "";
        // The minor is read big-endian, like the major: bytes 0x0B 0xCD give 11 * 256 + 205 =
        // 3021.
        return String.valueOf(((scanRecord[start + MAJOR_OFFSET + 2] & 0xFF) << 8) | (scanRecord[start + MAJOR_OFFSET + 3] & 0xFF));
    }

    /** The measured power at one metre in dBm, or 0 for a record that is no iBeacon. */
    public static int measuredPower(byte[] scanRecord) {
        int start = findPrefix(scanRecord);
        if (start == -1) return 0;
        // The byte is left unmasked on purpose, so 0xC5 reads as the negative power -59 dBm.
        return scanRecord[start + MAJOR_OFFSET + 4];
    }

    /**
     * Distance in metres for a signal of rssi dBm at frequencyMhz MHz by free-space path loss:
     * 20 log10(d) + 20 log10(f) - 27.55 = |rssi|.
     */
    public static double distance(double frequencyMhz, int rssi) {
        // This is the formula solved for d. With 2400 MHz and rssi -60 it gives (27.55 - 67.60 +
        // 60) / 20 = 0.997, so d is about 9.9 metres.
        return Math.pow(10.0, (27.55 - 20 * Math.log10(frequencyMhz) + Math.abs(rssi)) / 20.0);
    }
}
