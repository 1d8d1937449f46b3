import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * This is an input dialog for ranges for the x- and y-axes.
 * <p>
 * It is used as a popup for user to more precisely set the range for the plot.
 */
public class AxisRangeDialog extends Frame implements ActionListener, ItemListener {
  public static final String[] labels = {
      xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
      xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars(""))
  };
  public static final double[] defaultRanges = {
      -10, 10,  2, -10, 10, 2 
  };
  
  protected int width = 100;
  
  Button resetButton, applyButton, okButton, cancelButton;
  Checkbox autoCheckbox;
  
  private TextLabel[] fieldLabels;
  private NumericField[] valueFields;
  private double[] values;
  private PlotHost reporter;
  
  // default number of decimal places
  private int precision = 2;
  
  /**
   * Creates a new instance with default values.
   * 
   * @see #AxisRangeDialog(PlotHost, String[], double[], int, boolean, boolean)
   * @param l a PlotHost to which events will be reported 
   * @param inputLabels  the labels to associate with the number fields
   * @param defaults  the default values
   * @param width  the width of the number fields
   */
  public AxisRangeDialog(PlotHost l, String[] inputLabels, double[] defaults, int width) {
    this(l, inputLabels, defaults, width, true, true);
  }
  
  /**
   * Creates a new instance.
   *
   * <p> Pressing the OK button passes the ranges to the <code>PlotHost</code>
   *  if everything was input properly.
   *  The boolean options control which text fields will be shown.
   *
   * @param l a PlotHost to which events will be reported 
   * @param inputLabels  the labels to associate with the number fields
   * @param defaults  the default values
   * @param width  the width of the number fields
   * @param useAutoButton  <code>true</code> if an automatic check box is desired
   * @param useSteps  <code>true</code> if the steps should be shown
   */
  public AxisRangeDialog(PlotHost l,
                       String[] inputLabels,
                       double[] defaults,
                       int width,
                       boolean useAutoButton,
                       boolean useSteps) {
    if(inputLabels.length!=defaults.length) {
      System.out.println(strings[28]);
      setTitle(strings[17]);
      setSize(300, 300);
      add(new TextLabel(strings[27],200,30,2));
      return;
    }
    
    this.reporter = l;
    setWidth(width);
    setBackground(Color.white);
    setLayout(new ColumnLayout(strings[20]));
    setTitle(strings[21]);
 
    int d1 = (useAutoButton)?0:90;
    int d2 = (useSteps)?0:60;
    setSize(200+this.width, 100+50*inputLabels.length - d1 - d2);
    
    resetButton = new Button(strings[19]);
    resetButton.addActionListener(this);
    applyButton = new Button(strings[16]);
    applyButton.addActionListener(this);
    okButton = new Button(strings[25]);
    okButton.addActionListener(this);
    Panel buttonPanel = new Panel(new RowLayout(strings[18]));
    buttonPanel.add(strings[30],applyButton);
    buttonPanel.add(strings[24],okButton);
    cancelButton = new Button(strings[29]);
    cancelButton.addActionListener(this);
    
    autoCheckbox = new Checkbox(strings[23],true);
    autoCheckbox.addItemListener(this);
    
    fieldLabels = new TextLabel[inputLabels.length];
    for(int i = 0; i < fieldLabels.length; i++) {
      fieldLabels[i] = new TextLabel(inputLabels[i],this.width,30,1);
    }

    //Create array of doubles to hold default numbers passed to dialog box.  
    values = new double[defaults.length];
    for(int i = 0; i < values.length; i++)
      values[i] = defaults[i];

    valueFields = new NumericField[values.length];
    for (int i=0; i<valueFields.length; i++) {
      // Format each default value for its field.
      if(decimalPlaces(values[i])!=-1) {
        valueFields[i]=
            new NumericField(NumberUtil.formatNumberInRange(values[i],decimalPlaces(values[i]),4,-4),Math.max(7,decimalPlaces(values[i])));
      } else {
        valueFields[i]=
            new NumericField(""+values[i],7);
      }
    }
    for(int i = 0; i < valueFields.length; i++) {
      valueFields[i].setPrevious((i<valueFields.length-1)?valueFields[i+1]:valueFields[0]);
    }
    
    
    Panel numbers = new Panel(new AlignedGridLayout(valueFields.length,2));
    if(useAutoButton&&useSteps) {
      for(int i = 0; i < valueFields.length; i++) {
        numbers.add(strings[26], fieldLabels[i]);
        numbers.add(strings[15], valueFields[i]);
      }
    }
    if(!useAutoButton&&!useSteps) {
      for(int i = 0; i < 2; i++) {
        numbers.add(strings[26], fieldLabels[i]);
        numbers.add(strings[15], valueFields[i]);
      }
    }
    if(useAutoButton&&!useSteps) {
      for(int i = 0; i < valueFields.length; i++) {
        if(i!=3&&i!=4) {
          numbers.add(strings[26], fieldLabels[i]);
          numbers.add(strings[15], valueFields[i]);
        }
      }
    }
    if(!useAutoButton&&useSteps) {
      for(int i = 0; i < valueFields.length; i++) {
        if(i!=2&&i!=5) {
          numbers.add(strings[26], fieldLabels[i]);
          numbers.add(strings[15], valueFields[i]);
        }
      }
    }

    add(strings[20], resetButton);
    add(strings[20], numbers);
    if(useAutoButton)
      add(strings[20], autoCheckbox);
    add(strings[22], new SpacerPanel());
    add(strings[20], buttonPanel);
    add(strings[20], cancelButton);
    
    validate();

    addWindowListener(new WindowCloseHandler(this));
  }
  
  /**
   * Sets the values displayed by the <code>valueFields</code> without
   *  notifying the <code>PlotHost</code>.
   * 
   * @param values  numbers and corresponding text fields.
   */
  public void setValues(double[] values) {
    if(values.length!=this.values.length) {
      reporter.showMessage(strings[0]
                      +values.length
                      +strings[1]
                      +this.values.length);
      System.out.println(strings[0]
                      +values.length
                      +strings[1]
                      +this.values.length);
      return;
    }
    for(int i = 0; i < this.values.length; i++) {
      this.values[i]=values[i];
    }
  }
  
  /**
   * Updates the display to show a new set of values.
   * 
   * <p> Does nothing if the window is not showing.
   * @param ranges the new values
   */
  public void updateDisplay(double[] ranges) {
    if(!this.isShowing()) 
      return;
    if(valueFields==null) {
      System.out.println(strings[8]);
      return;
    }
    if(valueFields.length!=ranges.length) {
      System.out.println(strings[5]
                     +valueFields.length
                     +strings[9]
                     +ranges.length);
      return;
    }
    int[] decPlaces = new int[valueFields.length];
    String[] outputRange= new String[valueFields.length];
    for(int i = 0; i < valueFields.length; i++) {
      decPlaces[i]=decimalPlaces(ranges[i]);
      outputRange[i]=NumberUtil.formatNumberInRange(ranges[i],decPlaces[i],4,-4);
    }
    //check the values along the x-axis are different
    {
      int num = 1;
      if(ranges[0]<ranges[1]) {
        while(isNumericallyEqual(outputRange[0],outputRange[1])) {
          outputRange[0]=
              NumberUtil.formatNumberInRange(ranges[0],decPlaces[0]+num,4,-4);
          outputRange[1]=
              NumberUtil.formatNumberInRange(ranges[1],decPlaces[1]+num,4,-4);
          num++;
        }
      }
      else {
        System.out.println(strings[6]);
        System.out.println(strings[7]+ranges[0]);
        System.out.println(strings[3]+ranges[1]);
      }
    }
    //check the values along the y-axis are different
    {
      int num = 1;
      if(ranges[3]<ranges[4]) {
        while(isNumericallyEqual(outputRange[3],outputRange[4])) {
          outputRange[3]=
              NumberUtil.formatNumberInRange(ranges[3],decPlaces[3]+num,4,-4);
          outputRange[4]=
              NumberUtil.formatNumberInRange(ranges[4],decPlaces[4]+num,4,-4);
          num++;
        }
      }
      else {
        System.out.println(strings[10]);
        System.out.println(strings[2]+ranges[3]);
        System.out.println(strings[4]+ranges[4]);
      }
    }
    for(int i = 0; i < valueFields.length; i++) {
      if(Math.abs(ranges[i])<1000) {
        valueFields[i].setText(outputRange[i]);
      }
    }
    setAutoMode(autoCheckbox.getState());
  }
  
  private boolean isNumericallyEqual(String str1, String str2) {
    try {
      double double1 = Double.parseDouble(str1);
      double double2 = Double.parseDouble(str2);
      return double1==double2;
    }
    catch (NumberFormatException exc) {
      exc.printStackTrace();
      return false;
    }
  }
  
  /**
   * Sets the <code>String</code> values to the labels of the 
   * <code>fieldLabels</code>.
   * 
   * @param inputText  labels for the text fields
   */
  public void setInputs(String[] inputText) {
    if(inputText.length != fieldLabels.length) {
      reporter.showMessage(strings[31]
                      + inputText.length
                      + strings[1]
                      + fieldLabels.length);
      System.out.println(strings[32]
                     + inputText.length
                     + strings[1]
                     + fieldLabels.length);
      return;
    }

    for(int i = 0; i < fieldLabels.length; i++) {
      fieldLabels[i].setText(inputText[i]);
    }
  }
  
  /**
   * Handles button events.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == resetButton) {
      for(int i = 0; i < values.length; i++) {
        valueFields[i].setText(NumberUtil.formatNumberInRange(values[i],decimalPlaces(values[i]),4,-4));
      }
    }
    else if ((e.getSource() == applyButton)||(e.getSource()==okButton)) {
      submit();
      if(e.getSource()==okButton)
        close();
    }
    else if (e.getSource() == cancelButton) {
      close();
    }
  }
  
  /**
   * Handles selections of the check box.
   */
  public void itemStateChanged(ItemEvent e) {
    if(e.getSource()==autoCheckbox) {
      if(autoCheckbox.getState()) {
        submit();
      }
      else
        setAutoMode(autoCheckbox.getState());
    }
  }
  
  /**
   * Makes the window invisible and destroys it.
   */
  private void close() {
    this.setVisible(false);
    dispose();
  }
  
  /**
   * Confirm the <code>valueFields</code> and send the <code>double[]</code> to the 
   * <code>PlotHost</code>.
   */
  private void submit() {
    if(autoCheckbox.getState()) 
      setAutoMode(autoCheckbox.getState());
    double[] newRanges = new double[valueFields.length];
    for(int i=0;i<newRanges.length;i++) {
      newRanges[i]=0;
    }
    try {
      for(int i = 0; i < valueFields.length; i++) {
        newRanges[i] = valueFields[i].getValue();
      }
    }
    catch(Exception ex) {
      reporter.showMessage(strings[13]);
      return;
    }
    if(newRanges[0]>=newRanges[1]) {
      reporter.showMessage(strings[14]);
      return;
    }
    if(newRanges[3]>=newRanges[4]) {
      reporter.showMessage(strings[12]);
      return;
    }
    if(newRanges[2]<=0||newRanges[5]<=0) {
      reporter.showMessage(strings[11]);
      return;
    }
    reporter.applyRanges(newRanges);
  }
  
  /**
   * Sets the corresponding elements of the fields to
   * reasonable default values.
   * 
   * @param auto  <code>true</code> if auto is desired
   */
  private void setAutoMode(boolean auto) {
    
    int xmin_index = 0;
    int xmax_index = 1;
    int xstep_index= 2;
    int ymin_index = 3;
    int ymax_index = 4;
    int ystep_index= 5;
    if(auto) {
      double xmin = 0;
      double xmax = 0;
      double ymin = 0;
      double ymax = 0;
      try {
        xmin = valueFields[xmin_index].getValue();
        xmax = valueFields[xmax_index].getValue();
      }
      catch(NumberFormatException nfe) {
        reporter.showMessage(strings[33]);
        return;
      }
      try {
        ymin = valueFields[ymin_index].getValue();
        ymax = valueFields[ymax_index].getValue();
      }
      catch(NumberFormatException nfe) {
        reporter.showMessage(strings[36]);
        return;
      }
      if(xmin>=xmax) {
        reporter.showMessage(strings[35]);
        return;
      }
      if(ymin>=ymax) {
        reporter.showMessage(strings[34]);
        System.out.println(strings[2]+ymin);
        System.out.println(strings[4]+ymax);
        return;
      }
      int decPlaces = decimalPlaces((xmax-xmin)/10);
      if(decPlaces!=-1)
        valueFields[xstep_index].setText(
          NumberUtil.formatNumberInRange((xmax-xmin)/10,decPlaces,4,-4));
      else
        valueFields[xstep_index].setText(""+(xmax-xmin)/10);      
      decPlaces = decimalPlaces((ymax-ymin)/10);
      if(decPlaces!=-1)
        valueFields[ystep_index].setText(
            NumberUtil.formatNumberInRange((ymax-ymin)/10,decPlaces,4,-4));      
      else
        valueFields[ystep_index].setText(""+(ymax-ymin)/10);
    }
    valueFields[xstep_index].setEnabled(!auto);
    valueFields[ystep_index].setEnabled(!auto);
    Color bg = (auto)?Color.lightGray:Color.white;
    valueFields[xstep_index].setBackground(bg);
    valueFields[ystep_index].setBackground(bg);
  }
  
  public void setWidth(int newWidth) { width = newWidth;}
  
  // number of decimal places used to show a value; -1 for large whole numbers
  private int decimalPlaces(double d) {
    if(Math.abs(d) < Math.pow(10, -16)) return 3;
    if(Math.abs(d)<Math.pow(10, -1.0*precision)) {
      int i = precision;
      while(Math.abs(d)<Math.pow(10, -1.0*i))
        i++;
      return i;
    }
    else if(Math.abs(d-Math.round(d))<Math.pow(10, -1.0*5*precision)) {
      return (Math.abs(d)<Math.pow(10, 4))?0:-1;
    }
    else
      return precision;
  }

