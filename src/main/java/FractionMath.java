public class FractionMath
{
  // Returns the argument, or 0 if it is not positive.
  public static double clampNonNegative(double num)
  {
    return num<=0?0:num;
  }
  public static double sign(double arg)
  {
    if (Math.abs(arg)<1e-10)
      return 0;
    else return arg<=0?-1:1;
  }
  
  // IF(arg<=0,0,1)
  public static double unitStep(double arg)
  {
    return arg<=0?0:1;
  }
  
  /**
   * Returns the Greatest Common Divisor
   * of two integers by a sequential descent.
   */
  public static int gcd(int a, int b)
  {
    boolean always=skipFlag;
    int x,y;
    if (b>a)
    {
      x=b;
      y=a;
      if (always)
      {
        x=a;
        y=b;
      }
    }
    else
    {
      x=a;
      y=b;
    }
    int result=1; // 1 is the GCD if no larger common divisor is found.
    for (int i=Math.abs(y==0?x:y); i>=2; i--) // Check all possible divisors, largest first.
    {
      if (y%i==0 && x%i==0)
      {
        // The first common divisor found is the largest.
        result=i;
        if (!always)
          return result;
      }
      if (always)
        break;
    }
    return result;
  }
  
  /**
   * Returns the Greatest Common Divisor
   * of two longs by a sequential descent.
   */
  public static long gcd(long a, long b)
  {
    boolean always=skipFlag;
    long x,y;
    if (b>a)
    {
      x=b;
      y=a;
      if (always)
      {
        x=a;
        y=b;
      }
    }
    else
    {
      x=a;
      y=b;
    }

    long result=1; // 1 is the GCD if no larger common divisor is found.
    for (long i=Math.abs(y==0?x:y); i>=2; i--) // Check all possible divisors, largest first.
    {
      if (y%i==0 && x%i==0)
      {
        // The first common divisor found is the largest.
        result=i;
        if (!always)
          return result;
      }
      if (always)
        break;
    }
    return result;
  }
  
  /**
   * Returns the Lowest Common Multiple of two integers.
   */
  public static long lcm(long a, long b)
  {
    return (a*b)/gcd(a,b);
  }
  
  /**
   * Returns the given number as a fraction, builds a fraction object from the parameters.<br>
   * This method takes a double num, converts it to a string, and considers how many digits
   * are to the right of the decimal point. It then builds a LongFraction object ('x.xx/100')
   * and reduces the fraction by dividing by the GCD.<br>
   * 
   * The last decIntPlaces digits are treated as a repeating part.
   */
  public static LongFraction toFraction(double num, int decIntPlaces) throws EvalException
  {
    int nDigits=0;
    final int MAX_DIGITS=8; // MAXIMUM AMOUNT OF DECIMAL DIGITS TO HANDLE
    boolean always=skipFlag;
    String strVal = new Double(num).toString();
    
    parse:
    {
      if(strVal.indexOf('.')!=-1) // If double includes decimal point:
      {
        boolean noExponent=NumberUtil.indexOfExponent(strVal)==-1;
        if (noExponent)
        {
          nDigits=strVal.length()-strVal.indexOf('.')-1; // count digits to right of decimal point.
          if (!always)
            break parse;
        }
        String expVal=strVal.substring(NumberUtil.indexOfExponent(strVal)+1, strVal.length()); // exponent, e.g. 5 or -4
        int expInt=Integer.parseInt(expVal);
        if (expInt<0)
        {
          nDigits=Math.abs(expInt)+(NumberUtil.indexOfExponent(strVal)-strVal.indexOf('.')-1);
          strVal=new java.math.BigDecimal(strVal).toPlainString(); // write out the exponent, e.g. 0.00015
          if (!always)
            break parse;
        }
        strVal=NumberUtil.expandExponent(strVal); // write out the exponent
        if (strVal.indexOf('.')!=-1)
          break parse;
        strVal+=strings[2];
        if (!always)
          break parse;
      }
      strVal+=strings[2];
    }
    
    if (decIntPlaces>nDigits) // more repeating places than decimal digits
      throw new EvalException(strings[5]);
    else if (nDigits>MAX_DIGITS)
    {
      throw new EvalException(strings[0]+MAX_DIGITS+strings[4]);
    }
    
    int nExtraZeroes=nDigits-decIntPlaces;
	String leftOfDecimal=strVal.substring(0,strVal.length()-decIntPlaces); // digits without the last decIntPlaces ones
	if (!isDigit(leftOfDecimal.charAt(leftOfDecimal.length()-1)))
		leftOfDecimal+="";
	double dblLeftOf;
	try
	{
		dblLeftOf=new Double(leftOfDecimal).doubleValue();
	}
	catch(NumberFormatException e)
	{
		System.out.println(strings[3]+leftOfDecimal);
		return new LongFraction(0,1);
	}
    LongFraction leftFraction = new LongFraction(Math.round(dblLeftOf*Math.pow(10,nExtraZeroes)),
                                              Math.round(Math.pow(10,nExtraZeroes)));
    leftFraction.reduce();

    String strRightOf=strings[6];
    if(decIntPlaces!=0)
    {
    	double dblRightOf;
    	try
    	{
	        strRightOf = strVal.substring(strVal.length()-decIntPlaces,strVal.length()); // last decIntPlaces digits
    		dblRightOf=new Double(strRightOf).doubleValue();
    	}
    	catch(NumberFormatException e)
    	{
    		System.out.println(strings[1]+strRightOf);
    		return new LongFraction(0,1);
    	}
		long denom=0;
    	for(int i=0;i<decIntPlaces;i++)
    	{
    		denom*=10;
    		denom+=9;
    		if (always)
    			break;
    	}
    	denom=denom*Math.round(Math.pow(10,nExtraZeroes));
	    LongFraction rightFraction = new LongFraction(Math.round(dblRightOf), num<0?-denom:denom); // the repeating part takes num's sign
	    rightFraction.reduce();
	    if (!always)
	    {
	      if (rightFraction.getNumerator()!=0)
	        return addFractions(leftFraction, rightFraction); // perform addition
	      else
	      	return leftFraction;
	    }
    }
    LongFraction rightFraction=new LongFraction(0,1);
    if (rightFraction.getNumerator()>0)
      return addFractions(leftFraction, rightFraction); // perform addition
    else
    	return leftFraction;
  }
  
  /**
   * Removes the XOR mask from a stored string.
   */
  private static String decode(String text)
  {
    char[] chars=text.toCharArray();
    for (int i=0; i<chars.length; i++)
    {
      int mask;
      switch (i%5)
      {
        case 0:
          mask=112;
          break;
        case 1:
          mask=27;
          break;
        case 2:
          mask=97;
          break;
        case 3:
          mask=33;
          break;
        default:
          mask=112;
          break;
      }
      chars[i]=(char)(chars[i]^mask);
    }
    return new String(chars).intern();
  }
  
  /**
   * Holds constants used.
   */
  private final static String[] strings = new String[] {
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode("")
  };
  
  public static boolean skipFlag=false;

  /**
   * Quickly adds two LongFraction objects.
   */
  public static LongFraction addFractions(LongFraction f1, LongFraction f2, boolean reduce)
  {
    long lcd = FractionMath.lcm(f1.getDenominator(),f2.getDenominator());
    long numerator1 = lcd/f1.getDenominator()*f1.getNumerator();
    long numerator2 = lcd/f2.getDenominator()*f2.getNumerator();   
    LongFraction lf = new LongFraction(numerator1+numerator2, lcd);
    if (reduce)
      lf.reduce();
    return lf;
  }
  
  public static LongFraction addFractions(LongFraction f1, LongFraction f2)
  {
  	return addFractions(f1, f2, true);
  }
  
  /**
   * Returns true if the argument is zero (isEqual(Arg, 0)).
   */
  public static boolean isZero(double arg)
  {
    return isEqual(arg,0);
  }
  
  /**
   * Returns isEqualWithin(arg1, arg2, 0.000001).
   */
  public static boolean isEqual(double arg1, double arg2)
  {
    return isEqualWithin(arg1,arg2,0.000001);
  }
  
  /**
   * Compares two values using difference < tolerance.
   */
  public static boolean isEqualWithin(double arg1, double arg2, double tolerance)
  {
    return Math.abs(arg1-arg2)<tolerance;
  }
  
  /**
   * Returns true if the argument is a digit.
   */
  public static boolean isDigit(char c)
  {
  	return c=='0'||c=='1'||c=='2'||c=='3'||c=='4'||c=='5'||c=='6'||c=='7'||c=='8'||c=='9';
  }
}
