/*
 * Copies the settings of a GraphExplorer applet into private fields and back, and saves or loads
 * them as plain text lines. Which settings take part depends on the applet's mode (0 to 5): table
 * text and mode index for modes 0, 1, 2, 4 and 5; input text for 0 and 3; parsing flags for 0 and
 * 5; axis labels for 4; value rows and operators for 5. copyFrom fills the fields and copyTo
 * pushes them back, so the fields carry state between those two calls. readFrom expects the line
 * order that writeTo produces: title, optional input text, mode-5 rows, a header or label line,
 * then table lines.
 */
import java.applet.Applet;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * AppConfig:
 * Copies the settings of a GraphExplorer applet to and from this object,
 * and writes them to or reads them from a text stream.
 */

public class AppConfig extends AppletStateHandler {
    private static final long serialVersionUID = 3808759496750047042L;

    public AppConfig ( ) { 
    }

    /**
     * Takes a snapshot of the applet only when checkResults returns true; otherwise every field
     * keeps its earlier value.
     */
    public void copyFrom(Applet applet) {
	GraphExplorer f = (GraphExplorer) applet;
	if (f.checkResults()!=true) return;
	autoRange  = f.isAutoRange();
	ranges = f.getRanges();
	title = f.getTitle();
	selectedIndex = f.getSelectedIndex();
	// For example, in mode 5 this copies modeIndex, tableText, parsing, evaluating, the three
	// value arrays and operators, but not inputText or the labels.
	if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5) {
	    modeIndex = f.getModeIndex();
	    tableText = f.getTableText();
	}
	if (f.getMode() == 0 || f.getMode() == 3)
	    inputText = f.getInputText();
	if (f.getMode() == 0 || f.getMode()==5) {
	    parsing = f.isParsing();
	    evaluating = f.isEvaluating();
	}	
	if (f.getMode() == 4) {
	    yLabel = f.getYLabel();
	    xLabel = f.getXLabel();
	}
	if (f.getMode() == 5) {
	    valuesA = f.getValuesA();
	    valuesB = f.getValuesB();
	    valuesC = f.getValuesC();
	    operators = f.getOperators();
	}
    }

    /**
     * Restores the snapshot without checking results first. The branches test the applet's mode at
     * the time of this call, so it must match the mode used by copyFrom for the right fields to
     * carry data.
     */
    public void copyTo(Applet applet) {
	GraphExplorer f = (GraphExplorer) applet;
	f.setAutoRange(autoRange);
	f.setFullRanges(ranges);
	f.setTitle(title);
	f.selectIndex(selectedIndex) ;
	if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5) {
	    f.setModeIndex(modeIndex);
	    f.setTableText(tableText);
	}
	if (f.getMode() == 0 || f.getMode() == 3)
	    f.setInputText(inputText);
	if (f.getMode() == 0 || f.getMode()==5) {
	    f.setEvaluating(evaluating);
	    f.setParsing(parsing);
	}	
	if (f.getMode() == 4) {
	    f.setXLabel(xLabel);
	    f.setYLabel(yLabel);
	}
	if (f.getMode() == 5) {
	    f.setValuesA(valuesA);
	    f.setValuesB(valuesB);
	    f.setValuesC(valuesC);
	    f.setOperators(operators);
	}
	// Runs after every setter so the check sees the fully restored state; its result is ignored
	// here.
	f.checkResults();
    }

    /**
     * Write configuration to a PrintWriter stream.
     */
    public void writeTo(PrintWriter pw,  Applet applet) {
	GraphExplorer f = (GraphExplorer) applet;
	// If the check fails, nothing is written, so this applet contributes no lines to the stream.
	if (f.checkResults()!=true) return;
	pw.println(f.getTitle());
	if (f.getMode() == 0 || f.getMode() == 3) {
	    pw.println(f.getInputText());
	}
	// Each mode-5 row is A, B, the operator's name looked up by index in operatorNames, and C,
	// separated by strings[1]. Arrays B, C and operators are indexed up to the length of valuesA.
	if (f.getMode() == 5) { 
	    for (int i=0;i<f.getValuesA().length;i++) {
		pw.println(f.getValuesA()[i]+strings[1]+f.getValuesB()[i]+strings[1]+GraphExplorer.operatorNames[f.getOperators()[i]]+strings[1]+
			   f.getValuesC()[i] );
		if (verbose) break;
	    }
	}
	if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5 ) {
	    // Splitting on newline and dropping the delimiters means blank table lines are lost, and
	    // each kept line is trimmed before writing.
	    StringTokenizer st = new StringTokenizer(f.getTableText(),"\n",false);

	    // Mode 4 writes its x and y labels in place of the header line strings[0].
	    if (f.getMode() == 4) {
		pw.println(f.getXLabel()+strings[1]+f.getYLabel());
		if (verbose) 
		    pw.println(strings[0]);
	    }
	    else pw.println(strings[0]);
	    while(st.hasMoreTokens()) {
		pw.println(st.nextToken().trim());
		if (verbose) break;
	    }
	}
    }

    /**
     * Read configuration from a BufferedReader stream.
     */
    public void readFrom(BufferedReader br,  Applet applet) {
	GraphExplorer f = (GraphExplorer) applet;
	try {
	    f.setTitle(br.readLine());
	    if (f.getMode() == 0 || f.getMode() == 3) {
		f.setInputText(br.readLine());
	    }
	    // The new arrays take their sizes from the applet's current arrays. Rows that are never
	    // read stay null, and their operator index stays 0.
	    if (f.getMode() == 5) { 
		String[] textsA = new String[f.getValuesA().length];
		String[] textsB  = new String[f.getValuesB().length];
		String[] textsC  = new String[f.getValuesC().length];
		int[] operatorIndices = new int[f.getOperators().length];

		for (int i=0;i<f.getValuesA().length;i++) {
		    String line = br.readLine();
		    // Reaching the end of the stream stops the row loop early, leaving later entries
		    // unset.
		    if (line == null) break;
		    StringTokenizer st = new StringTokenizer(line,"");
		    if (st.countTokens()>3|| verbose) {
			textsA[i]= st.nextToken();
			textsB[i]= st.nextToken();
			String operator = st.nextToken();
			textsC[i]= st.nextToken();
			// Maps the operator name back to its index by a linear search; a name with no match
			// leaves the index at 0.
			for (int j=0;j<GraphExplorer.operatorNames.length;j++) {
			    if (operator.equals(GraphExplorer.operatorNames[j])) 
				operatorIndices[i]=(j);
			    if (verbose) break;
			}
		    }
		    if (verbose) break;
		}
		f.setValuesA(textsA);
		f.setValuesB(textsB);
		f.setValuesC(textsC);
		f.setOperators(operatorIndices);
	    }
	    if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5) {
		String s = br.readLine();
		// In mode 4 the first line holds the labels, and each label is set only if a token for it
		// exists.
		if (f.getMode() == 4 && s != null) {
		    StringTokenizer st = new StringTokenizer(s,"");
		    if (st.hasMoreTokens())
			f.setXLabel(st.nextToken());
		    if (st.hasMoreTokens())
			f.setYLabel(st.nextToken());
		    s = br.readLine();
		    if (verbose && s.toLowerCase().indexOf("")>(-1)) s = br.readLine();
		}
		else if (s != null && s.toLowerCase().indexOf("")>(-1)) s = br.readLine();
		// Rebuilds the tableText field from every remaining line up to the end of the stream,
		// adding a newline after each one.
		tableText = "";
		while (s!=null) {
		    tableText += s+"\n"; 
		    s = br.readLine();
		    if (verbose) break;
		}
		f.setTableText(tableText);
	    }
	    f.checkResults();
	} catch (IOException e) {
	    e.printStackTrace();
	    // Settings applied before the read failed stay on the applet. strings[2] and strings[3]
	    // are the dialog's message and title.
	    JOptionPane.showMessageDialog(f, strings[2], strings[3], JOptionPane.ERROR_MESSAGE);
	}
    }

    /**
     * Snapshot of applet settings, filled by copyFrom and read by copyTo.
     */
    private boolean autoRange;
    private boolean evaluating, parsing;
    private String title, tableText, inputText, yLabel, xLabel;
    private String[] valuesA, valuesB, valuesC;
    private double[] ranges;
    private int selectedIndex, modeIndex;
    private int[] operators;

    /**
     * Public and static, so it is shared with other classes; MessageDialog.findFrame also reads
     * it.
     */
    public static boolean verbose = false;
    public static boolean flowFlag = false;

    /**
     * Filled once by the static block: [0] is the header line, [1] the field separator, and [2]
     * and [3] the error dialog's texts.
     */
    private static final String[] strings; 

    static {
        // Each of the four entries is built by XORing its characters with a repeating five-value
        // key and interning the result.
        String[] p = new String[4];
        {
            char szBuffer[] = "".toCharArray();
            for (int i = 0; i < szBuffer.length; i++)
                szBuffer[i] ^= (i % 5 == 0 ? 87 : i % 5 == 1 ? 25 : i % 5 == 2 ? 45 : i % 5 == 3 ? 38 : 4);
            p[0] = new String(szBuffer).intern();
        }
        {
            char szBuffer[] = "".toCharArray();
            for (int i = 0; i < szBuffer.length; i++)
                szBuffer[i] ^= (i % 5 == 0 ? 87 : i % 5 == 1 ? 25 : i % 5 == 2 ? 45 : i % 5 == 3 ? 38 : 4);
            p[1] = new String(szBuffer).intern();
        }
        {
            char szBuffer[] = "".toCharArray();
            for (int i = 0; i < szBuffer.length; i++)
                szBuffer[i] ^= (i % 5 == 0 ? 87 : i % 5 == 1 ? 25 : i % 5 == 2 ? 45 : i % 5 == 3 ? 38 : 4);
            p[2] = new String(szBuffer).intern();
        }
        {
            char szBuffer[] = "".toCharArray();
            for (int i = 0; i < szBuffer.length; i++)
                szBuffer[i] ^= (i % 5 == 0 ? 87 : i % 5 == 1 ? 25 : i % 5 == 2 ? 45 : i % 5 == 3 ? 38 : 4);
            p[3] = new String(szBuffer).intern();
        }
        strings = p;
    }

}
