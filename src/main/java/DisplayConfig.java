import java.awt.Point;

/**
 * DisplayConfig: lines on the screen, and where two of them meet.
 */
public class DisplayConfig {
    // the line of the given slope through p
    public static LinearEq lineThrough(double slope, Point p) {
        // A vertical line x = p.x, written as a = 1, b = 0.
        if(Double.isInfinite(slope))
            return new LinearEq(1, 0, p.x);
        // From y - p.y = slope (x - p.x), rearranged to slope x - y = slope p.x - p.y.
        return new LinearEq(slope, -1, slope * p.x - p.y);
    }

    // the line through p and q
    public static LinearEq lineBetween(Point p, Point q) {
        double a = q.y - p.y;
        double b = p.x - q.x;
        return new LinearEq(a, b, a * p.x + b * p.y);
    }

    // the point where two lines meet, rounded to the nearest pixel;
    // parallel lines meet at (Integer.MAX_VALUE, Integer.MAX_VALUE)
    public static Point intersect(LinearEq e, LinearEq f) {
        // Cramer's rule. det is 0 for parallel lines and for the same line twice.
        double det = e.a * f.b - f.a * e.b;
        if(det == 0)
            return new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
        double x = (e.c * f.b - f.c * e.b) / det;
        double y = (e.a * f.c - f.a * e.c) / det;
        // floor(v + 0.5) rounds halves up; for example -2.5 gives -2.
        return new Point((int)Math.floor(x + 0.5), (int)Math.floor(y + 0.5));
    }
}
