package app.widget;

import java.util.ArrayList;

/**
 * A row reads as pivot = constant followed by its terms, as rendered by toString.
 */
public class LinearRow {
    public SolverVariable pivot = null;
    public float constant = 0.0f;
    public final ArrayList pending = new ArrayList();
    public boolean resolved = false;
    public final ArrayRowVariables variables;

    public LinearRow(AuthScreen authScreen) {
        this.variables = new ArrayRowVariables(this, authScreen);
    }

    public final void addErrorTerms(LinearSystem linearSystem, int i) {
        SolverVariable j = linearSystem.j(i);
        ArrayRowVariables arrayRowVariables = this.variables;
        arrayRowVariables.j(j, 1.0f);
        arrayRowVariables.j(linearSystem.j(i), -1.0f);
    }

    public final void defineSumRow(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        // A negative i is made positive and every coefficient flipped, so constant is never
        // negative. For example, i = -5 gives constant 5 with signs +1, -1, -1. An i of 0 leaves
        // constant as it was.
        int negated = 0;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                negated = 1;
            }
            this.constant = i;
        }
        ArrayRowVariables arrayRowVariables = this.variables;
        if (negated == 0) {
            arrayRowVariables.j(solverVariable, -1.0f);
            arrayRowVariables.j(solverVariable2, 1.0f);
            arrayRowVariables.j(solverVariable3, 1.0f);
        } else {
            arrayRowVariables.j(solverVariable, 1.0f);
            arrayRowVariables.j(solverVariable2, -1.0f);
            arrayRowVariables.j(solverVariable3, -1.0f);
        }
    }

    public final void defineDifferenceRow(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int i) {
        // Same sign rule as defineSumRow, with the third variable entering at -1. For example, i =
        // -4 gives constant 4 with signs +1, -1, +1.
        int negated = 0;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                negated = 1;
            }
            this.constant = i;
        }
        ArrayRowVariables arrayRowVariables = this.variables;
        if (negated == 0) {
            arrayRowVariables.j(solverVariable, -1.0f);
            arrayRowVariables.j(solverVariable2, 1.0f);
            arrayRowVariables.j(solverVariable3, -1.0f);
        } else {
            arrayRowVariables.j(solverVariable, 1.0f);
            arrayRowVariables.j(solverVariable2, -1.0f);
            arrayRowVariables.j(solverVariable3, 1.0f);
        }
    }

    public SolverVariable pickPivotCandidate(boolean[] zArr) {
        return findPivotCandidate(zArr, null);
    }

    public boolean isEmpty() {
        return this.pivot == null && this.constant == 0.0f && this.variables.f() == 0;
    }

    // Picks the variable of type 3 or 4 with the most negative coefficient
    public final SolverVariable findPivotCandidate(boolean[] zArr, SolverVariable solverVariable) {
        ArrayRowVariables arrayRowVariables = this.variables;
        int f = arrayRowVariables.f();
        SolverVariable solverVariable2 = null;
        float f2 = 0.0f;
        // The result is null when no allowed coefficient is negative. Ties keep the first found,
        // because only a strictly smaller value replaces it. A null zArr disables that filter; the
        // passed variable is always excluded.
        for (int i = 0; i < f; i++) {
            float h = arrayRowVariables.h(i);
            if (h < 0.0f) {
                SolverVariable g = arrayRowVariables.g(i);
                if ((zArr == null || !zArr[g.b]) && g != solverVariable) {
                    int i2 = g.l;
                    if (i2 == 3 || i2 == 4) {
                        if (h < f2) {
                            f2 = h;
                            solverVariable2 = g;
                        }
                    }
                }
            }
        }
        return solverVariable2;
    }

    public final void setPivot(SolverVariable solverVariable) {
        SolverVariable solverVariable2 = this.pivot;
        ArrayRowVariables arrayRowVariables = this.variables;
        // An existing pivot goes back into the row at -1 and its c is reset to -1 before the new
        // one is set.
        if (solverVariable2 != null) {
            arrayRowVariables.j(solverVariable2, -1.0f);
            this.pivot.c = -1;
            this.pivot = null;
        }
        float k = arrayRowVariables.k(solverVariable, true) * (-1.0f);
        this.pivot = solverVariable;
        // Unless k is already 1, constant is divided by k, for example k = 2 turns 6 into 3. Float
        // division by a k of 0 does not throw; it yields an infinite or NaN constant.
        if (k == 1.0f) {
            return;
        }
        this.constant /= k;
        arrayRowVariables.d(k);
    }

    public final void substituteVariable(LinearSystem linearSystem, SolverVariable solverVariable, boolean z) {
        // Only variables with f set are folded in. Their e value times the factor returned for
        // them moves into the constant, so factor 2, value 3 and constant 1 give 7.
        if (solverVariable != null && solverVariable.f) {
            ArrayRowVariables arrayRowVariables = this.variables;
            float e = arrayRowVariables.e(solverVariable);
            this.constant = (solverVariable.e * e) + this.constant;
            arrayRowVariables.k(solverVariable, z);
            if (z) {
                solverVariable.b(this);
            }
            if (arrayRowVariables.f() == 0) {
                this.resolved = true;
                linearSystem.b = true;
            }
        }
    }

    public void substituteRow(LinearSystem linearSystem, LinearRow linearRow, boolean z) {
        ArrayRowVariables arrayRowVariables = this.variables;
        float l = arrayRowVariables.l(linearRow, z);
        this.constant = (linearRow.constant * l) + this.constant;
        if (z) {
            linearRow.pivot.b(this);
        }
        // Unlike substituteVariable, this marks the row resolved only when it has a pivot.
        if (this.pivot != null && arrayRowVariables.f() == 0) {
            this.resolved = true;
            linearSystem.b = true;
        }
    }

    @Override
    public String toString() {
        // Signs are pulled out of coefficients, a coefficient of 1 drops its number, and a null
        // pivot prints as 0. For example: "x = 2.0 + y - 3.0 z". With no constant and no terms,
        // the text ends in "0.0".
        String concat;
        SolverVariable solverVariable = this.pivot;
        if (solverVariable == null) {
            concat = "0";
        } else {
            concat = "" + solverVariable;
        }
        String concat2 = StringUtils.g(concat, " = ");
        float f = this.constant;
        boolean z = false;
        if (f != 0.0f) {
            concat2 = concat2 + this.constant;
            z = true;
        }
        ArrayRowVariables arrayRowVariables = this.variables;
        int f2 = arrayRowVariables.f();
        for (int i = 0; i < f2; i++) {
            SolverVariable g = arrayRowVariables.g(i);
            if (g != null) {
                float h = arrayRowVariables.h(i);
                if (h != 0.0f) {
                    String solverVariable2 = g.toString();
                    if (!z) {
                        if (h < 0.0f) {
                            concat2 = StringUtils.g(concat2, "- ");
                            h *= -1.0f;
                        }
                    } else if (h > 0.0f) {
                        concat2 = StringUtils.g(concat2, " + ");
                    } else {
                        concat2 = StringUtils.g(concat2, " - ");
                        h *= -1.0f;
                    }
                    if (h == 1.0f) {
                        concat2 = StringUtils.g(concat2, solverVariable2);
                    } else {
                        concat2 = concat2 + h + " " + solverVariable2;
                    }
                    z = true;
                }
            }
        }
        if (!z) {
            return StringUtils.g(concat2, "0.0");
        }
        return concat2;
    }
}
