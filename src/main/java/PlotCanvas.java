/*
 * Keeps a world window (bounds plus grid steps) and lists of things to draw, and turns them into
 * pixels with screenX and screenY, which put xMin at the left edge and yMax at the top so screen y
 * grows downward. Callers add series, functions, curves, segments and labels, then call redraw(),
 * which repaints the whole off-screen buffer back to front and asks AWT to show it; nothing
 * appears before that. Curves and functions are sampled once per pixel column through
 * evaluateOrNaN, so stretches where a function is undefined leave gaps instead of being bridged.
 * The series and joined vectors stay in step, one flag per series.
 */
import java.applet.Applet;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.Vector;

/**
 * PlotCanvas: a window of the plane, painted into its buffer on redraw():
 * grid, minor grid, axes with ticks, inequality curves with their side hatched,
 * segments given in pixels, functions y = f(x), data series, axis labels and frame.
 */
public class PlotCanvas extends BufferedCanvas {
    /**
     * The steps are the grid and tick spacings, in world units.
     */
    private double xMin, yMin, xMax, yMax, xStep, yStep;
    /**
     * Taken once in the constructor; setView never changes it, so resetView always returns to the
     * first window.
     */
    private double[] initialView;
    private boolean axesVisible = true;
    private boolean gridVisible = false;
    private boolean minorGridVisible = false;
    private boolean frameVisible = false;
    private int lineWidth = 1;
    private Vector series = new Vector();     // PlotSeries
    /**
     * Entry i belongs to series i; every add and clear below touches both vectors.
     */
    private Vector joined = new Vector();     // Boolean: the series' points are joined by lines
    private Vector functions = new Vector();  // LineStyle
    private Vector curves = new Vector();     // LineStyle
    /**
     * Segments are in pixels, so they stay put on screen when the view changes.
     */
    private Vector segments = new Vector();   // Object[] { int[] {x1, y1, x2, y2}, Color }
    private Vector axisLabels = new Vector(); // GraphicItem
    private Applet applet;
    private PlotHost host;

    public PlotCanvas(double xMin, double yMin, double xMax, double yMax) {
        // The default steps split each axis into ten, e.g. -5 to 5 gives a step of 1.
        setView(xMin, yMin, xMax, yMax, (xMax - xMin) / 10, (yMax - yMin) / 10);
        initialView = new double[] { xMin, yMin, xMax, yMax, xStep, yStep };
        setBackground(Color.white);
    }

