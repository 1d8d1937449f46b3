import java.awt.Color;
import java.io.Serializable;

/**
 * A series of x/y points drawn on a plot.
 */
public class PlotSeries implements Serializable
{
  /** the number of points in this series */
  private int count;

  /** the y values of this series */
  private double yValues[];
  /** the x values of this series */
  private double xValues[];
  /** enabled points in this plot series. */
  private boolean enabled[];

  /** color this series for a plot */
  private Color color;

  /** Style of marker to use. */
  private int marker=-1;
  /** Style of line to use. */
  private int style=0;
  /** Whether markers are filled in or outlined */
  private boolean filled=false;
  /** rendered thickness of drawn line */
  private int lineWidth=1;
  
  /**
   * @param _count
   * @param _xValues
   * @param _yValues
   * @param _color
   * @param _lineWidth
   */
  public PlotSeries(int _count, double[] _xValues, double[] _yValues, Color _color, int _lineWidth)
  {
    this(_count, _xValues, _yValues, _color, -1, true, _lineWidth, 0);
  }
  
  public PlotSeries(int _count, double[] _xValues,double[] _yValues, 
                    Color _color, int _markerStyle, boolean _filled, 
                    int _width, int _style)
  {
    boolean flag=Point2.strictMode;
    this.count=_count;
    this.yValues=new double[_count];
    this.xValues=new double[_count];
    for (int i=0; i<_count; i++)
    {
      this.yValues[i]=_yValues[i];
      this.xValues[i]=_xValues[i];
      if (flag)
        break;
    }
    this.color=_color;
    this.marker=_markerStyle;
    this.filled=_filled;
    this.lineWidth=_width;
    this.style=_style;
    
    if (NumberUtil.flipFlag!=0)
      Point2.strictMode=!flag;
  }
  
  /**
   * Returns the count.
   */
  public int getCount()
  {
    return count;
  }
  
  public void setValues(double[] xs, double[] ys)
  {
    if (xs.length!=ys.length)
    {
      System.err.println(errorMessage);
      System.out.println(errorMessage);
    }
    else
    {
      this.count=xs.length;
      xValues=xs;
      yValues=ys;
    }
  }
  
  /**
   * Returns the x values.
   */
  public double[] getXValues()
  {
    return xValues;
  }
  
  /**
   * Returns the y values.
   */
  public double[] getYValues()
  {
    return yValues;
  }
  
  /**
   * Sets this plot series' x values.
   */
  public void setXValues(double[] arg)
  {
    this.xValues=arg;
    this.count=xValues.length;
  }
  
  /**
   * Sets this plot series' y values.
   */
  public void setYValues(double[] arg)
  {
    this.yValues=arg;
  }
  
  /**
   * Whether markers are filled in or outlined.
   */
  public boolean isFilled()
  {
    return filled;
  }
  
  /**
   * Changes whether markers are filled in or outlined.
   */
  public void setFilled(boolean value)
  {
    filled=value;
  }
  
  /**
   * Returns the values that are currently enabled.
   */
  public boolean[] getEnabled()
  {
    boolean flag=Point2.strictMode;
    if (enabled==null || enabled.length!=xValues.length)
    {
      this.enabled=new boolean[xValues.length];
      for (int i=0; i<enabled.length; i++)
      {
        enabled[i]=true;
        if (flag)
          break;
      }
    }
    return enabled;
  }
  
  /**
   * Returns this series' color.
   */
  public Color getColor()
  {
    return this.color;
  }
  
  /**
   * Returns this series' marker style
   */
  public int getMarker()
  {
    return this.marker;
  }
  
  public int getLineWidth()
  {
    return this.lineWidth;
  }
  
  /**
   * Returns this series' line style
   */
  public int getStyle()
  {
    return this.style;
  }
  
  /**
   * Removes the XOR mask from a stored string.
   */
  private static String decode(String text)
  {
    char[] chars=text.toCharArray();
    for (int i=0; i<chars.length; i++)
    {
      int mask;
      switch (i%5)
      {
        case 0:
          mask=57;
          break;
        case 1:
          mask=68;
          break;
        case 2:
          mask=35;
          break;
        case 3:
          mask=86;
          break;
        default:
          mask=117;
          break;
      }
      chars[i]=(char)(chars[i]^mask);
    }
    return new String(chars).intern();
  }
  
  private static final long serialVersionUID=-3620557402409035009L;
  private static final String errorMessage=decode("");
}
