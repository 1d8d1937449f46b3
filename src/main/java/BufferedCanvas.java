import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

//This class performs double buffering for a Canvas.
public abstract class BufferedCanvas extends Canvas
{
  public Graphics2D bufferGraphics;
  public Image buffer;

  public BufferedCanvas() {}//constructor

  //constructor specifying the size of the canvas
  public BufferedCanvas(int w, int h)
  {
    setSize(w,h);
  }

  //moves and resizes the canvas and creates a new buffer image of the
  //same size, unless the width or height is zero.
  public void setBounds(int x, int y, int w, int h)
  {
    super.setBounds(x, y, w, h);
    if (w == 0 || h == 0) return;
    buffer = createImage(w, h);

    if (buffer != null)
    {
      bufferGraphics = (Graphics2D)buffer.getGraphics();
    }
    if (bufferGraphics != null)
    {
      redrawBuffer();
      repaint();
    }
  }

  //paints without clearing the canvas first
  public void update(Graphics g)
  {
    paint(g);
  }

  //draws the buffer image onto the canvas
  public void paint(Graphics g)
  {
    if (buffer != null)
    {
      g.drawImage(buffer, 0, 0, this);
    }
  }

  //redraws the buffer; by default this only repaints
  public void redrawBuffer()
  {
    repaint();
  }

  public static boolean stateFlag=false;
}
