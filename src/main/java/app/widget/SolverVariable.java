package app.widget;

import java.util.ArrayList;

/** A variable of the linear system, with the rows its terms stand in. */
public final class SolverVariable {
    public final String name;
    // b is the id, also the index into LinearRow.findPivotCandidate's boolean array
    public final int b;
    // c is the index of the row that defines this variable, -1 when none does
    public int c = -1;
    // e is the value once f marks it final
    public float e;
    public boolean f;
    // l is the type; a pivot may be picked only from types 3 and 4
    public final int l;
    public final ArrayList<LinearRow> rows = new ArrayList<>();

    public SolverVariable(int i, String str, int i2) {
        this.b = i;
        this.name = str;
        this.l = i2;
    }

    public void b(LinearRow linearRow) {
        this.rows.remove(linearRow);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
