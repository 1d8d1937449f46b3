import java.awt.TextArea;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * CurveBuilder: reads the points of a data set, and the window that holds them.
 */
public class CurveBuilder {
    // The points of a set, written as numbers in x y pairs. A token that is neither
    // a number nor a colour name, or an odd count of numbers, is shown to the user
    // and gives null; so does a set without numbers.
    public static Point2[] parsePoints(GraphExplorer explorer, TextArea table, String text, String[] names) {
        Vector numbers = new Vector();
        StringTokenizer tokens = new StringTokenizer(text, " \t\n\r,");
        String token = "";
        while(tokens.hasMoreTokens()) {
            token = tokens.nextToken();
            boolean isName = false;
            // Colour names may sit among the numbers and are skipped, so they never count toward
            // the pairs.
            for(int n = 0; n < names.length; n++)
                isName |= names[n].equals(token);
            if(isName)
                continue;
            try {
                numbers.addElement(new Double(token));
            }
            catch(NumberFormatException e) {
                explorer.showMessage(token);
                return null;
            }
        }
        // token is the last one read, so an odd count shows the set's final token, which may be a
        // colour name.
        if(numbers.size() % 2 != 0) {
            explorer.showMessage(token);
            return null;
        }
        // This check comes after the odd-count check, so an empty set gives null with no message.
        if(numbers.size() == 0)
            return null;
        // Numbers pair up in order; for example 1 2 3 4 gives (1,2) and (3,4).
        Point2[] points = new Point2[numbers.size() / 2];
        for(int i = 0; i < points.length; i++)
            points[i] = new Point2(((Double)numbers.elementAt(2 * i)).doubleValue(), ((Double)numbers.elementAt(2 * i + 1)).doubleValue());
        return points;
    }

    // {xMin, yMin, xMax, yMax} of the points, widened by margin times the span
    public static double[] pointBounds(Point2[] points, double margin) {
        double[] x = new double[points.length];
        double[] y = new double[points.length];
        for(int i = 0; i < points.length; i++) {
            x[i] = points[i].x;
            y[i] = points[i].y;
        }
        return valueBounds(x, y, margin);
    }

    // {xMin, yMin, xMax, yMax} of the values, widened by margin times the span
    public static double[] valueBounds(double[] x, double[] y, double margin) {
        // With empty arrays the bounds never become finite. y must be at least as long as x.
        double[] bounds = { Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY };
        for(int i = 0; i < x.length; i++) {
            bounds[0] = Math.min(bounds[0], x[i]);
            bounds[1] = Math.min(bounds[1], y[i]);
            bounds[2] = Math.max(bounds[2], x[i]);
            bounds[3] = Math.max(bounds[3], y[i]);
        }
        // For example, x from 0 to 10 with margin 0.1 gives xMargin 1 and bounds -1 to 11.
        double xMargin = margin * (bounds[2] - bounds[0]);
        double yMargin = margin * (bounds[3] - bounds[1]);
        bounds[0] -= xMargin;
        bounds[1] -= yMargin;
        bounds[2] += xMargin;
        bounds[3] += yMargin;
        return bounds;
    }
}
