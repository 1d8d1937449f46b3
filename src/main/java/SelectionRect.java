/*
 * Stores a selection's size and its anchor and corner points as one serializable value.
 */
import java.awt.Point;
import java.io.Serializable;

public class SelectionRect implements Serializable
{
  public double width, height;
  public Point anchor, corner;

  /**
   * Keeps the passed Point objects, not copies.
   */
  public SelectionRect(double width, double height, Point anchor, Point corner)
  {
    this.width = width;
    this.height = height;
    this.anchor = anchor;
    this.corner = corner;
  }

  private static final long serialVersionUID = -1483321850498610158L;
}
