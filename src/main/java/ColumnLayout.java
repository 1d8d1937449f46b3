/**
 * ColumnLayout: lays out components one under the other.
 */
public class ColumnLayout extends AlignedGridLayout {
    public ColumnLayout() {
        super(0, 1);
    }

    public ColumnLayout(String alignment) {
        // The gap defaults to 2 pixels both ways.
        this(2, alignment);
    }

    public ColumnLayout(int gap, String alignment) {
        super(0, 1, gap, gap, false, alignment);
    }
}
