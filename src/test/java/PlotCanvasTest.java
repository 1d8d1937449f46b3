/*
 * Draws the line y = x as an overlay with different operator values and angles. It then counts
 * green pixels in the plot's buffer to see which side is hatched and whether the line itself is
 * unbroken. curve clears earlier overlays and redraws before count reads the pixels, so each call
 * sees only its own curve.
 */
import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.After;
import org.junit.Test;

public class PlotCanvasTest {
    @After
    public void close() {
        Program.closeAll();
    }

    // pixels of the colour more than three pixels above and below the line y = x,
    // and the columns where the line's own pixel is not of the colour
    static int[] count(GraphExplorer explorer, int rgb) {
        int[] counts = new int[3];
        // Pixels with i + j equal to the origin's sum are treated as the line; screen y grows
        // downward, so a smaller sum lies above it. With the origin at (200, 150) the sum is 350,
        // and pixel (100, 100) gives 350 - 200 > 0, so it counts as above.
        int diagonal = explorer.plot.toScreen(0, 0).x + explorer.plot.toScreen(0, 0).y;
        for(int i = 0; i < explorer.plot.getSize().width; i++) {
            for(int j = 0; j < explorer.plot.getSize().height; j++) {
                boolean coloured = Program.rgb(explorer, i, j) == rgb;
                // The 3-pixel band keeps pixels close to the line out of both side counts.
                if(coloured && Math.abs(diagonal - i - j) > 3)
                    counts[diagonal - i - j > 0 ? 0 : 1]++;
                // A gap on the exact diagonal adds one; a strict operator's dashed line should
                // leave many.
                if(!coloured && j == diagonal - i)
                    counts[2]++;
            }
        }
        return counts;
    }

    static int[] curve(GraphExplorer explorer, int op, int angle) throws Exception {
        ExpressionEvaluator line = new ExpressionEvaluator("x");
        line.setVariable("x");
        explorer.plot.clearOverlays();
        explorer.plot.addCurve(new LineStyle(line, Color.green, op, angle));
        explorer.plot.redraw();
        return count(explorer, 0x00ff00);
    }

    @Test
    public void aCurveHatchesTheSideItsOperatorHoldsAndIsDashedWhenStrict() throws Exception {
        GraphExplorer explorer = Program.start();
        int[] greater = curve(explorer, 3, 15);
        // Operator 3 at angle 15 must hatch only above, and operator 1 at angle 75 only below,
        // each with a nearly unbroken line.
        assertTrue(greater[0] > 1000 && greater[1] == 0 && greater[2] < 5);
        int[] less = curve(explorer, 1, 75);
        assertTrue(less[0] == 0 && less[1] > 1000 && less[2] < 5);
        int[] strict = curve(explorer, 0, 90);
        // Operator 0 hatches below like operator 1, but leaves more than 100 gaps in the line;
        // operator 2 hatches neither side.
        assertTrue(strict[0] == 0 && strict[1] > 1000 && strict[2] > 100);
        int[] equal = curve(explorer, 2, 0);
        assertTrue(equal[0] == 0 && equal[1] == 0 && equal[2] < 5);
    }
}
