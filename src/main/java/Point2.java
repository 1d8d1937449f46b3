/**
 * Point2: a point in world coordinates.
 */
public class Point2 {
    public double x;
    public double y;
    /**
     * Static, so one setting covers every point.
     */
    public static boolean strictMode = false;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
