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

    public void copyFrom(Applet applet) {
	GraphExplorer f = (GraphExplorer) applet;
	if (f.checkResults()!=true) return;
	enabled  = f.isAutoRange();
	amounts = f.getRanges();
	header = f.getTitle();
	count = f.getSelectedIndex();
	if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5) {
	    kind = f.getModeIndex();
	    body = f.getTableText();
	}
	if (f.getMode() == 0 || f.getMode() == 3)
	    summary = f.getInputText();
	if (f.getMode() == 0 || f.getMode()==5) {
	    flagD = f.isParsing();
	    flagC = f.isEvaluating();
	}	
	if (f.getMode() == 4) {
	    rightText = f.getYLabel();
	    leftText = f.getXLabel();
	}
	if (f.getMode() == 5) {
	    names = f.getValuesA();
	    values = f.getValuesB();
	    units = f.getValuesC();
	    typeIndices = f.getOperators();
	}
    }

    public void copyTo(Applet applet) {
	GraphExplorer f = (GraphExplorer) applet;
	f.setAutoRange(enabled);
	f.setFullRanges(amounts);
	f.setTitle(header);
	f.selectIndex(count) ;
	if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5) {
	    f.setModeIndex(kind);
	    f.setTableText(body);
	}
	if (f.getMode() == 0 || f.getMode() == 3)
	    f.setInputText(summary);
	if (f.getMode() == 0 || f.getMode()==5) {
	    f.setEvaluating(flagC);
	    f.setParsing(flagD);
	}	
	if (f.getMode() == 4) {
	    f.setXLabel(leftText);
	    f.setYLabel(rightText);
	}
	if (f.getMode() == 5) {
	    f.setValuesA(names);
	    f.setValuesB(values);
	    f.setValuesC(units);
	    f.setOperators(typeIndices);
	}
	f.checkResults();
    }

    /**
     * Write configuration to a PrintWriter stream.
     */
    public void writeTo(PrintWriter pw,  Applet applet) {
	GraphExplorer f = (GraphExplorer) applet;
	if (f.checkResults()!=true) return;
	pw.println(f.getTitle());
	if (f.getMode() == 0 || f.getMode() == 3) {
	    pw.println(f.getInputText());
	}
	if (f.getMode() == 5) { 
	    for (int i=0;i<f.getValuesA().length;i++) {
		pw.println(f.getValuesA()[i]+strings[1]+f.getValuesB()[i]+strings[1]+GraphExplorer.emptyStrings[f.getOperators()[i]]+strings[1]+
			   f.getValuesC()[i] );
		if (verbose) break;
	    }
	}
	if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5 ) {
	    StringTokenizer st = new StringTokenizer(f.getTableText(),"\n",false);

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
	    if (f.getMode() == 5) { 
		String[] na = new String[f.getValuesA().length];
		String[] va  = new String[f.getValuesB().length];
		String[] ua  = new String[f.getValuesC().length];
		int[] ja = new int[f.getOperators().length];

		for (int i=0;i<f.getValuesA().length;i++) {
		    String line = br.readLine();
		    if (line == null) break;
		    StringTokenizer st = new StringTokenizer(line,"");
		    if (st.countTokens()>3|| verbose) {
			na[i]= st.nextToken();
			va[i]= st.nextToken();
			String s = st.nextToken();
			ua[i]= st.nextToken();
			for (int j=0;j<GraphExplorer.emptyStrings.length;j++) {
			    if (s.equals(GraphExplorer.emptyStrings[j])) 
				ja[i]=(j);
			    if (verbose) break;
			}
		    }
		    if (verbose) break;
		}
		f.setValuesA(na);
		f.setValuesB(va);
		f.setValuesC(ua);
		f.setOperators(ja);
	    }
	    if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5) {
		String s = br.readLine();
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
		body = "";
		while (s!=null) {
		    body += s+"\n"; 
		    s = br.readLine();
		    if (verbose) break;
		}
		f.setTableText(body);
	    }
	    f.checkResults();
	} catch (IOException e) {
	    e.printStackTrace();
	    JOptionPane.showMessageDialog(f, strings[2], strings[3], JOptionPane.ERROR_MESSAGE);
	}
    }

    private boolean enabled;
    private boolean flagC, flagD;
    private String header, body, summary, rightText, leftText;
    private String[] names, values, units;
    private double[] amounts;
    private int count, kind;
    private int[] typeIndices;

    public static boolean verbose = false;
    public static boolean flowFlag = false;

    private static final String[] strings; 

    static {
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
