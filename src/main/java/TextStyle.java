/*
 * Holds a named text style's size, spacing, colour and font. All of them are set once in the
 * constructor and read through getters.
 */
import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

public class TextStyle implements Serializable {
  private static final long serialVersionUID = -3235862795062501945L;
  private String name;
  private double size;
  private double spacing;
  private Color color;
  private Font font;

  private static final String fontFamily = "".intern();


  public TextStyle(String name, double size, double spacing) {
    this.name = name;
    this.size = size;
    this.spacing = spacing;
    // The colour always starts as black, and the font is always bold, 12 point, from fontFamily.
    // The size argument does not affect the font.
    color = Color.black;
    font = new Font(fontFamily, Font.BOLD, 12);
  }

  public String getName() {
    return name;
  }

  public double getSize() {
    return size;
  }

  public double getSpacing() {
    return spacing;
  }

  public Color getColor() {
    return color;
  }

  public Font getFont() {
    return font;
  }

}
