/**
 * Flags: a switch that NumberUtil toggles only while its counter is set; it stays false.
 */
public class Flags {
    /**
     * Static, so one value is shared by the whole program.
     */
    public static boolean flag = false;
}
