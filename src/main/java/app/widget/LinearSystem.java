/*
 * Numbers error variables from variableCount, so the first call yields id 0 named e0 and the next
 * e1. Each is created with type 4, one of the types a pivot may be picked from.
 */
package app.widget;

/** Hands out the error variables of the rows and is told when a row is left with no terms. */
public final class LinearSystem {
    public boolean hasEmptyRow;
    public int variableCount;

    // The strength ranks error variables for an optimiser, which this system does not run
    public SolverVariable createErrorVariable(int strength) {
        int id = this.variableCount++;
        return new SolverVariable(id, "e" + id, 4);
    }
}
