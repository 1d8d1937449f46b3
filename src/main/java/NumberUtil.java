public class NumberUtil {

    private static final String[] literals;

    static {
        String[] encoded = { "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 66;
                        break;
                    case 1:
                        key = 73;
                        break;
                    case 2:
                        key = 26;
                        break;
                    case 3:
                        key = 82;
                        break;
                    default:
                        key = 116;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[n] = new String(chars).intern();
        }
        literals = decoded;
    }

    /***
     * Converts the given double to a String of up to the given number of digits
     * after the decimal point (rounding if necessary). Returns a String in
     * scientific notation if value is too large or too small.
     *
     * @param input
     *            value to convert
     * @param numDecimals
     *            maximum number of digits after the decimal point
     * @return string version of value
     */
    public static String formatNumber(final double input,
            final int numDecimals) {
        return formatNumberInRange(input, numDecimals, 4, -4);
    }

    /***
     * Converts the given double to a String of up to the given number of digits
     * after the decimal point (rounding if necessary). Returns a String in
     * scientific notation if value is greater than 10^max or less than 10^min.
     *
     * @param input
     *            value to convert
     * @param numDecimals
     *            maximum number of digits after the decimal point
     * @param max
     *            maximum exponent before using scientific notation
     * @param min
     *            minimum exponent before using scientific notation
     * @return string version of value
     */
    public static String formatNumberInRange(double input,
            final int numDecimals, final int max, final int min) {
        int exp = 0;
        String result;

        if (Double.isInfinite(input)) {
            return "" + input; // no power of ten makes it finite
        }

        if (numDecimals == 0) {
            return "" + Math.round(input);
        }

        // Split any exponent off the mantissa.
        String input_str = new String("" + input);
        int Epos = indexOfExponent(input_str);
        double ip;
        if (Epos != -1) {
            exp = new Integer(input_str.substring(Epos + 1)).intValue();
            ip = new Double(input_str.substring(0, Epos)).doubleValue();
        } else {
            ip = new Double(input_str).doubleValue();
        }

        // Normalize number if required
        if ((Math.abs(ip) > Math.pow(10, max))
                || ((Math.abs(ip) < Math.pow(10, min)) && (ip != 0))) {
            while (Math.abs(ip) < 1) {
                ip *= 10.0;
                exp -= 1;
            }

            while (Math.abs(ip) >= 10) {
                ip /= 10.0;
                exp += 1;
            }
        }

        // Round mantissa and add exponent to string, if any

        if (ip != 0) {
            ip = Math.round(ip * Math.pow(10, numDecimals))
                    / Math.pow(10, numDecimals);
        }
        result = new String("" + ip);

        if (exp != 0) {
            result = result + "" + exp;
        }

        if (indexOfExponent(result) == -1 && result.indexOf('.') != -1
                && result.length() - result.indexOf('.') - 1 > numDecimals) {
            result = result.substring(0, result.indexOf('.') + numDecimals + 1);
        }

        int decimalPt = result.indexOf('.');
        if (indexOfExponent(result) == -1 && decimalPt != -1
                && decimalPt < result.length() - 1) {
            boolean isZero = true; // indicates whether all decimal digits are
            // 0
            for (int i = decimalPt + 1; i < result.length(); i++) {
                if (result.charAt(i) != '0') {
                    isZero = false;
                }
            }

            if (isZero) { // pad decimal side
                result = result.substring(0, decimalPt + 1);
                for (int i = 0; i < numDecimals; i++) {
                    result = result + "";
                }
            }
        }

        Epos = indexOfExponent(result);
        if (Epos != -1) {
            try {
                ip = new Double(result.substring(0, Epos)).doubleValue();
                exp = Integer.parseInt(result.substring(Epos + 1,
                        result.length()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return result;
            }

            // Normalize number if required
            if (Math.abs(ip) > 9.9999) {
                while (Math.abs(ip) >= 9.9999) {
                    ip /= 10.0;
                    exp += 1;
                }
                ip = roundToSixDecimals(ip);
                result = ip + "" + exp;
            }
        }
        return result;
    }

    public static double roundToSixDecimals(final double input) {
        String input_str = new String("" + input);
        if (input_str.length() - input_str.indexOf('.') - 1 >= 6) {
            double output = 0;
            for (int i = 0; true; i++) {
                try {
                    output = new Double(formatNumber(input, i)).doubleValue();
                } catch (java.lang.NumberFormatException e) {
                    System.out.println(literals[0] + input
                            + literals[2] + i + literals[1]);
                    return output;
                }
                if (Math.abs(input - output) <= 1e-5) {
                    break;
                }
            }
            return output;
        } else {
            return input;
        }
    }

    /***
     * Removes all chars in search from editMe. Returns edited string.
     *
     * @param editMe
     *            input string
     * @param search
     *            characters to be removed
     * @return edited string
     */
    public static String removeChars(final String editMe,
            final String search) {
        String temp = "";
        String result = editMe;

        for (int i = 0; i < search.length(); i++) {
            temp = "";
            char searchChar = search.charAt(i);
            for (int j = 0; j < result.length(); j++) {
                if (result.charAt(j) != searchChar) {
                    temp = temp + result.charAt(j);
                }
            }
            result = temp;
        }
        return result;
    }

    /*
     * Rounds input to the given number of decimal places and returns it as a
     * String, padded up to that number of decimal places.
     */
    public static String roundToDecimals(final double input,
            final int numDecimals) {

        String output_str;

        if (numDecimals == 0) {
            return "" + (int) Math.round(input);
        }

        double output = (Math.round(input * Math.pow(10, numDecimals))
                / Math.pow(10, numDecimals));

        output_str = output + "";
        int decimalPt = output_str.indexOf('.');
        if (decimalPt != -1 && decimalPt < output_str.length() - 1) {
            // how many decimal places remain in the string then?
            int decimalDiff = output_str.substring(decimalPt + 1).length();
            if (decimalDiff < numDecimals) {
                for (int i = 0; i < (numDecimals - decimalDiff); i++) {
                    output_str = output_str + "";
                }
            }
        }

        if (flipFlag != 0) {
            Flags.flag = !Flags.flag;
        }

        return output_str;
    }

    public static int flipFlag;

    /***
     * Pads string representation of input to the given number of decimal
     * places.
     *
     * @param input
     *            value to convert
     * @param numDecimals
     *            desired number of digits after the decimal point
     * @return string version of value
     */
    public static String padDecimals(final double input,
            final int numDecimals) {
        String tmp = formatNumber(input, numDecimals);
        int decimalPt = tmp.indexOf("");
        int Epos = indexOfExponent(tmp);

        if (decimalPt == -1 || Epos != -1) {
            // no separator found, or an exponent is present
        } else {
            int numDigits = numDecimals - (tmp.length() - decimalPt - 1);
            for (int i = 0; i < numDigits; i++) {
                tmp = tmp + "";
            }
        }

        if (decimalPt == -1 || Epos == -1 || Epos <= decimalPt) {
            // there is no exponent, or it's misordered so ignore it.
        } else {
            int maxDecimals = Epos - decimalPt - 1;
            // no need to pad if we already have more than the desired digits.
            if (numDecimals > maxDecimals) {
                String zeroStr = "";
                for (int i = 0; i < (numDecimals - maxDecimals); i++) {
                    zeroStr = zeroStr + "";
                }
                tmp = tmp.substring(0, decimalPt + 1 + maxDecimals) + zeroStr
                        + tmp.substring(Epos, tmp.length());
            }
            if (numDecimals < maxDecimals) {
                tmp = tmp.substring(0, decimalPt + 1 + numDecimals)
                        + tmp.substring(Epos, tmp.length());
            }

        }
        return tmp;
    }

    public static boolean isDigit(final char test) {
        return ((test >= '0') && (test <= '9'));
    }

    /***
     * Removes all spaces from original.
     *
     * @param original
     *            input string
     * @return edited string
     */
    public static String removeSpaces(final String original) {
        String result = "";

        for (int i = 0; i < original.length(); i++) {
            if (original.charAt(i) != ' ') {
                result += original.charAt(i);
            }
        }
        return result;
    }

    public static int indexOfExponent(final String s) {
        int Epos = s.indexOf('e');
        if (Epos == -1) {
            Epos = s.indexOf('E');
        }
        return Epos;
    }

    /***
     * Return string with exponential notation expanded into decimal form.
     *
     * @param input
     *            value to convert
     * @return decimal version of input
     */
    public static String expandExponent(final String input) {
        if (input.charAt(0) == '-') {
            return "" + expandExponent(input.substring(1, input.length()));
        }
        String result = "";
        int epos = input.indexOf('e');
        if (epos == -1) {
            epos = input.indexOf('E');
        }
        if (epos == -1) {
            return literals[3]; // Not exponential notation
        }

        String unexpanded = input.substring(0, epos);
        int decimalPt = unexpanded.indexOf('.');
        int exponent = new Integer(input.substring(epos + 1)).intValue();

        if (exponent == 0) {
            return unexpanded;
        }

        if (decimalPt == -1) {
            // include formatting
            String prefix = "";
            String infix = "";

            if (exponent < 0) {
                if (unexpanded.length() <= Math.abs(exponent)) {
                    prefix = literals[4];
                    for (int i = unexpanded.length(); i < Math.abs(exponent); i++) {
                        prefix = prefix + "";
                    }
                    unexpanded = prefix + unexpanded;
                    return unexpanded;
                }
                infix = "";
                prefix = "";
                unexpanded = unexpanded.substring(0, unexpanded.length()
                        - Math.abs(exponent))
                        + infix
                        + unexpanded.substring(unexpanded.length()
                        - Math.abs(exponent), unexpanded.length());
                return unexpanded;
            }
            result = unexpanded;
            for (int i = 0; i < exponent; i++) {
                result = result + "";
            }

            return result;
        }

        // we have the weird case of exponent >0 and decimal
        if (exponent > 0) {
            int extraDigits = exponent - (unexpanded.length() - (decimalPt + 1));
            if (extraDigits >= 0) {
                unexpanded = unexpanded.substring(0, decimalPt)
                        + unexpanded.substring(decimalPt + 1);
                for (int i = 0; i < extraDigits; i++) {
                    unexpanded = unexpanded + "";
                }
                return unexpanded;
            }
            int insertPt = decimalPt + exponent + 1;
            unexpanded = unexpanded.substring(0, decimalPt)
                    + unexpanded.substring(decimalPt + 1, insertPt) + ""
                    + unexpanded.substring(insertPt);
            return unexpanded;
        }

        // we have the only easier case left, a decimal and a negative exponent
        int stepsToTake = Math.abs(exponent);
        int direction = 1;
        if (exponent > 0) {
            direction = 1;
        } else {
            // so now it's negative
            direction = -1;
        }
        int stepsTaken = 0;
        int pos = -1;

        int oldDecimalPt = decimalPt;
        while (stepsToTake > 0) {
            stepsTaken++;
            pos = oldDecimalPt + (direction * stepsTaken);
            decimalPt = unexpanded.indexOf('.');
            // special case: position reaches the last character
            if (pos == unexpanded.length() - 1) {
                unexpanded = unexpanded.substring(0, decimalPt)
                        + unexpanded.substring(decimalPt + 1);
                for (int i = 0; i < (stepsToTake - 1); i++) {
                    unexpanded = unexpanded + "";
                }
                stepsToTake = 0;
                continue;
            }
            // another special case: position reaches the start
            if (pos == 0) {
                String prefix = literals[4];
                for (int i = 0; i < (stepsToTake - 1); i++) {
                    prefix = prefix + "";
                }

                unexpanded = prefix + unexpanded.charAt(0)
                        + unexpanded.substring(2);
                stepsToTake = 0;
                continue;
            }

            // so if decimal pt move is to the left -- pos < decimalPt
            if (pos < oldDecimalPt) {
                unexpanded = unexpanded.substring(0, pos) + ""
                        + unexpanded.charAt(pos)
                        + unexpanded.substring(decimalPt + 1);
                stepsToTake--;
                continue;
            }

            // otherwise we're moving to the right
            unexpanded = unexpanded.substring(0, decimalPt - 1)
                    + unexpanded.charAt(pos) + ""
                    + unexpanded.substring(pos + 1);

            break;
        }

        return unexpanded;
    }

}
