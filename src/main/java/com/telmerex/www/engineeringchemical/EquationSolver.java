/*
 * Evaluates closed-form engineering formulas and returns each answer as text. Every solver method
 * takes an equation id, up to seven double inputs var1 to var7 and an option. The outer switch
 * picks the formula by id and the inner switch on option picks the unknown. In most branches var1
 * is the left-hand side, option 0 computes it, and option n rearranges the same relation to give
 * var(n+1). Numeric results go through String.valueOf, so dividing by zero or taking the root of a
 * negative number gives "Infinity" or "NaN" text rather than an exception. buildWorkedSolution
 * instead returns "label=|value" lines, and ids are matched only inside the method called.
 */
package com.telmerex.www.engineeringchemical;

import java.util.ArrayList;

public class EquationSolver {

    /**
     * Returns the chosen formula's value as text. A branch either returns inside its inner switch
     * or breaks out to the shared String.valueOf(output) at the end, and both give the same text.
     * So a new case may use either style, but every unsupported option must return before the end.
     * Otherwise the initial 0 in output would be reported as if it were a result.
     */
    public final String solveTransportEquation(int equation, double var1, double var2, double var3, double var4, double var5, double var6, double var7, int option) {

        double output = 0;
        // Returned only by ids 291 and 292, for any option other than 0 and 1; other ids with
        // unsupported options return "" or their own message.
        String error = "This variable is not solved for in this equation";

        switch (equation) {

            // Option 0 returns var2 × var3 directly, for example 2 and 3 give "6.0"; every other
            // option falls out of the inner switch to the fixed message below.
            case 1000://area
                switch (option) {
                    case 0:
                        output = var2 * var3;
                        return String.valueOf(output);
                }

                return "Only A (Area) is only calculated for in this equation";

            case 10001:
                switch (option) {
                    case 0:
                        // var1 = (var2 − var3)/(var5 − var4); for example 10, 4, 2, 5 give 6/3 =
                        // 2.0. Equal var4 and var5 make the divisor zero, giving Infinity or NaN
                        // text.
                        output = (var2 - var3) / (var5 - var4);
                        break;

                    default:
                        return "Only S is solved for in this equation";
                }

                break;

            // Three-way ratio var1 = var2/var3. Options 1 and 2 rearrange it as var2 = var1·var3
            // and var3 = var2/var1; for example 8/4 = 2, and then 2·4 recovers 8.
            case 175:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        break;

                    case 1:
                        output = var1 * var3;
                        break;

                    case 2:
                        output = var2 / var1;
                        break;

                    default:
                        return "";
                }

                break;

            // var1 = var2·var3/var4, and options 1 to 3 isolate var2, var3 and var4. For example
            // 6·2/4 = 3, and option 3 gives 6·2/3 = 4 back.
            case 176:
                switch (option) {
                    case 0:
                        output = var2 * var3 / var4;
                        break;

                    case 1:
                        output = var1 * var4 / var3;
                        break;

                    case 2:
                        output = var1 * var4 / var2;
                        break;

                    case 3:
                        output = var2 * var3 / var1;
                        break;

                    default:
                        return "";
                }
                break;

            case 177:
                switch (option) {
                    case 0:
                        // Weighted mean of var3 and var5 with weights var2 and var4. For example
                        // var2 = 3, var3 = 0.4, var4 = 1 and var5 = 0.9 give (1.2 + 0.9)/4 =
                        // 0.525.
                        output = (var3 * var2 / (var2 + var4)) + (var4 * var5 / (var2 + var4));
                        break;

                    case 1:
                        // The weights var2 and var4 are not solved for; options 1 and 3 return
                        // this message instead of a number.
                        return "Only yn+1, xn and xd can be solved for in this equation";
                    case 2:
                        // Recovers var3: remove var5's weighted share from var1, then scale by
                        // (var2 + var4)/var2. With the numbers above, (0.525 − 0.225)·4/3 = 0.4.
                        output = (var1 - (var4 * var5 / (var4 + var2))) * (var4 + var2) / var2;
                        break;

                    case 3:
                        return "Only yn+1, xn and xd can be solved for in this equation";

                    case 4:
                        // Recovers var5 the same way, removing var3's share and scaling by (var2 +
                        // var4)/var4.
                        output = (var1 - (var3 * var2 / (var2 + var4))) * (var2 + var4) / var4;
                        break;

                    default:
                        return "";
                }
                break;

            // Uses the same formulas as id 177, option for option, including the two message
            // options.
            case 178:
                switch (option) {
                    case 0:
                        output = (var3 * var2 / (var2 + var4)) + (var4 * var5 / (var2 + var4));
                        break;

                    case 1:
                        return "Only yn+1, xn and xd can be solved for in this equation";
                    case 2:
                        output = (var1 - (var4 * var5 / (var4 + var2))) * (var4 + var2) / var2;
                        break;

                    case 3:
                        return "Only yn+1, xn and xd can be solved for in this equation";

                    case 4:
                        output = (var1 - (var3 * var2 / (var2 + var4))) * (var2 + var4) / var4;
                        break;

                    default:
                        return "";
                }
                break;

            case 179:
                switch (option) {
                    case 0:
                        // Balance var1·var2 = var3·var4 + var5·var6 + var7. Each option isolates
                        // one term. For example var3 = 2, var4 = 3, var5 = 1, var6 = 4 and var7 =
                        // 2 sum to 12, so var2 = 4 gives var1 = 3.
                        output = ((var3 * var4) + (var5 * var6) + var7) / var2;
                        break;

                    case 1:
                        output = ((var3 * var4) + (var5 * var6) + var7) / var1;
                        break;

                    case 2:
                        // Options 2 to 5 subtract the other two terms from var1·var2, then divide
                        // by the partner in the pair. Option 2 divides by var4 to get var3, and
                        // option 3 divides by var3 to get var4.
                        output = ((var1 * var2) - (var5 * var6) - var7) / var4;
                        break;

                    case 3:
                        output = ((var1 * var2) - (var5 * var6) - var7) / var3;
                        break;

                    case 4:
                        output = ((var1 * var2) - (var3 * var4) - var7) / var6;
                        break;

                    case 5:
                        output = ((var1 * var2) - (var3 * var4) - var7) / var5;
                        break;

                    case 6:
                        // Option 6 returns var7 directly, since it carries no multiplier.
                        output = (var1 * var2) - (var3 * var4) - (var5 * var6);
                        break;

                    default:
                        return "";
                }

                break;

            case 180:
                switch (option) {
                    case 0:
                        // var1 = var2 + var3, with options 1 and 2 subtracting to get either
                        // addend.
                        output = var2 + var3;
                        break;

                    case 1:
                        output = var1 - var3;
                        break;

                    case 2:
                        output = var1 - var2;
                        break;

                    default:
                        return "";
                }

                break;

            case 181:
                switch (option) {
                    case 0:
                        // Same pairwise balance as id 179 but without the var7 term, so options 0
                        // to 5 are all there is.
                        output = ((var3 * var4) + (var5 * var6)) / var2;
                        break;

                    case 1:
                        output = ((var3 * var4) + (var5 * var6)) / var1;
                        break;

                    case 2:
                        output = ((var1 * var2) - (var5 * var6)) / var4;
                        break;

                    case 3:
                        output = ((var1 * var2) - (var5 * var6)) / var3;
                        break;

                    case 4:
                        output = ((var1 * var2) - (var3 * var4)) / var6;
                        break;

                    case 5:
                        output = ((var1 * var2) - (var3 * var4)) / var5;
                        break;

                    default:
                        return "";
                }

                break;

            case 288:
                switch (option) {
                    case 0:
                        // var1 = var2 + var3·var4·var5. Options 2 to 4 divide (var1 − var2) by the
                        // product of the other two factors. Each branch returns directly.
                        output = var2 + var3 * var4 * var5;
                        return String.valueOf(output);
                    case 1:
                        output = var1 - var3 * var4 * var5;
                        return String.valueOf(output);
                    case 2:
                        output = (var1 - var2) / (var4 * var5);
                        return String.valueOf(output);
                    case 3:
                        output = (var1 - var2) / (var3 * var5);
                        return String.valueOf(output);
                    case 4:
                        output = (var1 - var2) / (var3 * var4);
                        return String.valueOf(output);

                }
                // Reached only when option lies outside 0 to 4.
                return "";

            case 289:
                switch (option) {
                    case 0:
                        // var1 = var2 + var3·var4·(var5 − var6). For example 10 + 2·3·(50 − 20) =
                        // 190, and option 4 gives 180/6 + 20 = 50 back.
                        output = var2 + var3 * var4 * (var5 - var6);
                        return String.valueOf(output);
                    case 1:
                        output = var1 - var3 * var4 * (var5 - var6);
                        return String.valueOf(output);
                    case 2:
                        output = (var1 - var2) / ((var5 - var6) * var4);
                        return String.valueOf(output);
                    case 3:
                        output = (var1 - var2) / (var3 * (var5 - var6));
                        return String.valueOf(output);
                    case 4:
                        // Options 4 and 5 recover var5 and var6 by adding the quotient to var6 or
                        // subtracting it from var5. The unary minus on option 5 turns that into
                        // var5 − (var1 − var2)/(var3·var4).
                        output = (var1 - var2) / (var3 * var4) + var6;
                        return String.valueOf(output);
                    case 5:
                        output = -(var1 - var2) / (var3 * var4) + var5;
                        return String.valueOf(output);

                }
                return "";

            case 290:
                switch (option) {
                    case 0:
                        // var1 = var2·(var3·var4 + var5·var6), written out expanded. Option 1
                        // divides var1 by the bracket to get var2.
                        output = var3 * var2 * var4 + var2 * var5 * var6;
                        return String.valueOf(output);
                    case 1:
                        output = var1 / (var3 * var4 + var5 * var6);
                        return String.valueOf(output);
                    case 2:
                        // Options 2 to 5 subtract the other product from var1, then divide by var2
                        // times the partner factor; option 2 divides by var2·var4 to get var3.
                        output = (var1 - var2 * var5 * var6) / (var2 * var4);
                        return String.valueOf(output);
                    case 3:
                        output = (var1 - var2 * var5 * var6) / (var2 * var3);
                        return String.valueOf(output);
                    case 4:
                        output = (var1 - var3 * var2 * var4) / (var2 * var6);
                        return String.valueOf(output);
                    case 5:
                        output = (var1 - var3 * var2 * var4) / (var2 * var5);
                        return String.valueOf(output);

                }
                return "";

            case 291:
                switch (option) {
                    case 0:
                        // var1 = var2/(1 − var3/(var4·var5)). For example var3 = 2, var4 = 2, var5
                        // = 4 make the bracket 0.75, so var2 = 3 gives 4. When var3 equals
                        // var4·var5 the bracket is 0 and the result is Infinity text. Option 1
                        // multiplies by the bracket to return var2.
                        output = var2 * (1.0 / (1.0 - var3 / (var4 * var5)));
                        return String.valueOf(output);
                    case 1:
                        output = var1 * (1.0 - var3 / (var4 * var5));
                        return String.valueOf(output);

                }
                // Any option other than 0 or 1 gets the generic message from the top of the
                // method.
                return error;

            case 292:
                switch (option) {
                    case 0:
                        // var1 = var2/((var3 − var4)/(var5·var6) + 1), and option 1 multiplies
                        // var1 by the same bracket to get var2. 1.0 keeps all terms in double
                        // arithmetic.
                        output = var2 * (1.0 / ((var3 - var4) / (var5 * var6) + 1.0));
                        return String.valueOf(output);
                    case 1:
                        output = ((var3 - var4) / (var5 * var6) + 1.0) * var1;
                        return String.valueOf(output);

                }
                return error;

            case 293:
                switch (option) {
                    case 0:
                        // Only option 0 is computed, as the product var2·var3·var4; the default
                        // returns a message.
                        output = var2 * var3 * var4;
                        break;

                    default:
                        return "Only Fa is solved for in this equation";
                }

                break;

            case 350:
                switch (option) {
                    case 0:
                        // Computes half of var2·var3·var4², using Math.pow for the square.
                        output = var2 * .5 * var3 * Math.pow(var4, 2);
                        break;

                    default:
                        return "Only Pw is solved for in this equation";
                }

                break;

            case 351:
                switch (option) {
                    case 0:
                        // Constants 240 and .8 are used as written, with var3 appearing both
                        // outside and inside the bracket.
                        output = (var2 * 240 * var3 * ((.8 * var3) + var4) * var5);
                        break;

                    default:
                        return "Only Wv is solved for in this equation";
                }
                break;

            case 352:
                switch (option) {
                    case 0:
                        // Scales the whole product by Math.pow(10, -3), that is 0.001.
                        output = (var2 * Math.PI * var3 * var4 * var5 * (var6 + (.8 * var3))) * var7 * (Math.pow(10, -3));
                        break;

                    default:
                        return "Only Wv is solved for in this equation";
                }
                break;

            case 353:
                switch (option) {
                    case 0:
                        // Option 0 halves var2. The default covers every other option and returns
                        // var1/0.5, that is 2·var1, so this id never returns a message.
                        output = var2 * 0.5;
                        break;

                    default:
                        output = var1 / 0.5;
                }

                break;

            case 354:
                switch (option) {
                    case 0:
                        // Ids 354 and 355 differ only in the sign before the bracketed term; both
                        // halve the total with the trailing factor 0.5.
                        output = (var2 + var3 - (Math.pow(var2 - var3, 2) + (4 * Math.pow(var5, 2))) * var4) * .5;
                        break;

                    default:
                        return "Only S2 is solved for in this equation";
                }

                break;

            case 355:
                switch (option) {
                    case 0:
                        output = (var2 + var3 + (Math.pow(var2 - var3, 2) + (4 * Math.pow(var5, 2))) * var4) * 0.5;
                        break;

                    default:
                        return "Only S1 is solved for in this equation";
                }

                break;


            case 356:
                switch (option) {
                    case 0:
                        // var4/2 is double division, so odd values are not truncated.
                        output = var2 / (var3 * (var4 / 2 + var5));
                        break;

                    default:
                        return "Only Sb (or ts) is solved for in this equation";
                }

                break;

            case 357:
                switch (option) {
                    case 0:
                        // Has the form π(D⁴ − d⁴)/64 for a hollow circular section, so var3 = 0
                        // gives the solid-section value.
                        output = Math.PI * (Math.pow(var2, 4) - Math.pow(var3, 4)) / 64;
                        break;

                    default:
                        return "Only Iv is solved for in this equation";
                }

                break;

            case 358:
                switch (option) {
                    case 0:
                        // Divisor (var3 + var4)·π·var4; a zero var4 gives Infinity or NaN text.
                        output = var2 / ((var3 + var4) * Math.PI * var4);
                        break;

                    default:
                        return "Only e is solved for in this equation";
                }

                break;

            case 361:
                switch (option) {
                    case 0:
                        // The root is of 3(1 − var5²), so |var5| > 1 gives NaN and |var5| = 1
                        // gives Infinity text.
                        output = var2 * 2 * Math.pow(var3, 2) / (Math.pow(var4, 2) * Math.sqrt((1 - Math.pow(var5, 2)) * 3));
                        break;

                    default:
                        return "Only e is solved for in this equation";
                }

                break;

            case 362:
                switch (option) {
                    case 0:
                        // var1 = 24·var2·var3/var4³. Options 1 and 2 multiply back by var4³ and
                        // divide by the other factor.
                        output = (var2 * 24 * var3) / Math.pow(var4, 3);
                        break;

                    case 1:
                        output = Math.pow(var4, 3) * var1 / (var3 * 24);
                        break;

                    case 2:
                        output = Math.pow(var4, 3) * var1 / (var2 * 24);
                        break;

                    case 3:
                        // Cube root via Math.pow with 1.0/3. Written as the int expression 1/3 it
                        // would be 0, and every result would be 1. Example: var1 = 3, var2 = 1 and
                        // var3 = 1 give (24/3)^(1/3) = 2.
                        output = Math.pow(var2 * 24 * var3 / var1, 1.0 / 3);
                        break;

                    default:
                        return "";
                }

                break;

            case 363:
                switch (option) {
                    case 0:
                        // Denominator is 2·var5·var6 + var2·(var4 − 0.2). Id 364 repeats this same
                        // formula with its own message.
                        output = var3 * var2 * var4 / ((var5 * 2 * var6) + var2 * (var4 - .2));
                        break;

                    default:
                        return "Only e is only solved for in this equation";
                }

                break;

            case 364:
                switch (option) {
                    case 0:
                        output = var3 * var2 * var4 / ((var5 * 2 * var6) + var2 * (var4 - .2));
                        break;

                    default:
                        return "Only e is solved for in this equation";
                }

                break;

            case 365:
                switch (option) {
                    case 0:
                        // Only options 0 and 2 compute. Options 1, 3 and 4 name the unsolved
                        // variable and anything else returns "".
                        output = var3 * var2 / ((var4 * 2 * var5) - (var2 * .2));
                        break;

                    case 1:
                        return "Pi is not solved for in this equation";


                    case 2:
                        // Recovers var3 by multiplying var1 by the option-0 denominator and
                        // dividing by var2. With var2 = 10, var3 = 1, var4 = 100 and var5 = 1,
                        // that gives 10/198 and back to 1.
                        output = ((var4 * 2 * var5) - (var2 * .2)) * var1 / var2;
                        break;

                    case 3:
                        return "J is not solved for in this equation";

                    case 4:
                        return "f is not solved for in this equation";


                    default:
                        return "";
                }

                break;

            case 366:
                switch (option) {
                    case 0:
                        // Same shape as id 365 but with the denominator 4·var4 − var2. It reaches
                        // zero, and so gives Infinity text, when var2 equals 4·var4.
                        output = var3 * var2 / ((var4 * 4) - var2);
                        break;

                    case 1:
                        return "Pi is not solved for in this equation";


                    case 2:
                        output = ((var4 * 4) - var2) * var1 / var2;
                        break;

                    case 3:
                        return "f is not solved for in this equation";

                    default:
                        return "";
                }

                break;

            case 367:
                switch (option) {
                    case 0:
                        // Denominator 2·var4 − var2, which is zero when var2 equals 2·var4; option
                        // 2 inverts it as in ids 365 and 366.
                        output = var3 * var2 / ((var4 * 2) - var2);
                        break;

                    case 1:
                        return "Pi is not solved for in this equation";

                    case 2:
                        output = ((var4 * 2) - var2) * var1 / var2;
                        break;

                    case 3:
                        return "f is not solved for in this equation";

                    default:
                        return "";
                }

                break;

            case 368:
                switch (option) {
                    case 0:
                        // var1 = var2·var3/(2·var4), and options 1 to 3 isolate var2, var3 and
                        // var4 by cross-multiplying.
                        output = var2 * var3 / (var4 * 2);
                        break;

                    case 1:
                        output = var1 * 2 * var4 / var3;
                        break;

                    case 2:
                        output = var1 * 2 * var4 / var2;
                        break;

                    case 3:
                        output = var2 * var3 / (var1 * 2);
                        break;

                    default:
                        return "";
                }

                break;

            case 369:
                switch (option) {
                    case 0:
                        // Ids 369 and 370 share the leading factor var2·var3/(2·var4). The
                        // trailing ratio is (2·var5 − var6)/(var5 − var6) here and has plus signs
                        // in id 370; var5 = var6 gives Infinity or NaN text in this id.
                        output = var2 * var3 / (var4 * 2) * (((var5 * 2) - var6) / (var5 - var6));
                        break;

                    default:
                        return "Only S2 is solved for in this equation";
                }

                break;

            case 370:
                switch (option) {
                    case 0:
                        output = var2 * var3 / (var4 * 2) * (((var5 * 2) + var6) / (var5 + var6));
                        break;

                    default:
                        return "Only S2 is solved for in this equation";
                }

                break;

            case 371:
                switch (option) {
                    case 0:
                        // The correction term is var3·var5 over twice (var6 + var3·var5),
                        // subtracted from 1 before scaling.
                        output = var2 * var3 / var4 * (1 - (var3 * var5 / ((var6 + (var3 * var5)) * 2)));
                        break;

                    default:
                        return "Only S2 is solved for in this equation";
                }

                break;

            case 372:
                switch (option) {
                    case 0:
                        // var3/var5*.5 evaluates left to right as (var3/var5)·0.5.
                        output = var2 * var3 / var4 * (1 - (var3 / var5 * .5));
                        break;

                    default:
                        return "Only S2 is solved for in this equation";
                }

                break;

            case 373:
                switch (option) {
                    case 0:
                        // var1 = var2·var3²/(2·var4·var5), and the other options cross-multiply.
                        output = var2 * Math.pow(var3, 2) / (var4 * 2 * var5);
                        break;

                    case 1:
                        output = var1 * 2 * var4 * var5 / Math.pow(var3, 2);
                        break;

                    case 2:
                        // Square root of the rearranged relation, so only the non-negative var3 is
                        // returned.
                        output = Math.sqrt(var1 * 2 * var4 * var5 / var2);
                        break;

                    case 3:
                        output = var2 * Math.pow(var3, 2) / (var1 * 2 * var5);
                        break;

                    case 4:
                        output = var2 * Math.pow(var3, 2) / (var1 * 2 * var4);
                        break;

                    default:
                        return "";
                }

                break;

            case 374:
                switch (option) {
                    case 0:
                        // Math.cos takes radians. Math.cos(Math.PI/2) is about 6.1e-17, not 0, so
                        // a right angle gives a very large finite value rather than Infinity.
                        output = var2 * var3 / (Math.cos(var5) * var4);
                        break;

                    case 1:
                        output = var1 * var4 * Math.cos(var5) / var3;
                        break;

                    case 2:
                        output = var1 * var4 * Math.cos(var5) / var2;
                        break;

                    case 3:
                        output = var2 * var3 / (Math.cos(var5) * var1);
                        break;

                    case 4:
                        output = var2 * var3 / (var1 * var4);
                        break;

                    default:
                        return "";
                }

                break;

            case 375:
                switch (option) {
                    case 0:
                        // Same as id 374 with an extra factor 2 in the denominator; options 1 to 3
                        // undo it by multiplying by 2·var4·cos(var5).
                        output = var2 * var3 / (var4 * 2 * Math.cos(var5));
                        break;

                    case 1:
                        output = var1 * 2 * var4 * Math.cos(var5) / var3;
                        break;

                    case 2:
                        output = var1 * 2 * var4 * Math.cos(var5) / var2;
                        break;

                    case 3:
                        output = var2 * var3 / (var1 * 2 * Math.cos(var5));
                        break;

                    case 4:
                        output = var2 * var3 / (var1 * 2 * var4);
                        break;

                    default:
                        return "";
                }

                break;

            case 377:
                switch (option) {
                    case 0:
                        // var1 = var2·var3/(4·var4), and options 1 to 3 isolate var2, var3 and
                        // var4.
                        output = var2 * var3 / (var4 * 4);
                        break;

                    case 1:
                        output = var1 * 4 * var4 / var3;
                        break;

                    case 2:
                        output = var1 * 4 * var4 / var2;
                        break;

                    case 3:
                        output = var2 * var3 / (var1 * 4);
                        break;

                    default:
                        return "";
                }

                break;

            case 378:
                switch (option) {
                    case 0:
                        // var1 = (var2 − var3)/2. For example var2 = 10 and var3 = 4 give 3.
                        // Option 1 gives 2·3 + 4 = 10, and option 2 gives −6 + 10 = 4.
                        output = (var2 - var3) / 2;
                        break;

                    case 1:
                        output = (2 * var1) + var3;
                        break;

                    case 2:
                        output = -2 * var1 + var2;
                        break;

                    default:
                        return "";
                }

                break;

            case 379:
                switch (option) {
                    case 0:
                        // Multiplies var2 by 1000 before dividing, so var3 = 0 gives Infinity or
                        // NaN text.
                        output = var2 * 1000 / var3;
                        break;

                    default:
                        return "Only Sno is solved for in this equation";
                }

                break;

            case 380:
                switch (option) {
                    case 0:
                        // Divisor 20·var3 + var4.
                        output = var2 / ((var3 * 20) + var4);
                        break;

                    default:
                        return "Only t is solved for in this equation";
                }

                break;

            case 381:
                switch (option) {
                    case 0:
                        // 2·√(2·var2·var3 − var3²) through pow 0.5. For example var2 = 5 and var3
                        // = 2 give 2·√16 = 8. var3 > 2·var2 makes the radicand negative and the
                        // result NaN.
                        output = (Math.pow(var2 * 2 * var3 - Math.pow(var3, 2), .5)) * 2;
                        break;

                    default:
                        return "Only w is solved for in this equation";
                }

                break;

            case 382:
                switch (option) {
                    case 0:
                        // var2²·var3·(var4 − var5)/(18·var6); var4 < var5 gives a negative result,
                        // not an error.
                        output = (Math.pow(var2, 2) * var3 * (var4 - var5)) / (18 * var6);
                        break;

                    default:
                        return "Only Ud is solved for in this equation";
                }

                break;

            case 383:
                switch (option) {
                    case 0:
                        // Linear interpolation form var3 + (var2 − var3)·var4/var5. var4 = 0
                        // returns var3, and var4 = var5 returns var2.
                        output = (var2 - var3) * var4 / var5 + var3;
                        break;

                    default:
                        return "Only z2 is solved for in this equation";
                }

                break;

            case 384:
                switch (option) {
                    case 0:
                        // Sum of the reciprocal 1/var2 and var3/(var4·var5); var2 = 0 gives
                        // Infinity text.
                        output = (1 / var2) + (var3 / (var4 * var5));
                        break;

                    default:
                        return "Only hcg is solved for in this equation";
                }

                break;

            case 385:
                switch (option) {
                    case 0:
                        // Natural log through Math.log. For example var2 = 80, var3 = 20 and var4
                        // = 100 give 60/ln 4 ≈ 43.28. var2 = var3 gives 0/0, which is NaN. var4 =
                        // var2 makes the log argument Infinity, so the result is 0.0.
                        output = (var2 - var3) / Math.log((var4 - var3) / (var4 - var2));
                        break;

                    default:
                        return "Only dTlm is solved for in this equation";
                }

                break;

            case 386:
                switch (option) {
                    case 0:
                        // Ids 386, 387 and 390 share the cube root of var3·(var3 −
                        // var4)·var5/(var6/var7). Only the leading coefficient differs: .76, .95
                        // and .0926. A negative radicand gives NaN, because Math.pow with a
                        // fractional exponent does not take real odd roots of negatives.
                        output = var2 * .76 * Math.pow(var3 * (var3 - var4) * var5 / (var6 / var7), 1.0 / 3);
                        break;

                    default:
                        return "Only (hc)s is solved for in this equation";
                }

                break;

            case 387:
                switch (option) {
                    case 0:
                        // The coefficient .95 replaces id 386's .76; all else matches.
                        output = var2 * .95 * Math.pow(var3 * (var3 - var4) * var5 / (var6 / var7), 1.0 / 3);
                        break;

                    default:
                        return "Only (hc)l is solved for in this equation";
                }

                break;

            case 388:
                switch (option) {
                    case 0:
                        output = var2 * 4 / var3;
                        break;

                    default:
                        return "Only Rec is solved for in this equation";
                }

                break;

            case 389:
                switch (option) {
                    case 0:
                        output = var2 / (var3 * Math.PI * var4);
                        break;

                    default:
                        return "Only Zv is solved for in this equation";
                }

                break;

            case 390:
                switch (option) {
                    case 0:
                        // The coefficient .0926 replaces id 386's .76; all else matches.
                        output = var2 * .0926 * Math.pow(var3 * (var3 - var4) * var5 / (var6 / var7), 1.0 / 3);
                        break;

                    default:
                        return "Only (hc)s is solved for in this equation";
                }

                break;

            case 391:
                switch (option) {
                    case 0:
                        // var2·var3^0.67·(var4/var5)^(−0.14); var4 = 0 raises 0 to a negative
                        // power and gives Infinity text.
                        output = var2 * Math.pow(var3, .67) * (Math.pow(var4 / var5, -.14));
                        break;

                    default:
                        return "Only jh is solved for in this equation";
                }

                break;

            case 392:
                switch (option) {
                    case 0:
                        // Three power terms with exponents .33, .33 and .14 times 1.86. Negative
                        // bases give NaN.
                        output = 1.86 * (Math.pow(var2 * var3, .33)) * (Math.pow(var4 / var5, .33)) * (Math.pow(var6 / var7, .14));
                        break;

                    default:
                        return "Only Nu is solved for in this equation";
                }

                break;

            case 393:
                switch (option) {
                    case 0:
                        // Both exponents are negative, so var3 or var4 at 0 gives Infinity text.
                        output = var2 * Math.pow(var3, -.205) * Math.pow(var4, -.505);
                        break;

                    default:
                        return "Only St is solved for in this equation";
                }

                break;

            case 394:
                switch (option) {
                    case 0:
                        // var2·var3^0.8·var4^0.33·(var5/var6)^0.14, using the same
                        // fractional-power rules as ids 391 to 393.
                        output = var2 * Math.pow(var3, .8) * Math.pow(var4, .33) * (Math.pow(var5 / var6, .14));
                        break;

                    default:
                        return "Only Nu is solved for in this equation";
                }

                break;

            case 395:
                switch (option) {
                    case 0:
                        // Math.log is natural, and any log argument at or below zero gives NaN or
                        // Infinity. The denominator is itself a quotient of two (var2 − 1)·ln(…)
                        // products. So var2 = 1 makes it 0/0, and the whole result is NaN.
                        output = ((Math.pow(var2, 2) + 1) * Math.log((1 - var3) / (1 - (var2 * var3)))) / ((var2 - 1) * Math.log(2 - ((var2 + 1 - (Math.sqrt(Math.pow(var2, 2) + 1))) * var3)) / ((var2 - 1) * Math.log(2 - (var3 * (var2 + 1 + (Math.sqrt(Math.pow(var2, 2) + 1)))))));
                        break;

                    default:
                        return "Only Ft is solved for in this equation";
                }

                break;

            case 396:
                switch (option) {
                    case 0:
                        // Ratio of two differences; var4 = var5 gives Infinity or NaN text.
                        output = (var2 - var3) / (var4 - var5);
                        break;

                    default:
                        return "Only R is solved for in this equation";
                }

                break;

            case 397:
                switch (option) {
                    case 0:
                        // Log-mean of the differences var2 − var3 and var4 − var5. For example 20
                        // and 10 give 10/ln 2 ≈ 14.43. Equal differences give 0/0, which is NaN,
                        // and differences of opposite sign give a NaN log.
                        output = (var2 - var3 - (var4 - var5)) / Math.log((var2 - var3) / (var4 - var5));
                        break;

                    default:
                        return "Only dTlm is solved for in this equation";
                }

                break;

            case 398:
                switch (option) {
                    case 0:
                        // 1/var5 is double division because var5 is a double. var5 = 0 makes the
                        // exponent Infinity.
                        output = var2 * Math.pow((var3 / var4), (1 / var5));
                        break;

                    default:
                        return "Only Db is solved for in this equation";
                }

                break;

            case 399:
                switch (option) {
                    case 0:
                        // var2·(var3/var4)^var5; var4 = 0 gives Infinity or NaN text depending on
                        // var3.
                        output = var2 * Math.pow((var3 / var4), (var5));
                        break;

                    default:
                        return "Only Nt is solved for in this equation";
                }

                break;

            case 400:
                switch (option) {
                    case 0:
                        // Reads only var2, with natural log. var2 = 1 gives 0.0225·e⁰ = 0.0225.
                        // var2 = 0 gives ln = −∞, its square +∞ and exp(−∞) = 0, so "0.0". A
                        // negative var2 gives NaN.
                        output = .0225 * (Math.exp(-.0225 * (Math.pow(Math.log(var2), 2))));
                        break;

                    default:
                        return "Only E is solved for in this equation";
                }

                break;

            case 450:
                switch (option) {
                    case 0:
                        // var1 = var2·var3/var4. Options 1 to 3 cross-multiply to isolate var2,
                        // var3 and var4.
                        output = var2 * (var3 / var4);
                        break;

                    case 1:
                        output = var4 * var1 / var3;
                        break;

                    case 2:
                        output = var4 * var1 / var2;
                        break;

                    case 3:
                        output = var3 * var2 / var1;
                        break;

                    default:
                        return "";
                }

                break;

            // Both ids reach the same block through the stacked labels. It computes the product
            // var1 = var2·var3 and its two quotients.
            case 451:
            case 452:
                switch (option) {
                    case 0:
                        output = var3 * var2;
                        break;

                    case 1:
                        output = var1 / var3;
                        break;

                    case 2:
                        output = var1 / var2;
                        break;

                    default:
                        return "";
                }

                break;


            default:
                // Unknown ids return "", not the method's message text.
                return "";
        }

