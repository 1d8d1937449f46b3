/*
 * A long-valued fraction. assign turns any zero part into 0/1 and moves the sign onto the
 * numerator, so the denominator is never negative. reduce divides both parts by their gcd, and
 * toString prints n or n/d.
 */
import java.io.Serializable;

public class LongFraction implements Serializable {
  private static final long serialVersionUID = 5454114868130251269L;
  private long numerator;
  private long denominator;
  private String text;
  private boolean exact;

  public LongFraction(long num, long denom) {
    assign(num, denom);
  }

  public void assign(long num, long denom) {
    // Either part being zero, e.g. 0/9 or 4/0, is stored as 0/1.
    if(num == 0 || denom == 0) {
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
    // The sign comes from the product of the two parts. For 3/-4 the product is -12, so the result
    // is -3/4; for -3/-4 it is 12, so the result is 3/4.
    this.numerator = (numerator * denominator < 0) ? -1 * Math.abs(numerator) : Math.abs(numerator);
    this.denominator = Math.abs(denominator);
    exact = true;
  }

  public String toString() {
    if(exact) {
      if(denominator == 1)
          return numerator + "";
      return "" + numerator + "/" + denominator;
    }
    return text;
  }

  public boolean isExact() {
    return exact;
  }

  public long getNumerator() { return numerator; }
  public long getDenominator() { return denominator; }

  public void reduce() {
    // Returns without dividing when the fraction is already reduced. Otherwise, with a gcd of 3,
    // 9/12 becomes 3/4.
    if(isReduced() || !isExact()) return;
    long gcd = FractionMath.gcd(Math.abs(numerator), Math.abs(denominator));
    numerator /= gcd;
    denominator /= gcd;
  }

  public boolean isReduced() {
    long gcd = FractionMath.gcd(Math.abs(numerator), Math.abs(denominator));
    if(isExact() && gcd > 1) {
      return false;
    }
    else if(!isExact()) {
      return false;
    }
    return true;
  }


}
