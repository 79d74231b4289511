/*
 * Plain JUnit tests, without Robolectric, call ExpressionEvaluator.evaluate directly and compare
 * its "value|flag" reply. Before the bar is the result or "Math Error"; after it is a flag that is
 * false, with an empty value, when the input is incomplete or does not parse. The cases cover
 * precedence, powers and unary minus, numbers written as a mantissa times 10^n, degree, radian,
 * inverse and hyperbolic trig, and errors.
 */
package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExpressionEvaluatorTest {
    private final ExpressionEvaluator engine = new ExpressionEvaluator();

    // as CalcFragment calls it: Inv, Hyp and degrees (isRad is the negation of degrees)
    private String eval(String expr, boolean inv, boolean hyp, boolean degrees) {
        // The 0.0 and 0 arguments and the three trailing true flags stay the same for every case.
        return engine.evaluate(expr, 0.0, 0, inv, !degrees, hyp, degrees, true, true, true);
    }

    private String eval(String expr) {
        return eval(expr, false, false, true);
    }

    @Test
    public void precedenceUnaryMinusAndPowers() {
        assertEquals("12.0|true", eval("2+3*4-6/3*1"));
        // Powers group to the right, so 3^2 goes first and gives 2^9 = 512, while -2^2 means
        // -(2^2).
        assertEquals("512.0|true", eval("2^3^2"));
        assertEquals("-4.0|true", eval("-2^2"));
        assertEquals("0.25|true", eval("2^-2"));
        assertEquals("-6.0|true", eval("2*-3"));
        assertEquals("3.0|true", eval("(2+7)^0.5"));
        // A number before a bracket multiplies it, so 2(3) gives 6; 0.1+0.2 comes back as 0.3, so
        // the result is rounded before printing.
        assertEquals("6.0|true", eval("2(3)"));
        assertEquals("0.3|true", eval("0.1+0.2"));
    }

    @Test
    public void expNumberBindsFirstButNotInsideAnExponent() {
        // 1/2*10^3 is 1 / (2 * 10^3) = 0.0005 because a number times ten to a power binds first,
        // yet 2^2*10^3 still gives 4 * 1000.
        assertEquals("5.0E-4|true", eval("1/2*10^3"));
        assertEquals("0.0015|true", eval("1.5*10^-3"));
        assertEquals("3.1416|true", eval("3.1416*10^+00"));
        assertEquals("4000.0|true", eval("2^2*10^3"));
    }

    @Test
    public void trigModes() {
        assertEquals("0.5|true", eval("sin(30)"));
        // With degrees off, 30 is read as radians.
        assertEquals("-0.9880316241|true", eval("sin(30)", false, false, false));
        assertEquals("0.0|true", eval("cos(90)"));
        assertEquals("Math Error|true", eval("tan(90)"));
        assertEquals("60.0|true", eval("cos(0.5)", true, false, true));
        // asin(2) is outside the domain, so a Math Error is reported instead of NaN.
        assertEquals("Math Error|true", eval("sin(2)", true, false, true));
        assertEquals("0.761594156|true", eval("tan(1)", false, true, true));
        assertEquals("1.316957897|true", eval("cos(2)", true, true, false));
        assertEquals("Math Error|true", eval("tan(1)", true, true, true));
    }

    @Test
    public void incompleteInputAsksForMoreAndMathErrorsAreTold() {
        for (String partial : new String[]{"2+", "sin(", "5*10^", "()", "1,5", "nan", "2)", "-"}) {
            assertEquals(partial, "|false", eval(partial));
        }
        // A missing closing bracket is supplied at the end, but an unmatched closing one, as in
        // "2)", counts as incomplete.
        assertEquals("3.0|true", eval("(1+2"));
        assertEquals("Math Error|true", eval("1/0"));
        assertEquals("Math Error|true", eval("(-8)^0.5"));
    }
}
