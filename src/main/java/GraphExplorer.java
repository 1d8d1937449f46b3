/*
 * Builds an AWT graphing workspace around a PlotCanvas and serves as the callback host for its
 * dialogs. init reads a mode parameter into modeParam (0 to 5), which decides which panels exist
 * and how they are laid out. Depending on the mode, the user works with a table of colour-tagged
 * point sets, a box of typed functions, or four coefficient rows A, B, C with a comparison choice,
 * plotted as regions. Button, checkbox and field events reach actionPerformed or itemStateChanged,
 * and most re-plots go through applyInput. applyInput clears overlays and then calls plotData,
 * readTable or evaluateRows. The range fields xMin to yStep are shared with the plot view and with
 * AxisRangeDialog and SettingsDialog, which call back through the public getters and setters. Many
 * methods copy AppConfig.flowFlag into a local; when it is true, loops stop after one pass and the
 * early return after each handled case is skipped.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * A single instance listens to every button, checkbox, choice, text field and dialog it creates,
 * so the handlers tell events apart by comparing getSource() against the stored components and by
 * getID().
 */
public class GraphExplorer extends Applet implements ActionListener, ItemListener, MouseListener,
                                                     PlotHost, ExplorerControl {
    /**
     * Hatch angles in degrees, indexed by coefficient row, so rows 0 to 3 get 0, 15, 90 and 75.
     * evaluateRows passes them to plotCurve and plotRange and also uses them to decide whether to
     * mirror the operator. Mode 5 refuses to start unless this array and the palette both have at
     * least four entries.
     */
    public static final double[] presetAngles = {
        0,
        15,
        90,
        75,
        60,
        45,
        30 };
    /**
     * These three buttons exist only in mode 5; in other modes they stay null, and the == source
     * checks in actionPerformed simply never match.
     */
    public Button asTypedButton;
    public Button solveForXButton;
    public Button solveForYButton;
    /**
     * Selects which text set a row's result label shows: 0 for expressionTexts, 1 for
     * xSolvedTexts, 2 for ySolvedTexts. evaluateRows uses it directly as an index into a
     * three-element array, so it must stay within 0..2.
     */
    public int displayMode;
    /**
     * Per-row display strings rebuilt by parseRows; a row whose input could not be used holds
     * stringTable[13] in all three arrays, and checkResults searches the labels for that marker.
     */
    String[] ySolvedTexts = new String[4];
    String[] xSolvedTexts = new String[4];
    String[] expressionTexts = new String[4];
    /**
     * Coefficients parsed from the row fields at the last parseRows; rowMatches compares the live
     * fields against these to detect edits made since plotting.
     */
    double[] coefficientA = new double[4];
    double[] coefficientB = new double[4];
    double[] coefficientC = new double[4];
    /**
     * True when the matching field was empty rather than holding a typed number; the coefficient
     * is then 0, but the row logic treats a blank differently from an explicit 0.
     */
    boolean[] blankA = new boolean[4];
    boolean[] blankB = new boolean[4];
    boolean[] blankC = new boolean[4];
    /**
     * True until evaluateRows has plotted the row. itemStateChanged re-evaluates on an operator
     * change only for rows already plotted, so choosing an operator on a fresh row does not draw
     * it early.
     */
    boolean[] rowDirty = new boolean[4];
    /**
     * World-coordinate view and tick steps shared with the plot. plotData, drawTable, applyRanges
     * and setFullRanges overwrite them before calling plot.setView.
     */
    double xMin = -10.0;
    double xMax = 10.0;
    double yMin = -10.0;
    double yMax = 10.0;
    double xStep = 2.0;
    double yStep = 2.0;
    /**
     * Pixel size given to the plot canvas in init; plotRange derives its dash and hatch spacing
     * from the canvas size.
     */
    final int plotWidth = 340;
    final int plotHeight = 340;
    final int settingsWidth = 650;
    final int settingsHeight = 450;
    final int defaultGap = 2;
    public static final Font smallFont;
    public static final Font largeFont;
    public static final Color highlightColor = Color.red;
    Choice[] operatorChoices;
    NumericField[] coefficientFieldsA;
    NumericField[] coefficientFieldsB;
    NumericField[] coefficientFieldsC;
    RowPanel[] rowPanels;
    Panel[] rowLabelPanels;
    TextLabel[] operatorLabels;
    TextLabel[] signLabels;
    TextLabel[] resultLabels;
    Panel rowsHolder;
    int pendingCount = 0;
    /**
     * Operator index each row had when last plotted, which rowMatches compares with the current
     * choice; it is allocated only in buildRows.
     */
    int[] selectedIndices;
    boolean initialized = true;
    boolean enabled = true;
    /**
     * Last series received by setParsedFunctions, kept while the import or overwrite dialog waits
     * for an answer.
     */
    PlotSeries[] parsedFunctions;
    /**
     * Colour used for the next point set added by plotData; a colour name in the table text
     * replaces it.
     */
    Color currentColor = PlotPalette.defaultColor;
    final String caption = stringTable[17];
    PlotCanvas plot;
    AxisRangeDialog rangeDialog;
    Button runButton;
    Button dialogToggleButton;
    Button clearButton;
    Button rangesButton;
    Button resetButton;
    Panel tablePanel;
    Panel tableInputPanel;
    Panel rangePanel;
    Panel plotInfoPanel;
    Panel optionsPanel;
    Panel modePanel;
    TextField titleField;
    TextArea inputArea;
    TextField xLabelField;
    TextField yLabelField;
    TextLabel titleLabel;
    TextLabel coordinateLabel;
    TextArea tableArea;
    Checkbox autoRangeCheckbox;
    Label inputLabel;
    CheckboxGroup modeGroup;
    Checkbox modeFirstBox;
    Checkbox modeSecondBox;
    Checkbox modeThirdBox;
    Checkbox[] gridBoxes;
    Checkbox selectedGridBox;
    CheckboxGroup gridGroup;
    Checkbox evalCheckbox;
    Checkbox parseCheckbox;
    private SettingsDialog settingsDialog;
    /**
     * Typed functions built by readTable, one per token in the input area, and handed to
     * settingsDialog when it opens or refreshes.
     */
    LineStyle[] lineStyles;
    double[] initialBounds;
    double[] initialZoom;
    /**
     * Answers come back to actionPerformed with the dialog as source. Confirm dialogs are acted on
     * only for event ID 0, and the two-choice dialogs only for ID 2.
     */
    ConfirmDialog clearDialog;
    ConfirmDialog resetDialog;
    ConfirmDialog importDialog;
    ConfirmDialog overwriteDialog;
    ConfirmDialog mismatchDialog;
    public static final String[] operatorNames;
    /**
     * Mode chosen in init from the mode parameter; nearly every handler branches on it, and
     * several components exist only in some modes.
     */
    int modeParam = 0;
    private String modeParamText;
    private MessageDialog messageDialog;
    /**
     * Cached state that lets setAxisLabelsVisible skip rebuilding labels when the requested state
     * is already in effect.
     */
    private boolean axisLabelsVisible = true;
    /**
     * Values exchanged through getModeIndex and setModeIndex for the three point-style radio
     * boxes.
     */
    public static int modeFirst = 0;
    public static int modeSecond = 1;
    public static int modeThird = 2;
    /**
     * Set only by main; when true, actionPerformed first offers each event to AppUtil.handleEvent
     * with the main window and stops if that call returns true.
     */
    private static boolean demoMode = false;
    /**
     * Shared parameter table read by getParameter, so the applet path and the standalone main path
     * resolve parameters the same way.
     */
    public static Hashtable parameters;
    public static MainWindow mainWindow;
    /**
     * Every UI string and parameter name is looked up here by index; the static initializer fills
     * it, so it is ready before any instance field such as caption is initialised.
     */
    private static final String stringTable[];

    /**
     * Inverts AppConfig.flowFlag whenever NumberUtil.flipFlag is non-zero, so each construction
     * can change the flag that other methods copy into their local once.
     */
    public GraphExplorer() {
        super();
        boolean once = AppConfig.flowFlag;
        if (NumberUtil.flipFlag != 0)
            AppConfig.flowFlag = !once;
    }

    /**
     * Builds the whole interface once. The order is parameters, mode, dialogs, ranges, widgets and
     * then layout, and later steps read components created by earlier ones.
     */
    public void init() {
        boolean once = AppConfig.flowFlag;
        // Loading the parameter table is a precondition for getParameter; without it the process
        // exits instead of continuing with a null table.
        if (parameters == null)
            parameters = ParameterLoader.load(this);
        if (parameters == null)
            System.exit(1);
        // The mode text is lower-cased so the substring checks below ignore case. If the parameter
        // is missing, or the flow flag was set, the text falls back to stringTable[66], which
        // selects mode 0.
        if (getParameter(stringTable[63]) != null) {
            modeParamText = getParameter(stringTable[63]).toLowerCase();
            if (once) {
                NumberUtil.flipFlag++;
                System.out.println(stringTable[92]);
                modeParamText = stringTable[66];
            }
        } else {
            System.out.println(stringTable[92]);
            modeParamText = stringTable[66];
        }
        // The checks are independent, and a later match overrides an earlier one. For example,
        // text containing both the stringTable[57] and stringTable[60] entries ends in mode 5,
        // because indexOf matches substrings and not whole words.
        axisLabelsVisible = true;
        if(modeParamText.indexOf(stringTable[66]) != -1)
            modeParam = 0;
        if(modeParamText.indexOf(stringTable[59]) != -1)
            modeParam = 1;
        if(modeParamText.indexOf(stringTable[57]) != -1)
            modeParam = 2;
        if(modeParamText.indexOf(stringTable[55]) != -1)
            modeParam = 3;
        if(modeParamText.indexOf(stringTable[52]) != -1)
            modeParam = 4;
        if(modeParamText.indexOf(stringTable[60]) != -1)
            modeParam = 5;
        
        // The dialogs are created before any panel so that event handlers never see them as null;
        // each one reports its answer back through setListener(this).
        clearDialog = ConfirmDialog.createConfirm(ConfirmDialog.findFrame(getParent()), stringTable[106], stringTable[105], false);
        clearDialog.setListener(this);
        overwriteDialog = ConfirmDialog.createTwoChoice(ConfirmDialog.findFrame(getParent()), stringTable[79], stringTable[69], false);
        overwriteDialog.setListener(this);
        // The reset and import dialogs assemble their messages from table entries, choosing a
        // different middle entry for mode 5.
        resetDialog = ConfirmDialog.createConfirm(ConfirmDialog.findFrame(getParent()), modeParam != 5 ? stringTable[112] : stringTable[100], (new StringBuffer()).append(stringTable[82]).append(modeParam != 5 ? stringTable[19] : stringTable[21]).append(stringTable[109]).toString(), false);
        resetDialog.setListener(this);
        importDialog = ConfirmDialog.createTwoChoice(ConfirmDialog.findFrame(getParent()), stringTable[74], (new StringBuffer()).append(stringTable[102]).append(modeParam != 5 ? stringTable[19] : stringTable[21]).append(stringTable[67]).append(stringTable[120]).toString(), false);
        importDialog.setListener(this);
        mismatchDialog = ConfirmDialog.createConfirm(ConfirmDialog.findFrame(getParent()), stringTable[80], stringTable[90], false);
        mismatchDialog.setListener(this);
        setBackground(Color.white);
        Panel plotColumn = new Panel();
        Panel controlColumn = new Panel();
        Panel mainPanel = new Panel();
        dialogToggleButton = new Button(stringTable[27]);
        dialogToggleButton.addActionListener(this);
        // The range is reset to -10..10 with steps of 2 each time init runs, before any parameter
        // overrides it.
        xMin = -10D;
        yMin = -10D;
        xMax = 10D;
        yMax = 10D;
        xStep = 2D;
        yStep = 2D;
        // The settings dialog is built from the default range, before parameters are read, with a
        // step of (xMax - xMin) / 20, which is 1.0 for -10..10. In mode 3 it gets no host.
        settingsDialog = new SettingsDialog((new StringBuffer()).append(modeParam != 5 ? stringTable[81] : stringTable[87]).append(stringTable[123]).toString(), false, true, 700, 500, 74, true, xMin, xMax, ((xMax - xMin) / 20D), modeParam != 3 ? this : null);
        settingsDialog.setListener(this);
        // Each optional range parameter replaces its default. A value that is not a number throws
        // NumberFormatException out of init.
        if(getParameter(stringTable[116]) != null)
            xMin = (new Double(getParameter(stringTable[116]))).doubleValue();
        if(getParameter(stringTable[76]) != null)
            yMin = (new Double(getParameter(stringTable[76]))).doubleValue();
        if(getParameter(stringTable[70]) != null)
            xMax = (new Double(getParameter(stringTable[70]))).doubleValue();
        if(getParameter(stringTable[77]) != null)
            yMax = (new Double(getParameter(stringTable[77]))).doubleValue();
        if(getParameter(stringTable[85]) != null)
            xStep = (new Double(getParameter(stringTable[85]))).doubleValue();
        if(getParameter(stringTable[68]) != null)
            yStep = (new Double(getParameter(stringTable[68]))).doubleValue();
        // Shows the world coordinates of the last click on the plot; mouseClicked writes it.
        coordinateLabel = new TextLabel(stringTable[84], 100, 30, 2);
        coordinateLabel.setLabelFont(new Font(stringTable[113], Font.PLAIN, 12));
        plotInfoPanel = new Panel(new ColumnLayout(0, stringTable[119]));
        TextLabel infoHeader = new TextLabel(stringTable[125], 115, 22, 0);
        infoHeader.setLabelColor(highlightColor);
        infoHeader.setLabelFont(smallFont);
        plotInfoPanel.add(stringTable[98], infoHeader);
        plotInfoPanel.add(stringTable[98], coordinateLabel);
        // Mode 3 uses a different run label, and mode 5 a different reset label.
        runButton = new Button(modeParam != 3 ? stringTable[89] : stringTable[121]);
        runButton.addActionListener(this);
        resetButton = new Button(modeParam != 5 ? stringTable[97] : stringTable[126]);
        resetButton.addActionListener(this);
        // Modes 0 and 3 use tablePanel to hold the typed-function box, and mode 5 uses it for the
        // coefficient rows. In modes 1, 2 and 4 it stays null and is never added.
        if(modeParam == 0 || modeParam == 3) {
            tablePanel = new Panel(new RowLayout(stringTable[119]));
            inputLabel = new Label(stringTable[117]);
            inputArea = new TextArea(3, 39);
            inputArea.setFont(new Font(stringTable[114], Font.PLAIN, 12));
            tablePanel.add(stringTable[98], inputLabel);
            tablePanel.add(stringTable[98], inputArea);
        } else if(modeParam == 5) {
            // Mode 5 needs four preset angles and four palette colours, one per row. If either
            // array is shorter, the message shows the smaller count and init returns with the
            // interface unbuilt.
            final int minPresets = Math.min(presetAngles.length, PlotPalette.colors.length);
            if(4 > minPresets) {
                showMessage((new StringBuffer()).append(stringTable[99]).append(minPresets).append("").toString());
                return;
            }
            tablePanel = new Panel(new ColumnLayout());
            rowsHolder = new Panel(new ColumnLayout());
            rowLabelPanels = new Panel[4];
            rowPanels = new RowPanel[4];
            coefficientFieldsA = new NumericField[4];
            coefficientFieldsB = new NumericField[4];
            coefficientFieldsC = new NumericField[4];
            operatorLabels = new TextLabel[4];
            signLabels = new TextLabel[4];
            resultLabels = new TextLabel[4];
            operatorChoices = new Choice[4];
            // Math.max(0, 4) is 4, so the current colour is palette entry 4 modulo the palette
            // length, the first colour after the four row colours. With exactly four colours it
            // wraps to entry 0.
            currentColor = PlotPalette.colors[Math.max(0, 4) % PlotPalette.colors.length];
            // The row arrays above must be allocated before this call, because buildRows fills
            // them in place.
            buildRows();
        }
        // Created in every mode because plotData, drawTable and isAutoRange read it, even in mode
        // 3, where it is never placed on screen.
        autoRangeCheckbox = new Checkbox(stringTable[118], null, true);
        autoRangeCheckbox.addItemListener(this);
        // tableArea and clearButton exist only outside mode 3, and every method that reads
        // tableArea assumes such a mode, apart from the null check in the point-style handler.
        if(modeParam != 3) {
            tableInputPanel = new Panel(new ColumnLayout(0, stringTable[119]));
            TextLabel tableHeader = new TextLabel(stringTable[108], 100, 22, 0);
            tableHeader.setLabelColor(highlightColor);
            tableHeader.setLabelFont(smallFont);
            tableInputPanel.add(stringTable[73], tableHeader);
            tableArea = new TextArea(12, 20);
            clearButton = new Button(stringTable[115]);
            clearButton.addActionListener(this);
            tableInputPanel.add(stringTable[119], tableArea);
            tableInputPanel.add(stringTable[119], autoRangeCheckbox);
            tableInputPanel.add(stringTable[73], plotInfoPanel);
            Panel runRow = new Panel(new RowLayout(stringTable[119]));
            runRow.add(stringTable[103], runButton);
            tableInputPanel.add(stringTable[73], runRow);
            // Mode 5 adds reset next to run, plus a row of three buttons that switch the result
            // labels between the as-typed, solved-for-x and solved-for-y texts.
            if(modeParam == 5) {
                runRow.add(stringTable[98], resetButton);
                Panel rowButtonRow = new Panel(new RowLayout(stringTable[119]));
                tableInputPanel.add(stringTable[73], rowButtonRow);
                asTypedButton = new Button(stringTable[96]);
                solveForXButton = new Button(stringTable[107]);
                solveForYButton = new Button(stringTable[78]);
                asTypedButton.addActionListener(this);
                solveForXButton.addActionListener(this);
                solveForYButton.addActionListener(this);
                rowButtonRow.add(stringTable[110], asTypedButton);
                rowButtonRow.add(stringTable[110], solveForXButton);
                rowButtonRow.add(stringTable[110], solveForYButton);
            }
        }
        // The applet listens as well as the plot, so a click outside the plot reaches mouseClicked
        // and resets the coordinate label.
        addMouseListener(this);
        titleLabel = new TextLabel(stringTable[94], 340, 37, 2);
        titleLabel.setLabelFont(new Font(stringTable[127], Font.BOLD, 20));
        titleLabel.setLabelColor(Color.red);
        // The canvas starts on the range resolved above, with the chosen steps, a two-pixel line
        // width and a frame.
        plot = new PlotCanvas(xMin, yMin, xMax, yMax);
        plot.setView(xMin, yMin, xMax, yMax, xStep, yStep);
        plot.addMouseListener(this);
        plot.setSize(plotWidth, plotHeight);
        plot.setLineWidth(2);
        plot.setFrameVisible(true);
        // Only outside mode 5 does the canvas receive the applet reference; setHost below is done
        // in every mode.
        if(modeParam != 5)
            plot.setApplet(this);
        plot.setHost(this);
        xLabelField = new TextField("", 16);
        xLabelField.addActionListener(this);
        yLabelField = new TextField("", 18);
        yLabelField.addActionListener(this);
        // Axis labels start from the still-empty label fields at world points (10, 0) and (0, 10);
        // updateRanges and setAxisLabelsVisible reposition them later.
        plot.setAxisLabel(xLabelField.getText().trim(), 10D, 0.0D);
        plot.setAxisLabel(yLabelField.getText().trim(), 0.0D, 10D);
        initialBounds = plot.getAxisBounds();
        initialZoom = plot.getZoom();
        // The point-style radio group exists outside mode 3. The third box is always created,
        // because plotData reads modeThirdBox.getState(), but it is shown only in mode 2.
        if(modeParam != 3) {
            modePanel = new Panel(new ColumnLayout(0, stringTable[119]));
            modeGroup = new CheckboxGroup();
            modeFirstBox = new Checkbox(stringTable[71], modeGroup, true);
            modeSecondBox = new Checkbox(stringTable[72], modeGroup, false);
            modeFirstBox.addItemListener(this);
            modeSecondBox.addItemListener(this);
            TextLabel modeHeader = new TextLabel(stringTable[124], 100, 22, 0);
            modeHeader.setLabelColor(highlightColor);
            modeHeader.setLabelFont(smallFont);
            modePanel.add(stringTable[73], modeHeader);
            modePanel.add(stringTable[73], modeFirstBox);
            modePanel.add(stringTable[73], modeSecondBox);
            modeThirdBox = new Checkbox(stringTable[65], modeGroup, false);
            modeThirdBox.addItemListener(this);
            modeThirdBox.addItemListener(this);
            if(modeParam == 2)
                modePanel.add(stringTable[73], modeThirdBox);
        }
        // Only modes 0 and 5 have these checkboxes: parseCheckbox controls whether table points
        // are plotted, and evalCheckbox controls typed functions or rows. Both start checked.
        if(modeParam == 0 || modeParam == 5) {
            parseCheckbox = new Checkbox(stringTable[104], null, true);
            evalCheckbox = new Checkbox(modeParam != 5 ? stringTable[81] : stringTable[87], null, true);
        }
        // The grid options are radio boxes sharing gridGroup. Mode 2 has a fourth option that
        // hides the axes; other modes have three, and itemStateChanged tests modeParam before
        // touching gridBoxes[3].
        gridGroup = new CheckboxGroup();
        if(modeParam == 2) {
            gridBoxes = new Checkbox[4];
            gridBoxes[0] = new Checkbox(stringTable[122], gridGroup, true);
            gridBoxes[1] = new Checkbox(stringTable[111], gridGroup, false);
            gridBoxes[2] = new Checkbox(stringTable[75], gridGroup, false);
            gridBoxes[3] = new Checkbox(stringTable[64], gridGroup, false);
        }
        if(modeParam != 2 || once) {
            gridBoxes = new Checkbox[3];
            gridBoxes[0] = new Checkbox(stringTable[122], gridGroup, true);
            gridBoxes[1] = new Checkbox(stringTable[111], gridGroup, false);
            gridBoxes[2] = new Checkbox(stringTable[75], gridGroup, false);
        }
        // Records the option already in effect, so that itemStateChanged ignores a reselection of
        // the same box.
        selectedGridBox = gridBoxes[0];
        optionsPanel = new Panel(new ColumnLayout(0, stringTable[119]));
        TextLabel optionsHeader = new TextLabel(stringTable[88], 100, 22, 0);
        optionsHeader.setLabelColor(highlightColor);
        optionsHeader.setLabelFont(smallFont);
        optionsPanel.add(stringTable[73], optionsHeader);
        if(modeParam == 0 || modeParam == 5) {
            parseCheckbox.addItemListener(this);
            evalCheckbox.addItemListener(this);
            optionsPanel.add(stringTable[73], evalCheckbox);
            optionsPanel.add(stringTable[73], parseCheckbox);
        }
        // The loop runs over i - 2 from 0 to gridBoxes.length - 1, registering and adding each
        // grid box once and in order.
        for(int i = 2; i < gridBoxes.length + 2; i++) {
            gridBoxes[i - 2].addItemListener(this);
            optionsPanel.add(stringTable[73], gridBoxes[i - 2]);
            if(once)
                break;
        }

        rangesButton = new Button(stringTable[83]);
        rangesButton.addActionListener(this);
        rangePanel = new Panel(new ColumnLayout(0, stringTable[119]));
        // The title field starts with the same table entry as titleLabel; syncTitle copies the
        // field into the label whenever a run or Enter occurs.
        titleField = new TextField(stringTable[94], 24);
        titleField.addActionListener(this);
        Panel titleRow = new Panel(new RowLayout(stringTable[119]));
        titleRow.add(stringTable[98], new Label(stringTable[95]));
        titleRow.add(stringTable[98], titleField);
        rangePanel.add(titleRow);
        // The label fields are always created, since updateRanges and collectRangeLabels read
        // them, but only mode 4 lets the user edit them.
        if(modeParam == 4) {
            Panel xLabelRow = new Panel(new RowLayout(stringTable[119]));
            xLabelRow.add(stringTable[98], new Label(stringTable[101]));
            xLabelRow.add(stringTable[98], xLabelField);
            rangePanel.add(stringTable[93], xLabelRow);
            Panel yLabelRow = new Panel(new RowLayout(stringTable[119]));
            yLabelRow.add(stringTable[98], new Label(stringTable[86]));
            yLabelRow.add(stringTable[98], yLabelField);
            rangePanel.add(stringTable[93], yLabelRow);
            
        }
        controlColumn.setLayout(new ColumnLayout(0, stringTable[119]));
        // The title and range panel goes in the control column only for modes 1, 2 and 4.
        if(modeParam != 3 && modeParam != 0 && modeParam != 5)
            controlColumn.add(stringTable[73], rangePanel);
        Panel controlsPanel = new Panel(new ColumnLayout(0, stringTable[119]));
        // The settings toggle button is offered only in modes 0 and 3, the modes that have typed
        // functions.
        if(modeParam == 3 || modeParam == 0)
            controlsPanel.add(stringTable[73], dialogToggleButton);
        controlsPanel.add(stringTable[73], optionsPanel);
        controlsPanel.add(stringTable[73], rangesButton);
        if(modeParam != 3) {
            controlsPanel.add(stringTable[73], modePanel);
            if(once)
                controlsPanel.add(stringTable[73], plotInfoPanel);
        } else {
            controlsPanel.add(stringTable[73], plotInfoPanel);
        }
        if(modeParam == 3)
            controlColumn.add(stringTable[73], controlsPanel);
        // All modes except 3 show the table column beside the controls. clearButton is placed in
        // the controls panel even though it was created with the table panel.
        if(modeParam != 3 || once) {
            Panel tableColumn = new Panel(new ColumnLayout(0, stringTable[119]));
            tableColumn.add(stringTable[93], tableInputPanel);
            Panel sideBySide = new Panel(new RowLayout(stringTable[103]));
            controlsPanel.add(stringTable[73], clearButton);
            sideBySide.add(stringTable[110], tableColumn);
            sideBySide.add(stringTable[110], controlsPanel);
            controlColumn.add(stringTable[73], sideBySide);
        }
        plotColumn.setLayout(new ColumnLayout(stringTable[119]));
        // The title label over the plot appears only in modes 1, 2 and 4, matching the modes where
        // the title row is shown.
        if(modeParam != 0 && modeParam != 3 && modeParam != 5)
            plotColumn.add(stringTable[73], titleLabel);
        plotColumn.add(stringTable[73], plot);
        if(modeParam == 0)
            plotColumn.add(stringTable[73], tablePanel);
        // In mode 5 the coefficient rows sit under the plot, and their result labels are stacked
        // in the control column.
        if(modeParam == 5) {
            plotColumn.add(stringTable[93], tablePanel);
            controlColumn.add(stringTable[73], rowsHolder);
        }
        // Outside mode 3, the plot and controls sit side by side. Mode 3 uses a two-by-two grid
        // that also holds tablePanel and the run button.
        if(modeParam != 3) {
            mainPanel.setLayout(new RowLayout(stringTable[119]));
            mainPanel.add(stringTable[110], plotColumn);
            mainPanel.add(stringTable[110], controlColumn);
        }
        if(modeParam == 3 || once) {
            mainPanel.setLayout(new AlignedGridLayout(2, 2));
            mainPanel.add(stringTable[91], plotColumn);
            mainPanel.add(stringTable[91], controlColumn);
            mainPanel.add(stringTable[91], tablePanel);
            mainPanel.add(stringTable[91], runButton);
        }
        setLayout(new ColumnLayout(stringTable[119]));
        add(stringTable[93], mainPanel);
        // A WindowCloseHandler is added as the last child of the applet.
        add(stringTable[93], new WindowCloseHandler(this));
        validate();
        // tablePanel is validated again in modes 0 and 3, where it holds the typed-function input.
        if(modeParam == 0 || modeParam == 3)
            tablePanel.validate();
    }

    /**
     * Fills the four coefficient rows. Each row is A field, label, B field, sign label, a
     * five-item Choice and C field, in the row's palette colour. The Choice index (0 to 4) is the
     * operator code used by mapOperator and PlotCanvas.shadesRight/shadesLeft. The row widgets go
     * into tablePanel, and the result label goes into a separate panel in rowsHolder. Every row
     * starts dirty.
     */
    private void buildRows() {
        boolean once = AppConfig.flowFlag;
        String operatorText = stringTable[129];
        String signText = stringTable[28];
        String resultText = "";
        selectedIndices = new int[4];
        for(int i = 0; i < 4; i++) {
            rowDirty[i] = true;
            rowLabelPanels[i] = new RowPanel((new StringBuffer()).append(stringTable[33]).append(i + 1).toString(), 2);
            rowLabelPanels[i].setLayout(new ColumnLayout());
            rowLabelPanels[i].setForeground(Color.white);
            rowLabelPanels[i].setFont(new Font(stringTable[128], Font.BOLD, 14));
            rowPanels[i] = new RowPanel((new StringBuffer(String.valueOf(stringTable[33]))).append(i + 1).toString(), 2);
            rowPanels[i].setLayout(new RowLayout());
            rowPanels[i].setForeground(PlotPalette.colors[i]);
            rowPanels[i].setFont(largeFont);
            coefficientFieldsA[i] = new NumericField(2);
            coefficientFieldsA[i].addActionListener(this);
            coefficientFieldsB[i] = new NumericField(2);
            coefficientFieldsB[i].addActionListener(this);
            coefficientFieldsC[i] = new NumericField(2);
            coefficientFieldsC[i].addActionListener(this);
            operatorLabels[i] = new TextLabel(operatorText, 30, 30, 0);
            operatorLabels[i].setLabelFont(largeFont);
            operatorLabels[i].setLabelColor(PlotPalette.colors[i]);
            signLabels[i] = new TextLabel(signText, 25, 30, 0);
            signLabels[i].setLabelFont(largeFont);
            signLabels[i].setLabelColor(PlotPalette.colors[i]);
            operatorChoices[i] = new Choice();
            operatorChoices[i].addItem("");
            operatorChoices[i].addItem("");
            operatorChoices[i].addItem("");
            operatorChoices[i].addItem("");
            operatorChoices[i].addItem("");
            operatorChoices[i].addItemListener(this);
            rowPanels[i].add(coefficientFieldsA[i]);
            rowPanels[i].add(operatorLabels[i]);
            rowPanels[i].add(coefficientFieldsB[i]);
            rowPanels[i].add(signLabels[i]);
            rowPanels[i].add(operatorChoices[i]);
            rowPanels[i].add(coefficientFieldsC[i]);
            resultLabels[i] = new TextLabel(resultText, 200, 30, 0);
            resultLabels[i].setLabelColor(PlotPalette.colors[i]);
            rowLabelPanels[i].add(stringTable[73], resultLabels[i]);
            rowsHolder.add(stringTable[119], rowLabelPanels[i]);
            tablePanel.add(stringTable[119], rowPanels[i]);
            if(once)
                break;
        }

    }

    /**
     * Range callback from a host component. It stores the new bounds but keeps the current steps,
     * repositions the axis labels, redraws, and updates an open range dialog.
     */
    public void setRange(double minX, double minY, double maxX, double maxY) {
        xMin = minX;
        yMin = minY;
        xMax = maxX;
        yMax = maxY;
        updateRanges();
        plot.redraw();
        plot.repaint();
        refreshRangeDialog();
    }

    /**
     * Pushes the plot's current ranges into the range dialog, but only while that dialog is on
     * screen.
     */
    private void refreshRangeDialog() {
        if(rangeDialog != null && rangeDialog.isShowing())
            rangeDialog.updateDisplay(plot.getRanges());
    }

    /**
     * Handles the event sources in a fixed order. Each handled source normally returns, so one
     * event triggers one action. Dialog answers are filtered by getID before acting. Events with
     * ID 74 reset the settings toggle label, ID 76 shows the action command as a message, and ID
     * 75 is ignored.
     */
    public void actionPerformed(ActionEvent e) {
        boolean once = AppConfig.flowFlag;
        if(demoMode && AppUtil.handleEvent(e, mainWindow))
            return;
        if(e.getSource() == runButton) {
            applyInput();
            if(!once)
                return;
        }
        if(e.getSource() == resetButton) {
            resetDialog.setVisible(true);
            if(!once)
                return;
        }
        // An empty table is cleared immediately; a table with text asks for confirmation first,
        // and the clearDialog branch below does the actual clearing.
        if(e.getSource() == clearButton) {
            if(tableArea.getText().trim().equals("")) {
                tableArea.setText("");
                plot.clearData();
                plot.resetView();
                plot.repaint();
                return;
            } else {
                clearDialog.setVisible(true);
                if(!once)
                    return;
            }
        }
        // After a confirmed reset, the table points are re-plotted if parsing is on. In mode 5,
        // all four rows are then emptied and marked dirty so they are re-evaluated from scratch.
        if(e.getSource() == resetDialog) {
            if(e.getID() != 0)
                return;
            plot.clearOverlays();
            if(parseCheckbox.getState())
                plotData(tableArea.getText());
            plot.redraw();
            if(modeParam != 5)
                return;
            for(int i = 0; i < 4; i++) {
                expressionTexts[i] = "";
                xSolvedTexts[i] = "";
                ySolvedTexts[i] = "";
                resultLabels[i].setText("");
                coefficientFieldsA[i].setText("");
                coefficientFieldsB[i].setText("");
                coefficientFieldsC[i].setText("");
                rowDirty[i] = true;
                if(once)
                    break;
            }
            if(!once)
                return;
        }
        if(e.getSource() == clearDialog) {
            if(e.getID() != 0)
                return;
            tableArea.setText("");
            plot.clearData();
            plot.resetView();
            plot.repaint();
            if(!once)
                return;
        }
        // Only the second answer proceeds: the pending series are converted by
        // SettingsDialog.convert and then written to the table.
        if(e.getSource() == importDialog) {
            if(e.getID() != 2)
                return;
            parsedFunctions = SettingsDialog.convert(parsedFunctions);
            drawTable(parsedFunctions);
            if(!once)
                return;
        }
        // An accepted overwrite empties the table text before drawTable refills it from the
        // pending series.
        if(e.getSource() == overwriteDialog) {
            if(e.getID() != 2)
                return;
            tableArea.setText("");
            drawTable(parsedFunctions);
            if(!once)
                return;
        }
        if(e.getSource() == dialogToggleButton) {
            // The button label doubles as the open/closed state. When it shows stringTable[26],
            // the dialog is closed. Otherwise the dialog refreshes and opens only if setFunctions
            // accepts the current lineStyles.
            if(dialogToggleButton.getLabel().equalsIgnoreCase(stringTable[26])) {
                settingsDialog.setOpen(false);
                dialogToggleButton.setLabel(stringTable[27]);
                if(!once)
                    return;
            }
            settingsDialog.refresh();
            if(!settingsDialog.setFunctions(lineStyles))
                return;
            settingsDialog.setVisible(true);
            dialogToggleButton.setLabel(stringTable[26]);
            if(!once)
                return;
        }
        if(e.getID() == 74) {
            dialogToggleButton.setLabel(stringTable[27]);
            if(!once)
                return;
        }
        if(e.getID() == 76) {
            showMessage(e.getActionCommand());
            return;
        }
        if(e.getID() == 75) {
            return;
        }
        // Pressing Enter in the input area, title or label fields only resyncs the title and axis
        // labels; nothing is re-plotted.
        if(e.getSource() == inputArea || e.getSource() == titleField || e.getSource() == xLabelField || e.getSource() == yLabelField) {
            syncTitle();
            updateRanges();
            if(!once)
                return;
        }
        // Any open range dialog is disposed, and a fresh one is built from the current labels and
        // plot ranges, with size argument 200 in mode 4 and 100 otherwise.
        if(e.getSource() == rangesButton) {
            if(rangeDialog != null) {
                rangeDialog.setVisible(false);
                rangeDialog.dispose();
                rangeDialog = null;
            }
            rangeDialog = new AxisRangeDialog(this, collectRangeLabels(), plot.getRanges(), modeParam != 4 ? 100 : 200);
            rangeDialog.setValues(AxisRangeDialog.defaultRanges);
            rangeDialog.setVisible(true);
            refreshRangeDialog();
            if(!once)
                return;
        }
        // Switches every result label to the chosen text set. If any row's live fields or operator
        // differ from what was last plotted, the mismatch dialog opens once, because of the
        // isVisible check. The ySolvedTexts null check skips labels before parseRows has ever run.
        if(e.getSource() == solveForXButton || e.getSource() == solveForYButton || e.getSource() == asTypedButton) {
            for(int i = 0; i < 4; i++) {
                displayMode = 1;
                String shown[] = xSolvedTexts;
                if(e.getSource() == solveForYButton) {
                    displayMode = 2;
                    shown = ySolvedTexts;
                }
                if(e.getSource() == asTypedButton) {
                    displayMode = 0;
                    shown = expressionTexts;
                }
                if(ySolvedTexts[i] != null)
                    resultLabels[i].setText(shown[i]);
                if(!rowMatches(i) && !mismatchDialog.isVisible())
                    mismatchDialog.setVisible(true);
                if(once)
                    break;
            }
            if(!once)
                return;
        }
        // A confirmed mismatch re-parses and re-plots all rows from the current fields, with error
        // messages enabled.
        if(e.getSource() == mismatchDialog) {
            if(e.getID() != 0)
                return;
            plot.clearOverlays();
            evaluateRows(true);
            if(!once)
                return;
        }
        // Pressing Enter in any coefficient field of any row runs the full applyInput path for
        // mode 5.
        if(modeParam == 5) {
            for(int i = 0; i < 4; i++) {
                if(e.getSource() == coefficientFieldsA[i] || e.getSource() == coefficientFieldsB[i] || e.getSource() == coefficientFieldsC[i])
                    applyInput();
                if(once)
                    break;
            }

        }
    }

    /**
     * Central re-plot path. Overlays are cleared first so old curves and regions do not
     * accumulate. Then each mode re-reads its inputs, the title and axis labels are synced, and an
     * open settings dialog gets the freshly built lineStyles.
     */
    private void applyInput() {
        plot.clearOverlays();
        // Mode 0 honours both checkboxes; modes 1, 2 and 4 always plot the table and read
        // functions; mode 3 reads functions only; mode 5 plots the table if parsing is on and then
        // evaluates the rows.
        if(modeParam == 0) {
            if(parseCheckbox.getState())
                plotData(tableArea.getText());
            if(evalCheckbox.getState())
                readTable();
        }
        if(modeParam == 1 || modeParam == 2 || modeParam == 4) {
            plotData(tableArea.getText());
            readTable();
        }
        if(modeParam == 3)
            readTable();
        if(modeParam == 5) {
            if(parseCheckbox.getState())
                plotData(tableArea.getText());
            evaluateRows(true);
        }
        syncTitle();
        updateRanges();
        plot.redraw();
        if(settingsDialog != null && settingsDialog.isShowing())
            settingsDialog.setFunctions(lineStyles);
    }

    /**
     * Re-parses all rows, then plots each row that has some field filled and did not parse as an
     * error. If B is non-zero, the row is drawn as a curve built by formatFunction. If B is blank
     * or zero, it is drawn as a vertical boundary at x = C / A by plotRange. showErrors decides
     * whether parse problems pop up messages.
     */
    private void evaluateRows(boolean showErrors) {
        boolean once = AppConfig.flowFlag;
        parseRows(showErrors);
        for(int i = 0; i < 4; i++) {
            boolean verticalLine = false;
            String texts[][] = {
                expressionTexts, xSolvedTexts, ySolvedTexts
            };
            // The label shows the text set picked by displayMode, overriding the as-typed text
            // that parseRows wrote.
            resultLabels[i].setText(texts[displayMode][i]);
            if((!coefficientFieldsA[i].getText().equals("") || !coefficientFieldsB[i].getText().equals("") || !coefficientFieldsC[i].getText().equals("")) && !expressionTexts[i].equals(stringTable[13])) {
                // A row with no usable B coefficient cannot be solved for y, so it is drawn as a
                // vertical boundary instead of a curve.
                if(blankB[i] || coefficientB[i] == 0.0D)
                    verticalLine = true;
                selectedIndices[i] = operatorChoices[i].getSelectedIndex();
                int op = operatorChoices[i].getSelectedIndex();
                // When exactly one of A and B is present and negative, the operator is mirrored.
                // For example, A blank and B = -2 makes onlyBNegative true and onlyANegative
                // false, so op 1 becomes 3.
                boolean onlyBNegative = (coefficientA[i] == 0.0D || blankA[i]) && coefficientB[i] < 0.0D;
                boolean onlyANegative = (coefficientB[i] == 0.0D || blankB[i]) && coefficientA[i] < 0.0D;
                if(onlyBNegative ^ onlyANegative)
                    op = mapOperator(op);
                // Mixed signs restart from the raw choice and ignore the mirroring above. With B <
                // 0 and A > 0, rows whose angle is non-zero and at most 45 degrees keep the
                // choice, and the others mirror it; B > 0 and A < 0 is the reverse. Example: A =
                // 2, B = -1 on row 0 (angle 0) gives a mirrored op, and on row 1 (angle 15) it
                // does not.
                if(coefficientB[i] < 0.0D && coefficientA[i] > 0.0D)
                    if(!FractionMath.isZero(presetAngles[i]) && !(presetAngles[i] > 45D))
                        op = operatorChoices[i].getSelectedIndex();
                    else
                        op = mapOperator(operatorChoices[i].getSelectedIndex());
                if(coefficientB[i] > 0.0D && coefficientA[i] < 0.0D)
                    if(!FractionMath.isZero(presetAngles[i]) && !(presetAngles[i] > 45D))
                        op = mapOperator(operatorChoices[i].getSelectedIndex());
                    else
                        op = operatorChoices[i].getSelectedIndex();
                // When both coefficients are negative, the raw choice is always mirrored.
                if(coefficientB[i] < 0.0D && coefficientA[i] < 0.0D)
                    op = mapOperator(operatorChoices[i].getSelectedIndex());
                if(!verticalLine) {
                    plotCurve(formatFunction(coefficientA[i], coefficientB[i], coefficientC[i]), op, PlotPalette.colors[i % PlotPalette.colors.length], presetAngles[i]);
                }
                // The vertical boundary is built from the raw A and C field texts, not the parsed
                // coefficients, so plotRange parses them again.
                if(verticalLine || once) {
                    String aText = coefficientFieldsA[i].getText();
                    String cText = coefficientFieldsC[i].getText();
                    plotRange(aText, cText, PlotPalette.colors[i], op, presetAngles[i]);
                }
                // Marking the row clean enables operator-change re-evaluation in itemStateChanged
                // and sets the snapshot rowMatches compares against.
                rowDirty[i] = false;
            }
            if(once)
                break;
        }

        plot.redraw();
    }
    
    // Mirrors a comparison operator index, e.g. after dividing by a negative value.
    private int mapOperator(int op) {
        // Swaps 0 with 4 and 1 with 3, so applying it twice restores the index; 2 and any other
        // value come back unchanged.
        switch(op) {
        case 0:
            return 4;

        case 1:
            return 3;

        case 3:
            return 1;

        case 4:
            return 0;
        }
        return op;
    }

    /**
     * For each row, resets the coefficients, blank flags and texts, then reads A, B and C in turn.
     * A field that fails to parse but holds text makes the row an error, marked by
     * stringTable[13], and continue skips its remaining fields. An empty field counts as a blank 0
     * and is cleared. Valid rows get an as-typed text plus texts solved for each variable, built
     * from reduced fractions.
     */
    private void parseRows(boolean showErrors) {
        boolean once = AppConfig.flowFlag;
        for(int i = 0; i < 4; i++) {
            coefficientA[i] = 0.0D;
            coefficientB[i] = 0.0D;
            coefficientC[i] = 0.0D;
            blankA[i] = false;
            blankB[i] = false;
            blankC[i] = false;
            xSolvedTexts[i] = "";
            ySolvedTexts[i] = "";
            expressionTexts[i] = "";
            try {
                coefficientA[i] = coefficientFieldsA[i].getValue();
            }
            catch(NumberFormatException e) {
                if(!coefficientFieldsA[i].getText().equals("")) {
                    if(showErrors)
                        showMessage((new StringBuffer(String.valueOf(stringTable[33]))).append(i + 1).append(stringTable[29]).append(stringTable[30]).append(stringTable[37]).toString());
                    // Only an A failure writes the error marker into the result label here; B and
                    // C failures leave the label for evaluateRows to set from the arrays.
                    resultLabels[i].setText(stringTable[13]);
                    xSolvedTexts[i] = stringTable[13];
                    ySolvedTexts[i] = stringTable[13];
                    expressionTexts[i] = stringTable[13];
                    continue;
                }
                blankA[i] = true;
                coefficientA[i] = 0.0D;
                coefficientFieldsA[i].setText("");
            }
            try {
                coefficientB[i] = coefficientFieldsB[i].getValue();
            }
            catch(NumberFormatException e1) {
                if(!coefficientFieldsB[i].getText().equals("")) {
                    if(showErrors)
                        showMessage((new StringBuffer()).append(stringTable[33]).append(i + 1).append(stringTable[42]).append(stringTable[30]).append(stringTable[37]).toString());
                    xSolvedTexts[i] = stringTable[13];
                    ySolvedTexts[i] = stringTable[13];
                    expressionTexts[i] = stringTable[13];
                    continue;
                }
                blankB[i] = true;
                coefficientB[i] = 0.0D;
                coefficientFieldsB[i].setText("");
            }
            try {
                coefficientC[i] = coefficientFieldsC[i].getValue();
            }
            catch(NumberFormatException e2) {
                if(!coefficientFieldsC[i].getText().equals("")) {
                    if(showErrors)
                        showMessage((new StringBuffer()).append(stringTable[33]).append(i + 1).append(stringTable[35]).append(stringTable[39]).append(stringTable[37]).toString());
                    xSolvedTexts[i] = stringTable[13];
                    ySolvedTexts[i] = stringTable[13];
                    expressionTexts[i] = stringTable[13];
                    continue;
                }
                blankC[i] = true;
                coefficientC[i] = 0.0D;
                coefficientFieldsC[i].setText("");
                // When all three fields are blank, the row is left with empty texts and is not
                // reported as an error.
                if(blankA[i] && blankB[i] && blankC[i]) {
                    coefficientFieldsA[i].setText("");
                    coefficientFieldsB[i].setText("");
                    coefficientFieldsC[i].setText("");
                }
            }
            if(!(blankA[i] && blankB[i] && blankC[i])) {
                // A row with text but no usable A or B cannot be solved at all. For example, A =
                // 0, B = 0, C = 5 is reported and marked as an error.
                if(blankA[i] && blankB[i] || coefficientA[i] == 0.0D && coefficientB[i] == 0.0D) {
                    if(showErrors)
                        showMessage((new StringBuffer(String.valueOf(stringTable[33]))).append(i + 1).append(stringTable[38]).append(stringTable[41]).toString());
                    xSolvedTexts[i] = stringTable[13];
                    ySolvedTexts[i] = stringTable[13];
                    expressionTexts[i] = stringTable[13];
                    continue;
                }
                // After the check above, A or B is non-zero, and a blank C leaves coefficientC at
                // 0, so this branch always runs for a non-error row.
                if((coefficientA[i] != 0.0D || coefficientB[i] != 0.0D) && (!blankC[i] || coefficientC[i] == 0.0D)) {
                    // A coefficient's text appears only when it is present and non-zero, and is
                    // dropped when it equals 1. For example, A = 1 and B = 3 give an empty aPart,
                    // bPart "3" and no joiner, since the joiner needs both parts.
                    String aPart = (!blankA[i] && coefficientFieldsA[i].getValue() != 0.0D) ? (new StringBuffer(String.valueOf(coefficientFieldsA[i].getText()))).append("").toString() : "";
                    if(coefficientA[i] == 1.0D)
                        aPart = "";
                    String bPart = (!blankB[i] && coefficientFieldsB[i].getValue() != 0.0D) ? (new StringBuffer(String.valueOf(coefficientFieldsB[i].getText()))).append("").toString() : "";
                    if(coefficientB[i] == 1.0D)
                        bPart = "";
                    String joiner = !aPart.equals("") && !bPart.equals("") ? stringTable[32] : "";
                    String operatorPart = (new StringBuffer(" ")).append(operatorChoices[i].getSelectedItem()).append(" ").toString();
                    expressionTexts[i] = (new StringBuffer(String.valueOf(aPart))).append(joiner).append(bPart).append(operatorPart).append(coefficientFieldsC[i].getText()).toString();
                    // With A = 0 there is nothing to divide by, so the x text becomes
                    // stringTable[31] instead of a solved form.
                    if(coefficientA[i] == 0.0D)
                        xSolvedTexts[i] = stringTable[31];
                    if(coefficientA[i] != 0.0D || once) {
                        // Solving A·x + B·y = C for x gives slope -B/A and intercept C/A. For
                        // example, A = 2, B = 4, C = 6 yields makeFraction(-4, 2) and
                        // makeFraction(6, 2), which reduce to -2 and 3.
                        Fraction slope = makeFraction(-coefficientB[i], coefficientA[i]);
                        Fraction intercept = makeFraction(coefficientC[i], coefficientA[i]);
                        String operator = operatorChoices[i].getSelectedItem();
                        // dividing by a negative coefficient flips the operator
                        flipForA:
                        if(coefficientA[i] < 0.0D) {
                            if(operator == "") {
                                operator = "";
                                if(!once)
                                    break flipForA;
                            }
                            if(operator == "") {
                                operator = "";
                                if(!once)
                                    break flipForA;
                            }
                            if(operator == "") {
                                operator = "";
                                if(!once)
                                    break flipForA;
                            }
                            if(operator == "")
                                operator = "";
                        }
                        String solved = (new StringBuffer(stringTable[36])).append(operator).append(" ").toString();
                        // Both terms appear when slope and intercept are non-zero. A zero slope
                        // leaves only the intercept, and a zero intercept leaves only the slope
                        // term.
                        if(slope.doubleValue() != 0.0D && intercept.doubleValue() != 0.0D)
                            solved = (new StringBuffer(String.valueOf(solved))).append(slope.toString()).append(stringTable[40]).append(intercept.toString()).toString();
                        else
                        if(slope.doubleValue() == 0.0D)
                            solved = (new StringBuffer(String.valueOf(solved))).append(intercept.toString()).toString();
                        else
                        if(slope.doubleValue() != 0.0D && intercept.doubleValue() == 0.0D)
                            solved = (new StringBuffer(String.valueOf(solved))).append(slope.toString()).append("").toString();
                        xSolvedTexts[i] = solved;
                    }
                    // With B = 0, the y text becomes stringTable[31], matching the vertical-line
                    // case in evaluateRows.
                    if(coefficientB[i] == 0.0D)
                        ySolvedTexts[i] = stringTable[31];
                    if(coefficientB[i] != 0.0D || once) {
                        // Solving for y uses slope -A/B and intercept C/B. For example, A = 3, B =
                        // -6, C = 12 gives makeFraction(-3, -6) and makeFraction(12, -6), that is
                        // one half and -2 after reduction.
                        Fraction slope = makeFraction(-coefficientA[i], coefficientB[i]);
                        Fraction intercept = makeFraction(coefficientC[i], coefficientB[i]);
                        String operator = operatorChoices[i].getSelectedItem();
                        flipForB:
                        if(coefficientB[i] < 0.0D) {
                            if(operator.equals("")) {
                                operator = "";
                                if(!once)
                                    break flipForB;
                            }
                            if(operator.equals("")) {
                                operator = "";
                                if(!once)
                                    break flipForB;
                            }
                            if(operator.equals("")) {
                                operator = "";
                                if(!once)
                                    break flipForB;
                            }
                            if(operator.equals(""))
                                operator = "";
                        }
                        String solved = (new StringBuffer(stringTable[28])).append(operator).append(" ").toString();
                        if(slope.doubleValue() != 0.0D && intercept.doubleValue() != 0.0D)
                            solved = (new StringBuffer(String.valueOf(solved))).append(slope.toString()).append(stringTable[34]).append(intercept.toString()).toString();
                        else
                        if(slope.doubleValue() == 0.0D)
                            solved = (new StringBuffer(String.valueOf(solved))).append(intercept.toString()).toString();
                        else
                        if(slope.doubleValue() != 0.0D && intercept.doubleValue() == 0.0D)
                            solved = (new StringBuffer(String.valueOf(solved))).append(slope.toString()).append("").toString();
                        ySolvedTexts[i] = solved;
                    }
                }
                // The label always shows the as-typed text at this point; evaluateRows then
                // replaces it with the set picked by displayMode.
                resultLabels[i].setText(expressionTexts[i]);
            }
            if(once)
                break;
        }

    }

    /**
     * Returns null when both A and B are effectively zero, which plotCurve treats as nothing to
     * draw. Otherwise it concatenates C with B (when A is zero), with A (when B is zero), or with
     * A, stringTable[130] and B. The result is the formula text handed to ExpressionEvaluator.
     */
    private String formatFunction(double a, double b, double c) {
        if(FractionMath.isZero(a) && FractionMath.isZero(b))
            return null;
        if(FractionMath.isZero(a))
            return (new StringBuffer(String.valueOf(c))).append("").append(b).toString();
        if(FractionMath.isZero(b))
            return (new StringBuffer(String.valueOf(c))).append("").append(a).toString();
        else
            return (new StringBuffer("")).append(c).append("").append(a).append("").append(stringTable[130]).append(b).toString();
    }

    /**
     * Wraps the formula in a one-pixel LineStyle that carries the operator and hatch angle, and
     * adds it to the plot. A formula that does not parse produces a message, and no curve is
     * added.
     */
    private void plotCurve(String formula, int op, Color color, double angle) {
        if(formula == null)
            return;
        try {
            LineStyle ls = new LineStyle(new ExpressionEvaluator(formula), color, op, angle);
            ls.setWidth(1);
            plot.addCurve(ls);
        }
        catch(ParseException pe) {
            showMessage((new StringBuffer(String.valueOf(pe.getMessage()))).append(stringTable[25]).toString());
        }
    }

    // Draws a vertical boundary line and hatches the side(s) selected by the operator.
    private boolean plotRange(String aText, String cText, Color color, int op, double angle) {
        // The angle is clamped to 0..90 degrees, so only the vertical, horizontal and slanted
        // hatch branches below can occur.
        boolean once = AppConfig.flowFlag;
        if(angle > 90D)
            angle = 90D;
        if(angle < 0.0D)
            angle = 0.0D;
        double aValue = 0.0D;
        double cValue = 0.0D;
        // Both texts must parse as numbers. Otherwise the user sees stringTable[10], nothing is
        // drawn, and the method returns false.
        try {
            aValue = Double.parseDouble(aText);
            cValue = Double.parseDouble(cText);
        }
        catch(NumberFormatException ne) {
            showMessage(stringTable[10]);
            return false;
        }
        // The boundary sits at world x = C / A on the x axis; for example, A = 2 and C = 6 put it
        // at x = 3, converted to a screen point.
        Point origin = plot.toScreen(cValue / aValue, 0.0D);
        // Operators 1 to 3 get a solid full-height line.
        if(op != 0 && op != 4)
            plot.drawSegment(origin.x, 0, origin.x, plot.getSize().height, color);
        if(op == 0 || op == 4 || once) {
            // strict operators get a dashed boundary
            int gap = plot.getSize().height / 50;
            for(int y1 = 0; y1 < plot.getSize().height; y1 += 2 * gap) {
                plot.drawSegment(origin.x, y1, origin.x, y1 + gap, color);
                if(once)
                    break;
            }

        }
        // Hatch spacing is one twenty-fifth of the canvas, 13 pixels for 340 by integer division.
        // The tangent uses the negated angle because screen y grows downward.
        int xGap = plot.getSize().width / 25;
        int yGap = plot.getSize().height / 25;
        double tan = Math.tan(((angle * Math.PI) / -180D));
        int startX = origin.x;
        int startY = yGap;
        rightSide:
        if(PlotCanvas.shadesRight(op)) {
            if(angle > 89.9D) {
                startX += xGap;
                do {
                    if(startX >= plot.getSize().width)
                        break rightSide;
                    plot.drawSegment(startX, 0, startX, plot.getSize().height, color);
                    startX += xGap;
                } while(!once);
            }
            if(angle < 0.1D) {
                do {
                    if(startY >= plot.getSize().height)
                        break rightSide;
                    plot.drawSegment(origin.x, startY, plot.getSize().width, startY, color);
                    startY += yGap;
                } while(!once);
            }
            // For slanted hatching, the spacing is recomputed over the region's own width; a
            // boundary at x = 170 on a 340-pixel canvas gives (340 - 170) / 25 = 6 pixels.
            xGap = (plot.getSize().width - origin.x) / 25;
            startX = origin.x + xGap;
            startY = yGap;
            while(startX < plot.getSize().width && startY < plot.getSize().height) {
                // Each hatch line passes through (startX, startY), which moves diagonally by one
                // gap per step. It is intersected with the top edge, right edge, bottom edge and
                // boundary line in turn, and the first two hits in range become its endpoints.
                LinearEq eq = DisplayConfig.lineThrough(tan, new Point(startX, startY));
                Point a = null;
                Point b = null;
                Point p = DisplayConfig.intersect(eq, DisplayConfig.lineBetween(new Point(0, 0), new Point(plot.getSize().width, 0)));
                if(p.x >= origin.x && p.x <= plot.getSize().width)
                    if(a == null) {
                        a = p;
                    } else {
                        b = p;
                    }
                p = DisplayConfig.intersect(eq, DisplayConfig.lineBetween(new Point(plot.getSize().width, plot.getSize().height), new Point(plot.getSize().width, 0)));
                if(p.y >= 0 && p.y <= plot.getSize().height)
                    if(a == null) {
                        a = p;
                        if(once)
                            b = p;
                    } else {
                        b = p;
                    }
                p = DisplayConfig.intersect(eq, DisplayConfig.lineBetween(new Point(0, plot.getSize().height), new Point(plot.getSize().width, plot.getSize().height)));
                if(p.x >= origin.x && p.x <= plot.getSize().width)
                    if(a == null) {
                        a = p;
                        if(once)
                            b = p;
                    } else {
                        b = p;
                    }
                p = DisplayConfig.intersect(eq, DisplayConfig.lineBetween(new Point(origin.x, plot.getSize().height), new Point(origin.x, 0)));
                if(p.y >= 0 && p.y <= plot.getSize().height)
                    if(a == null) {
                        a = p;
                        if(once)
                            b = p;
                    } else {
                        b = p;
                    }
                // A line that meets fewer than two region edges is logged and skipped, and its
                // starting point still advances so the loop moves on.
                if(a == null || b == null) {
                    System.out.println(stringTable[9]);
                    if(!once) {
                        startX += xGap;
                        startY += yGap;
                        continue;
                    }
                }
                plot.drawSegment(a.x, a.y, b.x, b.y, color);
                startX += xGap;
                startY += yGap;
                if(once)
                    break;
            }

        }
        // Left-side shading is independent of the right side, so an operator whose code makes both
        // shadesRight and shadesLeft true shades both halves.
        if(!PlotCanvas.shadesLeft(op))
            return true;
        // Near 90 degrees, vertical lines step left by xGap from startX - xGap until x reaches 0,
        // which returns true.
        if(angle > 89.9D) {
            int x = startX - xGap;
            do {
                if(x <= 0)
                    return true;
                plot.drawSegment(x, 0, x, plot.getSize().height, color);
                x -= xGap;
            } while(!once);
        }
        if(angle < 0.1D) {
            do {
                if(startY >= plot.getSize().height)
                    return true;
                plot.drawSegment(0, startY, origin.x, startY, color);
                startY += yGap;
            } while(!once);
        }
        // Slanted hatching on the left uses spacing origin.x / 25 across the region between the
        // left edge and the boundary, with the same four-edge clipping as the right side.
        xGap = origin.x / 25;
        startX = xGap;
        startY = yGap;
        while(startX < origin.x && startY < plot.getSize().height) {
            LinearEq eq = DisplayConfig.lineThrough(tan, new Point(startX, startY));
            Point a = null;
            Point b = null;
            Point p = DisplayConfig.intersect(eq, DisplayConfig.lineBetween(new Point(0, 0), new Point(plot.getSize().width, 0)));
            if(p.x >= 0 && p.x <= origin.x)
                if(a == null) {
                    a = p;
                } else {
                    b = p;
                }
            p = DisplayConfig.intersect(eq, DisplayConfig.lineBetween(new Point(origin.x, plot.getSize().height), new Point(origin.x, 0)));
            if(p.y >= 0 && p.y <= plot.getSize().height)
                if(a == null) {
                    a = p;
                    if(once)
                        b = p;
                } else {
                    b = p;
                }
            p = DisplayConfig.intersect(eq, DisplayConfig.lineBetween(new Point(0, plot.getSize().height), new Point(plot.getSize().width, plot.getSize().height)));
            if(p.x >= 0 && p.x <= origin.x)
                if(a == null) {
                    a = p;
                    if(once)
                        b = p;
                } else {
                    b = p;
                }
            p = DisplayConfig.intersect(eq, DisplayConfig.lineBetween(new Point(0, plot.getSize().height), new Point(0, 0)));
            if(p.y >= 0 && p.y <= plot.getSize().height)
                if(a == null) {
                    a = p;
                    if(once)
                        b = p;
                } else {
                    b = p;
                }
            if(a == null || b == null) {
                System.out.println(stringTable[8]);
                if(!once) {
                    startX += xGap;
                    startY += yGap;
                    continue;
                }
            }
            plot.drawSegment(a.x, a.y, b.x, b.y, color);
            startX += xGap;
            startY += yGap;
            if(once)
                return true;
        }

        return true;
    }

    /**
     * Dispatches checkbox, radio and choice changes, and normally returns after the first matching
     * source. Turning parsing or evaluation off clears the matching plot layer. Turning evaluation
     * on replays a run-button event through actionPerformed, so it takes the applyInput path.
     */
    public void itemStateChanged(ItemEvent e) {
        boolean once = AppConfig.flowFlag;
        if(e.getSource() == parseCheckbox) {
            if(!parseCheckbox.getState()) {
                plot.clearData();
                plot.redraw();
                if(!once)
                    return;
            }
            plotData(tableArea.getText());
            if(!once)
                return;
        }
        if(e.getSource() == evalCheckbox) {
            if(!evalCheckbox.getState()) {
                plot.clearFunctions();
                plot.redraw();
                if(!once)
                    return;
            }
            actionPerformed(new ActionEvent(runButton, 0, stringTable[14]));
            if(!once)
                return;
        }
        // Each grid option applies its own set of grid, minor-grid and axis flags only when it
        // differs from selectedGridBox, so reselecting the current option does no work.
        if(e.getSource() == gridBoxes[0] && selectedGridBox != gridBoxes[0]) {
            selectedGridBox = gridBoxes[0];
            plot.setGridVisible(false);
            plot.setMinorGridVisible(false);
            plot.setAxesVisible(true);
            setAxisLabelsVisible(true);
            plot.redraw();
            plot.repaint();
            if(!once)
                return;
        }
        if(e.getSource() == gridBoxes[1] && selectedGridBox != gridBoxes[1]) {
            selectedGridBox = gridBoxes[1];
            plot.setGridVisible(true);
            plot.setMinorGridVisible(false);
            plot.setAxesVisible(true);
            setAxisLabelsVisible(true);
            plot.redraw();
            plot.repaint();
            if(!once)
                return;
        }
        if(e.getSource() == gridBoxes[2] && selectedGridBox != gridBoxes[2]) {
            selectedGridBox = gridBoxes[2];
            plot.setGridVisible(true);
            plot.setMinorGridVisible(true);
            plot.setAxesVisible(true);
            setAxisLabelsVisible(true);
            plot.redraw();
            plot.repaint();
            if(!once)
                return;
        }
        // The fourth option exists only in mode 2, and the modeParam test keeps gridBoxes[3] from
        // being read in other modes. It hides the axes and their labels.
        if(modeParam == 2 && e.getSource() == gridBoxes[3] && selectedGridBox != gridBoxes[3]) {
            selectedGridBox = gridBoxes[3];
            plot.setAxesVisible(false);
            setAxisLabelsVisible(false);
            plot.redraw();
            plot.repaint();
            if(!once)
                return;
        }
        // Toggling auto-range re-plots everything for the mode without touching the axis labels.
        // In mode 5, rows are re-evaluated with error messages suppressed.
        if(e.getSource() == autoRangeCheckbox) {
            plot.clearOverlays();
            if(modeParam == 0) {
                if(parseCheckbox.getState())
                    plotData(tableArea.getText());
                if(evalCheckbox.getState())
                    readTable();
            }
            if(modeParam == 1 || modeParam == 2 || modeParam == 4) {
                plotData(tableArea.getText());
                readTable();
            }
            if(modeParam == 3) {
                readTable();
            }
            if(modeParam == 5) {
                if(parseCheckbox.getState())
                    plotData(tableArea.getText());
                if(evalCheckbox.getState())
                    readTable();
                evaluateRows(false);
            }
            syncTitle();
            plot.redraw();
            if(!once)
                return;
        }
        // Point-style changes re-plot the table unless it is empty; in mode 0 they also require
        // parsing to be on. tableArea can be null in mode 3, which the first check allows for.
        if(e.getSource() == modeFirstBox || e.getSource() == modeSecondBox || e.getSource() == modeThirdBox) {
            if(tableArea != null && tableArea.getText().trim().length() == 0)
                return;
            if(modeParam == 0) {
                if(!parseCheckbox.getState())
                    return;
                plotData(tableArea.getText());
                if(!once)
                    return;
            }
            plotData(tableArea.getText());
            if(!once)
                return;
        }
        if(modeParam == 5) {
            for(int i = 0; i < 4; i++) {
                // Only rows already plotted respond to an operator change, and they are
                // re-evaluated silently.
                if(e.getSource() == operatorChoices[i] && !rowDirty[i]) {
                    plot.clearOverlays();
                    evaluateRows(false);
                }
                if(once)
                    break;
            }

        }
    }

    /**
     * Hiding only clears the labels. Showing places each label 10% of the span beyond the positive
     * end of its axis, or beyond the negative end when the maximum is below 0. For -10..10, the x
     * label goes to (12, 0).
     */
    private void setAxisLabelsVisible(boolean visible) {
        if(visible == axisLabelsVisible)
            return;
        axisLabelsVisible = visible;
        plot.clearAxisLabels();
        if(!visible)
            return;
        double x2 = xMax + 0.1D * (xMax - xMin);
        double x1 = xMin - 0.1D * (xMax - xMin);
        double y2 = yMax + 0.1D * (yMax - yMin);
        double y1 = yMin - 0.1D * (yMax - yMin);
        double x = xMax >= 0.0D ? x2 : x1;
        double y = yMax >= 0.0D ? y2 : y1;
        plot.setAxisLabel(xLabelField.getText().trim(), x, 0.0D);
        plot.setAxisLabel(yLabelField.getText().trim(), 0.0D, y);
        updateRangeLabels();
    }

    /**
     * Converts the click pixel to world coordinates and shows both values to two decimals. Clicks
     * that reach the applet outside the plot reset the label to stringTable[7].
     */
    public void mouseClicked(MouseEvent e) {
        if(e.getSource() == plot) {
            Point2 p = plot.toWorld(e.getX(), e.getY());
            coordinateLabel.setText((new StringBuffer("")).append(NumberUtil.formatNumber(p.x, 2)).append("").append(NumberUtil.formatNumber(p.y, 2)).append("").toString());
            if(!AppConfig.flowFlag)
                return;
        }
        coordinateLabel.setText(stringTable[7]);
    }

    public void mouseReleased(MouseEvent mouseevent) {}

    public void mouseEntered(MouseEvent mouseevent) {}

    public void mouseExited(MouseEvent mouseevent) {}

    public void mousePressed(MouseEvent mouseevent) {}

    /**
     * Parses the table text as sections, each optionally led by a colour name, plots every section
     * as a point set, and can widen the view to fit. Auto-range starts from min 0 and max -0,
     * which compare equal. So the fitted range always includes 0: if pointBounds gives x from 1.7
     * to 5.3, xMin stays 0 and xMax becomes 5.3.
     */
    public void plotData(String s) {
        boolean once = AppConfig.flowFlag;
        plot.clearData();
        if(autoRangeCheckbox.getState()) {
            xMin = 0.0D;
            xMax = -0.0D;
            yMin = 0.0D;
            yMax = -0.0D;
        }
        int family = 0;
        int end = 0;
        int start = 0;
        int nameIndex = -1;
        s = s.toLowerCase().trim();
        // Detects whether the text begins with a colour name. If several names match at position
        // 0, the last one in PlotPalette.colorNames wins. Without a leading name, the first
        // section uses currentColor.
        for(int n = 0; n < PlotPalette.colorNames.length; n++) {
            if(s.indexOf(PlotPalette.colorNames[n], start) == 0) {
                end = s.indexOf(PlotPalette.colorNames[n], start);
                nameIndex = n;
            }
            if(once)
                break;
        }

        // each colour name starts a new data set; at most 12 sets are read
        for(int pass = 0; pass < 12 && (end != s.length() || once); pass++) {
            if(nameIndex >= 0) {
                // The section's data starts right after the colour name just found.
                start = end + PlotPalette.colorNames[nameIndex].length();
                currentColor = PlotPalette.colorFor(PlotPalette.colorNames[nameIndex]);
                // For a name with no colour, a message lists all known names separated by
                // stringTable[3], with the trailing separator removed, and the sentinel colour is
                // set.
                if(currentColor == null) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(stringTable[5]);
                    for(int n = 0; n < PlotPalette.colorNames.length; n++) {
                        buffer.append((new StringBuffer(String.valueOf(PlotPalette.colorNames[n]))).append(stringTable[3]).toString());
                        if(once)
                            break;
                    }

                    String temp = buffer.toString();
                    showMessage((new StringBuffer(String.valueOf(temp.substring(0, temp.length() - stringTable[3].length())))).append(stringTable[6]).toString());
                    currentColor = new Color(2, 2, 2);
                }
                // (2, 2, 2) marks an unknown colour; fall back to the next palette colour
                if(currentColor.getRed() == 2 && currentColor.getGreen() == 2 && currentColor.getBlue() == 2) {
                    // The fallback walks through the names, wrapping to 0 on reaching the last
                    // index, so the final name is never chosen as a fallback.
                    family++;
                    if(family == PlotPalette.colorNames.length - 1)
                        family = 0;
                    currentColor = PlotPalette.colorFor(PlotPalette.colorNames[family]);
                }
            }
            boolean searchInProgress = false;
            // Finds the nearest colour name after start; the first match is always taken, and any
            // later match at a smaller position replaces it. The position found becomes the end of
            // the current section and the start of the next one.
            for(int n = 0; n < PlotPalette.colorNames.length; n++) {
                int temp = s.indexOf(PlotPalette.colorNames[n], start);
                if((temp < end || !searchInProgress) && temp != -1) {
                    end = temp;
                    searchInProgress = true;
                    nameIndex = n;
                }
                if(once)
                    break;
            }

            // When no further name occurs, the section runs to the end of the text, and the loop
            // condition then stops.
            if(!searchInProgress)
                end = s.length();
            if(end == -1)
                end = s.length();
            // A section that CurveBuilder.parsePoints cannot turn into points returns null and is
            // skipped without changing the range.
            Point2[] familyPoints = CurveBuilder.parsePoints(this, tableArea, s.substring(start, end), PlotPalette.colorNames);
            if(familyPoints != null) {
                double[] x = new double[familyPoints.length];
                double[] y = new double[familyPoints.length];
                for(int n = 0; n < x.length; n++) {
                    x[n] = familyPoints[n].x;
                    y[n] = familyPoints[n].y;
                    if(once)
                        break;
                }

                // The arguments passed to addPoints depend on the radio boxes and mode: 0 when the
                // third box is checked and 6 otherwise, then whether the mode is not 2, then
                // whether the second box is unchecked.
                plot.addPoints(x, y, currentColor, modeThirdBox.getState() ? 0 : 6, modeParam != 2, !modeSecondBox.getState(), 1, 0);
                if(autoRangeCheckbox.getState()) {
                    double ranges[] = CurveBuilder.pointBounds(familyPoints, 0.1D);
                    xMin = Math.min(xMin, ranges[0]);
                    yMin = Math.min(yMin, ranges[1]);
                    xMax = Math.max(xMax, ranges[2]);
                    yMax = Math.max(yMax, ranges[3]);
                }
            }
            if(once)
                break;
        }

        if(modeParam == 4)
            updateRangeLabels();
        // The view changes only for a non-empty fitted range, with steps of one tenth of each
        // span; for example, 0..5.3 gives an x step of 0.53.
        if(autoRangeCheckbox.getState() && xMin < xMax && yMin < yMax) {
            xStep = (xMax - xMin) / 10D;
            yStep = (yMax - yMin) / 10D;
            plot.setView(xMin, yMin, xMax, yMax, xStep, yStep);
        }
        // An inverted range is only logged and the plot is not redrawn. When nothing was parsed,
        // min 0 and max -0 compare equal, so control falls to the else branch and redraws with the
        // view unchanged.
        if(autoRangeCheckbox.getState() && (xMin > xMax || yMin > yMax)) {
            System.out.println((new StringBuffer(String.valueOf(stringTable[2]))).append(xMin).append(stringTable[4]).append(yMin).append(stringTable[1]).append(xMax).append(stringTable[0]).append(yMax).toString());
            return;
        } else {
            updateRanges();
            plot.redraw();
            plot.repaint();
            return;
        }
    }

    /**
     * Rebuilds both axis labels from the plot's current bounds. Each label goes at the upper bound
     * when that is positive, and at the lower bound otherwise.
     */
    public void updateRanges() {
        plot.clearAxisLabels();
        double currentRanges[] = plot.getAxisBounds();
        String label = xLabelField.getText().trim();
        plot.setAxisLabel(label, currentRanges[1] > 0.0D ? currentRanges[1] : currentRanges[0], 0.0D);
        label = yLabelField.getText().trim();
        plot.setAxisLabel(label, 0.0D, currentRanges[3] > 0.0D ? currentRanges[3] : currentRanges[2]);
    }

    /**
     * Refreshes the range dialog's label texts only while it is showing.
     */
    private void updateRangeLabels() {
        if(rangeDialog == null || !rangeDialog.isShowing())
            return;
        rangeDialog.setInputs(collectRangeLabels());
    }

    /**
     * Produces six labels, three for the x label field and three for the y label field, each label
     * text followed by the stringTable[43], [45] and [44] suffixes. The order matches the range
     * layout read by applyRanges: minimum, maximum and step for x, then for y.
     */
    private String[] collectRangeLabels() {
        String values[] = new String[AxisRangeDialog.labels.length];
        String label = xLabelField.getText().trim();
        values[0] = (new StringBuffer(String.valueOf(label))).append(stringTable[43]).toString();
        values[1] = (new StringBuffer(String.valueOf(label))).append(stringTable[45]).toString();
        values[2] = (new StringBuffer(String.valueOf(label))).append(stringTable[44]).toString();
        label = yLabelField.getText().trim();
        values[3] = (new StringBuffer(String.valueOf(label))).append(stringTable[43]).toString();
        values[4] = (new StringBuffer(String.valueOf(label))).append(stringTable[45]).toString();
        values[5] = (new StringBuffer(String.valueOf(label))).append(stringTable[44]).toString();
        return values;
    }

    /**
     * Only modes 0 and 3 read typed functions. The input text is split on the stringTable[23]
     * delimiters, and ten or more tokens are refused with a message. Each token becomes an
     * ExpressionEvaluator, is added to the plot, and is recorded in lineStyles with palette colour
     * k. A token that fails to parse reports the error, leaves lineStyles empty and returns before
     * the redraw.
     */
    public void readTable() {
        boolean once = AppConfig.flowFlag;
        int k = 0;
        if(modeParam == 0 || modeParam == 3) {
            StringTokenizer stk = new StringTokenizer(inputArea.getText(), stringTable[23]);
            if(stk.countTokens() >= 10) {
                showMessage(stringTable[24]);
                return;
            }
            lineStyles = new LineStyle[stk.countTokens()];
            while(stk.hasMoreTokens()) {
                if(k < 10) {
                    ExpressionEvaluator ev;
                    try {
                        ev = new ExpressionEvaluator(stk.nextToken());
                    }
                    catch(ParseException pe) {
                        showMessage((new StringBuffer(String.valueOf(pe.getMessage()))).append(stringTable[22]).append(modeParam != 5 ? stringTable[19] : stringTable[21]).append(stringTable[20]).toString());
                        lineStyles = new LineStyle[0];
                        return;
                    }
                    plot.addFunction(ev, PlotPalette.colors[k]);
                    lineStyles[k] = new LineStyle(ev, PlotPalette.colors[k]);
                    k++;
                    if(once)
                        break;
                }
            }
        }
        plot.redraw();
    }

    /**
     * Receives series from outside. Null or empty input is ignored. Series that SettingsDialog
     * reports as needing conversion go through the import dialog. Otherwise, a non-empty table
     * asks before overwriting, and an empty one is filled directly; dialog answers finish the job
     * in actionPerformed.
     */
    public void setParsedFunctions(PlotSeries[] series) {
        if(series == null || series.length == 0)
            return;
        parsedFunctions = series;
        if(SettingsDialog.needsConversion(series)) {
            importDialog.setVisible(true);
            return;
        }
        if(tableArea.getText().trim().length() > 0)
            overwriteDialog.setVisible(true);
        else
            drawTable(series);
    }

    /**
     * Writes the series into the table as text. Each series gets a colour-name line, cycling
     * through PlotPalette.colorNames, followed by one row per point with x and y padded to the
     * chosen decimals and separated by a tab. The series then replace the plot data. With
     * auto-range on, the limits start at 0 like plotData, so the view always includes the origin,
     * and the steps are one tenth of each span.
     */
    private void drawTable(PlotSeries series[]) {
        boolean once = AppConfig.flowFlag;
        if(series == null || series.length == 0)
            return;
        StringBuffer table = new StringBuffer();
        double limits[] = new double[4];
        for(int n = 0; n < limits.length; n++) {
            limits[n] = 0.0D;
            if(once)
                break;
        }

        // The decimal count is the last settings value, rounded, so 3.0 gives three places;
        // without a settings dialog it defaults to 2.
        int decimals = settingsDialog != null ? (int)Math.round(settingsDialog.getSettings()[settingsDialog.getSettings().length - 1]) : 2;
        for(int sectionIndex = 0; sectionIndex < series.length; sectionIndex++) {
            table.append((new StringBuffer(String.valueOf(PlotPalette.colorNames[sectionIndex % PlotPalette.colorNames.length]))).append("\n").toString());
            double xpts[] = series[sectionIndex].getXValues();
            double ypts[] = series[sectionIndex].getYValues();
            for(int row = 0; row < xpts.length; row++) {
                table.append((new StringBuffer(String.valueOf(NumberUtil.padDecimals(xpts[row], decimals)))).append("\t").append(NumberUtil.padDecimals(ypts[row], decimals)).append(stringTable[16]).toString());
                if(once)
                    break;
            }

            if(autoRangeCheckbox.getState()) {
                double local[] = CurveBuilder.valueBounds(xpts, ypts, 0.1D);
                if(local[0] < limits[0])
                    limits[0] = local[0];
                if(local[1] < limits[1])
                    limits[1] = local[1];
                if(local[2] > limits[2])
                    limits[2] = local[2];
                if(local[3] > limits[3])
                    limits[3] = local[3];
            }
            if(once)
                break;
        }

        if(tableArea != null)
            tableArea.setText(table.toString());
        if(autoRangeCheckbox.getState()) {
            plot.setView(limits[0], limits[1], limits[2], limits[3], (limits[2] - limits[0]) / 10D, (limits[3] - limits[1]) / 10D);
        }
        plot.clearData();
        plot.setSeries(series);
        plot.redraw();
        plot.repaint();
    }

    /**
     * Only one message dialog is shown at a time; a message arriving while one is on screen is
     * dropped, not queued.
     */
    public void showMessage(String message) {
        if(messageDialog == null || !messageDialog.isShowing()) {
            messageDialog = new MessageDialog(MessageDialog.findFrame(getParent()), stringTable[18], message);
            messageDialog.setVisible(true);
        }
    }

    public void syncTitle() {
        titleLabel.setText(titleField.getText().trim());
    }

    /**
     * Expects the range layout [xMin, xMax, xStep, yMin, yMax, yStep]. An array of a different
     * length is logged, leaves the view untouched and returns false.
     */
    public boolean applyRanges(double ranges[]) {
        if(ranges.length != AxisRangeDialog.defaultRanges.length) {
            System.out.println((new StringBuffer(String.valueOf(stringTable[11]))).append(AxisRangeDialog.defaultRanges.length).append(stringTable[12]).toString());
            try {
                Integer.parseInt("");
            }
            catch(NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            return false;
        }
        xMin = ranges[0];
        yMin = ranges[3];
        xMax = ranges[1];
        yMax = ranges[4];
        // A span under 0.001 is widened by 0.1 on each side, so 5..5 becomes 4.9..5.1 and the plot
        // never gets an empty range.
        if(xMax - xMin < 0.001D) {
            xMax += 0.1D;
            xMin -= 0.1D;
        }
        if(yMax - yMin < 0.001D) {
            yMax += 0.1D;
            yMin -= 0.1D;
        }
        plot.setView(xMin, yMin, xMax, yMax, ranges[2], ranges[5]);
        updateRanges();
        // settingsDialog.syncRanges is told about the new view after the plot has it.
        settingsDialog.syncRanges();
        plot.redraw();
        plot.repaint();
        return true;
    }

    public boolean isAutoRange() {
        return autoRangeCheckbox.getState();
    }

    public void setAutoRange(boolean autoRange) {
        autoRangeCheckbox.setState(autoRange);
    }

    public double[] getRanges() {
        return plot.getRanges();
    }

    /**
     * Takes the same six-value layout as applyRanges but does no length check or widening, and
     * leaves the axis labels as they are.
     */
    public void setFullRanges(double ranges[]) {
        xMin = ranges[0];
        xMax = ranges[1];
        xStep = ranges[2];
        yMin = ranges[3];
        yMax = ranges[4];
        yStep = ranges[5];
        plot.setView(xMin, yMin, xMax, yMax, xStep, yStep);
        plot.redraw();
    }

    public String getTitle() {
        return titleField.getText();
    }

    public void setTitle(String s) {
        titleField.setText(s);
        syncTitle();
    }

    public int getMode() {
        return modeParam;
    }

    /**
     * Returns the index of the last checked grid box, or 0 when none is checked.
     */
    public int getSelectedIndex() {
        boolean once = AppConfig.flowFlag;
        int index = 0;
        for(int i = 0; i < gridBoxes.length; i++) {
            if(gridBoxes[i].getState())
                index = i;
            if(once)
                break;
        }

        return index;
    }

    /**
     * AWT does not fire an ItemEvent for a programmatic setState, so the change is replayed
     * through itemStateChanged to apply the grid settings. The index must be valid for the current
     * number of boxes.
     */
    public void selectIndex(int index) {
        gridBoxes[index].setState(true);
        itemStateChanged(new ItemEvent(gridBoxes[index], ItemEvent.ITEM_STATE_CHANGED, plot, ItemEvent.SELECTED));
    }

    /**
     * Maps the selected point-style box to modeFirst, modeSecond or modeThird, and returns -1 if
     * none of them is selected.
     */
    public int getModeIndex() {
        boolean once = AppConfig.flowFlag;
        int mode = -1;
        if(modeGroup.getSelectedCheckbox().equals(modeFirstBox)) {
            mode = modeFirst;
            if(!once)
                return mode;
        }
        if(modeGroup.getSelectedCheckbox().equals(modeSecondBox)) {
            mode = modeSecond;
            if(!once)
                return mode;
        }
        if(modeGroup.getSelectedCheckbox().equals(modeThirdBox))
            mode = modeThird;
        return mode;
    }

    /**
     * Unknown values only print stringTable[15] and leave the selection as it was.
     */
    public void setModeIndex(int mode) {
        boolean once = AppConfig.flowFlag;
        if(mode == modeFirst) {
            modeFirstBox.setState(true);
            if(!once)
                return;
        }
        if(mode == modeSecond) {
            modeSecondBox.setState(true);
            if(!once)
                return;
        }
        if(mode == modeThird) {
            modeThirdBox.setState(true);
            if(!once)
                return;
        }
        System.out.println(stringTable[15]);
    }

    public String getTableText() {
        return tableArea.getText();
    }

    public void setTableText(String s) {
        tableArea.setText(s);
    }

    public String getInputText() {
        return inputArea.getText();
    }

    public void setInputText(String s) {
        inputArea.setText(s);
    }

    public boolean isParsing() {
        return parseCheckbox.getState();
    }

    public void setParsing(boolean parsing) {
        parseCheckbox.setState(parsing);
    }

    public boolean isEvaluating() {
        return evalCheckbox.getState();
    }

    public void setEvaluating(boolean evaluating) {
        evalCheckbox.setState(evaluating);
    }

    public String getXLabel() {
        return xLabelField.getText();
    }

    public void setXLabel(String s) {
        xLabelField.setText(s);
    }

    public String getYLabel() {
        return yLabelField.getText();
    }

    public void setYLabel(String s) {
        yLabelField.setText(s);
    }

    /**
     * Coefficient arrays exist only in mode 5. The getters return one text per row, and the
     * setters write values[i] into row i, so they accept at most four entries.
     */
    public String[] getValuesA() {
        boolean once = AppConfig.flowFlag;
        String values[] = new String[coefficientFieldsA.length];
        for(int i = 0; i < values.length; i++) {
            values[i] = coefficientFieldsA[i].getText();
            if(once)
                break;
        }

        return values;
    }

    public void setValuesA(String values[]) {
        boolean once = AppConfig.flowFlag;
        for(int i = 0; i < values.length; i++) {
            coefficientFieldsA[i].setText(values[i]);
            if(once)
                break;
        }

    }

    public String[] getValuesB() {
        boolean once = AppConfig.flowFlag;
        String values[] = new String[coefficientFieldsB.length];
        for(int i = 0; i < values.length; i++) {
            values[i] = coefficientFieldsB[i].getText();
            if(once)
                break;
        }

        return values;
    }

    public void setValuesB(String values[]) {
        boolean once = AppConfig.flowFlag;
        for(int i = 0; i < values.length; i++) {
            coefficientFieldsB[i].setText(values[i]);
            if(once)
                break;
        }

    }

    public String[] getValuesC() {
        boolean once = AppConfig.flowFlag;
        String values[] = new String[coefficientFieldsC.length];
        for(int i = 0; i < values.length; i++) {
            values[i] = coefficientFieldsC[i].getText();
            if(once)
                break;
        }

        return values;
    }

    public void setValuesC(String values[]) {
        boolean once = AppConfig.flowFlag;
        for(int i = 0; i < values.length; i++) {
            coefficientFieldsC[i].setText(values[i]);
            if(once)
                break;
        }

    }

    public int[] getOperators() {
        boolean once = AppConfig.flowFlag;
        int operators[] = new int[operatorChoices.length];
        for(int i = 0; i < operators.length; i++) {
            operators[i] = operatorChoices[i].getSelectedIndex();
            if(once)
                break;
        }

        return operators;
    }

    public void setOperators(int operators[]) {
        boolean once = AppConfig.flowFlag;
        for(int i = 0; i < operators.length; i++) {
            operatorChoices[i].select(operators[i]);
            if(once)
                break;
        }

    }

    /**
     * Simulates a run-button press, then reports false if any row label shows the error marker.
     * Outside mode 5 it always returns true.
     */
    public boolean checkResults() {
        boolean once = AppConfig.flowFlag;
        actionPerformed(new ActionEvent(runButton, 0, stringTable[14]));
        boolean ok = true;
        if(resultLabels != null && modeParam == 5) {
            for(int i = 0; i < resultLabels.length; i++) {
                if(resultLabels[i].getText().equals(stringTable[13]))
                    ok = false;
                if(once)
                    break;
            }

        }
        return ok;
    }

    /**
     * Picks the pair of titles passed to MainWindow in main. It compares the mode text with exact
     * equality, unlike init's substring checks, and falls back to stringTable[48] and [50].
     */
    private String[] fileDialogTitles() {
        boolean once = AppConfig.flowFlag;
        String titles[] = new String[2];
        titles[0] = stringTable[48];
        titles[1] = stringTable[50];
        if(getParameter(stringTable[63]) != null) {
            String modeParamText = getParameter(stringTable[63]).toLowerCase();
            if(modeParamText.equals(stringTable[59])) {
                titles[0] = stringTable[58];
                titles[1] = stringTable[51];
                if(!once)
                    return titles;
            }
            if(modeParamText.equals(stringTable[52])) {
                titles[0] = stringTable[54];
                titles[1] = stringTable[49];
                if(!once)
                    return titles;
            }
            if(modeParamText.equals(stringTable[55])) {
                titles[0] = stringTable[47];
                titles[1] = stringTable[53];
                if(!once)
                    return titles;
            }
            if(modeParamText.equals(stringTable[57])) {
                titles[0] = stringTable[56];
                titles[1] = stringTable[46];
                if(!once)
                    return titles;
            }
            if(modeParamText.equals(stringTable[60])) {
                titles[0] = stringTable[62];
                titles[1] = stringTable[61];
            }
        }
        return titles;
    }

    /**
     * Re-reads the three fields, counting text that does not parse as 0, and compares them and the
     * operator with the values from the last plot. A row parsed as zero therefore still matches
     * after its field is filled with text that does not parse.
     */
    public boolean rowMatches(int i) {
        double a;
        try {
            a = coefficientFieldsA[i].getValue();
        }
        catch(NumberFormatException nfe) {
            a = 0.0D;
        }
        double b;
        try {
            b = coefficientFieldsB[i].getValue();
        }
        catch(NumberFormatException nfe) {
            b = 0.0D;
        }
        double c;
        try {
            c = coefficientFieldsC[i].getValue();
        }
        catch(NumberFormatException nfe) {
            c = 0.0D;
        }
        return a == coefficientA[i] && b == coefficientB[i] && c == coefficientC[i] && selectedIndices[i] == operatorChoices[i].getSelectedIndex();
    }

    /**
     * Multiplies both values by 10, 100 and so on until each is whole to within one ulp, then
     * builds and reduces an integer fraction. For example, a = 0.25 and b = 1.5 fail at 10 (2.5)
     * and pass at 100, giving 25/150 before reduction.
     */
    public Fraction makeFraction(double a, double b) {
        boolean once = AppConfig.flowFlag;
        int decimalPlaces = 1;
        // scale until both values are whole numbers
        while(Math.abs(Math.round(a * decimalPlaces) - a * decimalPlaces) > Math.ulp(a * decimalPlaces) || Math.abs(Math.round(b * decimalPlaces) - b * decimalPlaces) > Math.ulp(b * decimalPlaces)) {
            decimalPlaces *= 10;
            if(once)
                break;
        }

        Fraction fr = new Fraction((int)Math.round(a * decimalPlaces), (int)Math.round(b * decimalPlaces));
        fr.reduce();
        return fr;
    }

    /**
     * Overrides Applet.getParameter to read the shared table, so the same lookups work when the
     * class runs from main without a browser.
     */
    public String getParameter(String s) {
        return (String)parameters.get(s);
    }

    /**
     * Standalone start: demo mode routes events through AppUtil first. Parameters are loaded
     * against the new instance and stored in the static table before the launcher and main window
     * are built. The file-dialog titles come from the mode parameter.
     */
    public static void main(String args[]) {
        demoMode = true;
        GraphExplorer applet = new GraphExplorer();
        AppLauncher launcher = new AppLauncher(parameters = ParameterLoader.load(applet), applet, AppUtil.createMenu(applet));
        String titles[] = applet.fileDialogTitles();
        mainWindow = new MainWindow(applet, new AppConfig(), titles[0], titles[1], true, false);
        launcher.validate();
    }

    // First step of decoding a string table entry.
    private static char[] decodeChars(String s) {
        // Only one-character strings are changed, by XOR with '4'; longer strings are returned as
        // their unmodified character array.
        char chars[] = s.toCharArray();
        int count = chars.length;
        if(count == 1)
            chars[0] ^= '4';
        return chars;
    }

    // XORs the characters with a repeating five-value key.
    private static String decodeString(char a[]) {
        // The array is modified in place, each character using the value chosen by its position
        // modulo 5. The result is interned, so equal decoded entries share one String instance.
        int len = a.length;
        for(int i = 0; i < len; i++) {
            int key;
            switch(i % 5) {
            case 0:
                key = 67;
                break;

            case 1:
                key = 37;
                break;

            case 2:
                key = 39;
                break;

            case 3:
                key = 11;
                break;

            default:
                key = 52;
                break;
            }
            a[i] ^= key;
        }

        return (new String(a)).intern();
    }

    static  {
        // All 132 entries are decoded into a local array before stringTable is assigned. The two
        // fonts and the five-entry operatorNames are built from the finished table, so it runs at
        // class load, before any constructor or instance field reads stringTable.
        String decodedStrings[] = new String[132];
        decodedStrings[0] = decodeString(decodeChars(""));
        decodedStrings[1] = decodeString(decodeChars(""));
        decodedStrings[2] = decodeString(decodeChars(""));
        decodedStrings[3] = decodeString(decodeChars(""));
        decodedStrings[4] = decodeString(decodeChars(""));
        decodedStrings[5] = decodeString(decodeChars(""));
        decodedStrings[6] = decodeString(decodeChars(""));
        decodedStrings[7] = decodeString(decodeChars(""));
        decodedStrings[8] = decodeString(decodeChars(""));
        decodedStrings[9] = decodeString(decodeChars(""));
        decodedStrings[10] = decodeString(decodeChars(""));
        decodedStrings[11] = decodeString(decodeChars(""));
        decodedStrings[12] = decodeString(decodeChars(""));
        decodedStrings[13] = decodeString(decodeChars(""));
        decodedStrings[14] = decodeString(decodeChars(""));
        decodedStrings[15] = decodeString(decodeChars(""));
        decodedStrings[16] = decodeString(decodeChars(""));
        decodedStrings[17] = decodeString(decodeChars(""));
        decodedStrings[18] = decodeString(decodeChars(""));
        decodedStrings[19] = decodeString(decodeChars(""));
        decodedStrings[20] = decodeString(decodeChars(""));
        decodedStrings[21] = decodeString(decodeChars(""));
        decodedStrings[22] = decodeString(decodeChars(""));
        decodedStrings[23] = decodeString(decodeChars(""));
        decodedStrings[24] = decodeString(decodeChars(""));
        decodedStrings[25] = decodeString(decodeChars(""));
        decodedStrings[26] = decodeString(decodeChars(""));
        decodedStrings[27] = decodeString(decodeChars(""));
        decodedStrings[28] = decodeString(decodeChars(""));
        decodedStrings[29] = decodeString(decodeChars(""));
        decodedStrings[30] = decodeString(decodeChars(""));
        decodedStrings[31] = decodeString(decodeChars(""));
        decodedStrings[32] = decodeString(decodeChars(""));
        decodedStrings[33] = decodeString(decodeChars(""));
        decodedStrings[34] = decodeString(decodeChars(""));
        decodedStrings[35] = decodeString(decodeChars(""));
        decodedStrings[36] = decodeString(decodeChars(""));
        decodedStrings[37] = decodeString(decodeChars(""));
        decodedStrings[38] = decodeString(decodeChars(""));
        decodedStrings[39] = decodeString(decodeChars(""));
        decodedStrings[40] = decodeString(decodeChars(""));
        decodedStrings[41] = decodeString(decodeChars(""));
        decodedStrings[42] = decodeString(decodeChars(""));
        decodedStrings[43] = decodeString(decodeChars(""));
        decodedStrings[44] = decodeString(decodeChars(""));
        decodedStrings[45] = decodeString(decodeChars(""));
        decodedStrings[46] = decodeString(decodeChars(""));
        decodedStrings[47] = decodeString(decodeChars(""));
        decodedStrings[48] = decodeString(decodeChars(""));
        decodedStrings[49] = decodeString(decodeChars(""));
        decodedStrings[50] = decodeString(decodeChars(""));
        decodedStrings[51] = decodeString(decodeChars(""));
        decodedStrings[52] = decodeString(decodeChars(""));
        decodedStrings[53] = decodeString(decodeChars(""));
        decodedStrings[54] = decodeString(decodeChars(""));
        decodedStrings[55] = decodeString(decodeChars(""));
        decodedStrings[56] = decodeString(decodeChars(""));
        decodedStrings[57] = decodeString(decodeChars(""));
        decodedStrings[58] = decodeString(decodeChars(""));
        decodedStrings[59] = decodeString(decodeChars(""));
        decodedStrings[60] = decodeString(decodeChars(""));
        decodedStrings[61] = decodeString(decodeChars(""));
        decodedStrings[62] = decodeString(decodeChars(""));
        decodedStrings[63] = decodeString(decodeChars(""));
        decodedStrings[64] = decodeString(decodeChars(""));
        decodedStrings[65] = decodeString(decodeChars(""));
        decodedStrings[66] = decodeString(decodeChars(""));
        decodedStrings[67] = decodeString(decodeChars(""));
        decodedStrings[68] = decodeString(decodeChars(""));
        decodedStrings[69] = decodeString(decodeChars(""));
        decodedStrings[70] = decodeString(decodeChars(""));
        decodedStrings[71] = decodeString(decodeChars(""));
        decodedStrings[72] = decodeString(decodeChars(""));
        decodedStrings[73] = decodeString(decodeChars(""));
        decodedStrings[74] = decodeString(decodeChars(""));
        decodedStrings[75] = decodeString(decodeChars(""));
        decodedStrings[76] = decodeString(decodeChars(""));
        decodedStrings[77] = decodeString(decodeChars(""));
        decodedStrings[78] = decodeString(decodeChars(""));
        decodedStrings[79] = decodeString(decodeChars(""));
        decodedStrings[80] = decodeString(decodeChars(""));
        decodedStrings[81] = decodeString(decodeChars(""));
        decodedStrings[82] = decodeString(decodeChars(""));
        decodedStrings[83] = decodeString(decodeChars(""));
        decodedStrings[84] = decodeString(decodeChars(""));
        decodedStrings[85] = decodeString(decodeChars(""));
        decodedStrings[86] = decodeString(decodeChars(""));
        decodedStrings[87] = decodeString(decodeChars(""));
        decodedStrings[88] = decodeString(decodeChars(""));
        decodedStrings[89] = decodeString(decodeChars(""));
        decodedStrings[90] = decodeString(decodeChars(""));
        decodedStrings[91] = decodeString(decodeChars(""));
        decodedStrings[92] = decodeString(decodeChars(""));
        decodedStrings[93] = decodeString(decodeChars(""));
        decodedStrings[94] = decodeString(decodeChars(""));
        decodedStrings[95] = decodeString(decodeChars(""));
        decodedStrings[96] = decodeString(decodeChars(""));
        decodedStrings[97] = decodeString(decodeChars(""));
        decodedStrings[98] = decodeString(decodeChars(""));
        decodedStrings[99] = decodeString(decodeChars(""));
        decodedStrings[100] = decodeString(decodeChars(""));
        decodedStrings[101] = decodeString(decodeChars(""));
        decodedStrings[102] = decodeString(decodeChars(""));
        decodedStrings[103] = decodeString(decodeChars(""));
        decodedStrings[104] = decodeString(decodeChars(""));
        decodedStrings[105] = decodeString(decodeChars(""));
        decodedStrings[106] = decodeString(decodeChars(""));
        decodedStrings[107] = decodeString(decodeChars(""));
        decodedStrings[108] = decodeString(decodeChars(""));
        decodedStrings[109] = decodeString(decodeChars(""));
        decodedStrings[110] = decodeString(decodeChars(""));
        decodedStrings[111] = decodeString(decodeChars(""));
        decodedStrings[112] = decodeString(decodeChars(""));
        decodedStrings[113] = decodeString(decodeChars(""));
        decodedStrings[114] = decodeString(decodeChars(""));
        decodedStrings[115] = decodeString(decodeChars(""));
        decodedStrings[116] = decodeString(decodeChars(""));
        decodedStrings[117] = decodeString(decodeChars(""));
        decodedStrings[118] = decodeString(decodeChars(""));
        decodedStrings[119] = decodeString(decodeChars(""));
        decodedStrings[120] = decodeString(decodeChars(""));
        decodedStrings[121] = decodeString(decodeChars(""));
        decodedStrings[122] = decodeString(decodeChars(""));
        decodedStrings[123] = decodeString(decodeChars(""));
        decodedStrings[124] = decodeString(decodeChars(""));
        decodedStrings[125] = decodeString(decodeChars(""));
        decodedStrings[126] = decodeString(decodeChars(""));
        decodedStrings[127] = decodeString(decodeChars(""));
        decodedStrings[128] = decodeString(decodeChars(""));
        decodedStrings[129] = decodeString(decodeChars(""));
        decodedStrings[130] = decodeString(decodeChars(""));
        decodedStrings[131] = decodeString(decodeChars(""));
        stringTable = decodedStrings;
        smallFont = new Font(stringTable[131], Font.BOLD, 12);
        largeFont = new Font(stringTable[131], Font.BOLD, 14);
        operatorNames = new String[] { "", decodeString(decodeChars("")), "", decodeString(decodeChars("")), "" };
    }
}
