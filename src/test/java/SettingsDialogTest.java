/*
 * Tests SettingsDialog with the test object as its ExplorerControl and its listener. build gives
 * the dialog an x range of -10 to 10 with step 1 and installs x*x/3 and 1/(x-1). pressPlot hands
 * the sampled table to setParsedFunctions, which stores it in received. The tests then check
 * rounding, NaN handling and conversion, range syncing from getRanges, and the ids of the events
 * the dialog sends.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import org.junit.Test;
import static org.junit.Assert.*;

// SettingsDialogTest: the function table window, built as GraphExplorer builds it.
public class SettingsDialogTest implements ExplorerControl, ActionListener {
    /**
     * syncRanges copies entries 0 to 2 and the last entry into the settings, as the tests check;
     * min 5 above max -5 leaves the settings unchanged.
     */
    private double[] ranges = { -2, 2, 0.5, -10, 10, 2 };
    /**
     * Null until the first plot press; each press replaces it.
     */
    private PlotSeries[] received;
    /**
     * Holds events in arrival order, so ids can be checked by position.
     */
    private Vector events = new Vector();

    public double[] getRanges() { return ranges; }
    public void setParsedFunctions(PlotSeries[] series) { received = series; }
    public void actionPerformed(ActionEvent e) { events.addElement(e); }

    private SettingsDialog build() throws Exception {
        SettingsDialog dialog = new SettingsDialog("", false, true, 700, 500, 74, true, -10, 10, 1, this);
        dialog.setListener(this);
        ExpressionEvaluator square = new ExpressionEvaluator("x*x/3");
        square.setVariable("x");
        ExpressionEvaluator pole = new ExpressionEvaluator("1/(x-1)");
        pole.setVariable("x");
        // An empty function array is refused with false.
        assertFalse(dialog.setFunctions(new LineStyle[0]));
        assertTrue(dialog.setFunctions(new LineStyle[] { new LineStyle(square, Color.red), new LineStyle(pole, Color.blue) }));
        return dialog;
    }

    // the button that hands the table to the control: the last one in the window's top row
    private static void pressPlot(SettingsDialog dialog) {
        Container row = (Container)dialog.getComponent(0);
        // The dialog picks its action by the event source, so only the source component matters
        // here.
        dialog.actionPerformed(new ActionEvent(row.getComponent(row.getComponentCount() - 1), 0, ""));
    }

    @Test
    public void tableHoldsRoundedValuesOverTheRangeAndDropsUndefinedPointsOnConversion() throws Exception {
        SettingsDialog dialog = build();
        assertArrayEquals(new double[] { -10, 10, 1, 2 }, dialog.getSettings(), 0);
        pressPlot(dialog);
        assertEquals(2, received.length);
        assertEquals(Color.blue, received[1].getColor());
        // 21 points: (10 - (-10)) / 1 + 1.
        assertEquals(21, received[0].getCount());
        assertEquals(-10, received[0].getXValues()[0], 0);
        // (-10)² / 3 = 33.333…, stored rounded to two decimals.
        assertEquals(33.33, received[0].getYValues()[0], 1e-9);
        assertEquals(-0.09, received[1].getYValues()[0], 1e-9);
        assertEquals(0.33, received[0].getYValues()[11], 1e-9);
        // Index 11 is x = 1, where 1/(x-1) has a pole, so the value is NaN.
        assertTrue(Double.isNaN(received[1].getYValues()[11]));

        assertTrue(SettingsDialog.needsConversion(received));
        PlotSeries[] converted = SettingsDialog.convert(received);
        assertFalse(SettingsDialog.needsConversion(converted));
        assertEquals(21, converted[0].getCount());
        // Conversion drops the NaN point, so index 11 now holds x = 2, y = 1/(2-1) = 1.
        assertEquals(20, converted[1].getCount());
        assertEquals(2, converted[1].getXValues()[11], 0);
        assertEquals(1, converted[1].getYValues()[11], 0);

        dialog.syncRanges();
        assertArrayEquals(new double[] { -2, 2, 0.5, 2 }, dialog.getSettings(), 0);
        pressPlot(dialog);
        // -2 to 2 in steps of 0.5 gives 9 points; index 7 is -2 + 7·0.5 = 1.5.
        assertEquals(9, received[0].getCount());
        assertEquals(1.5, received[0].getXValues()[7], 0);
        dialog.dispose();
    }

    @Test
    public void refreshReportsBadRangesAndClosingSendsTheEventId() throws Exception {
        SettingsDialog dialog = build();
        dialog.refresh();
        ranges = new double[] { 5, -5, 1, -10, 10, 2 };
        dialog.syncRanges();
        dialog.setOpen(false);
        assertEquals(3, events.size());
        // refresh sends 75 and the rejected range sends 76. Closing sends 74, the id passed to the
        // constructor.
        int[] ids = { 75, 76, 74 };
        for(int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], ((ActionEvent)events.elementAt(i)).getID());
            assertSame(dialog, ((ActionEvent)events.elementAt(i)).getSource());
        }
        assertArrayEquals(new double[] { -10, 10, 1, 2 }, dialog.getSettings(), 0);
        dialog.dispose();
    }
}
