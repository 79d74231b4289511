package com.telmerex.www.engineeringchemical;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Formulas behind the quick calculations page. compute takes the code QuickCalcFragment maps from
 * the chosen name and the values of the fields ed_0 to ed_5 in order, and returns the result lines
 * the page shows as they are, so the numbers are formatted here. A result that is not a finite
 * number gives one line starting with "Error!". Formulas EquationSolver already holds are taken
 * from it. For the gas laws the one field holding 0 is the unknown.
 */
public class Calculator {

    /** Avogadro constant, 1/mol. */
    private static final double AVOGADRO = 6.02214076e23;
    /** Molar volume of an ideal gas at STP (273.15 K, 1 atm), mL/mol. */
    private static final double MOLAR_VOLUME = 22414;

    private EquationSolver solver = new EquationSolver();

    public Calculator()
    {
    }

    /**
     * Result lines of one calculation. An unknown code gives an empty list.
     */
    public ArrayList<String> compute(int calType, double value1, double value2, double value3, double value4, double value5, double value6)
    {
        ArrayList<String> lines = new ArrayList<>();
        try {
            switch (calType) {
                case 0: // dilution: C1·V1 = C2·V2, solved for V2
                {
                    double v2 = chem(67, value1, value2, value3);
                    lines.add(line("Final volume V2", v2, ""));
                    lines.add(line("Diluent to add (V2 - V1)", v2 - value2, ""));
                    break;
                }
                case 1: // Arrhenius: k = A·exp(-Ea/(R·T))
                {
                    double exponent = finite(-value2 / (value3 * value4));
                    lines.add(line("Rate constant k", value1 * Math.exp(exponent), ""));
                    break;
                }
                case 2: // atomic mass = equivalent mass × valency
                {
                    lines.add(line("Atomic mass", chem(63, value1, value2, 0), "g/mol"));
                    break;
                }
                case 3: // Avogadro's law: V1/n1 = V2/n2
                {
                    lines.add(solveForZero(67, new String[]{"V1", "n1", "V2", "n2"},
                            new double[]{value1, value2, value3, value4}, new int[]{2, 0, 3, 1}));
                    break;
                }
                case 4: // Beer-Lambert: A = ε·l·c
                {
                    double absorbance = chem(86, value1, value2, value3);
                    lines.add(line("Absorbance A", absorbance, ""));
                    lines.add(line("Transmittance", 100 * Math.pow(10, -absorbance), "%"));
                    break;
                }
                case 5: // buffer capacity: β = n/(V·|ΔpH|)
                {
                    lines.add(line("Buffer capacity β", chem(74, value1, value2, Math.abs(value3)), "mol/(L·pH)"));
                    break;
                }
                case 6: // Boyle: P1·V1 = P2·V2
                {
                    lines.add(solveForZero(67, new String[]{"P1", "V1", "P2", "V2"},
                            new double[]{value1, value2, value3, value4}, new int[]{3, 0, 1, 2}));
                    break;
                }
                case 7: // gram molecular volume: M = density at STP × 22.414 L/mol
                {
                    double molarMass = chem(63, value1, MOLAR_VOLUME / 1000, 0);
                    lines.add(line("Molar mass M", molarMass, "g/mol"));
                    lines.add(line("Vapour density (M/2)", halfOf(molarMass), ""));
                    break;
                }
                case 8: // Victor Meyer: vapour volume at STP, M = m·22414/V(STP), VD = M/2
                {
                    double volumeStp = finite(value2 * 273.15 / value3);
                    double molarMass = finite(value1 * MOLAR_VOLUME / volumeStp);
                    lines.add(line("Vapour density", halfOf(molarMass), ""));
                    lines.add(line("Molar mass M", molarMass, "g/mol"));
                    break;
                }
                case 9: // Charles: V1/T1 = V2/T2
                {
                    lines.add(solveForZero(67, new String[]{"V1", "T1", "V2", "T2"},
                            new double[]{value1, value2, value3, value4}, new int[]{2, 0, 3, 1}));
                    break;
                }
                case 10: // combined gas law: P1·V1/T1 = P2·V2/T2, as P1·V1·T2 = P2·V2·T1
                {
                    String[] names = {"P1", "V1", "T1", "P2", "V2", "T2"};
                    double[] values = {value1, value2, value3, value4, value5, value6};
                    int unknown = zeroField(values);
                    if (unknown < 0) {
                        lines.add("Error! Enter 0 in the one field to solve for");
                        break;
                    }
                    // The unknown is the product of the other side over the rest of its own side.
                    int[][] sides = {{0, 1, 5}, {3, 4, 2}};
                    int own = (unknown == 0 || unknown == 1 || unknown == 5) ? 0 : 1;
                    double result = 1;
                    for (int i = 0; i < 3; i++) {
                        result *= values[sides[1 - own][i]];
                        if (sides[own][i] != unknown) {
                            result /= values[sides[own][i]];
                        }
                    }
                    lines.add(line(names[unknown], result, ""));
                    break;
                }
                case 11: // atoms and moles through the Avogadro constant
                {
                    lines.add(line("Atoms from moles", chem(63, value1, AVOGADRO, 0), ""));
                    lines.add(line("Moles from atoms", chem(56, value2, AVOGADRO, 0), "mol"));
                    break;
                }
                case 13: // liquid density: (filled mass - empty mass)/volume
                {
                    double density = chem(56, value2 - value1, value3, 0);
                    lines.add(line("Density", density, "g/mL"));
                    lines.add(line("Density", density * 1000, "kg/m3"));
                    break;
                }
                case 14: // dilution factor: DF = Vf/Vi, Cf = Ci/DF
                {
                    double factor = chem(56, value2, value1, 0);
                    lines.add(line("Dilution factor", factor, ""));
                    lines.add(line("Final concentration", chem(56, value3, factor, 0), ""));
                    lines.add(line("Diluent volume (Vf - Vi)", value2 - value1, ""));
                    break;
                }
                case 15: // dilution solution: stock volume V1 = C2·V2/C1
                {
                    double stock = chem(67, value2, value3, value1);
                    lines.add(line("Stock volume V1", stock, ""));
                    lines.add(line("Solvent to add (V2 - V1)", value3 - stock, ""));
                    break;
                }
                case 16: // concentration ratio: (n1/V1)/(n2/V2)
                {
                    lines.add(line("C1", chem(56, value1, value2, 0), ""));
                    lines.add(line("C2", chem(56, value3, value4, 0), ""));
                    lines.add(line("C1/C2", number(solver.solveRatioEquation(2048, value1, value2, value3, value4, 0, 0, 0, 4)), ""));
                    break;
                }
                case 17: // equivalent weight by hydrogen displacement: E = m·11207/V(H2 at STP)
                {
                    double volumeStp = finite(value2 * (value4 / 760) * (273.15 / value3));
                    lines.add(line("H2 volume at STP", volumeStp, "mL"));
                    lines.add(line("Equivalent weight", value1 * (MOLAR_VOLUME / 2) / volumeStp, "g/equiv"));
                    break;
                }
                case 18: // enthalpy: ΔH = ΔU + Δn(gas)·R·T
                {
                    lines.add(line("Enthalpy change ΔH", number(solver.solveTransportEquation(288, 0, value1, value2, value3, value4, 0, 0, 0)), ""));
                    break;
                }
                case 19: // equivalent mass of an acid = molar mass/basicity
                {
                    lines.add(line("Equivalent mass", chem(56, value1, value2, 0), "g/equiv"));
                    break;
                }
                case 20: // Henderson-Hasselbalch: pH = pKa + log10([A-]/[HA])
                {
                    lines.add(line("pH", value1 + Math.log10(value2 / value3), ""));
                    break;
                }
                case 21: // ideal gas: P·V = n·R·T, as P = n·R·T/V
                {
                    lines.add(solveForZero(91, new String[]{"P", "V", "n", "R", "T"},
                            new double[]{value1, value2, value3, value4, value5}, new int[]{0, 2, 3, 4, 1}));
                    break;
                }
                case 22: // percentage by mass of a component in the total
                {
                    lines.add(line("Mass percent", 100 * chem(56, value1, value2, 0), "%"));
                    break;
                }
                case 23: // percentage by mass of a solute in solute plus solvent
                {
                    lines.add(line("Mass percent of solute", 100 * chem(56, value1, value1 + value2, 0), "%"));
                    break;
                }
                case 24: // calorimetry: q = m·c·ΔT
                {
                    lines.add(line("Heat q", chem(86, value1, value2, value3), "J"));
                    break;
                }
                case 25: // ppm (mg/L) to molarity: ppm/(1000·molar mass)
                {
                    lines.add(line("Molarity", chem(74, value1, value2, 1000), "mol/L"));
                    lines.add(line("Millimolar", chem(56, value1, value2, 0), "mmol/L"));
                    break;
                }
                case 26: // liquids, Weber: k = 3.56e-5·Cp·(ρ^4/M)^(1/3)
                {
                    lines.add(line("Thermal conductivity k", 3.56e-5 * value1 * Math.cbrt(Math.pow(value2, 4) / value3), "W/(m·K)"));
                    break;
                }
                case 27: // gases, Eucken: k = μ·(Cp + 10.4/M)
                {
                    lines.add(line("Thermal conductivity k", value1 * (value2 + 10.4 / value3), "W/(m·K)"));
                    break;
                }
                default:
                    break;
            }
        } catch (ArithmeticException ex) {
            lines.clear();
            lines.add("Error! Division by zero or a value out of range - check the data");
        }
        return lines;
    }

