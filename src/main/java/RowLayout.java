/**
 * RowLayout: lays out components side by side.
 */
public class RowLayout extends AlignedGridLayout {
    public RowLayout() {
        super(1, 0);
    }

    public RowLayout(String alignment) {
        // Gaps of 2 pixels, as in ColumnLayout's default.
        super(1, 0, 2, 2, false, alignment);
    }
}
