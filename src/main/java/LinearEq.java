/**
 * LinearEq: the line a x + b y = c, in screen pixels.
 */
public class LinearEq {
    /**
     * Package-private so DisplayConfig reads the coefficients directly.
     */
    double a;
    double b;
    double c;

    public LinearEq(double a, double b, double c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
