/**
 * PlotHost: what reports from the plot and its dialogs go to:
 * a message for the user, and new ranges for the axes.
 */
public interface PlotHost {
    public void showMessage(String message);

    public boolean applyRanges(double[] ranges);
}
