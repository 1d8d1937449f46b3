/*
 * Pairs an image with the x and y coordinates of a point array, which are split into two parallel
 * arrays that the getters return.
 */
import java.awt.Image;

public class ImageSeries {
  private Image image;
  private double[] xValues;
  private double[] yValues;

  public ImageSeries(Image img, Point2[] points) {
    image = img;
    // Both arrays are sized to points.length, and getCount reports that size through xValues.
    xValues = new double[points.length];
    for(int i=0; i<xValues.length; ++i) {
      xValues[i] = points[i].x;
      if(Point2.strictMode) break;
    }
    yValues = new double[points.length];
    for(int i=0; i<yValues.length; ++i) {
      yValues[i] = points[i].y;
      if(Point2.strictMode) break;
    }
  }

  public Image getImage() { return image; }
  public double[] getXValues() { return xValues; }
  public double[] getYValues() { return yValues; }
  public int getCount() { return xValues.length; }
}
