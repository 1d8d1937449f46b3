/*
 * Models one node of an expression tree. Each constructor sets the node's type code and stores the
 * value or name that the node needs. When no label is given, most constructors derive one, and
 * every constructor takes the next id from a shared static counter. Children are held in a Vector
 * and linked back through parent. They are read by position through getChild or handed to a
 * NodeVisitor through visitChild, and toString maps the type code to the node's printed symbol.
 */
import java.util.Vector;

/**
 * represents one node in the expression tree
 */
public class ExprNode {
    int type; //the node type
    double value; //the value (if applicable)
    String text=""; //the variable or function name (if applicable)
    int precedence;
    Vector children; //the child nodes (if applicable)
    int id; //this node's unique identifer
    boolean flag=false;
    ExprNode parent; //reference to parent node
    Function operator; //used for UDF, operator
    String format="";
    String label=""; //node label for toString and getLabel
    double scale;
    boolean isNegated=false;
    boolean isImplicit=false;

    //size of the parent's children vector when this node was added
    private int index;

    /**
     * Shared by every constructor, which takes the current value and then increments it, so ids
     * start at 0 and follow creation order.
     */
    private static int nextId=0;

    // constructor for constant
    public ExprNode(double val, boolean negated, String label) {
        children = new Vector();
        type = VALUE_NODE;
        value = val;
        // The negated argument is stored in flag, not in isNegated.
        this.flag = negated;
        if(label == null) {
            // With no label given, the number's Java string form is used, e.g. 2.5 gives "2.5" and
            // 3 gives "3.0".
            this.label = val + "";
            if(FractionMath.skipFlag) this.label = label;
        }
        else this.label = label;
        id = nextId++;
    }

    //constructor for variable
    public ExprNode(String varname, String label, boolean negated) {
        children = new Vector();
        type = IDENT_NODE;
        text = varname;
        if(label == null) {
            this.label = varname;
            if(FractionMath.skipFlag) this.label = label;
        }
        else this.label = label;
        flag = negated;
        id = nextId++;
    }

    public ExprNode(String str, int nodeType, String label) {
        children = new Vector();
        type = nodeType;
        text = str;
        if(label == null) {
            this.label = str;
            if(FractionMath.skipFlag) this.label = label;
        }
        else this.label = label;
        id = nextId++;
    }

    public ExprNode(int type, String label) {
        children = new Vector();
        this.type = type;
        // Unlike the other constructors, this one derives no default, so a null label stays null
        // and both getLabel and toString return it as it is.
        this.label = label;
        id = nextId++;
    }

    //constructor for user-defined function
    public ExprNode(String name, Function f, String label) {
        children = new Vector();
        text = name;
        type = USERDEFINED_NODE;
        operator = f;
        if(label == null) {
            this.label = name;
            if(FractionMath.skipFlag) this.label = label;
        }
        else this.label = label;
        id = nextId++;
    }

    //add a child node to the parent
    public void addChild(ExprNode child) {
        // New children go to the front, so after adding A and then B the vector holds B at 0 and A
        // at 1, and getChild(0) is the child added last.
        children.add(0, child);
        child.parent = this;
        // After the insert, size minus one equals the child count before this call, e.g. 0 for the
        // first child. It is not the child's current position, which shifts as later children are
        // inserted ahead of it.
        child.index = children.size()-1;
    }

    public String toString() {
        // Operator types map to a fixed symbol, value nodes print their label and name-bearing
        // nodes print text. Any type not listed falls through to the final return.
        switch(type) {
        case ExprNode.VALUE_NODE: return label;
        case ExprNode.ADD_NODE: return "+";
        case 2: return "-";
        case ExprNode.UNARY_MINUS_NODE: return "-";
        case ExprNode.MULTIPLY_NODE: return "*";
        case ExprNode.DIVIDE_NODE: return "/";
        case ExprNode.EXPONENT_NODE: return "^";
        case ExprNode.FACTORIAL_NODE: return "!";
        case 16: return symbols[0];
        case ExprNode.USERDEFINED_NODE:
        case ExprNode.IDENT_NODE:
        case ExprNode.FUNCTION_NODE:
            return text;
        case ExprNode.UNIT_NODE: return "";
        case ExprNode.LPAREN_NODE: return "(";
        case ExprNode.RPAREN_NODE: return ")";
        case ExprNode.PI_NODE: return symbols[2];
                       }
                       return symbols[1];
    }

    public int getChildCount() {
        return children.size();
    }

    public ExprNode getChild(int num) {
        // Positions out of range, including negative ones, give null instead of an exception.
        if(num >= 0 && num < children.size()) {
            return (ExprNode)children.get(num);
        }
        else return null;
    }

    public int getType() {
        return type;
    }

    //visitor support
    public void visitChild(NodeVisitor nv, int child) {
        // Positions out of range are ignored, and the visitor is not called for them.
        if(child >= 0 && child < children.size()) {
            nv.visit( (ExprNode) children.get(child));
        }
    }

    public String getLabel() {
        return label;
    }

    //constants
    public final static int VALUE_NODE = 7;
    public final static int IDENT_NODE = 8;
    public final static int FUNCTION_NODE = 9;
    public final static int USERDEFINED_NODE = 10;

    public final static int ADD_NODE = 1;
    public final static int UNARY_MINUS_NODE = 6;
    public final static int MULTIPLY_NODE = 3;
    public final static int DIVIDE_NODE = 4;
    public final static int EXPONENT_NODE = 5;
    public final static int FACTORIAL_NODE = 15;
    public final static int UNIT_NODE = 20;

    public final static int PI_NODE = 21; //this one has no label
    public final static int LPAREN_NODE = 17;
    public final static int RPAREN_NODE = 18;

    private static final String[] symbols = new String[]{"", "", ""};
}
