package app.widget;

import java.util.ArrayList;

/** A row's terms in order: a variable and its coefficient each, none with a coefficient of 0. */
public final class ArrayRowVariables {
    public final LinearRow row;
    public final ArrayList<SolverVariable> variables = new ArrayList<>();
    public final ArrayList<Float> values = new ArrayList<>();

    // The AuthScreen is handed on by LinearRow; the arithmetic needs nothing from it
    public ArrayRowVariables(LinearRow linearRow, AuthScreen authScreen) {
        this.row = linearRow;
    }

    // Sets a coefficient; 0 removes the term
    public void j(SolverVariable solverVariable, float f) {
        int i = this.variables.indexOf(solverVariable);
        if (f == 0.0f) {
            k(solverVariable, true);
        } else if (i >= 0) {
            this.values.set(i, f);
        } else {
            this.variables.add(solverVariable);
            this.values.add(f);
            solverVariable.rows.add(this.row);
        }
    }

    public int f() {
        return this.variables.size();
    }

    public SolverVariable g(int i) {
        return this.variables.get(i);
    }

    public float h(int i) {
        return this.values.get(i);
    }

    public float e(SolverVariable solverVariable) {
        int i = this.variables.indexOf(solverVariable);
        return i < 0 ? 0.0f : this.values.get(i);
    }

    // Removes the term and returns its coefficient; with z the variable forgets this row too
    public float k(SolverVariable solverVariable, boolean z) {
        int i = this.variables.indexOf(solverVariable);
        if (i < 0) {
            return 0.0f;
        }
        this.variables.remove(i);
        if (z) {
            solverVariable.b(this.row);
        }
        return this.values.remove(i);
    }

    public void d(float f) {
        for (int i = 0; i < this.values.size(); i++) {
            this.values.set(i, this.values.get(i) / f);
        }
    }

    // Replaces linearRow's pivot by its terms times the pivot's coefficient, which is returned
    public float l(LinearRow linearRow, boolean z) {
        float k = k(linearRow.pivot, z);
        ArrayRowVariables arrayRowVariables = linearRow.variables;
        for (int i = 0; i < arrayRowVariables.f(); i++) {
            SolverVariable g = arrayRowVariables.g(i);
            j(g, e(g) + (arrayRowVariables.h(i) * k));
        }
        return k;
    }
}
