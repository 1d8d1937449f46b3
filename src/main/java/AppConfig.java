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
	if (f.refresh()!=true) return;
	enabled  = f.isEnabled();
	amounts = f.getAmounts();
	header = f.getHeader();
	count = f.getCount();
	if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5) {
	    kind = f.getKind();
	    body = f.getBody();
	}
	if (f.getMode() == 0 || f.getMode() == 3)
	    summary = f.getSummary();
	if (f.getMode() == 0 || f.getMode()==5) {
	    flagD = f.getFlagD();
	    flagC = f.getFlagC();
	}	
	if (f.getMode() == 3) {
	    rightText = f.getRightText();
	    leftText = f.getLeftText();
	}
	if (f.getMode() == 5) {
	    names = f.getNames();
	    values = f.getValues();
	    units = f.getUnits();
	    typeIndices = f.getTypeIndices();
	}
    }

    public void copyTo(Applet applet) {
	GraphExplorer f = (GraphExplorer) applet;
	f.setEnabled(enabled);
	f.setAmounts(amounts);
	f.setHeader(header);
	f.setCount(count) ;
	if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5) {
	    f.setKind(kind);
	    f.setBody(body);
	}
	if (f.getMode() == 0 || f.getMode() == 3)
	    f.setSummary(summary);
	if (f.getMode() == 0 || f.getMode()==5) {
	    f.setFlagC(flagC);
	    f.setFlagD(flagD);
	}	
	if (f.getMode() == 3) {
	    f.setLeftText(leftText);
	    f.setRightText(rightText);
	}
	if (f.getMode() == 5) {
	    f.setNames(names);
	    f.setValues(values);
	    f.setUnits(units);
	    f.setTypeIndices(typeIndices);
	}
	f.refresh();
    }

    /**
     * Write configuration to a PrintWriter stream.
     */
    public void writeTo(PrintWriter pw,  Applet applet) {
	GraphExplorer f = (GraphExplorer) applet;
	if (f.refresh()!=true) return;
	pw.println(f.getHeader());
	if (f.getMode() == 0 || f.getMode() == 3) {
	    pw.println(f.getSummary());
	}
	if (f.getMode() == 5) { 
	    for (int i=0;i<f.getNames().length;i++) {
		pw.println(f.getNames()[i]+strings[1]+f.getValues()[i]+strings[1]+GraphExplorer.typeNames[f.getTypeIndices()[i]]+strings[1]+
			   f.getUnits()[i] );
		if (verbose) break;
	    }
	}
	if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5 ) {
	    StringTokenizer st = new StringTokenizer(f.getBody(),"\n",false);

	    if (f.getMode() == 4) {
		pw.println(f.getLeftText()+strings[1]+f.getRightText());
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
	    f.setHeader(br.readLine());
	    if (f.getMode() == 0 || f.getMode() == 3) {
		f.setSummary(br.readLine());
	    }
	    if (f.getMode() == 5) { 
		String[] na = new String[f.getNames().length];
		String[] va  = new String[f.getValues().length];
		String[] ua  = new String[f.getUnits().length];
		int[] ja = new int[f.getTypeIndices().length];

		for (int i=0;i<f.getNames().length;i++) {
		    StringTokenizer st = new StringTokenizer(br.readLine(),"");
		    if (st.countTokens()>3|| verbose) {
			na[i]= st.nextToken();
			va[i]= st.nextToken();
			String s = st.nextToken();
			ua[i]= st.nextToken();
			for (int j=0;j<GraphExplorer.typeNames.length;j++) {
			    if (s.equals(GraphExplorer.typeNames[j])) 
				ja[i]=(j);
			    if (verbose) break;
			}
		    }
		    if (verbose) break;
		}
		f.setNames(na);
		f.setValues(va);
		f.setUnits(ua);
		f.setTypeIndices(ja);
	    }
	    if (f.getMode() == 0 || f.getMode() == 1 || f.getMode()==4 || f.getMode()==2 || f.getMode() == 5) {
		String s = br.readLine();
		if (f.getMode() == 4) {
		    StringTokenizer st = new StringTokenizer(s,"");
		    if (st.hasMoreTokens())
			f.setLeftText(st.nextToken());
		    if (st.hasMoreTokens())
			f.setRightText(st.nextToken());
		    s = br.readLine();
		    if (verbose && s.toLowerCase().indexOf("")>(-1)) s = br.readLine();
		}
		else if (s.toLowerCase().indexOf("")>(-1)) s = br.readLine();
		body = "";
		while (s!=null) {
		    body += s+"\n"; 
		    s = br.readLine();
		    if (verbose) break;
		}
		f.setBody(body);
	    }
	    f.refresh();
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
