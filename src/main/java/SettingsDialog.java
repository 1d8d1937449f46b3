/*
 * A frame that tabulates the given functions. Its four number fields hold xMin, xMax, xStep and
 * decimals; refresh() checks them into settings, and fillTable() evaluates each function at every
 * step, rounding x and y, into a text table and a matching array of PlotSeries. The listener gets
 * ActionEvents with id eventId when the window closes, eventId + 1 after a good refresh or a plot,
 * and eventId + 2, carrying NumericField.errorText, for bad input. The plot button, added only
 * when there is a control, hands the last table to control.setParsedFunctions.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * SettingsDialog: a window with a table of x and f(x) for the functions of
 * modes 0 and 3, over an x range and step, rounded to a number of decimals.
 * With a control it hands its table on as one series a function.
 */
public class SettingsDialog extends Frame implements ActionListener {
    private ActionListener listener;
    private ExplorerControl control;
    private int eventId;
    private LineStyle[] functions;
    private PlotSeries[] table;
    // xMin, xMax, xStep, decimals
    private double[] settings;
    private NumericField[] fields = new NumericField[4];
    private TextArea tableArea = new TextArea(20, 60);
    private Button refreshButton = new Button("");
    private Button plotButton = new Button("");

    public SettingsDialog(String title, boolean resizable, boolean showStep, int width, int height, int eventId,
                          boolean showPlotButton, double xMin, double xMax, double xStep, ExplorerControl control) {
        this.eventId = eventId;
        this.control = control;
        settings = new double[] { xMin, xMax, xStep, 2 };
        setTitle(title);
        setResizable(resizable);
        setSize(width, height);
        setBackground(Color.white);
        Panel fieldRow = new Panel(new RowLayout());
        for(int i = 0; i < fields.length; i++) {
            fields[i] = new NumericField("", 6);
            fields[i].addActionListener(this);
            // The step field is always created and read by refresh, but only shown with showStep;
            // when hidden it keeps the step that showRange put in.
            if(i != 2 || showStep) {
                fieldRow.add(new TextLabel("", 40, 25, 2));
                fieldRow.add(fields[i]);
            }
        }
        // Decimals start at 2 both in settings and in the fourth field, which showRange never
        // touches.
        showRange(settings);
        fields[3].setText("2");
        refreshButton.addActionListener(this);
        fieldRow.add(refreshButton);
        if(showPlotButton && control != null) {
            plotButton.addActionListener(this);
            fieldRow.add(plotButton);
        }
        tableArea.setEditable(false);
        add(BorderLayout.NORTH, fieldRow);
        add(BorderLayout.CENTER, tableArea);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing through the window's close box goes through setOpen, so the listener
                // still hears eventId.
                setOpen(false);
            }
        });
        validate();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty array is refused and leaves the previous functions and table in place.
     */
    public boolean setFunctions(LineStyle[] styles) {
        if(styles == null || styles.length == 0)
            return false;
        functions = styles;
        fillTable();
        return true;
    }

    public void refresh() {
        double[] values = new double[fields.length];
        try {
            for(int i = 0; i < fields.length; i++)
                values[i] = fields[i].getValue();
        }
        catch(NumberFormatException nfe) {
            send(eventId + 2, NumericField.errorText);
            return;
        }
        // An empty or reversed range, a step of zero or less, or negative decimals are refused;
        // settings keep their last good values.
        if(values[0] >= values[1] || values[2] <= 0 || values[3] < 0) {
            send(eventId + 2, NumericField.errorText);
            return;
        }
        // Decimals are rounded to a whole number, e.g. 2.6 becomes 3.
        values[3] = Math.round(values[3]);
        settings = values;
        fillTable();
        send(eventId + 1, "");
    }

    public void setOpen(boolean open) {
        setVisible(open);
        if(!open)
            send(eventId, "");
    }

    public double[] getSettings() {
        // A copy, so callers cannot change the dialog's settings through it.
        return (double[])settings.clone();
    }

    public void syncRanges() {
        if(control == null)
            return;
        // Only the x range and step come from the control's ranges; decimals stay as typed.
        showRange(control.getRanges());
        refresh();
    }

    public void actionPerformed(ActionEvent e) {
        // Enter in any field and the refresh button both fall through to refresh().
        if(e.getSource() == plotButton) {
            // Before any table has been filled there is nothing to hand on, though eventId + 1 is
            // still sent.
            if(table != null)
                control.setParsedFunctions(table);
            send(eventId + 1, "");
            return;
        }
        refresh();
    }

    /**
     * True as soon as any point of any series has a NaN or infinite x or y.
     */
    public static boolean needsConversion(PlotSeries[] series) {
        for(int s = 0; s < series.length; s++) {
            double[] y = series[s].getYValues();
            for(int i = 0; i < y.length; i++)
                if(undefined(series[s].getXValues()[i]) || undefined(y[i]))
                    return true;
        }
        return false;
    }

    // The same series without the points where x or y is undefined.
    public static PlotSeries[] convert(PlotSeries[] series) {
        PlotSeries[] result = new PlotSeries[series.length];
        for(int s = 0; s < series.length; s++) {
            double[] x = series[s].getXValues();
            double[] y = series[s].getYValues();
            // Sized for every point; only the first n are filled, and n becomes the new series'
            // count.
            double[] keptX = new double[x.length];
            double[] keptY = new double[x.length];
            int n = 0;
            for(int i = 0; i < x.length; i++) {
                if(!undefined(x[i]) && !undefined(y[i])) {
                    keptX[n] = x[i];
                    keptY[n] = y[i];
                    n++;
                }
            }
            result[s] = new PlotSeries(n, keptX, keptY, series[s].getColor(), series[s].getMarker(),
                                       series[s].isFilled(), series[s].getLineWidth(), series[s].getStyle());
        }
        return result;
    }

    private static boolean undefined(double v) {
        return Double.isNaN(v) || Double.isInfinite(v);
    }

    // xMin, xMax and xStep into their fields
    private void showRange(double[] range) {
        for(int i = 0; i < 3; i++)
            fields[i].setText(NumberUtil.roundToDecimals(range[i], 6));
    }

    private void fillTable() {
        if(functions == null) {
            tableArea.setText("");
            return;
        }
        int decimals = (int)settings[3];
        // The number of x values from xMin to xMax inclusive; the 1e-9 absorbs floating error so
        // an end that lands on a step is kept, e.g. 0 to 1 by 0.1 gives 11.
        int count = (int)Math.floor((settings[1] - settings[0]) / settings[2] + 1e-9) + 1;
        double[] x = new double[count];
        // Each x is rounded to the chosen decimals before the functions see it.
        for(int i = 0; i < count; i++)
            x[i] = round(settings[0] + i * settings[2], decimals);
        StringBuffer text = new StringBuffer();
        table = new PlotSeries[functions.length];
        for(int f = 0; f < functions.length; f++) {
            double[] y = new double[count];
            for(int i = 0; i < count; i++)
                y[i] = round(functions[f].getEvaluator().evaluateOrNaN(x[i]), decimals);
            // Every series shares the same x array.
            table[f] = new PlotSeries(count, x, y, functions[f].getColor(), 1);
            // The header row gets one column per function, after an empty x column.
            text.append("\t").append(functions[f].getEvaluator().toString());
        }
        for(int i = 0; i < count; i++) {
            text.append("\n").append(NumberUtil.roundToDecimals(x[i], decimals));
            for(int f = 0; f < table.length; f++) {
                double y = table[f].getYValues()[i];
                // Undefined values leave their cell blank.
                text.append("\t").append(undefined(y) ? "" : NumberUtil.roundToDecimals(y, decimals));
            }
        }
        tableArea.setText(text.toString());
    }

    private static double round(double v, int decimals) {
        double scale = Math.pow(10, decimals);
        // Rounds half up: 1.25 at one decimal gives floor(12.5 + 0.5) / 10 = 1.3, and -1.25 gives
        // -1.2.
        return Math.floor(v * scale + 0.5) / scale;
    }

    private void send(int id, String command) {
        // With no listener set, the event is dropped.
        if(listener != null)
            listener.actionPerformed(new ActionEvent(this, id, command));
    }
}
