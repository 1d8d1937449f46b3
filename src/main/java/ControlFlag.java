/**
 * ControlFlag: the expression parser's control-flow switch; it stays false.
 */
public class ControlFlag {
    /**
     * Static, so one value is shared by the whole program.
     */
    public static boolean active = false;
}
