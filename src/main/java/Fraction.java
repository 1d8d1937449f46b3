/*
 * Holds an int fraction. The assign step moves any minus sign onto the numerator and can turn a
 * zero part into 0/1. reduce divides both parts by their gcd, and toString and doubleValue render
 * the stored value.
 */
import java.io.Serializable;

public class Fraction implements Serializable {
  private static final long serialVersionUID = 5676147992668771979L;
  private int numerator;
  private int denominator;
  private String text;
  private boolean exact;

  public Fraction(int num, int denom) {
    assign(num, denom, true);
  }

  public void assign(int num, int denom, boolean makeIntegerIfZero) {
    // The loop runs once, because the break exits after the first pass. Both branches flip both
    // signs, e.g. 3/-4 becomes -3/4 and -3/-4 becomes 3/4, so the denominator ends non-negative.
    while(true) {
      if(num < 0 && denom < 0) {
        num *= -1;
        denom *= -1;
      }
      else if(denom < 0) {
        num *= -1;
        denom *= -1;
      }
      break;
    }

    //a zero numerator or denominator becomes 0/1 if requested
    if( (num == 0 || denom == 0) && makeIntegerIfZero) {
        this.numerator = 0;
        this.denominator = 1;
            if(FractionMath.skipFlag) {
                this.numerator = num;
                this.denominator = denom;
            }
      }
    else {
      this.numerator = num;
      this.denominator = denom;
    }
    exact = true;
  }

  public double doubleValue() {
    if(isExact()) {
      // Casting before the division avoids int division, so 1/2 gives 0.5, not 0.
      return (double) numerator / denominator;
    }
    if(text.length() == 0) throw new NumberFormatException();
    return Double.valueOf(text).doubleValue();
  }

  public String toString() {
    if(exact) {
      // A denominator of 1 prints the numerator alone, so 5/1 prints 5.
      if(denominator == 1)
          return numerator + "";
      return "" + numerator + "/" + denominator;
    }
    return text;
  }

  public boolean isExact() {
    return exact;
  }

  public void reduce() {
    if(isReduced() || !isExact()) return;
    // With a gcd of 2, -6/4 becomes -3/2, and the sign stays on the numerator.
    int gcd = FractionMath.gcd(Math.abs(numerator), Math.abs(denominator));
    numerator /= gcd;
    denominator /= gcd;
  }

  public boolean isReduced() {
    int gcd = FractionMath.gcd(Math.abs(numerator), Math.abs(denominator));
    if(isExact() && gcd > 1) {
      return false;
    }
    else if(!isExact()) {
      return false;
    }
    return true;
  }

}