        // Shared exit for every branch that broke out of its inner switch with output set.
        return String.valueOf(output);
    }


    /**
     * Evaluates the second group of ids the same way as the method above. Ids 70, 90 and 99, plus
     * the group labelled 74, 246, 277 and 282, break to the shared exit; most other branches
     * return inside the inner switch. A missing option returns "", and ids 55 and 58 return a
     * message for option 1.
     */
    public final String solveChemicalEquation(int equation, double var1, double var2, double var3, double var4, double var5, double var6, double var7, int option) {
        double output = 0;

        switch (equation) {

            case 54:
                switch (option) {
                    case 0:
                        // var1 = 1/(1 − var2/var3). For example var2 = 1 and var3 = 4 give 1/0.75
                        // ≈ 1.333. Option 1 gives −(0.75 − 1)·4 = 1, and option 2 gives −1/(0.75 −
                        // 1) = 4. var2 = var3 gives Infinity text.
                        output = 1 / (1 - (var2 / var3));
                        return String.valueOf(output);
                    case 1:
                        output = -(1 / var1 - 1) * var3;
                        return String.valueOf(output);
                    case 2:
                        output = -var2 / ((1 / var1) - 1);
                        return String.valueOf(output);

                }

                return "";

            case 55:
                switch (option) {
                    case 0:
                        // var1 = (var2 − var3)/(var2 − var4). var2 appears in both the numerator
                        // and the divisor, so var2 = var4 gives Infinity or NaN text.
                        output = (var2 - var3) / (var2 - var4);
                        return String.valueOf(output);
                    case 1:
                        // var2 is not solved here; option 1 returns this message.
                        return "h2 value can not be found in this equation";
                    case 2:
                        // Recovers var3 as var2 − (var2 − var4)·var1. For example var2 = 100, var3
                        // = 40 and var4 = 20 give var1 = 60/80 = 0.75, and 100 − 80·0.75 = 40.
                        output = var2 + -(var2 - var4) * var1;
                        return String.valueOf(output);
                    case 3:
                        // Recovers var4 as var2 − (var2 − var3)/var1. With the numbers above, 100
                        // − 60/0.75 = 20.
                        output = -((var2 - var3) / var1) + var2;
                        return String.valueOf(output);

                }
                return "";

            case 56:
                switch (option) {
                    case 0:
                        // Three-way ratio var1 = var2/var3 with its two rearrangements. Ids 59,
                        // 69, 72, 73, 75, 77, 78, 79, 81 and 100 repeat these exact formulas.
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            case 57:
                switch (option) {
                    case 0:
                        // var1 = 1/(var2/var3 − 1). For example var2 = 5 and var3 = 4 give 4.
                        // Option 1 gives (1/4 + 1)·4 = 5, and option 2 gives 5/1.25 = 4. var2 =
                        // var3 gives Infinity text.
                        output = 1 / ((var2 / var3) - 1);
                        return String.valueOf(output);
                    case 1:
                        // Options 1 and 2 rebuild var2/var3 as 1/var1 + 1 and then multiply or
                        // divide by the known side.
                        output = (1 / var1 + 1) * (var3);
                        return String.valueOf(output);
                    case 2:
                        output = var2 / (1 / var1 + 1);
                        return String.valueOf(output);
                }
                return "";

            case 58:
                switch (option) {
                    case 0:
                        // var1 = (var2 − var3)/(var4 − var2), and option 1 returns a message. For
                        // example var2 = 50, var3 = 20 and var4 = 80 give 30/30 = 1.
                        output = (var2 - var3) / (var4 - var2);
                        return String.valueOf(output);
                    case 1:
                        return "h1 value can not be found in this equation";
                    case 2:
                        // Recovers var3 = var2 − var1·(var4 − var2). Option 3 recovers var4 =
                        // (var2 − var3)/var1 + var2, for example 30/1 + 50 = 80.
                        output = var2 - (var1 * (var4 - var2));
                        return String.valueOf(output);
                    case 3:
                        output = (var2 - var3) / var1 + var2;
                        return String.valueOf(output);

                }
                return "";

            case 59:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);
                }
                return "";

            case 60:
                switch (option) {
                    case 0:
                        // Ids 60, 61 and 62 are identical: var1 = var2 − var3, var2 = var1 + var3
                        // and var3 = var2 − var1.
                        output = (var2 - var3);
                        return (String.valueOf(output));
                    case 1:
                        output = (var1 + var3);
                        return String.valueOf(output);
                    case 2:
                        output = var2 + -var1;
                        return String.valueOf(output);

                }
                return "";

            case 61:
                switch (option) {
                    case 0:
                        output = (var2 - var3);
                        return String.valueOf(output);
                    case 1:
                        output = (var1 + var3);
                        return String.valueOf(output);
                    case 2:
                        output = var2 + -var1;
                        return String.valueOf(output);

                }
                return "";

            case 62:
                switch (option) {
                    case 0:
                        output = (var2 - var3);
                        return String.valueOf(output);
                    case 1:
                        output = (var1 + var3);
                        return String.valueOf(output);
                    case 2:
                        output = var2 + -var1;
                        return String.valueOf(output);

                }
                return "";

            case 63:
                switch (option) {
                    case 0:
                        // Product var1 = var2·var3 with its two quotients. Ids 80, 82, 84 and 85
                        // repeat these formulas.
                        output = var2 * var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 / var3;
                        return String.valueOf(output);
                    case 2:
                        output = var1 / var2;
                        return String.valueOf(output);
                }
                return "";

            case 64:
                switch (option) {
                    case 0:
                        // var1 = var2 + var3·var4.
                        output = (var3 * var4) + var2;
                        return String.valueOf(output);
                    case 1:
                        output = var1 - (var3 * var4);
                        return String.valueOf(output);
                    case 2:
                        // Options 2 and 3 divide var1 − var2 by the other factor, so a zero
                        // partner gives Infinity or NaN text.
                        output = (var1 - var2) / var4;
                        return String.valueOf(output);
                    case 3:
                        output = (var1 - var2) / var3;
                        return String.valueOf(output);

                }

                return "";

            case 65:
                switch (option) {
                    case 0:
                        // var1 = var2 + var3, with options 1 and 2 subtracting to get either
                        // addend.
                        output = (var2 + var3);
                        return String.valueOf(output);
                    case 1:
                        output = (var1 - var3);
                        return String.valueOf(output);
                    case 2:
                        output = var1 - var2;
                        return String.valueOf(output);
                }
                return "";

            case 66:
                switch (option) {
                    case 0:
                        // var1 = var2·(var3 − var4). For example var2 = 2, var3 = 10 and var4 = 4
                        // give 12.
                        output = var2 * (var3 - var4);
                        return String.valueOf(output);
                    case 1:
                        output = var1 / (var3 - var4);
                        return String.valueOf(output);
                    case 2:
                        // Option 2 gives var3 = 12/2 + 4 = 10, and option 3 gives var4 = 10 − 12/2
                        // = 4.
                        output = (var1 / var2) + var4;
                        return String.valueOf(output);
                    case 3:
                        output = var3 + (-var1 / var2);
                        return String.valueOf(output);

                }
                return "";

            case 67:
                switch (option) {
                    case 0:
                        // var1 = var2·var3/var4, with options 1 to 3 cross-multiplying. Ids 71,
                        // 89, 92, 93, 94 and 98 repeat these formulas.
                        output = (var2 * var3) / var4;
                        return String.valueOf(output);
                    case 1:
                        output = (var1 * var4) / var3;
                        return String.valueOf(output);
                    case 2:
                        output = (var1 * var4) / var2;
                        return String.valueOf(output);
                    case 3:
                        output = (var2 * var3) / var1;
                        return String.valueOf(output);

                }
                return "";

            case 68:
                switch (option) {
                    case 0:
                        // var1 = var2·var3/var4². For example var2 = 8, var3 = 2 and var4 = 4 give
                        // 16/16 = 1.
                        output = var2 * var3 / Math.pow(var4, 2);
                        return String.valueOf(output);
                    case 1:
                        output = var1 * Math.pow(var4, 2) / var3;
                        return String.valueOf(output);

                    case 2:
                        output = var1 * Math.pow(var4, 2) / var2;
                        return String.valueOf(output);

                    case 3:
                        // Returns only the positive root, so with the numbers above √(16/1) = 4.
                        output = Math.sqrt(var2 * var3 / var1);
                        return String.valueOf(output);

                }
                return "";
            case 69:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            case 70:
                switch (option) {
                    case 0:
                        // var1 = var2/(var3·var4·var5). For example 60/(2·3·5) = 2. Options 2 to 4
                        // divide var2 by var1 times the other two factors, so option 4 gives
                        // 60/(2·2·3) = 5.
                        output = var2 / (var3 * var4 * var5);
                        break;

                    case 1:
                        output = var1 * var3 * var4 * var5;
                        break;

                    case 2:
                        output = var2 / (var1 * var4 * var5);
                        break;

                    case 3:
                        output = var2 / (var1 * var3 * var5);
                        break;

                    case 4:
                        output = var2 / (var1 * var3 * var4);
                        break;

                    default:
                        return "";
                }

                // Leaves to the shared return at the end of the method.
                break;


            case 71:
                switch (option) {
                    case 0:
                        output = (var2 * var3) / var4;
                        return String.valueOf(output);
                    case 1:
                        output = (var1 * var4) / var3;
                        return String.valueOf(output);
                    case 2:
                        output = (var1 * var4) / var2;
                        return String.valueOf(output);
                    case 3:
                        output = (var2 * var3) / var1;
                        return String.valueOf(output);

                }
                return "";

            case 72:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            case 73:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            // The four ids share this block through stacked labels: var1 = var2/(var3·var4) with
            // its three rearrangements.
            case 74:
            case 246:
            case 277:
            case 282:
                switch (option) {
                    case 0:
                        output = var2 / (var3 * var4);
                        break;

                    case 1:
                        output = var1 * var3 * var4;
                        break;

                    case 2:
                        output = var2 / (var4 * var1);
                        break;

                    case 3:
                        output = var2 / (var3 * var1);
                        break;

                    default:
                        return "";
                }

                break;

            case 75:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            case 76:
                switch (option) {
                    case 0:
                        // var1 = var5·var4·var2/var3, for example 6·3·2/4 = 9. The options follow
                        // var2, var3, var4 and var5. Option 1 gives 9·4/18 = 2, and option 2 gives
                        // 36/9 = 4.
                        output = (var5 * var4 * var2) / var3;
                        break;

                    case 1:
                        output = (var1 * var3) / (var5 * var4);
                        break;

                    case 2:
                        output = (var5 * var4 * var2) / var1;
                        break;

                    case 3:
                        // Option 3 gives var4 = 9·4/(6·2) = 3, and option 4 gives var5 = 9·4/(3·2)
                        // = 6.
                        output = (var1 * var3) / (var5 * var2);
                        break;

                    case 4:
                        output = (var1 * var3) / (var4 * var2);
                        break;

                    default:
                        return "";
                }

                break;

            case 77:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            case 78:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            case 79:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            case 80:
                switch (option) {
                    case 0:
                        output = var2 * var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 / var3;
                        return String.valueOf(output);
                    case 2:
                        output = var1 / var2;
                        return String.valueOf(output);

                }
                return "";

            case 81:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            case 82:
                switch (option) {
                    case 0:
                        output = var2 * var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 / var3;
                        return String.valueOf(output);
                    case 2:
                        output = var1 / var2;
                        return String.valueOf(output);

                }
                return "";

            case 83:
                switch (option) {
                    case 0:
                        // var1 = var2·var3·(var5 − var4); ids 87, 88, 95 and 96 repeat it. For
                        // example var2 = 2, var3 = 4, var4 = 20 and var5 = 70 give 400. var4 =
                        // var5 makes options 1 and 2 divide by zero.
                        output = var2 * var3 * (var5 - var4);
                        return String.valueOf(output);
                    case 1:
                        output = var1 / ((var5 - var4) * var3);
                        return String.valueOf(output);
                    case 2:
                        output = var1 / (var2 * (var5 - var4));
                        return String.valueOf(output);

                    case 3:
                        // Option 3 gives var4 = 70 − 400/8 = 20, and option 4 gives var5 = 400/8 +
                        // 20 = 70.
                        output = (-var1 / (var2 * var3)) + var5;
                        return String.valueOf(output);

                    case 4:
                        output = var1 / (var2 * var3) + var4;
                        return String.valueOf(output);

                }

                return "";

            case 84:
                switch (option) {
                    case 0:
                        output = var2 * var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 / var3;
                        return String.valueOf(output);
                    case 2:
                        output = var1 / var2;
                        return String.valueOf(output);

                }
                return "";

            case 85:
                switch (option) {
                    case 0:
                        output = var2 * var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 / var3;
                        return String.valueOf(output);
                    case 2:
                        output = var1 / var2;
                        return String.valueOf(output);

                }
                return "";


            case 86:
            case 263:
            case 265:
                switch (option) {
                    case 0:
                        // var1 = var2·var3·var4, with options 1 to 3 dividing var1 by the other
                        // two. Ids 263 and 265 share this block.
                        output = var2 * var3 * var4;
                        return String.valueOf(output);
                    case 1:
                        output = var1 / (var4 * var3);
                        return String.valueOf(output);
                    case 2:
                        output = var1 / (var2 * var4);
                        return String.valueOf(output);
                    case 3:
                        output = var1 / (var2 * var3);
                        return String.valueOf(output);

                }
                return "";

            case 87:
                switch (option) {
                    case 0:
                        output = var2 * var3 * (var5 - var4);
                        return String.valueOf(output);
                    case 1:
                        output = var1 / ((var5 - var4) * var3);
                        return String.valueOf(output);
                    case 2:
                        output = var1 / (var2 * (var5 - var4));
                        return String.valueOf(output);

                    case 3:
                        output = (-var1 / (var2 * var3)) + var5;
                        return String.valueOf(output);

                    case 4:
                        output = var1 / (var2 * var3) + var4;
                        return String.valueOf(output);

                }

                return "";

            case 88:
                switch (option) {
                    case 0:
                        output = var2 * var3 * (var5 - var4);
                        return String.valueOf(output);
                    case 1:
                        output = var1 / ((var5 - var4) * var3);
                        return String.valueOf(output);
                    case 2:
                        output = var1 / (var2 * (var5 - var4));
                        return String.valueOf(output);

                    case 3:
                        output = (-var1 / (var2 * var3)) + var5;
                        return String.valueOf(output);

                    case 4:
                        output = var1 / (var2 * var3) + var4;
                        return String.valueOf(output);

                }

                return "";


            case 89:
                switch (option) {
                    case 0:
                        output = (var2 * var3) / var4;
                        return String.valueOf(output);
                    case 1:
                        output = (var1 * var4) / var3;
                        return String.valueOf(output);
                    case 2:
                        output = (var1 * var4) / var2;
                        return String.valueOf(output);
                    case 3:
                        output = (var2 * var3) / var1;
                        return String.valueOf(output);

                }
                return "";

            case 90:

                switch (option) {
                    case 0:
                        // Reciprocal sum 1/var1 = 1/var2 + var3/var4 + 1/var5. For example var2 =
                        // 10, var3 = 0.01, var4 = 0.1 and var5 = 20 give 0.1 + 0.1 + 0.05 = 0.25,
                        // so var1 = 4.
                        output = 1 / ((1 / var2) + (var3 / var4) + (1 / var5));
                        break;

                    case 1:
                        // Subtracts the known terms from 1/var1 and inverts to get var2. The
                        // remainder must stay positive for a positive answer.
                        output = 1 / ((1 / var1) - (var3 / var4) - (1 / var5));
                        break;

                    case 2:
                        // Multiplies the leftover reciprocal by var4 to get var3. With the numbers
                        // above, (0.25 − 0.1 − 0.05)·0.1 = 0.01.
                        output = ((1 / var1) - (1 / var2) - (1 / var5)) * var4;
                        break;

                    case 3:
                        output = var3 / ((1 / var1) - (1 / var2) - (1 / var5));
                        break;

                    case 4:
                        // Recovers var5 by removing 1/var2 and var3/var4 from 1/var1.
                        output = 1 / ((1 / var1) - (var3 / var4) - (1 / var2));
                        break;

                    default:
                        return "";
                }

                break;

            case 91:
                switch (option) {
                    case 0:
                        // var1 = var2·var3·var4/var5. Options 0 to 2 return at once and options 3
                        // and 4 break to the shared exit. Both paths yield String.valueOf of the
                        // computed value.
                        output = (var2 * var3 * var4) / var5;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var5 / (var3 * var4);
                        return String.valueOf(output);
                    case 2:
                        output = var1 * var5 / (var2 * var4);
                        return String.valueOf(output);
                    case 3:
                        // var1·var5 over the other two factors gives var4; option 4 below divides
                        // by var1 to give var5.
                        output = var1 * var5 / (var2 * var3);
                        break;

                    case 4:
                        output = (var2 * var3 * var4) / var1;
                        break;

                    default:
                        return "";
                }

                break;


            case 92:
                switch (option) {
                    case 0:
                        output = (var2 * var3) / var4;
                        return String.valueOf(output);
                    case 1:
                        output = (var1 * var4) / var3;
                        return String.valueOf(output);
                    case 2:
                        output = (var1 * var4) / var2;
                        return String.valueOf(output);
                    case 3:
                        output = (var2 * var3) / var1;
                        return String.valueOf(output);

                }
                return "";

            case 93:
                switch (option) {
                    case 0:
                        output = (var2 * var3) / var4;
                        return String.valueOf(output);
                    case 1:
                        output = (var1 * var4) / var3;
                        return String.valueOf(output);
                    case 2:
                        output = (var1 * var4) / var2;
                        return String.valueOf(output);
                    case 3:
                        output = (var2 * var3) / var1;
                        return String.valueOf(output);

                }
                return "";

            case 94:
                switch (option) {
                    case 0:
                        output = (var2 * var3) / var4;
                        return String.valueOf(output);
                    case 1:
                        output = (var1 * var4) / var3;
                        return String.valueOf(output);
                    case 2:
                        output = (var1 * var4) / var2;
                        return String.valueOf(output);
                    case 3:
                        output = (var2 * var3) / var1;
                        return String.valueOf(output);

                }
                return "";

            case 95:
                switch (option) {
                    case 0:
                        output = var2 * var3 * (var5 - var4);
                        return String.valueOf(output);
                    case 1:
                        output = var1 / ((var5 - var4) * var3);
                        return String.valueOf(output);
                    case 2:
                        output = var1 / (var2 * (var5 - var4));
                        return String.valueOf(output);

                    case 3:
                        output = (-var1 / (var2 * var3)) + var5;
                        return String.valueOf(output);

                    case 4:
                        output = var1 / (var2 * var3) + var4;
                        return String.valueOf(output);

                }

                return "";

            case 96:
                switch (option) {
                    case 0:
                        output = var2 * var3 * (var5 - var4);
                        return String.valueOf(output);
                    case 1:
                        output = var1 / ((var5 - var4) * var3);
                        return String.valueOf(output);
                    case 2:
                        output = var1 / (var2 * (var5 - var4));
                        return String.valueOf(output);

                    case 3:
                        output = (-var1 / (var2 * var3)) + var5;
                        return String.valueOf(output);

                    case 4:
                        output = var1 / (var2 * var3) + var4;
                        return String.valueOf(output);

                }

                return "";

            case 97:
                switch (option) {
                    case 0:
                        // var1 = var2 − var3 with the same two rearrangements as ids 60 to 62.
                        output = var2 - var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 + var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 - var1;
                        return String.valueOf(output);
                }
                return "";


            case 98:
                switch (option) {
                    case 0:
                        output = (var2 * var3) / var4;
                        return String.valueOf(output);
                    case 1:
                        output = (var1 * var4) / var3;
                        return String.valueOf(output);
                    case 2:
                        output = (var1 * var4) / var2;
                        return String.valueOf(output);
                    case 3:
                        output = (var2 * var3) / var1;
                        return String.valueOf(output);

                }
                return "";

            case 99:
                switch (option) {
                    case 0:
                        // var1 = var3·(var4/var2)^var5, computed as two separate powers. For
                        // example var2 = 2, var3 = 3, var4 = 4 and var5 = 2 give 16·3/4 = 12.
                        output = (Math.pow(var4, var5)) * var3 / Math.pow(var2, var5);
                        break;

                    case 1:
                        // Takes the var5-th root to get var2; with the numbers above,
                        // (16·3/12)^(1/2) = 2. 1/var5 is double division because var5 is a double,
                        // and var5 = 0 gives Infinity in the exponent.
                        output = Math.pow((Math.pow(var4, var5)) * var3 / var1, 1 / var5);
                        return String.valueOf(output);
                    case 2:
                        output = (var1 * (Math.pow(var2, var5))) / Math.pow(var4, var5);
                        break;

                    case 3:
                        // Recovers var4 the same way, as (var1·var2^var5/var3)^(1/var5).
                        output = Math.pow((var1 * (Math.pow(var2, var5))) / var3, 1 / var5);
                        break;

                    default:
                        return "";
                }

                break;


            case 100:
                switch (option) {
                    case 0:
                        output = var2 / var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 * var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 / var1;
                        return String.valueOf(output);

                }
                return "";

            default:
                // Unknown ids return "".
                return "";

        }

        // Shared exit for the ids that break out of their inner switch.
        return String.valueOf(output);
    }

    /**
     * Builds step-by-step results as "label=|value" strings, added in display order; an unknown id
     * leaves the list empty. Each step is formatted with String.valueOf and read back with
     * Double.parseDouble for the next step. Double.toString round-trips exactly, so no precision
     * is lost. "NaN" and "Infinity" also parse back, so a failed step carries into later lines
     * instead of throwing.
     */
    public final ArrayList buildWorkedSolution(int equation, double var1, double var2, double var3, double var4, double var5, double var6, double var7, int option) {
        // A new list on each call, so callers own the returned entries.
        ArrayList<String> workedSolution = new ArrayList<>();
        String workedText;

        switch (equation) {

            case 2027:

                // Circle area π·d²/4 from the diameter var1. For example var1 = 0.2 gives about
                // 0.0314.
                String i_areaText = String.valueOf(Math.PI * Math.pow(var1, 2) / 4);
                // Inlet mass flow is inlet area × var3 × var4.
                String massinlet = String.valueOf(Double.parseDouble(i_areaText) * var3 * var4);
                String massfuel = String.valueOf(var5 * var6);
                // Outlet mass flow is the sum of the inlet and fuel flows, so it depends on both
                // earlier lines.
                String massoutlet = String.valueOf(Double.parseDouble(massinlet) + Double.parseDouble(massfuel));
                String outlet_areaText = String.valueOf(Math.PI * Math.pow(var2, 2) / 4);
                // Velocity is outlet mass flow over (outlet area × var7); var2 or var7 at 0 gives
                // Infinity or NaN text.
                String velocity = String.valueOf(Double.parseDouble(massoutlet) / (Double.parseDouble(outlet_areaText) * var7));

                // The add order sets the display order: both areas come first, although they were
                // computed in a different order.
                workedSolution.add("Inlet Duct Area,(m\u00B2)=|" + i_areaText);
                workedSolution.add("Outlet Duct Area,(m\u00B2)=|" + outlet_areaText);
                workedSolution.add("Inlet Air Mass Flowrate,(kg/s)=|" + massinlet);
                workedSolution.add("Fuel Mass Flowrate,(kg/s))=|" + massfuel);
                workedSolution.add("Outlet Mass Flowrate,(kg/s)=|" + massoutlet);
                workedSolution.add("Outlet Gas Velocity,(m/s)=|" + velocity);
                break;

            case 2028:
                // Pipe area from diameter var1, then mass flow as area × var2 × var3.
                String areatext = String.valueOf(Math.PI * Math.pow(var1, 2) / 4);
                String massflowrate = String.valueOf(Double.parseDouble(areatext) * var2 * var3);
                // Volume flow is var2 × area, the mass flow without the var3 factor.
                String volumetricflowrate = String.valueOf(var2 * Double.parseDouble(areatext));
                workedSolution.add("Area of Pipe,(m\u00B2)=|" + areatext);
                workedSolution.add("Mass Flowrate of Fluid,(kg/s)=|" + massflowrate);
                workedSolution.add("Volume Flowrate of Fluid,(m^3/s)=|" + volumetricflowrate);
                break;

            case 2029:

                // Divides by −1000, so positive inputs give a negative gauge pressure.
                String pressureText = String.valueOf((var3 * var4 * var1) / -1000);//Numerical Pressure Value
                // Adds var2/1000 × var4 × 13.6, with the constant as written, to that pressure to
                // form the vacuum value.
                String vac = String.valueOf(((var2 / 1000 * var4 * 13.6) + Double.parseDouble(pressureText)));
                workedSolution.add("Gauge Pressure,Pa=|" + pressureText);
                workedSolution.add("Gauge Vacuum,Pa=|" + vac);

                break;
            case 2030:
                // Acceleration var1/var2, then time var3/a, then distance ½·a·t². For example var1
                // = 1000, var2 = 500 and var3 = 10 give a = 2, t = 5 and d = 25.
                String accelerationText = String.valueOf(var1 / var2);//Acceleration
                String timetaken = String.valueOf(var3 / Double.parseDouble(accelerationText));//Time taken
                // Uses the time parsed back from the previous line, so both earlier steps feed
                // this one.
                String d = String.valueOf(Double.parseDouble(accelerationText) * 0.5 * Math.pow(Double.parseDouble(timetaken), 2));//Distance Travelled
                workedSolution.add("Acceleration of trailer,m/s²=|" + accelerationText);
                workedSolution.add("Time taken to reach velocity,s=|" + timetaken);
                workedSolution.add("Distance travelled,m=|" + d);
                break;
            case 2031:
                // Deceleration −var2/(2·var3). For example var2 = 100 and var3 = 25 give −2, and
                // var1 = 50 then gives a force of −100. Id 2032 repeats this exactly.
                String deceleration = String.valueOf((-var2) / (var3 * 2));
                String force = String.valueOf(var1 * Double.parseDouble(deceleration));//Force Required to stop object
                workedSolution.add("Deceleration of object,m/s²=|" + deceleration);
                workedSolution.add("Force required to stop object,N=|" + force);
                break;
            case 2032:
                // Same steps as id 2031, under separate variable names.
                String deceleration2 = String.valueOf((-var2) / (var3 * 2));
                String force2 = String.valueOf(var1 * Double.parseDouble(deceleration2));//Force Required to stop object
                workedSolution.add("Deceleration of object,m/s²=|" + deceleration2);
                workedSolution.add("Force required to stop object,N=|" + force2);
                break;
            case 2033:
                // Evaluates as −var3 − (var2/var4), because division binds before subtraction. The
                // force is var1 times that.
                String accMass = String.valueOf(-var3 - var2 / var4);
                String timeforce = String.valueOf(var1 * Double.parseDouble(accMass));
                workedSolution.add("Acceleration of object,m/s²=|" + accMass);
                workedSolution.add("Force acting on object,N=|" + timeforce);
                break;

            case 2034:
                // Two products that share var1: var2·var1 and var1·var3.
                workedText = String.valueOf(var2 * var1);
                String pdQ = String.valueOf(var1 * var3);
                workedSolution.add("v2 times pd=|" + workedText);
                workedSolution.add("pd times Q=|" + pdQ);
                break;

            case 2035:
                // Acceleration var3·var1/(var2 + var1), then tension var2·a. For example var1 = 2,
                // var2 = 3 and var3 = 10 give a = 4 and tension 12.
                String accblocks = String.valueOf(var3 * var1 / (var2 + var1));
                String forceblocks = String.valueOf(var2 * Double.parseDouble(accblocks));
                workedSolution.add("Acceleration of blocks,(m/s²)=|" + accblocks);
                workedSolution.add("Tension in rope,(N)=|" + forceblocks);


                break;
            case 2036:
                // Load var1·var4 is tension 3. Tension 2 divides it by (cos var3/cos var2)·(sin
                // var2 + sin var3), with angles in radians. For var2 = var3 = π/6 the ratio is 1
                // and the sine sum is 1, so all three tensions are equal.
                String totalforceText = String.valueOf(var1 * var4);
                String tension2Text = String.valueOf(Double.parseDouble(totalforceText) / ((Math.cos(var3) / Math.cos(var2)) * (Math.sin(var2) + Math.sin(var3))));
                // Tension 1 is tension 2 scaled by cos var3/cos var2, read back from the line
                // above.
                String t1 = String.valueOf((Math.cos(var3) / Math.cos(var2)) * Double.parseDouble(tension2Text));
                // Listed as tension 1, 2 and 3, although tension 3 was computed first.
                workedSolution.add("Tension 1 in rope,(N)=|" + t1);
                workedSolution.add("Tension 2 in rope,(N)=|" + tension2Text);
                workedSolution.add("Tension 3 in rope,(N)=|" + totalforceText);
                break;
            case 2037:
                // Acceleration var5·sin(var3), with the angle in radians.
                String accobj = String.valueOf(var5 * Math.sin(var3));   //Acceleration of object
                // Time √(2·var4/a). var3 = 0 makes a zero and the time Infinity; a negative sine
                // gives NaN.
                String slidetime = String.valueOf(Math.sqrt((var4 * 2) / Double.parseDouble(accobj)));//Time taken to travel Down Slope
                workedSolution.add("Acceleration of object,(m/s²)=|" + accobj);
                workedSolution.add("Time to slide down plane,(s)=|" + slidetime);
                break;
            case 2038:
                // Single value var1·var3·sin(var2), with the angle in radians.
                String forceobj = String.valueOf(var1 * var3 * Math.sin(var2));
                workedSolution.add("Tension in rope,(N)=|" + forceobj);
                break;
            case 2039:
                // Acceleration var3·(var2 − var1)/(var2 + var1), then tension var1·(var3 + a). For
                // example var1 = 2, var2 = 3 and var3 = 9.8 give a = 1.96 and tension 23.52.
                String accblocks3 = String.valueOf(var3 * ((var2 - var1) / (var2 + var1)));
                String forceblocks3 = String.valueOf((var1 * var3) + (var1 * Double.parseDouble(accblocks3)));
                workedSolution.add("Acceleration of blocks,(m/s²)=|" + accblocks3);
                workedSolution.add("Tension in rope,(N)=|" + forceblocks3);
                break;
            case 2040:
                // The var1 side is reduced by the slope term var1·var4·sin(var3). Tension adds
                // var1·a to that slope component.
                String accblocks4 = String.valueOf((var2 * var4 - var1 * var4 * Math.sin(var3)) / (var2 + var1));
                String forceblocks4 = String.valueOf((var1 * var4 * Math.sin(var3)) + (var1 * Double.parseDouble(accblocks4)));
                workedSolution.add("Acceleration of blocks,(m/s²)=|" + accblocks4);
                workedSolution.add("Tension in rope,(N)=|" + forceblocks4);
                break;
            case 2041:
                // Both masses sit on slopes, at angles var4 and var3. The net drive is the
                // difference of their sine components times var5, shared over the total mass.
                String accblocks5 = String.valueOf(((var2 * Math.sin(var4) - var1 * Math.sin(var3)) * var5) / (var2 + var1));
                String forceblocks5 = String.valueOf((var1 * var5 * Math.sin(var3)) + (var1 * Double.parseDouble(accblocks5)));

                workedSolution.add("Acceleration of blocks,(m/s²)=|" + accblocks5);
                workedSolution.add("Tension in rope,(N)=|" + forceblocks5);
                break;
            case 2042:
                // Acceleration (var3² − var2²)/(2·var4), then friction coefficient a/var5. For
                // example var2 = 0, var3 = 10, var4 = 25 and var5 = 9.81 give 2 and about 0.204.
                String acc = String.valueOf((Math.pow(var3, 2) - Math.pow(var2, 2)) / (2 * var4));
                String coeff = String.valueOf(Double.parseDouble(acc) / var5);
                workedSolution.add("Acceleration,(m/s²)=|" + acc);
                workedSolution.add("Coefficient of Friction=|" + coeff);
                break;

            case 2043:
                // Acceleration (var2·var4 − var3·var1·var4)/(var2 + var1); tension adds var1·a to
                // var3·var1·var4.
                String accforcem1 = String.valueOf((var2 * var4 - (var3 * var1 * var4)) / (var2 + var1));
                String tensionm1 = String.valueOf((var3 * var1 * var4) + (var1 * Double.parseDouble(accforcem1)));
                workedSolution.add("Acceleration,(m/s²)=|" + accforcem1);
                workedSolution.add("Tension,(N)=|" + tensionm1);
                break;

            case 2044:
                // Divides by var7·2·(sin var4 − cos var4·var6). This is zero, giving Infinity or
                // NaN text, when tan(var4) equals var6.
                workedSolution.add("Distance travelled,(m)=|" + String.valueOf((Math.pow(var3, 2) - Math.pow(var2, 2)) / (var7 * 2 * (Math.sin(var4) - (Math.cos(var4) * var6)))));
                break;

            default:
                // Unknown ids return the still-empty list.
                return workedSolution;

        }

        // Shared exit, returning the list after its entries were added.
        return workedSolution;
    }

    /**
     * Evaluates the mechanics ids with the same switch and exit pattern as the transport method.
     * Ids 2000 to 2005 return "" for unsupported options, and the rest return the message below.
     * Some options return String.valueOf directly instead of breaking, and both give the same
     * text.
     */
    public final String solveMechanicsEquation(int equation, double var1, double var2, double var3, double var4, double var5, double var6, double var7, int option) {
        double output = 0;
        // Returned for unsupported options from id 2006 onward; ids 2000 to 2005 use "".
        String error = "Variable is not Calculated for in this Equation.";

        switch (equation) {

            case 2000:
                switch (option) {
                    case 0:
                        // var1 = var2·√(2·var3·var4). For example var2 = 0.5, var3 = 9.81 and var4
                        // = 5 give 0.5·√98.1 ≈ 4.952. Id 2002 repeats these formulas.
                        output = Math.sqrt(var3 * 2 * var4) * var2;
                        break;
                    case 1:
                        output = var1 / Math.sqrt(var3 * 2 * var4);
                        break;
                    case 2:
                        // Squares both sides to get var3 = var1²/(var2²·2·var4). With the numbers
                        // above, 24.525/2.5 = 9.81.
                        output = Math.pow(var1, 2) / (Math.pow(var2, 2) * 2 * var4);
                        break;
                    case 3:
                        output = Math.pow(var1, 2) / (Math.pow(var2, 2) * 2 * var3);
                        break;
                    default:
                        return "";
                }
                break;

            case 2001:
                switch (option) {
                    case 0:
                        // var1 = var2·var3·√(2·var4·var5). Options 3 and 4 square both sides to
                        // get var4 and var5. Id 2004 repeats these formulas.
                        output = var2 * var3 * Math.sqrt(var4 * 2 * var5);
                        break;
                    case 1:
                        output = var1 / (Math.sqrt(var4 * 2 * var5) * var3);
                        break;
                    case 2:
                        output = var1 / (var2 * Math.sqrt(var4 * 2 * var5));
                        break;
                    case 3:
                        output = Math.pow(var1, 2) / (Math.pow(var2, 2) * Math.pow(var3, 2) * 2 * var5);
                        break;
                    case 4:
                        output = Math.pow(var1, 2) / (Math.pow(var2, 2) * Math.pow(var3, 2) * 2 * var4);
                        break;
                    default:
                        return "";
                }
                break;

            case 2002:
                switch (option) {
                    case 0:
                        // Identical to id 2000, option for option.
                        output = Math.sqrt(var3 * 2 * var4) * var2;
                        break;
                    case 1:
                        output = var1 / Math.sqrt(var3 * 2 * var4);
                        break;
                    case 2:
                        output = Math.pow(var1, 2) / (Math.pow(var2, 2) * 2 * var4);
                        break;
                    case 3:
                        output = Math.pow(var1, 2) / (Math.pow(var2, 2) * 2 * var3);
                        break;
                    default:
                        return "";
                }
                break;

            case 2003:
                switch (option) {
                    case 0:
                        // var1 = 2·√(var2·var3). For example var2 = 4 and var3 = 9 give 12, and
                        // option 1 gives 144/36 = 4.
                        output = Math.sqrt(var2 * var3) * 2;
                        break;
                    case 1:
                        output = Math.pow(var1, 2) / (var3 * 4);
                        break;
                    case 2:
                        output = Math.pow(var1, 2) / (var2 * 4);
                        break;
                    default:
                        return "";
                }
                break;

            case 2004:
                switch (option) {
                    case 0:
                        output = var2 * var3 * Math.sqrt(var4 * 2 * var5);
                        break;
                    case 1:
                        output = var1 / (Math.sqrt(var4 * 2 * var5) * var3);
                        break;
                    case 2:
                        output = var1 / (var2 * Math.sqrt(var4 * 2 * var5));
                        break;
                    case 3:
                        output = Math.pow(var1, 2) / (Math.pow(var2, 2) * Math.pow(var3, 2) * 2 * var5);
                        break;
                    case 4:
                        output = Math.pow(var1, 2) / (Math.pow(var2, 2) * Math.pow(var3, 2) * 2 * var4);
                        break;
                    default:
                        return "";
                }

                break;

            case 2005:
                switch (option) {
                    case 0:
                        // var1 = var2·var3·var4, with options 1 to 3 dividing var1 by the other
                        // two factors.
                        output = var2 * var3 * var4;
                        break;
                    case 1:
                        output = var1 / (var3 * var4);
                        break;
                    case 2:
                        output = var1 / (var2 * var4);
                        break;
                    case 3:
                        output = var1 / (var2 * var3);
                        break;
                    default:
                        return "";
                }
                break;

            case 2006:
                switch (option) {
                    case 0:
                        // 2.0/3 keeps the fraction in double arithmetic, because the int
                        // expression 2/3 is 0. var5 or var6 below zero makes the 1.5 power NaN,
                        // and var6 = var5 gives zero.
                        output = (2.0 / 3 * var2 * var3 * (Math.sqrt(2 * var4)) * (Math.pow(var6, 1.5) - Math.pow(var5, 1.5)));
                        break;
                    case 1:
                        // var1·3/2 inverts the 2/3 factor; options 1 and 2 then divide by the
                        // remaining factors.
                        output = (var1 * 3 / 2) / (var3 * (Math.sqrt(var4 * 2)) * (Math.pow(var6, 1.5) - Math.pow(var5, 1.5)));
                        break;
                    case 2:
                        output = (var1 * 3 / 2) / (var2 * (Math.sqrt(var4 * 2)) * (Math.pow(var6, 1.5) - Math.pow(var5, 1.5)));
                        break;
                    default:
                        return error;
                }
                break;

            case 2007:
                switch (option) {
                    case 0:
                        // var1 = var2·√(2·var3/var4). For example var2 = 2, var3 = 8 and var4 = 4
                        // give 4.
                        output = Math.sqrt((var3 / var4) * 2) * var2;
                        break;
                    case 1:
                        output = (var1 / (Math.sqrt((var3 / var4) * 2)));
                        break;
                    case 2:
                        output = ((Math.pow((var1 / var2), 2) * var4) / 2);
                        break;
                    case 3:
                        // Returns var4 = 2·var3/(var1/var2)² directly; with the numbers above,
                        // 16/4 = 4.
                        return String.valueOf((var3 * 2) / (Math.pow((var1 / var2), 2)));
                    default:
                        return error;

                }
                break;

            case 2008:
                switch (option) {
                    case 0:
                        // var1 = var2·var3·√(2·var4/var5). Options 3 and 4 square
                        // (var1/(var2·var3)) to recover var4 and var5.
                        output = (var2 * var3) * Math.sqrt((var4 / var5) * 2);
                        break;
                    case 1:
                        output = var1 / (Math.sqrt((var4 / var5) * 2) * var3);
                        break;
                    case 2:
                        output = (var1 / var2) / Math.sqrt((var4 / var5) * 2);
                        break;
                    case 3:
                        output = (Math.pow((var1 / (var2 * var3)), 2) * var5) / 2;
                        break;
                    case 4:
                        return String.valueOf((var4 * 2) / Math.pow(var1 / (var2 * var3), 2));
                    default:
                        return error;

                }
                break;

            case 2009:
                switch (option) {
                    case 0:
                        // var1 = var2·var3·√(2·(var4·var5 + var6/var7)).
                        output = var2 * var3 * Math.sqrt(((var4 * var5) + (var6 / var7)) * 2);
                        break;
                    case 1:
                        output = var1 / (Math.sqrt(((var4 * var5) + (var6 / var7)) * 2) * var3);
                        break;
                    case 2:
                        output = var1 / (var2 * Math.sqrt(((var4 * var5) + (var6 / var7)) * 2));
                        break;
                    case 3:
                        // Halves the squared ratio and removes var6/var7 before dividing by var5
                        // to get var4; option 4 divides by var4 to get var5.
                        output = ((Math.pow((var1 / (var2 * var3)), 2)) / 2 - (var6 / var7)) / var5;
                        break;
                    case 4:
                        return String.valueOf((Math.pow((var1 / (var2 * var3)), 2) / 2 - var6 / var7) / var4);
                    default:
                        return error;

                }
                break;

            case 2010:
                switch (option) {
                    case 0:
                        // Same shape as id 2009 without the var3 factor. Options 2 and 3 recover
                        // var3 and var4.
                        output = Math.sqrt(((var3 * var4) + (var5 / var6)) * 2) * var2;
                        break;
                    case 1:
                        output = var1 / Math.sqrt(((var3 * var4) + (var5 / var6)) * 2);
                        break;
                    case 2:
                        output = (Math.pow(var1, 2) / Math.pow(var2, 2) / 2 - var5 / var6) / var4;
                        break;
                    case 3:
                        output = ((Math.pow(var1, 2) / Math.pow(var2, 2) / 2) - (var5 / var6)) / var3;
                        break;
                    default:
                        return error;
                }

                break;

            case 2011:
                switch (option) {
                    case 0:
                        // var1 = var2/√(1 − (var3/var4)⁴)·√(2·(var5 − var6)/var7). var3 = var4
                        // gives Infinity, while var3 > var4 or var5 < var6 gives NaN. Id 2014
                        // repeats both options.
                        output = var2 / Math.sqrt(1 - Math.pow(var3 / var4, 4)) * Math.sqrt((var5 - var6) * 2 / var7);
                        break;
                    case 1:
                        output = var1 * Math.sqrt(1 - (Math.pow(var3 / var4, 4))) / Math.sqrt((var5 - var6) * 2 / var7);
                        break;
                    default:
                        return error;
                }

                break;

            case 2012:
                switch (option) {
                    case 0:
                        // Option 0 returns π/4·var3·var2² directly.
                        return String.valueOf(Math.PI * .25 * (var3 * Math.pow(var2, 2)));
                    case 1:
                        // Inverts for var2 with a square root, so only the positive value is
                        // returned; option 2 divides for var3. Id 2015 repeats this block.
                        output = Math.sqrt((4 * var1) / (Math.PI * var3));
                        break;
                    case 2:
                        output = (4 * var1) / (Math.PI * Math.pow(var2, 2));
                        break;
                    default:
                        return error;
                }

                break;

            case 2013:
                switch (option) {
                    case 0:
                        // Single option, (1/var2)·√(…). var2 = var3 makes the ratio term zero and
                        // the result Infinity or NaN text.
                        output = (1 / var2) * Math.sqrt((((var4 - var5) * (2) * (var6) * (var7) / (var5 * (Math.pow((var2 / var3), 2) - 1)))));
                        break;
                    default:
                        return error;
                }

                break;

            case 2014:
                switch (option) {
                    case 0:
                        // Same formulas as id 2011.
                        output = var2 / Math.sqrt(1 - Math.pow(var3 / var4, 4)) * Math.sqrt((var5 - var6) * 2 / var7);
                        break;
                    case 1:
                        output = var1 * (Math.sqrt((1 - (Math.pow((var3 / var4), 4))))) / (Math.sqrt((((var5 - var6) * 2) / var7)));
                        break;
                    default:
                        return error;
                }

                break;

            case 2015:
                switch (option) {
                    case 0:
                        return String.valueOf(Math.PI * .25 * (var3 * Math.pow(var2, 2)));
                    case 1:
                        output = Math.sqrt((4 * var1) / (Math.PI * var3));
                        break;
                    case 2:
                        output = (4 * var1) / (Math.PI * Math.pow(var2, 2));
                        break;
                    default:
                        return error;
                }

                break;

            case 2016:
                switch (option) {
                    case 0:
                        // Uses (var4/var3)² and var6 − var5, the opposite order to id 2011. var6 <
                        // var5 gives NaN.
                        output = (var2 * var4) / Math.sqrt(1 - Math.pow(var4 / var3, 2)) * Math.sqrt((var6 - var5) * 2 / var7);
                        break;
                    default:
                        return error;
                }

                break;

            case 2017:
                switch (option) {
                    case 0:
                        // var1 = var2 − var3; each branch returns directly.
                        output = var2 - var3;
                        return String.valueOf(output);
                    case 1:
                        output = var1 + var3;
                        return String.valueOf(output);
                    case 2:
                        output = var2 - var1;
                        return String.valueOf(output);
                }
                // Options outside 0 to 2 fall through to the message.
                return error;

            case 2018:
                switch (option) {
                    case 0:
                        // var1 = var2 + var3 + var4, with options 1 to 3 subtracting the other
                        // two; id 2019 repeats this.
                        output = var2 + var3 + var4;
                        break;
                    case 1:
                        output = var1 - var3 - var4;
                        break;
                    case 2:
                        output = var1 - var2 - var4;
                        break;
                    case 3:
                        output = var1 - var2 - var3;
                        break;
                    default:
                        return error;
                }
                break;

            case 2019:
                switch (option) {
                    case 0:
                        output = var2 + var3 + var4;
                        break;
                    case 1:
                        output = var1 - var3 - var4;
                        break;
                    case 2:
                        output = var1 - var2 - var4;
                        break;
                    case 3:
                        output = var1 - var2 - var3;
                        break;
                    default:
                        return error;
                }
                break;

            case 2020:
                switch (option) {
                    case 0:
                        // var1 = var2²/(2·var3). For example var2 = 10 and var3 = 9.81 give about
                        // 5.097.
                        output = Math.pow(var2, 2) / (var3 * 2);
                        break;
                    case 1:
                        // Square root through pow 0.5: √(5.097·2·9.81) gives back 10, and a
                        // negative product gives NaN.
                        output = Math.pow((var1 * 2 * var3), .5);
                        break;
                    case 2:
                        return String.valueOf(Math.pow(var2, 2) / (var1 * 2));
                    default:
                        return error;
                }
                break;

            case 2021:
                switch (option) {
                    case 0:
                        // var1 = var2 + var3 − var4 + var5. Each option moves one term across with
                        // its sign flipped.
                        output = var2 + var3 - var4 + var5;
                        break;
                    case 1:
                        output = var1 - var3 + var4 - var5;
                        break;
                    case 2:
                        output = var1 - var2 + var4 - var5;
                        break;
                    case 3:
                        // var4 carries a minus sign in the sum, so it is solved as var2 + var3 +
                        // var5 − var1.
                        output = -var1 + var2 + var3 + var5;
                        break;
                    case 4:
                        output = var1 - var2 - var3 + var4;
                        break;
                    default:
                        return error;
                }
                break;

            case 2022:
                switch (option) {
                    case 0:
                        // var1 = var2 − var3 − var4; option 1 returns var2 directly, and the
                        // others break to the shared exit.
                        output = var2 - var3 - var4;
                        break;
                    case 1:
                        output = var1 + var3 + var4;
                        return String.valueOf(output);
                    case 2:
                        output = -var1 + var2 - var4;
                        break;
                    case 3:
                        output = -var1 + var2 - var3;
                        break;
                    default:
                        return error;
                }
                break;

            case 2023:

                switch (option) {
                    case 0:
                        // Divides by the constant 3.599·10⁷ as written; options 1 and 2 multiply
                        // it back in.
                        output = (var2 * var3) / (3.599 * 10000000);
                        break;
                    case 1:
                        output = var1 * 3.599 * 10000000 / var3;
                        break;
                    case 2:
                        output = var1 * 3.599 * 10000000 / var2;
                        break;
                    default:
                        return error;
                }
                break;

            case 2024:
                switch (option) {
                    case 0:
                        // var1 = var2·var3·var4/var5, with options 1 to 4 isolating each factor.
                        output = (var2 * var3 * var4) / var5;
                        break;
                    case 1:
                        output = var1 * var5 / (var4 * var3);
                        break;
                    case 2:
                        output = var1 * var5 / (var2 * var4);
                        break;
                    case 3:
                        output = var1 * var5 / (var2 * var3);
                        break;
                    case 4:
                        return String.valueOf((var2 * var3 * var4) / var1);
                    default:
                        return error;
                }
                break;

            case 2025:
                switch (option) {
                    case 0:
                        // var1 = var2·√var3/var4^0.75. For example var2 = 1000, var3 = 4 and var4
                        // = 16 give 2000/8 = 250.
                        output = Math.pow(var3, .5) * var2 / Math.pow(var4, .75);
                        break;
                    case 1:
                        output = var1 * (Math.pow(var4, .75)) / (Math.pow(var3, .5));
                        break;
                    case 2:
                        output = Math.pow((var1 * (Math.pow(var4, .75))) / (var2), 2);
                        break;
                    case 3:
                        // 4.0/3 undoes the 0.75 power in double arithmetic: (2000/250)^(4/3) =
                        // 8^(4/3) = 16.
                        output = Math.pow(((var2 * Math.pow(var3, .5)) / (var1)), 4.0 / 3);
                        break;
                    default:
                        return error;
                }
                break;

            case 2026:
                switch (option) {
                    case 0:
                        // var1 = var2·var3^0.25/√var4. Options 2 and 3 raise to the fourth and
                        // second powers to undo those exponents.
                        output = Math.pow(var3, 0.25) * var2 / Math.pow(var4, 0.5);
                        break;
                    case 1:
                        output = (var1 * (Math.pow(var4, 0.5))) / ((Math.pow(var3, 0.25)));
                        break;
                    case 2:
                        output = Math.pow((var1 * (Math.pow(var4, 0.5))) / (var2), 4);
                        break;
                    case 3:
                        output = Math.pow((var2 * Math.pow(var3, 0.25)) / (var1), 2);
                        break;
                    default:
                        return error;
                }
                break;

            default:
                // Unknown ids return "", not the message.
                return "";

        }

        // Shared exit for the branches that break with output set.
        return String.valueOf(output);

    }

    public final String solveRatioEquation(int equation, double var1, double var2, double var3, double var4, double var5, double var6, double var7, int option) {

        // Returned for unknown ids and unsupported options. Every other path returns a number
        // string from inside the try.
        String output = "";

        switch (equation) {

            case 2045:
                try {
                    switch (option) {
                        case 0:
                            // Relation var5 = var1/var2 + var3/var4, solved for var1. For example
                            // var2 = 2, var3 = 3, var4 = 6 and var5 = 1 give (12 − 6)/6 = 1, and
                            // indeed 1/2 + 3/6 = 1.
                            return String.valueOf(((var5 * var4 * var2) - (var2 * var3)) / var4);
                        case 1:
                            return String.valueOf((var1 * var4) / ((var5 * var4) - var3));
                        case 2:
                            return String.valueOf(((var5 * var4 * var2) - (var1 * var4)) / var2);
                        case 3:
                            return String.valueOf((var3 * var2) / ((var5 * var2) - var1));
                        case 4:
                            // Option 4 evaluates the defining sum itself.
                            return String.valueOf(var1 / var2 + var3 / var4);
                        default:
                            return output;
                    }

                } catch (Exception e) {
                    // Every branch in this case returns from inside the try, so control never
                    // falls into the next case.
                    return "Error! check data, try again";
                }

            case 2046:

                try {
                    switch (option) {
                        case 0:
                            // Relation var1·var3 = var2·var4·var5, with each option dividing out
                            // the other factors.
                            return String.valueOf((var5 * var4 * var2) / var3);
                        case 1:
                            return String.valueOf((var1 * var3) / (var4 * var5));
                        case 2:
                            return String.valueOf((var5 * var4 * var2) / var1);
                        case 3:
                            return String.valueOf((var1 * var3) / (var2 * var5));
                        case 4:
                            return String.valueOf((var1 * var3) / (var4 * var2));
                        default:
                            return output;
                    }

                } catch (Exception e) {
                    return "Error! check data, try again";
                }

            case 2047:
                try {
                    switch (option) {
                        case 0:

                            // Relation var5 = var1/var2 − var3/var4. For example var2 = 2, var3 =
                            // 3, var4 = 6 and var5 = 1 give var1 = (12 + 6)/6 = 3.
                            return String.valueOf(((var5 * var4 * var2) + (var2 * var3)) / var4);
                        case 1:
                            return String.valueOf((var1 * var4) / ((var5 * var4) + var3));
                        case 2:
                            return String.valueOf(((var5 * var4 * var2) + (var1 * var4)) / var2);
                        case 3:
                            // Solves var3/var4 = var1/var2 − var5 for var4. With the numbers
                            // above, 3·2/(3 − 2) = 6.
                            return String.valueOf((var3 * var2) / (var1 - (var5 * var2)));
                        case 4:
                            return String.valueOf(var1 / var2 - var3 / var4);
                        default:
                            return output;
                    }

                } catch (Exception e) {
                    return "Error! check data, try again";
                }
            case 2048:

                try {
                    switch (option) {
                        case 0:
                            // Relation var1 = var5·var2·var3/var4, with options 1 to 4 isolating
                            // each factor.
                            return String.valueOf(var5 * var2 * var3 / var4);
                        case 1:
                            return String.valueOf((var1 * var4) / (var3 * var5));
                        case 2:
                            return String.valueOf((var4 * var1) / (var2 * var5));
                        case 3:
                            return String.valueOf((var2 * var3 * var5) / var1);
                        case 4:
                            return String.valueOf((var1 * var4) / (var3 * var2));
                        default:
                            return output;
                    }

                } catch (Exception e) {
                    return "Error! check data, try again";
                }

            default:
                // Unknown ids return "".
                return output;
        }

    }

    /**
     * Reading the formulas, var1 to var3 are angles in radians and var4 to var6 the sides opposite
     * them. In branches that test inputs, a value of zero or less counts as not given. The first
     * branch whose inputs are all positive wins, so the order of the tests decides which formula
     * is used.
     */
    public final String solveTrigEquation(int equation, double var1, double var2, double var3, double var4, double var5, double var6, double var7, int option) {

        String output = "";
        // Returned when no branch finds all of its inputs positive.
        String error = "Incorrect information has been specified ! Check information and retry !";
        double dblFirst;
        double dblSecond;
        double dblThird;

        // The try wraps the whole switch, so any exception from a branch returns the fixed text at
        // the end.
        try {

            switch (equation) {
                // This id belongs to this method; the same number in solveMechanicsEquation
                // selects an unrelated product formula.
                case 2005:

                    switch (option) {
                        case 0://Using Sine Rule (arcsin written via arctan)

                            // Sine rule for var1: sin(var1) = sin(var2)·var4/var5. atan(x/√(1 −
                            // x²)) equals arcsin x, so the result lies within ±π/2. For example
                            // var2 = π/6, var4 = 2 and var5 = 1 give x = 1, the root 0, the
                            // quotient Infinity and the result π/2.
                            if (var2 > 0 && var4 > 0 && var5 > 0) {
                                // A sine ratio above 1 makes the root NaN, and that text is
                                // returned.
                                dblFirst = Math.sin(var2) * var4 / var5;
                                dblSecond = -dblFirst * dblFirst;
                                return String.valueOf(Math.atan(dblFirst / Math.sqrt(dblSecond + 1)));
                            } else if (var3 > 0 && var4 > 0 && var6 > 0) {
                                // Falls back to the pair var3 and var6 when var2 or var5 is
                                // missing.
                                dblFirst = Math.sin(var3) * var4 / var6;
                                dblSecond = -dblFirst * dblFirst;
                                return String.valueOf(Math.atan(dblFirst / Math.sqrt(dblSecond + 1)));
                            }
                            // Neither known pair is fully positive.
                            return error;

                        case 1://Using Sine Rule (arcsin written via arctan)

                            // Same arcsin form for var2, taking the ratio the other way: sin(var2)
                            // = sin(var1)·var5/var4.
                            if (var1 > 0 && var4 > 0 && var5 > 0) {
                                dblFirst = Math.sin(var1) * var5 / var4;
                                dblSecond = -dblFirst * dblFirst;
                                return String.valueOf(Math.atan(dblFirst / Math.sqrt(dblSecond + 1)));
                            } else if (var3 > 0 && var6 > 0 && var5 > 0) {
                                dblFirst = Math.sin(var3) * var5 / var6;
                                dblSecond = -dblFirst * dblFirst;
                                return String.valueOf(Math.atan(dblFirst / Math.sqrt(dblSecond + 1)));
                            }
                            return error;

                        case 2:
                            // Solves var1 = var2·(1 + var3·var4) for var2.
                            return String.valueOf(var1 / (var4 * var3 + 1));

                        case 3:
                            // The same relation solved for var4: (var1/var2 − 1)/var3.
                            return String.valueOf((var1 / var2 - 1) / var3);

                        case 4:
                            return String.valueOf((var1 / var2 - 1) / var3);

                        default:
                            return output;
                    }

                case 2049://Cosine Rule
                    switch (option) {
                        case 0://angle: arccos written via arctan
                            // This ratio is cos(var1) from the cosine rule, the dividing by
                            // −2·var5·var6 flipping the signs. A 3-4-5 triangle with var4 = 5,
                            // var5 = 3 and var6 = 4 gives 0/−24, so the angle comes out as π/2.
                            dblFirst = (Math.pow(var4, 2) - Math.pow(var5, 2) - Math.pow(var6, 2)) / (var5 * -2 * var6);
                            dblSecond = -dblFirst;
                            // dblFirst * dblSecond + 1 is 1 − x², so this is atan(−x/√(1 − x²)).
                            // At x = ±1 the root is zero and the division gives ∓Infinity. atan
                            // maps that to ∓π/2, so a degenerate triangle still returns 0 or π
                            // instead of failing. Beyond ±1 the root is NaN and so is the result.
                            dblThird = Math.atan(dblSecond / Math.sqrt(dblFirst * dblSecond + 1));
                            // atan(1)·2 is π/2. Since arccos x = π/2 − arcsin x and the atan term
                            // equals −arcsin x, the sum is arccos x, in the range 0 to π.
                            return String.valueOf(dblThird + Math.atan(1) * 2);

                        case 1:
                            // The same steps for var2, using cos(var2) = (var4² + var6² −
                            // var5²)/(2·var4·var6).
                            dblFirst = (-Math.pow(var4, 2) + Math.pow(var5, 2) - Math.pow(var6, 2)) / (var4 * -2 * var6);
                            dblSecond = -dblFirst;
                            dblThird = Math.atan(dblSecond / Math.sqrt(dblFirst * dblSecond + 1));
                            return String.valueOf(dblThird + Math.atan(1) * 2);

                        case 2:
                            // The same steps for var3, using cos(var3) = (var4² + var5² −
                            // var6²)/(2·var4·var5).
                            dblFirst = (-Math.pow(var4, 2) - Math.pow(var5, 2) + Math.pow(var6, 2)) / (var5 * -2 * var4);
                            dblSecond = -dblFirst;
                            dblThird = Math.atan(dblSecond / Math.sqrt(dblFirst * dblSecond + 1));
                            return String.valueOf(dblThird + Math.atan(1) * 2);

                        case 3://side: direct form or positive root of the quadratic
                            // Side var4 from var5, var6 and the non-included angle var3. The
                            // cosine rule becomes var4² − 2·var5·cos(var3)·var4 + (var5² − var6²)
                            // = 0, with dblFirst the linear and dblSecond the constant
                            // coefficient. For example var5 = 4, var6 = 3 and cos(var3) = 0.8 give
                            // a discriminant of 40.96 − 28 = 12.96.
                            if (var5 > 0 && var6 > 0 && var3 > 0) {
                                dblFirst = var5 * -2 * Math.cos(var3);
                                dblSecond = Math.pow(var5, 2) - Math.pow(var6, 2);
                                dblThird = Math.sqrt(Math.pow(dblFirst, 2) - dblSecond * 4);
                                // Takes the + root of the quadratic: (6.4 + 3.6)/2 = 5 in the
                                // example. A negative discriminant gives NaN.
                                return String.valueOf((-dblFirst + dblThird) / 2);
                            } else if (var5 > 0 && var6 > 0 && var2 > 0) {
                                dblFirst = var6 * -2 * Math.cos(var2);
                                dblSecond = Math.pow(var6, 2) - Math.pow(var5, 2);
                                dblThird = Math.sqrt(Math.pow(dblFirst, 2) - dblSecond * 4);
                                return String.valueOf((-dblFirst + dblThird) / 2);
                            } else if (var5 > 0 && var6 > 0 && var1 > 0) {
                                // With the included angle var1 known, the cosine rule gives var4
                                // directly. For example var5 = 4, var6 = 3 and var1 = π/2 give √25
                                // = 5.
                                return String.valueOf(Math.sqrt(Math.pow(var5, 2) + Math.pow(var6, 2) - var5 * 2 * var6 * Math.cos(var1)));
                            }
                            return error;

                        case 4:
                            // Side var5 by the same quadratic, when the non-included angle var3 is
                            // known.
                            if (var4 > 0 && var6 > 0 && var3 > 0) {
                                dblFirst = var4 * -2 * Math.cos(var3);
                                dblSecond = Math.pow(var4, 2) - Math.pow(var6, 2);
                                dblThird = Math.sqrt(Math.pow(dblFirst, 2) - dblSecond * 4);
                                return String.valueOf((-dblFirst + dblThird) / 2);
                            } else if (var4 > 0 && var6 > 0 && var2 > 0) {
                                // The included angle var2 allows the direct cosine rule; the
                                // branch after it handles var1 with the quadratic.
                                return String.valueOf(Math.sqrt(Math.pow(var4, 2) + Math.pow(var6, 2) - var4 * 2 * var6 * Math.cos(var2)));
                            } else if (var4 > 0 && var6 > 0 && var1 > 0) {
                                dblFirst = var6 * -2 * Math.cos(var1);
                                dblSecond = Math.pow(var6, 2) - Math.pow(var4, 2);
                                dblThird = Math.sqrt(Math.pow(dblFirst, 2) - dblSecond * 4);
                                return String.valueOf((-dblFirst + dblThird) / 2);
                            }
                            return error;

                        case 5:
                            // Side var6: var2 and var1 use the quadratic, and the included angle
                            // var3 uses the direct form.
                            if (var5 > 0 && var4 > 0 && var2 > 0) {
                                dblFirst = var4 * -2 * Math.cos(var2);
                                dblSecond = Math.pow(var4, 2) - Math.pow(var5, 2);
                                dblThird = Math.sqrt(Math.pow(dblFirst, 2) - dblSecond * 4);
                                return String.valueOf((-dblFirst + dblThird) / 2);
                            } else if (var5 > 0 && var4 > 0 && var3 > 0) {
                                return String.valueOf(Math.sqrt(Math.pow(var4, 2) + Math.pow(var5, 2) - var5 * 2 * var4 * Math.cos(var3)));
                            } else if (var4 > 0 && var5 > 0 && var1 > 0) {
                                dblFirst = var5 * -2 * Math.cos(var1);
                                dblSecond = Math.pow(var5, 2) - Math.pow(var4, 2);
                                dblThird = Math.sqrt(Math.pow(dblFirst, 2) - dblSecond * 4);
                                return String.valueOf((-dblFirst + dblThird) / 2);
                            }
                            return error;

                        default:
                            return output;
                    }

                case 2050://Area of Triangle
                    // Half of var1·var2. Unlike other branches, the number is returned with a
                    // label prefix and a "|" separator.
                    return "Area Triangle(m\u00B2)= |" + String.valueOf(var1 * .5 * var2);
                case 2051://Area of Triangle
                    // Half of var1·var2·sin(var3), with the angle in radians.
                    return "Area Triangle(m\u00B2)= |" + String.valueOf(var1 * .5 * var2 * (Math.sin(var3)));

                default:
                    return output;
            }

        } catch (Exception e) {
            // Replaces any exception from the switch with this fixed text instead of passing it
            // on.
            return "Error! check data, try again";

        }
    }

}