    /**
     * Solves a law of EquationSolver.solveChemicalEquation for the one field that holds 0. order[k]
     * is the field that goes into the solver's var(k+1), so the unknown's place is the option.
     */
    private String solveForZero(int equation, String[] names, double[] fields, int[] order)
    {
        int unknown = zeroField(fields);
        if (unknown < 0) {
            return "Error! Enter 0 in the one field to solve for";
        }
        double[] vars = new double[5];
        int option = 0;
        for (int k = 0; k < order.length; k++) {
            vars[k] = fields[order[k]];
            if (order[k] == unknown) {
                option = k;
            }
        }
        return line(names[unknown], number(solver.solveChemicalEquation(equation, vars[0], vars[1], vars[2], vars[3], vars[4], 0, 0, option)), "");
    }

    /** The index of the only field equal to 0, or -1 when none or more than one is. */
    private int zeroField(double[] fields)
    {
        int unknown = -1;
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] == 0) {
                if (unknown >= 0) {
                    return -1;
                }
                unknown = i;
            }
        }
        return unknown;
    }

    /** var1 of EquationSolver's chemical equation from var2 to var4 (option 0). */
    private double chem(int equation, double var2, double var3, double var4)
    {
        return number(solver.solveChemicalEquation(equation, 0, var2, var3, var4, 0, 0, 0, 0));
    }

    /** Vapour density M/2, EquationSolver's transport equation 353. */
    private double halfOf(double molarMass)
    {
        return number(solver.solveTransportEquation(353, 0, molarMass, 0, 0, 0, 0, 0, 0));
    }

    /** EquationSolver's text as a number; text that is no number counts as out of range. */
    private double number(String text)
    {
        try {
            return finite(Double.parseDouble(text));
        } catch (NumberFormatException ex) {
            throw new ArithmeticException(text);
        }
    }

    private double finite(double value)
    {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new ArithmeticException();
        }
        return value;
    }

    /**
     * One result line, "name = value unit". Values that show from 0.1000 to below 1e6 get four decimals,
     * others scientific notation.
     */
    private String line(String name, double value, String unit)
    {
        double size = Math.abs(finite(value));
        String text = String.format(Locale.US, "%.4f", value);
        if (size != 0 && (Math.abs(Double.parseDouble(text)) < 0.1 || size >= 1e6)) {
            text = String.format(Locale.US, "%.4E", value);
        }
        return (name + " = " + text + " " + unit).trim();
    }
}