    public void setView(double xMin, double yMin, double xMax, double yMax, double xStep, double yStep) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
        this.xStep = xStep;
        this.yStep = yStep;
    }

    // back to the window the plot was made with
    public void resetView() {
        // The steps are restored along with the bounds.
        setView(initialView[0], initialView[1], initialView[2], initialView[3], initialView[4], initialView[5]);
        redraw();
    }

    // {xMin, xMax, xStep, yMin, yMax, yStep}
    public double[] getRanges() {
        // Each axis's step follows its own bounds here, unlike getAxisBounds, which has no steps.
        return new double[] { xMin, xMax, xStep, yMin, yMax, yStep };
    }

    // {xMin, xMax, yMin, yMax}
    public double[] getAxisBounds() {
        return new double[] { xMin, xMax, yMin, yMax };
    }

    // pixels per unit along x and y
    public double[] getZoom() {
        // Depends on the component's current size, so it changes on resize even when the view does
        // not; equal bounds give an infinite zoom.
        return new double[] { getSize().width / (xMax - xMin), getSize().height / (yMax - yMin) };
    }

    public Point toScreen(double x, double y) {
        // Rounds half up to the nearest pixel, e.g. 10.5 goes to 11 and -0.5 to 0.
        return new Point((int)Math.floor(screenX(x) + 0.5), (int)Math.floor(screenY(y) + 0.5));
    }

    public Point2 toWorld(int x, int y) {
        // Inverse of screenX and screenY, without rounding; pixel row 0 maps to yMax.
        return new Point2(xMin + x * (xMax - xMin) / getSize().width, yMax - y * (yMax - yMin) / getSize().height);
    }

    private double screenX(double x) {
        return (x - xMin) * getSize().width / (xMax - xMin);
    }

    private double screenY(double y) {
        // Flipped: yMax maps to row 0 and yMin to the bottom row, at the height.
        return (yMax - y) * getSize().height / (yMax - yMin);
    }

    public void setAxesVisible(boolean visible) {
        axesVisible = visible;
    }

    public void setGridVisible(boolean visible) {
        gridVisible = visible;
    }

    public void setMinorGridVisible(boolean visible) {
        minorGridVisible = visible;
    }

    public void setFrameVisible(boolean visible) {
        frameVisible = visible;
    }

    public void setLineWidth(int width) {
        lineWidth = width;
    }

    public void setApplet(Applet applet) {
        this.applet = applet;
    }

    public void setHost(PlotHost host) {
        this.host = host;
    }

    public void setAxisLabel(String text, double x, double y) {
        // redrawBuffer reads only the anchor and text, and starts the string's baseline at the
        // anchor point.
        axisLabels.addElement(new GraphicItem(x, y, 0, 0, text, x, y, Color.black));
    }

    public void clearAxisLabels() {
        axisLabels.removeAllElements();
    }

    // a data series; marker is the markers' size in pixels, none for 0 or -1
    public void addPoints(double[] x, double[] y, Color color, int marker, boolean filled, boolean join, int width, int style) {
        // The count is the length of x, so y needs at least as many values.
        series.addElement(new PlotSeries(x.length, x, y, color, marker, filled, width, style));
        joined.addElement(Boolean.valueOf(join));
    }

    // the data becomes these series, each drawn as a line
    public void setSeries(PlotSeries[] data) {
        // Replaces, rather than adds to, any earlier series; every one is joined.
        clearData();
        for(int i = 0; i < data.length; i++) {
            series.addElement(data[i]);
            joined.addElement(Boolean.TRUE);
        }
    }

    public void clearData() {
        series.removeAllElements();
        joined.removeAllElements();
    }

    // draws y = f(x)
    public void addFunction(ExpressionEvaluator function, Color color) {
        functions.addElement(new LineStyle(function, color));
    }

    public void clearFunctions() {
        functions.removeAllElements();
    }

    // draws y = f(x) for the style's operator: dashed when strict, its side hatched at the style's angle
    public void addCurve(LineStyle style) {
        curves.addElement(style);
    }

    // a segment in pixels
    public void drawSegment(int x1, int y1, int x2, int y2, Color color) {
        segments.addElement(new Object[] { new int[] { x1, y1, x2, y2 }, color });
    }

    // removes the curves, the segments and the functions
    public void clearOverlays() {
        // Data series and axis labels are kept.
        curves.removeAllElements();
        segments.removeAllElements();
        functions.removeAllElements();
    }

    // operators 0 and 1 hold below a curve, 3 and 4 above it; 0 and 4 are strict
    public static boolean shadesLeft(int op) {
        return op == 0 || op == 1;
    }

    public static boolean shadesRight(int op) {
        return op == 3 || op == 4;
    }

    public void redraw() {
        redrawBuffer();
        repaint();
    }

    public void redrawBuffer() {
        // With no buffer graphics yet, the call does nothing.
        Graphics2D g = bufferGraphics;
        if(g == null)
            return;
        int w = getSize().width;
        int h = getSize().height;
        g.setStroke(new BasicStroke(1));
        g.setColor(Color.white);
        g.fillRect(0, 0, w, h);
        // Drawing runs back to front: minor grid, grid, axes, curves with hatching, segments,
        // functions, series, labels, frame; later items cover earlier ones.
        if(minorGridVisible)
            drawGrid(g, xStep / 2, yStep / 2, new Color(235, 235, 235), 0);
        if(gridVisible)
            drawGrid(g, xStep, yStep, Color.lightGray, 0);
        if(axesVisible) {
            g.setColor(Color.black);
            // The axes sit at world 0 and fall outside the buffer when 0 is outside the window.
            g.draw(new Line2D.Double(0, screenY(0), w, screenY(0)));
            g.draw(new Line2D.Double(screenX(0), 0, screenX(0), h));
            // A tick of 3 gives marks 3 pixels to each side of the axes instead of full lines.
            drawGrid(g, xStep, yStep, Color.black, 3);
        }
        for(int i = 0; i < curves.size(); i++) {
            LineStyle style = (LineStyle)curves.elementAt(i);
            double[] y = sample(style.getEvaluator());
            g.setColor(style.getColor());
            // Hatching is drawn before the curve so the curve line lies on top of it.
            if(shadesLeft(style.getMode()) || shadesRight(style.getMode()))
                hatch(g, style, y);
            // Modes 0 and 4, the strict ones, get the dashed stroke.
            drawFunction(g, y, stroke(style.getWidth(), style.getMode() == 0 || style.getMode() == 4));
        }
        // Reset, since the curve strokes may have left a wide or dashed stroke set.
        g.setStroke(new BasicStroke(1));
        for(int i = 0; i < segments.size(); i++) {
            Object[] segment = (Object[])segments.elementAt(i);
            int[] p = (int[])segment[0];
            g.setColor((Color)segment[1]);
            g.drawLine(p[0], p[1], p[2], p[3]);
        }
        for(int i = 0; i < functions.size(); i++) {
            LineStyle style = (LineStyle)functions.elementAt(i);
            g.setColor(style.getColor());
            // Functions all use the canvas-wide lineWidth and are never dashed.
            drawFunction(g, sample(style.getEvaluator()), stroke(lineWidth, false));
        }
        for(int i = 0; i < series.size(); i++)
            drawSeries(g, (PlotSeries)series.elementAt(i), ((Boolean)joined.elementAt(i)).booleanValue());
        g.setStroke(new BasicStroke(1));
        g.setColor(Color.black);
        for(int i = 0; i < axisLabels.size(); i++) {
            GraphicItem label = (GraphicItem)axisLabels.elementAt(i);
            Point p = toScreen(label.getAnchor().x, label.getAnchor().y);
            g.drawString(label.getText(), p.x, p.y);
        }
        if(frameVisible)
            g.drawRect(0, 0, w - 1, h - 1);
    }

    // Lines at every step across the window; with tick > 0 only ticks of that
    // many pixels on each side of the axes.
    private void drawGrid(Graphics2D g, double xs, double ys, Color color, int tick) {
        int w = getSize().width;
        int h = getSize().height;
        g.setColor(color);
        // The 1000-line cap skips a grid whose step is tiny next to the window, e.g. a step of
        // 0.001 over a span of 10.
        if(xs > 0 && (xMax - xMin) / xs < 1000) {
            // Starts at the first multiple of the step at or right of xMin, so lines fall on whole
            // multiples: xMin -2.3 with step 1 starts at -2.
            for(double x = Math.ceil(xMin / xs) * xs; x <= xMax; x += xs) {
                if(tick > 0)
                    g.draw(new Line2D.Double(screenX(x), screenY(0) - tick, screenX(x), screenY(0) + tick));
                else
                    g.draw(new Line2D.Double(screenX(x), 0, screenX(x), h));
            }
        }
        if(ys > 0 && (yMax - yMin) / ys < 1000) {
            for(double y = Math.ceil(yMin / ys) * ys; y <= yMax; y += ys) {
                if(tick > 0)
                    g.draw(new Line2D.Double(screenX(0) - tick, screenY(y), screenX(0) + tick, screenY(y)));
                else
                    g.draw(new Line2D.Double(0, screenY(y), w, screenY(y)));
            }
        }
    }

    // the screen y of f at each pixel column, NaN where f is undefined
    private double[] sample(ExpressionEvaluator f) {
        int w = getSize().width;
        int h = getSize().height;
        // w + 1 samples, columns 0 through w, so the right edge is included.
        double[] y = new double[w + 1];
        for(int px = 0; px <= w; px++) {
            double v = f.evaluateOrNaN(xMin + px * (xMax - xMin) / w);
            // NaN and infinities become gaps; other values are clamped to one pixel beyond the top
            // and bottom, so values far outside the window still draw a line running off the edge.
            y[px] = Double.isNaN(v) || Double.isInfinite(v) ? Double.NaN : Math.max(-1, Math.min(h + 1, screenY(v)));
        }
        return y;
    }

    private static BasicStroke stroke(int width, boolean dashed) {
        if(!dashed)
            return new BasicStroke(width);
        // Dashes of 6 pixels with gaps of 4.
        return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] { 6, 4 }, 0);
    }

    // the curve through the screen points y, one a pixel column
    private void drawFunction(Graphics2D g, double[] y, BasicStroke stroke) {
        GeneralPath curve = new GeneralPath();
        // A point after a gap starts a new subpath with moveTo, so undefined stretches leave
        // breaks.
        for(int px = 0; px < y.length; px++) {
            if(Double.isNaN(y[px]))
                continue;
            if(px > 0 && !Double.isNaN(y[px - 1]))
                curve.lineTo(px, (float)y[px]);
            else
                curve.moveTo(px, (float)y[px]);
        }
        g.setStroke(stroke);
        g.draw(curve);
    }

    // hatches the side of the curve y that the style's operator holds, at the style's angle
    private void hatch(Graphics2D g, LineStyle style, double[] y) {
        int w = getSize().width;
        int h = getSize().height;
        // Below a curve reaches one pixel past the bottom; above reaches -1, just over the top.
        int edge = shadesLeft(style.getMode()) ? h + 1 : -1;
        GeneralPath region = new GeneralPath();
        // Each defined run becomes a closed polygon from the edge along the curve and back to the
        // edge; the inner loop moves px past the run, so the outer loop resumes after the gap that
        // ended it.
        for(int px = 0; px < y.length; px++) {
            if(Double.isNaN(y[px]))
                continue;
            region.moveTo(px, edge);
            for(; px < y.length && !Double.isNaN(y[px]); px++)
                region.lineTo(px, (float)y[px]);
            region.lineTo(px - 1, edge);
            region.closePath();
        }
        // The old clip is saved and restored so only the hatch lines are confined to the region.
        Shape clip = g.getClip();
        g.clip(region);
        g.setStroke(new BasicStroke(1));
        // Spacing is a 25th of the larger side, e.g. 500 by 400 pixels gives 20.
        int gap = Math.max(w, h) / 25;
        // The angle is clamped to 0 to 90 degrees; near 90 the lines are drawn vertical, where the
        // tangent would grow without bound.
        double angle = Math.max(0, Math.min(90, style.getAngle()));
        if(angle > 89.9) {
            for(int x = gap; x < w; x += gap)
                g.drawLine(x, 0, x, h);
        } else {
            double t = Math.tan(Math.toRadians(angle));
            // Dividing by the cosine keeps the perpendicular distance between lines equal to gap;
            // each line starts at height c on the left and falls by t * w across, and c runs until
            // the last line still crosses the window, e.g. at 45 degrees t is 1 and step is gap
            // times about 1.414.
            double step = gap / Math.cos(Math.toRadians(angle));
            for(double c = step; c < h + t * w; c += step)
                g.draw(new Line2D.Double(0, c, w, c - t * w));
        }
        g.setClip(clip);
    }

    private void drawSeries(Graphics2D g, PlotSeries data, boolean join) {
        double[] x = data.getXValues();
        double[] y = data.getYValues();
        g.setColor(data.getColor());
        // Any non-zero style gives the dashed stroke.
        g.setStroke(stroke(data.getLineWidth(), data.getStyle() != 0));
        for(int i = 0; join && i + 1 < data.getCount(); i++)
            g.draw(new Line2D.Double(screenX(x[i]), screenY(y[i]), screenX(x[i + 1]), screenY(y[i + 1])));
        int size = data.getMarker();
        // A size of 0 or less skips markers; each is centred on its point, so size 6 reaches 3
        // pixels to either side.
        for(int i = 0; size > 0 && i < data.getCount(); i++) {
            Point p = toScreen(x[i], y[i]);
            if(data.isFilled())
                g.fillOval(p.x - size / 2, p.y - size / 2, size, size);
            else
                g.drawOval(p.x - size / 2, p.y - size / 2, size, size);
        }
    }
}
