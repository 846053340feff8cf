/*
 * Carries a variable's id, name, solved value and finality, and lists the rows holding a term for
 * it. ArrayRowVariables.put adds to that list and remove with forget takes away.
 */
package app.widget;

import java.util.ArrayList;

/** A variable of the linear system, with the rows its terms stand in. */
public final class SolverVariable {
    public final String name;
    // Also the index into LinearRow.findPivotCandidate's boolean array
    public final int id;
    // The index of the row that defines this variable, -1 when none does
    public int definitionId = -1;
    public float computedValue;
    public boolean isFinalValue;
    // A pivot may be picked only from types 3 and 4
    public final int type;
    public final ArrayList<LinearRow> rows = new ArrayList<>();

    public SolverVariable(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public void removeFromRow(LinearRow linearRow) {
        // Removes one occurrence; a row not in the list is left out silently.
        this.rows.remove(linearRow);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
