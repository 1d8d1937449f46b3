import java.awt.Color;

/**
 * PlotPalette: the colours of the plot, and the names that choose them in the data table.
 */
public class PlotPalette {
    public static final Color[] colors = {
        Color.red, Color.blue, new Color(0, 150, 0), Color.magenta, new Color(255, 140, 0),
        Color.black, new Color(0, 160, 160), new Color(128, 0, 128), new Color(139, 69, 19), Color.gray };
    /**
     * Same order as colors: name i picks colour i, so the two arrays must stay the same length.
     */
    public static final String[] colorNames = {
        "red", "blue", "green", "magenta", "orange",
        "black", "cyan", "purple", "brown", "gray" };
    public static final Color defaultColor = Color.black;

    // the colour of the given name, or null if there is none
    public static Color colorFor(String name) {
        for(int i = 0; i < colorNames.length; i++) {
            // An exact, case-sensitive match, so "Red" finds nothing.
            if(colorNames[i].equals(name))
                return colors[i];
        }
        return null;
    }
}
