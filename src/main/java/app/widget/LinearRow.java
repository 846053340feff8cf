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

    public final void addErrorTerms(LinearSystem linearSystem, int strength) {
        SolverVariable error = linearSystem.createErrorVariable(strength);
        ArrayRowVariables arrayRowVariables = this.variables;
        arrayRowVariables.put(error, 1.0f);
        arrayRowVariables.put(linearSystem.createErrorVariable(strength), -1.0f);
    }

    public final void defineSumRow(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int amount) {
        // A negative amount is made positive and every coefficient flipped, so constant is never
        // negative. For example, amount = -5 gives constant 5 with signs +1, -1, -1. An amount of
        // 0 leaves constant as it was.
        int negated = 0;
        if (amount != 0) {
            if (amount < 0) {
                amount *= -1;
                negated = 1;
            }
            this.constant = amount;
        }
        ArrayRowVariables arrayRowVariables = this.variables;
        if (negated == 0) {
            arrayRowVariables.put(solverVariable, -1.0f);
            arrayRowVariables.put(solverVariable2, 1.0f);
            arrayRowVariables.put(solverVariable3, 1.0f);
        } else {
            arrayRowVariables.put(solverVariable, 1.0f);
            arrayRowVariables.put(solverVariable2, -1.0f);
            arrayRowVariables.put(solverVariable3, -1.0f);
        }
    }

    public final void defineDifferenceRow(SolverVariable solverVariable, SolverVariable solverVariable2, SolverVariable solverVariable3, int amount) {
        // Same sign rule as defineSumRow, with the third variable entering at -1. For example,
        // amount = -4 gives constant 4 with signs +1, -1, +1.
        int negated = 0;
        if (amount != 0) {
            if (amount < 0) {
                amount *= -1;
                negated = 1;
            }
            this.constant = amount;
        }
        ArrayRowVariables arrayRowVariables = this.variables;
        if (negated == 0) {
            arrayRowVariables.put(solverVariable, -1.0f);
            arrayRowVariables.put(solverVariable2, 1.0f);
            arrayRowVariables.put(solverVariable3, -1.0f);
        } else {
            arrayRowVariables.put(solverVariable, 1.0f);
            arrayRowVariables.put(solverVariable2, -1.0f);
            arrayRowVariables.put(solverVariable3, 1.0f);
        }
    }

    public SolverVariable pickPivotCandidate(boolean[] excluded) {
        return findPivotCandidate(excluded, null);
    }

    public boolean isEmpty() {
        return this.pivot == null && this.constant == 0.0f && this.variables.getCurrentSize() == 0;
    }

    // Picks the variable of type 3 or 4 with the most negative coefficient
    public final SolverVariable findPivotCandidate(boolean[] excluded, SolverVariable solverVariable) {
        ArrayRowVariables arrayRowVariables = this.variables;
        int count = arrayRowVariables.getCurrentSize();
        SolverVariable candidate = null;
        float min = 0.0f;
        // The result is null when no allowed coefficient is negative. Ties keep the first found,
        // because only a strictly smaller value replaces it. A null excluded disables that filter;
        // the passed variable is always excluded.
        for (int i = 0; i < count; i++) {
            float value = arrayRowVariables.getVariableValue(i);
            if (value < 0.0f) {
                SolverVariable variable = arrayRowVariables.getVariable(i);
                if ((excluded == null || !excluded[variable.id]) && variable != solverVariable) {
                    int type = variable.type;
                    if (type == 3 || type == 4) {
                        if (value < min) {
                            min = value;
                            candidate = variable;
                        }
                    }
                }
            }
        }
        return candidate;
    }

    public final void setPivot(SolverVariable solverVariable) {
        SolverVariable previous = this.pivot;
        ArrayRowVariables arrayRowVariables = this.variables;
        // An existing pivot goes back into the row at -1 and its definitionId is reset to -1 before
        // the new one is set.
        if (previous != null) {
            arrayRowVariables.put(previous, -1.0f);
            this.pivot.definitionId = -1;
            this.pivot = null;
        }
        float amount = arrayRowVariables.remove(solverVariable, true) * (-1.0f);
        this.pivot = solverVariable;
        // Unless amount is already 1, constant is divided by amount, for example amount = 2 turns 6
        // into 3. Float division by an amount of 0 does not throw; it yields an infinite or NaN
        // constant.
        if (amount == 1.0f) {
            return;
        }
        this.constant /= amount;
        arrayRowVariables.divideByAmount(amount);
    }

    public final void substituteVariable(LinearSystem linearSystem, SolverVariable solverVariable, boolean forget) {
        // Only variables that are final are folded in. Their value times the factor returned for
        // them moves into the constant, so factor 2, value 3 and constant 1 give 7.
        if (solverVariable != null && solverVariable.isFinalValue) {
            ArrayRowVariables arrayRowVariables = this.variables;
            float factor = arrayRowVariables.get(solverVariable);
            this.constant = (solverVariable.computedValue * factor) + this.constant;
            arrayRowVariables.remove(solverVariable, forget);
            if (forget) {
                solverVariable.removeFromRow(this);
            }
            if (arrayRowVariables.getCurrentSize() == 0) {
                this.resolved = true;
                linearSystem.hasEmptyRow = true;
            }
        }
    }

    public void substituteRow(LinearSystem linearSystem, LinearRow linearRow, boolean forget) {
        ArrayRowVariables arrayRowVariables = this.variables;
        float factor = arrayRowVariables.substitute(linearRow, forget);
        this.constant = (linearRow.constant * factor) + this.constant;
        if (forget) {
            linearRow.pivot.removeFromRow(this);
        }
        // Unlike substituteVariable, this marks the row resolved only when it has a pivot.
        if (this.pivot != null && arrayRowVariables.getCurrentSize() == 0) {
            this.resolved = true;
            linearSystem.hasEmptyRow = true;
        }
    }

    @Override
    public String toString() {
        // Signs are pulled out of coefficients, a coefficient of 1 drops its number, and a null
        // pivot prints as 0. For example: "x = 2.0 + y - 3.0 z". With no constant and no terms,
        // the text ends in "0.0".
        String pivotName;
        SolverVariable solverVariable = this.pivot;
        if (solverVariable == null) {
            pivotName = "0";
        } else {
            pivotName = "" + solverVariable;
        }
        String text = pivotName.concat(" = ");
        boolean written = false;
        if (this.constant != 0.0f) {
            text = text + this.constant;
            written = true;
        }
        ArrayRowVariables arrayRowVariables = this.variables;
        int count = arrayRowVariables.getCurrentSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = arrayRowVariables.getVariable(i);
            if (variable != null) {
                float value = arrayRowVariables.getVariableValue(i);
                if (value != 0.0f) {
                    String name = variable.toString();
                    if (!written) {
                        if (value < 0.0f) {
                            text = text.concat("- ");
                            value *= -1.0f;
                        }
                    } else if (value > 0.0f) {
                        text = text.concat(" + ");
                    } else {
                        text = text.concat(" - ");
                        value *= -1.0f;
                    }
                    if (value == 1.0f) {
                        text = text.concat(name);
                    } else {
                        text = text + value + " " + name;
                    }
                    written = true;
                }
            }
        }
        if (!written) {
            return text.concat("0.0");
        }
        return text;
    }
}