private static final String[] strings = {
    /* 0*/xorString(xorChars("")),
    /* 1*/xorString(xorChars("")),
    /* 2*/xorString(xorChars("")),
    /* 3*/xorString(xorChars("")),
    /* 4*/xorString(xorChars("")),
    /* 5*/xorString(xorChars("")),
    /* 6*/xorString(xorChars("")),
    /* 7*/xorString(xorChars("")),
    /* 8*/xorString(xorChars("")),
    /* 9*/xorString(xorChars("")),
    /*10*/xorString(xorChars("")),
    /*11*/xorString(xorChars("")),
    /*12*/xorString(xorChars("")),
    /*13*/xorString(xorChars("")),
    /*14*/xorString(xorChars("")),
    /*15*/xorString(xorChars("")),
    /*16*/xorString(xorChars("")),
    /*17*/xorString(xorChars("")),
    /*18*/xorString(xorChars("")),
    /*19*/xorString(xorChars("")),
    /*20*/xorString(xorChars("")),
    /*21*/xorString(xorChars("")),
    /*22*/xorString(xorChars("")),
    /*23*/xorString(xorChars("")),
    /*24*/xorString(xorChars("")),
    /*25*/xorString(xorChars("")),
    /*26*/xorString(xorChars("")),
    /*27*/xorString(xorChars("")),
    /*28*/xorString(xorChars("")),
    /*29*/xorString(xorChars("")),
    /*30*/xorString(xorChars("")),
    /*31*/xorString(xorChars("")),
    /*32*/xorString(xorChars("")),
    /*33*/xorString(xorChars("")),
    /*34*/xorString(xorChars("")),
    /*35*/xorString(xorChars("")),
    /*36*/xorString(xorChars("")),
};

private static char[] xorChars(String in) {
  char[] a = in.toCharArray();
  if(a.length==1) { // single-character strings get an extra xor
    a[0] ^= 'v';
  }
  return a;
}

// xors each character with a key that repeats every five characters
private static String xorString(char[] in) {
  int p = in.length;
  for(int qq=0;p>qq;qq++) {
    in[qq] ^= (qq%5==0)?'\u0017':(qq%5==1)?'A':(qq%5==2)?'O':(qq%5==3)?'?':'v';
  }
  return new String(in).intern();
}
}
