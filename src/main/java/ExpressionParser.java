import java.io.Serializable;
import java.util.Vector;

class ExpressionParser implements Serializable{
	private static final long serialVersionUID = 7212283179010298879L;
	
	// Function names
	private static final String[] functionNames = {
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
	};
	
	private static final String[] messages = {decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))};

	// Argument counts - how many arguments they take
	private static final int[] argCounts = {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
	};
	
	// User-defined functions
	private Function[] functions = new Function[0];
	private int tokenType = -1;
	private String tokenText = "";
	private String lastToken = "";
	
	// The state of the lexer state machine
	private char[] input;
	private int position = 0;
	private int tokenStart = 0;
	private int tokenIndex = 0;
	private double numberValue = 0;
	private boolean negated = false;
	
	// The parse tree
	private Vector nodes;
	// Allow numbers to start with a given character
	private boolean allowPrefix = false;
	private char prefixChar = '_';
	
	// Treat multi-letter names as single-letter variables
	private boolean trimNames = true;
	// List of token information
	private Vector tokens = new Vector(20);
	private Vector tokenStarts = new Vector(20);
	private Vector tokenEnds = new Vector(20);
	
	// The partial name being accumulated
	private String pendingSpace = "";
	
	ExpressionParser(){
		// Toggles the shared control flag while the counter is set
		boolean active = ControlFlag.active;
		if (NumberUtil.flipFlag != 0){
			ControlFlag.active = !active;
		}
	}
	
	// **********************
	// * Parsing tree nodes *
	// **********************
	
	// Parses tree generation function - main interface
	NodeSink parseInto(String str, NodeSink sink) throws ParseException{
		nodes = new Vector();
		
		parseInput(str);
		
		sink.setNodes(nodes);
		return sink;
	}
	
	// ************************************
	// * Parsing - Routines for reserving *
	// * tokens and advancing the lexer.  *
	// ************************************
	
	// Prepares for parsing by initializing the lexer state machine
	private void resetInput(String str){
		input = str.toCharArray();
		position = 0;
		tokenStart = 0;
		tokenText = "";
		tokenType = -1;
		tokens.clear();
		tokenStarts.clear();
		tokenEnds.clear();
	}
	
	// Adds a token to the list for error handling
	private void addToken(){
		lastToken = tokenText;
		tokenStarts.add(new Integer(tokenStart));
		tokenEnds.add(new Integer(tokenStart + tokenText.length()));
		
		tokens.add(tokenText);
	}
	
	// This routine does most of the work in the parser.  It is responsible for
	// tokenization of the input string.  It consumes a token and advances to
	// the next position.
	//
	// How it works: It might be best to view the section in a FSA type form.
	private void nextToken(){
		boolean done = ControlFlag.active;
		boolean isNumber = false;
		String number = "";
		negated = false;
		
		// Make a note of where in the string we started
		tokenStart = position;
		
		// Read over as many whitespaces as it takes.  These
		// are collected in the pending text.
		while(position < input.length && Character.isWhitespace(input[position])){
			pendingSpace += " ";
			position++;
			if (done) break;
		}
		
		// If the end of input is reached at this point,
		// return a token with which has -1 for its type
		if (position >= input.length){
			tokenType = -1;
			addToken();
			pendingSpace = "";
			return;
		}
		
		// A leading prefix character marks the number as negated
		if (allowPrefix && input[position] == prefixChar){
			position++;
			// If the character is actually the last character in the input, return an error
			if (position >= input.length){
				tokenType = -2;
				tokenText = messages[8];
				addToken();
				pendingSpace = "";
				return;
			}
			negated = true;
		}
		
		// Integer digits of a number
		if (Character.isDigit(input[position])){
			while(position < input.length && Character.isDigit(input[position])){
				number += input[position];
				position++;
				if (done) break;
			}
			isNumber = true;
		}
		
		// This section handles the decimal point
		if (position < input.length && input[position] == '.'){
			position++;
			if (position < input.length && Character.isDigit(input[position])){
				number += "";
				while(position < input.length && Character.isDigit(input[position])){
					number += input[position];
					position++;
					if (done) break;
				}
				isNumber = true;
			}else{
				tokenType = (position >= input.length) ? -1 : -2;
					tokenText = (position >= input.length) ?  messages[12] : "" + input[position];
					addToken();
				pendingSpace = "";
				return;
			}
		}

		// This section deals with the exponent part of numbers in scientific notation
		if (position < input.length && (input[position] == 'e' || input[position] == 'E') && isNumber){
			boolean plusMinusPart1 = false;
			boolean missingNumber = false;
			position++;
			
			// No minus sign or digit follows the 'e': it may start
			// a function name or stand on its own
			if (position >= input.length || (input[position] != '-' && !Character.isDigit(input[position]))){
				boolean matchedFunction = false;
				StringBuffer partialFunction = new StringBuffer();
				int saved = position - 1;
				partialFunction.append('e');
				while(position < input.length && Character.isLetter(input[position])){
					partialFunction.append(input[position++]);
					if (done) break;
				}
				String name = partialFunction.toString().toLowerCase();
				for (int i = 0; i < functionNames.length; i++){
					if (functionNames[i].equals(name)){
						number = number.substring(0, number.length() - 1);
						position = saved;
						isNumber = true;
						matchedFunction = true;
						if (!done) break;
					}
					if (done) break;
				}
				if (partialFunction.length() == 1){
					position = saved;
					matchedFunction = true;
					isNumber = true;
					missingNumber = true;
				}
				if (!matchedFunction){
					tokenType = (position >= input.length) ? -1 : -2;
					tokenText = (position >= input.length) ?  messages[10] : "" + input[position];
					addToken();
					pendingSpace = "";
					return;
				}
			}
			if (!missingNumber){
				number += "";
				plusMinusPart1 = true;
				if (input[position] == '-'){
					number += '-';
					position++;
					plusMinusPart1 = false;
				}
				if (position >= input.length || !Character.isDigit(input[position])){
					// This section checks if a value is trying to be exponetial
					// and then checks it next character is a number.
					// If not generate an error
					boolean matchedFunction = false;
					if (plusMinusPart1){
						StringBuffer partialFunction = new StringBuffer();
						int saved = position - 1;
						while(position < input.length && Character.isLetter(input[position])){
							partialFunction.append(input[position++]);
							if (done) break;
						}
						
						String name = partialFunction.toString().toLowerCase();
						for (int i = 0; i < functionNames.length; i++){
							if (functionNames[i].equals(name)){
								number = number.substring(0, number.length() - 1);
								position = saved;
								isNumber = true;
								matchedFunction = true;
								if (!done) break;
							}
							if (done) break;
						}
					}
					if (!matchedFunction){
						tokenType = (position >= input.length) ? -1 : -2;
						tokenText = (position >= input.length) ?  messages[11] : "" + input[position];
						addToken();
						pendingSpace = "";
						return;
					}
				}
				while(position < input.length && Character.isDigit(input[position])){
					number += input[position];
					position++;
					if (done) break;
				}
			}
		}
		
		if (isNumber){
			if (number.compareTo("" + prefixChar) == 0){
				tokenType = -2;
				pendingSpace = "";
				return;
			}
			
			// If there are prefixed characters to find, look for them.
			// If found remove them.
			if (number.charAt(0) == prefixChar)
				number = number.substring(1);
			
			boolean assignedNumberValue = false;
			// These numbers use the scientific notation contain more than
			// one part and need to have these numbers extracted and evaulated
			// then joined.
			int epos = NumberUtil.indexOfExponent(number);
			int exponent = 0;
			if (epos != -1){
				String exponentText = number.substring(epos + 1);
				String mantissa = number.substring(0, epos);
				try{
					exponent = Integer.parseInt(exponentText);
				}catch(NumberFormatException ex){
					tokenType = -2;
					pendingSpace = "";
					return;
				}
				numberValue = Double.parseDouble(mantissa);
				if (exponent != 0){
					numberValue = numberValue * Math.pow(10, exponent);
					if (done)
						numberValue = Double.parseDouble(number);
				}
				assignedNumberValue = true;
			}
			
			// If the number wasn't using scientific notation
			if (!assignedNumberValue){
				numberValue = Double.parseDouble(number);
			}
			
			tokenType = NUMBER;
			tokenText = number;
			addToken();
			pendingSpace = "";
			return;
		}else if (position < input.length && Character.isLetter(input[position])){
			// The character starts with a letter and continues only with
			// letters and digits.  Pi is treated as a special case.
			tokenText = ("" + input[position++]);
			int before = position;
			while(position < input.length && (Character.isLetter(input[position]) || Character.isDigit(input[position]))){
				tokenText += input[position++];
				if (done) break;
			}
			if (tokenText.compareToIgnoreCase(messages[9]) == 0){
				tokenType = CONSTANT;
				numberValue = Math.PI;
				addToken();
				pendingSpace = "";
				return;
			}else{
				// Check if the name is a builtin function
				for (int i = 0; i < functionNames.length; i++){
					if (functionNames[i].compareToIgnoreCase(tokenText) == 0){
						tokenType = FUNCTION;
						tokenIndex = i;
						addToken();
						pendingSpace = "";
						return;
					}
					if (done) break;
				}
				// Check if the name is a user function
				for (int i = 0; i < functions.length; i++){
					if (functions[i].name.compareToIgnoreCase(tokenText) == 0){
						tokenType = USERFUNC;
						tokenIndex = i;
						addToken();
						pendingSpace = "";
						return;
					}
					if (done) break;
				}
				// If none of the above is found, we have variable
				tokenType = VARIABLE;
				if (trimNames && tokenText.length() > 1){
					position = before;
					tokenText = tokenText.substring(0, 1);
				}
				pendingSpace += tokenText;
				addToken();
				return;
			}
		}else if (position < input.length){
			// This section is responsible for the majority of
			// of tokens to be identified and set thier types.
			// Possible errors are still handle elsewhere though
			switch(input[position]){
			case '+':
				tokenText = "";
				tokenType = ADD;
				if (!done) break;
			case '-':
				tokenText = "";
				tokenType = SUBTRACT;
				if (!done) break;
			case '*':
				position++;
				if (position < input.length && input[position] == '*'){
					tokenText = messages[6];
					tokenType = EXPONENT;
					if (!done) break;
				}
				position--;
				tokenText = "";
				tokenType = MULTIPLY;
				if (!done) break;
			case '/':
				tokenText = "";
				tokenType = DIVIDE;
				if (!done) break;
			case '^':
				tokenText = "";
				tokenType = EXPONENT;
				if (!done) break;
			case '(':
				tokenText = "";
				tokenType = LPAREN;
				if (!done) break;
			case ')':
				tokenText = "";
				tokenType = RPAREN;
				if (!done) break;
			case ',':
				tokenText = "";
				tokenType = COMMA;
				if (!done) break;
			case '!':
				tokenText = "";
				tokenType = FACTORIAL;
				if (!done) break;
			default:
				tokenText = ("" + input[position]);
				tokenType = -2;
				pendingSpace = "";
				return;
			}
			addToken();
			position++;
			if (tokenType == LPAREN) return; // An opening parenthesis keeps the pending text
			pendingSpace = "";
			if (!done) return;
		}
		tokenText = messages[7];
		tokenType = -1;
		addToken();
		pendingSpace = "";
	}
	
	private void failExpecting(String message) throws ParseException{
		failAt(message, tokens.size() - 1);
	}
	
	private void failAt(String message, int token) throws ParseException{
		if (token < 0) token = 0;
		if (token >= tokens.size()) token = tokens.size() - 1;
		if (tokens.size() == 0)
			throw new ParseException(message, new String(input), 0, 0);
		throw new ParseException(message, new String(input),
			((Integer) tokenStarts.get(token)), ((Integer) tokenEnds.get(token)) - 1);
		
	}
	
	private void parseInput(String str) throws ParseException{
		resetInput(str);
		nextToken();
		parseStart();
		if (tokenType != -1){
			failExpecting(messages[18]);
		}
	}
	
	// Start symbol
	private void parseStart() throws ParseException{
		parseSum();
	}
	
	// '+' 'sub'	
	private void parseSum() throws ParseException{
		parseProduct();
		parseSumTail();
	}
	
	private void parseSumTail() throws ParseException{
		String token;
		if (tokenType == ADD){
			token = tokenText;
			nextToken();
			parseProduct();
			nodes.add(new ExprNode(ExprNode.ADD_NODE, token));
			parseSumTail();
			if (!ControlFlag.active) return;
		}
		if (tokenType == SUBTRACT){
			token = tokenText;
			nextToken();
			parseProduct();
			nodes.add(new ExprNode(2, token));
			parseSumTail();
		}
	}
	
	private void parseProduct() throws ParseException{		
		boolean afterVariable = false;
		String lastVariable = tokenText;
		if (tokenType == VARIABLE)
			afterVariable = true;
		
		parseUnary();
		parseProductTail(afterVariable, lastVariable);
	}
	
	private void parseProductTail(boolean afterVariable, String lastVariable) throws ParseException{
		boolean done = ControlFlag.active;
		String token;
		
		if (tokenType == MULTIPLY){
			token = tokenText;
			
			nextToken();
			parseUnary();
			nodes.add(new ExprNode(ExprNode.MULTIPLY_NODE, token));
			parseProductTail(false, lastVariable);
			if (!done) return;
		}
		
		if (tokenType == DIVIDE){
			token = tokenText;
			
			nextToken();
			parseUnary();
			nodes.add(new ExprNode(ExprNode.DIVIDE_NODE, token));
			parseProductTail(false, lastVariable);
			if (!done) return;
		}
		
		// Implicit multiplication by a parenthesized term
		if (tokenType == LPAREN){
			parseUnary();
			nodes.add(new ExprNode(ExprNode.MULTIPLY_NODE, messages[14]));
			parseProductTail(false, lastVariable);
			if (!done) return;
		}
		
		// Implicit multiplication by a variable or constant
		if (tokenType == VARIABLE || tokenType == CONSTANT){
			parsePowerTerm();
			nodes.add(new ExprNode(ExprNode.MULTIPLY_NODE, messages[14]));
			parseProductTail(true, lastVariable);
			if (!done) return;
		}
		
		// Implicit multiplication by a function call
		if (tokenType == FUNCTION || tokenType == USERFUNC){
			parsePowerTerm();
			nodes.add(new ExprNode(ExprNode.MULTIPLY_NODE, messages[14]));
			parseProductTail(false, lastVariable);
		}
	}
	
	private void parseUnary() throws ParseException{
		if (tokenType == SUBTRACT){
			String token = tokenText;
			nextToken();
			parseUnary();
			nodes.add(new ExprNode(ExprNode.UNARY_MINUS_NODE, token));
			if (!ControlFlag.active) return;
		}
		parsePowerTerm();
	}
	
	private void parsePowerTerm() throws ParseException{
		parseAtomWithSuffix();
		parsePowerTail();
	}
	
	private void parsePowerTail() throws ParseException{
		String token;
		if (tokenType == EXPONENT){
			token = tokenText;
			nextToken();
			parseUnary();
			nodes.add(new ExprNode(ExprNode.EXPONENT_NODE, token));
			parsePowerTail();
		}
	}
	
	private void parseAtomWithSuffix() throws ParseException{
		parsePrimary();
		parseFactorialTail();
	}
	
	private void parseFactorialTail() throws ParseException{
		String token;
		if (tokenType == FACTORIAL){
			token = tokenText;
			nextToken();
			nodes.add(new ExprNode(ExprNode.FACTORIAL_NODE, token));
			parseFactorialTail();
		}
	}
	
	private void parsePrimary() throws ParseException{
		boolean done = ControlFlag.active;
		String funcName;
		String token;
		switch(tokenType){
		case LPAREN:
			nodes.add(new ExprNode(ExprNode.LPAREN_NODE, lastToken));
			nextToken();
			parseSum();
			if (tokenType != RPAREN)
				failExpecting(messages[0]);
			nodes.add(new ExprNode(ExprNode.RPAREN_NODE, lastToken));
			nodes.add(new ExprNode(16, lastToken));
			nextToken();
			if (!done) return;
		case NUMBER:
			token = lastToken;
			if (negated) nodes.add(new ExprNode(numberValue, true, token));
			if (!negated || done) nodes.add(new ExprNode(numberValue, false, token));
			nextToken();
			if (!done) return;
		case VARIABLE:
			nodes.add(new ExprNode(tokenText, lastToken, negated));
			nextToken();
			if (!done) return;
		case FUNCTION:
			funcName = tokenText;
			token = tokenText;
			nextToken();
			parseFunctionArgs(funcName);
			nodes.add(new ExprNode(funcName, ExprNode.FUNCTION_NODE, token));
			if (!done) return;
		case USERFUNC:
			funcName = tokenText;
			token = tokenText;
			Function function = functions[tokenIndex];
			nextToken();
			parseCustomArgs(funcName);
			nodes.add(new ExprNode(funcName, function, token));
			if (!done) return;
		case CONSTANT:
			nodes.add(new ExprNode(messages[9], ExprNode.PI_NODE, lastToken));
			nextToken();
			if (!done) return;
		case UNIT:
			nodes.add(new ExprNode("", ExprNode.UNIT_NODE, lastToken));
			nextToken();
			if (!done) return;
		}
		if (tokenType == -2 || tokenType == -1)
			failExpecting(messages[13]);
		else
			failAt(buildArgError(tokenText, tokenType), tokens.size() - 1);
	}
	
	private void parseFunctionArgs(String funcName) throws ParseException{
		boolean done = ControlFlag.active;
		if (tokenType != LPAREN)
			failExpecting(messages[1]);
		int count = argCounts[tokenIndex]; // the argument's own calls move tokenIndex
		// 3 Elements: '(' arg1 [',' arg2 ... ] ')'
		nodes.add(new ExprNode(ExprNode.LPAREN_NODE, lastToken));
		
		nextToken();
		parseSum();
		for (int i = 1; i < count; i++){
			if (tokenType != COMMA)
				// Handle error for missing comma
				failExpecting(buildCountError(funcName, count));
			
			nextToken();
			parseSum();
			
			if (done) break;
		}
		
		if (tokenType != RPAREN){
			if (tokenType == COMMA)
				failExpecting(buildCountError(funcName, count));
			failExpecting(messages[0]);
		}
		
		nodes.add(new ExprNode(ExprNode.RPAREN_NODE, lastToken));
		nodes.add(new ExprNode(16, lastToken));
		nextToken();
	}
	
	private void parseCustomArgs(String funcName) throws ParseException{
		boolean done = ControlFlag.active;
		if (tokenType != LPAREN)
			failExpecting(messages[1]);
		int count = functions[tokenIndex].count; // the argument's own calls move tokenIndex
		// 3 Elements: '(' arg1 [',' arg2 ... ] ')'
		nodes.add(new ExprNode(ExprNode.LPAREN_NODE, lastToken));
		
		nextToken();
		parseSum();
		for (int i = 1; i < count; i++){
			if (tokenType != COMMA)
				// Handle error for missing comma
				failExpecting(buildCountError(funcName, count));
			
			nextToken();
			parseSum();
			
			if (done) break;
		}
		
		if (tokenType != RPAREN){
			if (tokenType == COMMA)
				failExpecting(buildCountError(funcName, count));
			failExpecting(messages[0]);
		}
		
		nodes.add(new ExprNode(ExprNode.RPAREN_NODE, lastToken));
		nodes.add(new ExprNode(16, lastToken));
		nextToken();
	}
	
	private String buildArgError(String errorDescriptor, int cause){
		return messages[15] + errorDescriptor
			 + messages[16] + cause + messages[17];
	}
	
	private String buildCountError(String funcName, int countRequired){
		if (countRequired == 0 || countRequired == 1)
			return messages[2] + funcName + messages[5] + countRequired + messages[4];
		return messages[2] + funcName + messages[5] + countRequired + messages[3];
	}
	
	// ********************
	// * TOKEN CONSTANTS  *
	// ********************
	
	public static final int ADD =			0;
	public static final int SUBTRACT =		1;
	public static final int MULTIPLY =		2;
	public static final int DIVIDE =		3;
	public static final int LPAREN =		4;
	public static final int RPAREN =		5;
	public static final int COMMA =			6;
	public static final int EXPONENT =		7;
	public static final int FACTORIAL =		8;
	public static final int NUMBER =		9;
	public static final int VARIABLE =		10;
	public static final int FUNCTION =		11;
	public static final int USERFUNC =		12;
	public static final int CONSTANT =		100;
	public static final int UNIT =			101;
	
	private static char[] decodeChars(final String encoded) {
		char[] message = encoded.toCharArray();
		if (message.length == 1)
			message[0] ^= 't';
		return message;
	}
	
	private static String decodeString(char[] message) {
		for (int i = 0, l = message.length; i < l; i++) {
			char key;
			switch (i % 5) {
			case 0:
				key = ')';
				break;
			case 1:
				key = '&';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = 'o';
				break;
			default:
				key = 't';
			}
			message[i] ^= key;
		}
		return new String(message).intern();
	}

}
