/*
 * Bundles an evaluator, colour, mode, angle and width for drawing a line. The two constructors
 * differ only in whether the mode and angle are passed in.
 */
import java.awt.Color;
import java.io.Serializable;

public class LineStyle implements Serializable {
  private static final long serialVersionUID = 3047978847169910253L;
  private ExpressionEvaluator evaluator;
  private Color color;
  private int mode;
  /**
   * Both constructors also set this to 3, and setWidth is the only way to change it afterwards.
   */
  private int width = 3;
  private double angle;

  public LineStyle(ExpressionEvaluator evaluator, Color color) {
    this.evaluator = evaluator;
    this.color = color;
    // Defaults used when no mode or angle is passed in: mode 2 and angle 45.
    this.mode = 2;
    this.angle = 45;
    width = 3;
  }

  public LineStyle(ExpressionEvaluator evaluator, Color color, int mode, double angle) {
    this.evaluator = evaluator;
    this.color = color;
    // A mode outside 0 to 4 falls back to 2, so 7 or -1 both store 2.
    if(mode < 0 || mode > 4) {
      this.mode = 2;
    }
    else {
      this.mode = mode;
    }
    this.angle = angle;
    width = 3;
  }

  public ExpressionEvaluator getEvaluator() {
    return evaluator;
  }

  public Color getColor() {
    return color;
  }

  public int getMode() {
    return mode;
  }

  public double getAngle() {
    return angle;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }
}
