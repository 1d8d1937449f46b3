/*
 * Arranges a container's components in a grid where each column is as wide as its widest preferred
 * width and each row as tall as its tallest preferred height, then places each component in its
 * cell by a per-component placement string. preferredLayoutSize works out the grid's shape and
 * sizes and stores them in fields that distributeExtra and layoutContainer read afterwards, so it
 * must run first; layoutContainer calls it itself for that reason. With stretching on,
 * distributeExtra spreads spare pixels over columns and rows, and the alignment string then places
 * the whole grid inside the container. Placement and alignment strings are compared with entries
 * of a table built by the static initializer.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

public class AlignedGridLayout implements LayoutManager {
    /**
     * When true, distributeExtra widens columns and heightens rows to fill the container, and
     * layoutContainer treats the grid as filling the space it fits in.
     */
    private boolean stretch=false;
    /**
     * Pixels between adjacent columns; a grid of n columns has n-1 such gaps.
     */
    private int hgap;
    /**
     * Pixels between adjacent rows, counted n-1 times for n rows.
     */
    private int vgap;
    /**
     * Grid shape worked out by preferredLayoutSize from the requested shape and the component
     * count, and reused by layoutContainer and distributeExtra.
     */
    private int actualRows;
    private int actualCols;
    /**
     * Requested shape; a zero here means that dimension is derived from the component count, and
     * the constructor never lets both be zero.
     */
    private int rows;
    private int cols;
    /**
     * Chooses where the whole grid sits inside the container when it is smaller than the space;
     * values not matched in layoutContainer centre it both ways.
     */
    private String alignment;
    /**
     * Per-column widths and per-row heights, rebuilt on every preferredLayoutSize call and then
     * grown in place by distributeExtra.
     */
    private int[] columnWidths;
    private int[] rowHeights;
    /**
     * Parallel lists: the placement string for the component at index p of components is at index
     * p of constraints, so both must always change together.
     */
    private Vector components;
    private Vector constraints;
    /**
     * Table of placement and alignment strings looked up by index throughout the layout code.
     */
    private static final String[] alignStrings;
    static {
        // Each entry is turned into its string by XORing every character with a key that repeats
        // with the character's position modulo 5.
        String[] encoded={"","","","","","","","","","","","","","",""};
        alignStrings=new String[encoded.length];
        for (int n=0;n<encoded.length;n++)
        {
            char[] chars=encoded[n].toCharArray();
            for (int i=0;i<chars.length;i++)
            {
                int key;
                switch (i%5)
                {
                    case 0:
                        key=26;
                        break;
                    case 1:
                        key=117;
                        break;
                    case 2:
                        key=93;
                        break;
                    case 3:
                        key=100;
                        break;
                    default:
                        key=74;
                        break;
                }//end of switch
                chars[i]=(char)(chars[i]^key);
            }//end of for
            // Interning makes equal contents share one instance; the comparisons elsewhere use
            // equals, so they do not depend on it.
            alignStrings[n]=new String(chars).intern();
        }//end of for
    }
    
    /**
     * Uses gaps of 2 pixels, no stretching and entry 1 of the table as the grid alignment.
     */
    public AlignedGridLayout(int rows,int cols)
    {
        this(rows,cols,2,2,false,alignStrings[1]);
    }//end of constructor 
    public AlignedGridLayout(int rows,int cols,int hgap,int vgap,boolean stretch,String alignment)
    {
        // Both dimensions zero would leave nothing to divide the component count by, so one row is
        // assumed and the column count grows to fit.
        if ((rows==0)&&(cols==0))
        {
            rows=1;
        }//end of if
        this.rows=rows;
        this.cols=cols;
        this.hgap=hgap;
        this.vgap=vgap;
        this.stretch=stretch;
        this.alignment=alignment;
        components=new Vector();
        constraints=new Vector();
    }//end of constructor 
    
    /**
     * A component registered twice gets two entries; lookups and removal find only the first, so
     * its first placement string wins.
     */
    public void addLayoutComponent(String name,Component component)
    {
        if (name==null)
        {
            // A copy rather than the table entry itself is stored, which still matches later
            // because placement strings are compared with equals.
            name=new String(alignStrings[0]);
        }//end of if
        components.addElement(component); 
        constraints.addElement(name);
                     
    
    }//end of addLayoutComponent
    
    /**
     * Besides returning the size, this call resets actualRows, actualCols, columnWidths and
     * rowHeights, which the other methods rely on.
     */
    public Dimension preferredLayoutSize(Container container)
    {
        Insets insets=container.getInsets();
        int nComps=container.getComponentCount();
        int i=0;
        int j=0;
        int k=0;
        // Example: rows 0, cols 3 and 7 components give 3 rows of 3 columns; rows 2, cols 2 and 5
        // components exceed the 4 cells, so 2 rows of 3 columns are used.
        if (rows==0)
        {
            actualRows= (int)  Math.ceil((double)nComps/cols); 
            actualCols=cols;
        }//end of if 
        else if (cols==0)
        {
            actualCols=(int)Math.ceil((double)nComps/rows);
            actualRows=rows;
        }//end of if 
        else if ((rows*cols)<nComps)
        {
            actualCols=(int)Math.ceil((double)nComps/rows);
            actualRows=rows;
        }//end of if 
        else
        {
            actualCols=cols;
            actualRows=rows;
        }//end of else 
        
        columnWidths=new int[actualCols];
        i=0;
        while (i<actualCols)
        {
            columnWidths[i]=0;
            i++;
        }//end of while 
        rowHeights=new int[actualRows];
        i=0;
        while (i<actualRows)
        {
            rowHeights[i]=0;
            i++;
        }
        i=0;
        // Components fill the grid row by row, so index k = row * actualCols + column; each column
        // keeps its largest preferred width and each row its largest preferred height.
        while (i<actualRows)
        {
            j=0;
      
            while (j<actualCols)
            {
                k=(i*(actualCols))+j;
                if (k<nComps)
                {
                    Component component= container.getComponent((i*(actualCols))+j);
                    Dimension dimension=component.getPreferredSize();
                    if (columnWidths[j]<dimension.width)
                    {
                        columnWidths[j]=dimension.width;
                    }//end of if 
                    if (rowHeights[i]<dimension.height)
                    {
                        rowHeights[i]=dimension.height;
                    
                    }//end of if 
                }//end of if 
                else
                {
                    // The remaining cells of a short last row are empty, so scanning stops here
                    // and the k check below ends the outer loop too.
                    break;
                }//end of else 
                j++;
            }//end of while 
            // When the inner loop ran to the end of the row, k is the last index in that row and
            // is below nComps, so only a break above ends the scan early.
            if (k>=nComps)
            {
                break;
            }//end of if 
            i++;
        }//end of while
        i=0;
        int totalWidth=0;
        while (i<actualCols)
        {
            totalWidth+=columnWidths[i];
            i++;
        }//end of while 
        i=0;
        int totalHeight=0;
        while (i<actualRows)
        {
            totalHeight+=rowHeights[i];
            i++;
        }//end of while 
        // Example: two columns of 40 and 60 pixels, hgap 2 and insets of 5 on each side give 5 + 5
        // + 100 + 2 = 112 pixels wide.
        return new Dimension(insets.left+insets.right+totalWidth+((actualCols-1)*hgap),insets.top+insets.bottom+totalHeight+((actualRows-1)*vgap));
    
    }//end of preferredLayoutSize
    public void layoutContainer(Container container)
    {
        Insets insets=container.getInsets();
        int nComps=container.getComponentCount();
        int k=0;
        int i=0;
        int j=0;
        Dimension containerSize=container.getSize();
        // Space available inside the insets, which the grid's own size w and h are measured
        // against.
        int extraWidth=containerSize.width-insets.left-insets.right;
        int extraHeight=containerSize.height-insets.top-insets.bottom;
        // Refreshes the grid shape and cell sizes before anything here reads them, which also
        // means later changes in preferred sizes are picked up on every layout.
        Dimension dimension=preferredLayoutSize(container);
        // Grid size including gaps but not insets, taken before distributeExtra grows the cells.
        int w=dimension.width-insets.left-insets.right;
        int h=dimension.height-insets.top-insets.bottom;
        distributeExtra(container,dimension );
        if (w>extraWidth)
        {
            w=w;
        }//end of if 
        else
        {
            // With stretching on and room to spare, w becomes the full inner width;
            // distributeExtra has grown the columns by exactly that spare amount, so the grid
            // fills the space.
            if (stretch)
            {
                w=extraWidth;
            }//end of if
            else
            {
                w=w;
            }//end of else 
        }//end of else
        // Same rule as for width; the two dimensions are decided separately, so a grid can fill
        // one and not the other.
        if (h>extraHeight)
        {
            h=h;
        }//end of if 
        else
        {
            if (stretch)
            {
                h=extraHeight;
            }//end of if
            else
            {
                h=h;
            }//end of else
        }//end of else 
        int xstart=0;
        int ystart=0;
        // Each branch offsets the grid by the free space: all of it puts the grid at the right or
        // bottom, half centres it, none keeps it at the left or top. Example: inner width 300,
        // grid 100, left inset 5, centred gives 5 + 100 = 105. When w equals the free space every
        // branch yields the inner top-left corner, and a grid wider than the space gets a negative
        // offset.
        if (alignment.equals(alignStrings[6]))
        {
            // Entry 6: centred horizontally, at the top.
            xstart=insets.left+(extraWidth-w)/2;
            ystart=insets.top;
        }//end of if 
        else
        {
            if (alignment.equals(alignStrings[3]))
            {
                // Entry 3: centred horizontally, at the bottom.
                xstart=insets.left+(extraWidth-w)/2;
                ystart=insets.top+extraHeight-h;
            }//end of if
            else
            {
                if (alignment.equals(alignStrings[5]))
                {
                    // Entry 5: at the right, centred vertically.
                    xstart=insets.left+extraWidth-w;
                    ystart=insets.top+((extraHeight-h)/2);
                }//end of if 
                else
                {
                    if (alignment.equals(alignStrings[4]))
                    {
                        // Entry 4: at the left, centred vertically.
                        xstart=insets.left;
                        ystart=insets.top+((extraHeight-h)/2);
                    }//end of if 
                    else
                    {
                        if (alignment.equals(alignStrings[11]))
                        {
                            // Entry 11: top right.
                            xstart=insets.left+extraWidth-w;
                            ystart=insets.top;
                        
                        }//end of if 
                        else
                        {
                            if (alignment.equals(alignStrings[12]))
                            {
                                // Entry 12: top left.
                                xstart=insets.left;
                                ystart=insets.top;
                            
                            }//end of if 
                            else
                            {
                                if (alignment.equals(alignStrings[2]))
                                {
                                    // Entry 2: bottom right.
                                    xstart=insets.left+extraWidth-w;
                                    ystart=insets.top+extraHeight-h;
                                
                                }//end of if
                                else
                                {
                                    if (alignment.equals(alignStrings[8]))
                                    {
                                        // Entry 8: bottom left.
                                        xstart=insets.left;
                                        ystart=insets.top+extraHeight-h;
                                    }//end of if 
                                    else
                                    {
                                        // Any other alignment, including a value none of the tests
                                        // match, centres the grid both ways.
                                        xstart=insets.left+((extraWidth-w)/2);
                                        ystart=insets.top+((extraHeight-h)/2);
                                    
                                    }//end of else 
                                }//end of else 
                            
                            
                            }//end of else
                            
                        }//end of else 
                    
                    }//end of else 
                }//end of else
            }//end of else 
        }//end of else 
        i=0;
        // Walks cells in the same row-major order as preferredLayoutSize, so cell (i, j) holds the
        // component at index i * actualCols + j.
        while (i<actualRows)
        {
            // Every row restarts at the grid's left edge; the vertical position is carried across
            // rows through ystart.
            int left0=xstart;
            int upper0=ystart;
            int cellHeight=rowHeights[i];
            j=0;
            while (j<actualCols)
            {
                int cellWidth=columnWidths[j];
                k=(i*(actualCols))+j;
                if (k<nComps)
                {
                    Component component=container.getComponent((i*(actualCols))+j);
                    Dimension preferred=component.getPreferredSize();
                    // Vector.indexOf uses equals, which Component does not override, so this finds
                    // the entry for this very component object.
                    int p=components.indexOf(component);
                    String alignString;
                    if (p!=-1)
                    {
                        alignString=(String)constraints.elementAt(p);
                    }//end of if
                    else
                    {
                        // Components never registered through addLayoutComponent get the same
                        // treatment as a null name, which is entry 0.
                        alignString=alignStrings[0];
                    
                    }//end of else 
                    // Column widths and row heights come from the largest preferred sizes, so
                    // while preferred sizes stay unchanged between the two calls, every offset
                    // below is zero or positive. Example: a 60 pixel cell and a 40 pixel component
                    // give a centring offset of 10.
                    if (alignString.equals(alignStrings[0]))
                    {
                        // Entry 0: fills the whole cell.
                        component.setBounds(left0,upper0,cellWidth,cellHeight);
                        
                    }//end of if
                    else
                    {
                        if (alignString.equals(alignStrings[1]))
                        {
                             
                       
                            // Entry 1: preferred size, centred both ways.
                            component.setBounds(left0+((cellWidth-preferred.width)/2),upper0+((cellHeight-preferred.height)/2),preferred.width,preferred.height);
                        }//end of if
                        else
                        {
                            if (alignString.equals(alignStrings[6]))
                            {
                                // Entry 6: centred horizontally at the top of the cell, matching
                                // the meaning of entry 6 for the grid alignment.
                                component.setBounds(left0+((cellWidth-preferred.width)/2),upper0,preferred.width,preferred.height);
                            
                            }//end of if 
                            else
                            {
                                if (alignString.equals(alignStrings[3]))
                                {
                                    // Entry 3: centred horizontally at the bottom.
                                    component.setBounds(left0+((cellWidth-preferred.width)/2),upper0+cellHeight-preferred.height,preferred.width,preferred.height);
                                
                                }//end of if
                                else
                                {
                                    if (alignString.equals(alignStrings[5]))
                                    {
                                        // Entry 5: right edge, centred vertically.
                                        component.setBounds(left0+cellWidth-preferred.width,upper0+((cellHeight-preferred.height)/2),preferred.width,preferred.height);
                                    
                                    }//end of if 
                                    else
                                    {
                                        if (alignString.equals(alignStrings[4]))
                                        {
                                            // Entry 4: left edge, centred vertically.
                                            component.setBounds(left0,upper0+((cellHeight-preferred.height)/2),preferred.width,preferred.height);
                                        
                                        }//end of if
                                        else
                                        {
                                            if (alignString.equals(alignStrings[11]))
                                            {
                                                // Entry 11: top right.
                                                component.setBounds(left0+cellWidth-preferred.width,upper0,preferred.width,preferred.height);
                                            
                                            }//end of if 
                                            else
                                            {
                                                if (alignString.equals(alignStrings[12]))
                                                {
                                                    // Entry 12: top left.
                                                    component.setBounds(left0,upper0,preferred.width,preferred.height);
                                                
                                                }//end of if 
                                                else
                                                {
                                                    if (alignString.equals(alignStrings[2]))
                                                    {
                                                        // Entry 2: bottom right.
                                                        component.setBounds(left0+cellWidth-preferred.width,upper0+cellHeight-preferred.height,preferred.width,preferred.height);
                                                    
                                                    }//end of if
                                                    else
                                                    {
                                                        if (alignString.equals(alignStrings[8]))
                                                        {
                                                            // Entry 8: bottom left.
                                                            component.setBounds(left0,upper0+cellHeight-preferred.height,preferred.width,preferred.height);
                                                        
                                                        }//end of if
                                                        else
                                                        {
                                                            if (alignString.equals(alignStrings[14])) //fill width 
                                                            {
                                                                // Entry 14: full cell width at the top.
                                                                component.setBounds(left0,upper0,cellWidth,preferred.height);
                                                            
                                                            }//end of if
                                                            else
                                                            {
                                                                if(alignString.equals(alignStrings[7])) //fill width, bottom of the cell 
                                                                {
                                                                    component.setBounds(left0,upper0+cellHeight-preferred.height,cellWidth,preferred.height);
                                                                
                                                                }//end of if
                                                                else
                                                                {
                                                                    if(alignString.equals(alignStrings[9])) //fill width, centred vertically 
                                                                    {
                                                                        component.setBounds(left0,upper0+((cellHeight-preferred.height)/2),cellWidth,preferred.height);
                                                                    
                                                                    }//end of if
                                                                    else
                                                                    {
                                                                        if(alignString.equals(alignStrings[10])) //fill height 
                                                                        {
                                                                            // Entry 10: full cell height at the right edge.
                                                                            component.setBounds(left0+cellWidth-preferred.width,upper0,preferred.width,cellHeight);
                                                                        
                                                                        }//end of if 
                                                                        else
                                                                        {
                                                                            if(alignString.equals(alignStrings[13])) //fill height 
                                                                            {
                                                                                // Entry 13: full cell height at the left edge.
                                                                                component.setBounds(left0,upper0,preferred.width,cellHeight);
                                                                                
                                                                            }//end of if
                                                                            else
                                                                            {
                                                                                // Any placement string not matched above gets full
                                                                                // cell height, centred horizontally.
                                                                                component.setBounds(left0+((cellWidth-preferred.width)/2),upper0,preferred.width,cellHeight);
                                                                            }//end of else 
                                                                        }//end of else 
                                                                    }//end of else 
                                                                }//end of else 
                                                            
                                                            }//end of else 
                                                        
                                                        }//end of else 
                                                    
                                                    }//end of else 
                                                
                                                }//end of else 
                                            
                                            }//end of else 
                                        
                                        }//end of else 
                                    
                                    }//end of else 
                                
                                }//end of else 
                            
                            }//end of else 
                        
                        }//end of else
                    }//end of else 
                
                }//end of if 
                else
                {
                    break;
                }//end of else
                // The step uses the column width rather than the component's width, so cells line
                // up in columns whatever each component's size.
                left0+=cellWidth+hgap;
                j++;
                
            }//end of while
            if (k>=nComps)
            {
                break;
            }//end of if 
            // Rows advance by their own heights plus the gap, so rows of different heights stack
            // without overlap.
            ystart+=cellHeight+vgap;
            i++;
        }//end of while 
        
    
    }//end of layoutContainer
    /**
     * Grows columnWidths and rowHeights in place to use up spare space; it only has an effect with
     * stretching on and needs the fields set by the preferredLayoutSize call that produced the
     * dimension.
     */
    private void distributeExtra(Container container,Dimension dimension)
    {
        Insets insets=container.getInsets();
        int extraWidth=container.getSize().width-insets.left-insets.right;
        int extraHeight=container.getSize().height-insets.top-insets.bottom;
        int w=dimension.width;
        int h=dimension.height;
        // Inner space minus gaps, the total that the cells alone may cover.
        int newWidth=extraWidth-((actualCols-1)*hgap);
        int newHeight=extraHeight-((actualRows-1)*vgap);
        // Removing the gaps and insets from the preferred size leaves the sum of the current
        // column widths and row heights.
        w=w-((actualCols-1)*hgap)-insets.left-insets.right;
        h=h-((actualRows-1)*vgap)-insets.top-insets.bottom;
        int i=0;
        int j=0;
        int times=0;
        if (!stretch)
        {
           return;
        }//end of if 
        // Spare pixels go out one at a time, round-robin from column 0, so the first columns take
        // the remainder. Example: 7 spare pixels over 3 columns give +3, +2, +2. The column-count
        // test keeps the outer loop from spinning forever with nothing to hand pixels to.
        if ((newWidth>w)&&(actualCols>0))
        {
            times=newWidth-w;
            i=0;
            while (times>0)
            {
                i=0;
                while (i<actualCols)
                {
                    columnWidths[i]+=1;
                    times--;
                    if (times<=0)
                    {
                        break;
                    }//end of if 
                    i++;
                }//end of while
            }//end of while 
        }//end of if 
        // Same round-robin for rows, starting again at row 0; with no rows the guard skips the
        // loop, which could otherwise never count down.
        if ((newHeight>h)&&(actualRows>0))
        {
            times=newHeight-h;
            j=0;
            while (times>0)
            {
                
                j=0;
                while (j<actualRows)
                {
                    rowHeights[j]++;
                    times--;
                    if (times<=0)
                    {
                        break;
                    }//end of if 
                    j++;
                }//end of while 
                
            }//end of while 
        }//end of if 
        
        
    
    }//end of distributeExtra
    /**
     * Recomputes the grid just like a preferred-size request, so the minimum can never be smaller
     * than the preferred size.
     */
    public Dimension minimumLayoutSize(Container container)
    {
        return (preferredLayoutSize(container)); 
    
    }//end of minimumLayoutSize
    /**
     * Drops the component and its placement string at the same index so the two lists stay paired;
     * unknown components are ignored.
     */
    public void removeLayoutComponent(Component component)
    {
        int i=components.indexOf(component);
        if (i!=-1)
        {
            components.removeElementAt(i);
            constraints.removeElementAt(i);
            
        }//end of if 
        
    
    }//end of removeLayoutComponent 
    
    

}//end of AlignedGridLayout
