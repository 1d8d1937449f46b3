/**
 * ExplorerControl: what the function table dialog needs of the explorer:
 * the plot's ranges, and a place to hand a table of values to.
 */
public interface ExplorerControl {
    /**
     * SettingsDialog reads entries 0 to 2 as xMin, xMax and xStep.
     */
    public double[] getRanges();

    public void setParsedFunctions(PlotSeries[] series);
}
