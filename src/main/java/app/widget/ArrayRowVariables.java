/*
 * Keeps one row's terms in two parallel lists, variables and values. Adding a term also registers
 * the row in that variable's rows list, and removing a term with forget set takes the row out
 * again. Terms are found by indexOf, so each put, get and remove is linear in the row's size.
 */
package app.widget;

import java.util.ArrayList;

/** A row's terms in order: a variable and its coefficient each, none with a coefficient of 0. */
public final class ArrayRowVariables {
    public final LinearRow row;
    public final ArrayList<SolverVariable> variables = new ArrayList<>();
    /**
     * Every method here changes both lists at the same index, so values.get(i) is the coefficient
     * of variables.get(i).
     */
    public final ArrayList<Float> values = new ArrayList<>();

    // The AuthScreen is handed on by LinearRow; the arithmetic needs nothing from it
    public ArrayRowVariables(LinearRow linearRow, AuthScreen authScreen) {
        this.row = linearRow;
    }

    // Sets a coefficient; 0 removes the term
    public void put(SolverVariable variable, float value) {
        int index = this.variables.indexOf(variable);
        if (value == 0.0f) {
            remove(variable, true);
        } else if (index >= 0) {
            this.values.set(index, value);
        } else {
            this.variables.add(variable);
            this.values.add(value);
            // Only a new term registers the row with its variable. An update at an existing index
            // leaves rows as it is, so no row is listed twice.
            variable.rows.add(this.row);
        }
    }

    public int getCurrentSize() {
        return this.variables.size();
    }

    public SolverVariable getVariable(int index) {
        return this.variables.get(index);
    }

    public float getVariableValue(int index) {
        return this.values.get(index);
    }

    public float get(SolverVariable variable) {
        int index = this.variables.indexOf(variable);
        return index < 0 ? 0.0f : this.values.get(index);
    }

    // Removes the term and returns its coefficient; with forget the variable forgets this row too
    public float remove(SolverVariable variable, boolean forget) {
        int index = this.variables.indexOf(variable);
        if (index < 0) {
            return 0.0f;
        }
        this.variables.remove(index);
        if (forget) {
            variable.removeFromRow(this.row);
        }
        // The variable goes first and then the value at the same index, so the two lists stay
        // aligned. The removed Float is unboxed on return.
        return this.values.remove(index);
    }

    /**
     * Divides each coefficient in place. Float division does not throw, so an amount of 0 would
     * leave infinite or NaN coefficients.
     */
    public void divideByAmount(float amount) {
        for (int i = 0; i < this.values.size(); i++) {
            this.values.set(i, this.values.get(i) / amount);
        }
    }

    // Replaces definition's pivot by its terms times the pivot's coefficient, which is returned
    public float substitute(LinearRow definition, boolean forget) {
        // Example: this row has pivot p at 2 and x at 1, and the definition's terms are x 3 and y
        // -1. Then x becomes 1 + 3 * 2 = 7, y becomes 0 + (-1) * 2 = -2, and 2 is returned. Any
        // sum of 0 is dropped by put.
        float coefficient = remove(definition.pivot, forget);
        ArrayRowVariables terms = definition.variables;
        for (int i = 0; i < terms.getCurrentSize(); i++) {
            SolverVariable variable = terms.getVariable(i);
            put(variable, get(variable) + (terms.getVariableValue(i) * coefficient));
        }
        return coefficient;
    }
}
