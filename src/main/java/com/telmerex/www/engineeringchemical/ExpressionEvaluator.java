package com.telmerex.www.engineeringchemical;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// calculation engine of the calculator page: evaluates the text the keypad builds
public class ExpressionEvaluator {
    // EXP literal: a number followed by *10^exponent (EXP key, or an E rewritten by the caller)
    private static final Pattern EXP_LITERAL = Pattern.compile("\\*10\\^([-+]?[0-9.]+)");
    // text being read, read position and the modes of the current evaluation
    private String text = "";
    private int pos = 0;
    private boolean inverse = false, hyperbolic = false, degrees = false, closeBrackets = true;

    public ExpressionEvaluator() {
    }

    /**
     * Answers "value|true" (e.g. "14.0|true"), "Math Error|true" when the value does not exist
     * (1/0, asin(2), tan(90) in degrees), or "|false" while the text is not a whole expression
     * yet ("2+", "sin(", "5*10^"), so the caller keeps its last result. blankValue is the value
     * of blank text and start the index where the expression begins. isRad is the negation of
     * isDegree and isItlCS (the trig keys read Sin/Cos/Tan) changes nothing. autoClose counts
     * missing ")" at the end as written; round keeps 10 significant digits (sin(30) = 0.5).
     */
    public String evaluate(String expr, double blankValue, int start, boolean isInv, boolean isRad,
                           boolean isHyp, boolean isDegree, boolean isItlCS, boolean autoClose, boolean round) {
        text = expr.substring(start).replaceAll("\\s", "");
        pos = 0;
        inverse = isInv;
        hyperbolic = isHyp;
        degrees = isDegree;
        closeBrackets = autoClose;
        try {
            double value = (text.length() == 0) ? blankValue : expression();
            if (pos < text.length()) {
                return "|false";
            }
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                return "Math Error|true";
            }
            if (round) {
                value = new BigDecimal(value).round(new MathContext(10)).doubleValue();
            }
            return (value + 0.0) + "|true"; // + 0.0 turns -0.0 into 0.0
        } catch (IllegalArgumentException ex) {
            return "|false";
        }
    }

    // expression = term { (+|-) term }
    private double expression() {
        double value = term();
        while (true) {
            if (eat('+')) value += term();
            else if (eat('-')) value -= term();
            else return value;
        }
    }

    // term = factor { (*|/) factor | factor written right after it, e.g. 2(3) or 2sin(30) }
    private double term() {
        double value = factor(true);
        while (true) {
            if (eat('*')) value *= factor(true);
            else if (eat('/')) value /= factor(true);
            else if (pos < text.length() && "(.0123456789sct".indexOf(text.charAt(pos)) >= 0) value *= factor(true);
            else return value;
        }
    }

    // factor = (-|+) factor | primary [^ factor]: -2^2 = -4, 2^3^2 = 2^9, 2^-1 = 0.5;
    // an exponent takes no EXP literal, so 2^2*10^3 = 4000
    private double factor(boolean literal) {
        if (eat('-')) return -factor(literal);
        if (eat('+')) return factor(literal);
        double value = primary(literal);
        return eat('^') ? Math.pow(value, factor(false)) : value;
    }

    // primary = ( expression ) | sin( cos( tan( expression ) | number [*10^exponent]
    private double primary(boolean literal) {
        if (eat('(')) {
            return close(expression());
        }
        if (text.startsWith("sin(", pos) || text.startsWith("cos(", pos) || text.startsWith("tan(", pos)) {
            char function = text.charAt(pos);
            pos += 4;
            return trig(function, close(expression()));
        }
        int begin = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
        double value = Double.parseDouble(text.substring(begin, pos)); // "" or "1.2.3" throw
        // as on a hand calculator 1/2 EXP 3 is 1/2000, not (1/2)*10^3
        Matcher exp = EXP_LITERAL.matcher(text).region(pos, text.length());
        if (literal && exp.lookingAt()) {
            value *= Math.pow(10, Double.parseDouble(exp.group(1)));
            pos = exp.end();
        }
        return value;
    }

    // a missing ")" at the very end counts as written when closeBrackets is set
    private double close(double value) {
        if (!eat(')') && !(closeBrackets && pos == text.length())) {
            throw new IllegalArgumentException("missing )");
        }
        return value;
    }

    private boolean eat(char ch) {
        if (pos < text.length() && text.charAt(pos) == ch) {
            pos++;
            return true;
        }
        return false;
    }

    // s, c, t: sin, cos, tan with the Inv, Hyp and Deg/Rad modes
    private double trig(char function, double x) {
        if (hyperbolic && inverse) {
            if (function == 's') return Math.log(x + Math.sqrt(x * x + 1));
            if (function == 'c') return Math.log(x + Math.sqrt(x * x - 1));
            return 0.5 * Math.log((1 + x) / (1 - x));
        }
        if (hyperbolic) {
            return (function == 's') ? Math.sinh(x) : (function == 'c') ? Math.cosh(x) : Math.tanh(x);
        }
        if (inverse) {
            double angle = (function == 's') ? Math.asin(x) : (function == 'c') ? Math.acos(x) : Math.atan(x);
            return degrees ? Math.toDegrees(angle) : angle;
        }
        double angle = degrees ? Math.toRadians(x % 360) : x;
        double sin = Math.sin(angle), cos = Math.cos(angle);
        // in degrees the multiples of 90 are exact: sin(180) = 0, tan(90) has no value
        if (degrees && Math.abs(sin) < 1e-15) sin = 0;
        if (degrees && Math.abs(cos) < 1e-15) cos = 0;
        return (function == 's') ? sin : (function == 'c') ? cos : sin / cos;
    }
}
