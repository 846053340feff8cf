/*
 * Checks LinearRow's arithmetic by building rows by hand and comparing toString, which prints the
 * pivot or 0, any nonzero constant, then terms with 1.0 coefficients left bare. JUnit makes a
 * fresh instance per test, so changes to x, y and z never leak between tests.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinearRowTest {
    private final SolverVariable x = new SolverVariable(0, "x", 3);
    private final SolverVariable y = new SolverVariable(1, "y", 4);
    private final SolverVariable z = new SolverVariable(2, "z", 3);

    /**
     * Terms alternate variable and Float coefficient, so every coefficient must be a float
     * literal; an int would fail the cast.
     */
    private static LinearRow row(float constant, Object... terms) {
        LinearRow row = new LinearRow(new AuthScreen());
        row.constant = constant;
        for (int i = 0; i < terms.length; i += 2) {
            row.variables.put((SolverVariable) terms[i], (Float) terms[i + 1]);
        }
        return row;
    }

    @Test
    public void buildsRowsWithTheSignRule() {
        LinearRow row = row(0f);
        assertEquals("0 = 0.0", row.toString());
        row.defineSumRow(x, y, z, 5);
        assertEquals("0 = 5.0 - x + y + z", row.toString());
        // Each define call replaces the row, and a negative margin flips every sign to keep the
        // constant positive: -5 gives 5.0 + x - y - z.
        row.defineSumRow(x, y, z, -5);
        assertEquals("0 = 5.0 + x - y - z", row.toString());
        row = row(0f);
        row.defineSumRow(x, y, z, 0);
        assertEquals("0 = - x + y + z", row.toString());
        row.defineDifferenceRow(x, y, z, 4);
        assertEquals("0 = 4.0 - x + y - z", row.toString());
        row.defineDifferenceRow(x, y, z, -4);
        assertEquals("0 = 4.0 + x - y + z", row.toString());

        row = row(2f, y, 1f, z, -3f);
        row.pivot = x;
        assertEquals("x = 2.0 + y - 3.0 z", row.toString());

        LinearSystem system = new LinearSystem();
        row = row(0f);
        row.addErrorTerms(system, 1);
        assertEquals("0 = e0 - e1", row.toString());
        assertEquals(4, row.variables.getVariable(1).type);
        assertEquals(1, row.variables.getVariable(1).id);
    }

    @Test
    public void picksTheMostNegativeAllowedCoefficient() {
        SolverVariable other = new SolverVariable(3, "w", 1);
        // w at -9 is the most negative but, being type 1, is never picked; x and y tie at -2 and x
        // wins.
        LinearRow row = row(0f, other, -9f, x, -2f, y, -2f, z, 1f);
        assertSame(x, row.pickPivotCandidate(null));
        boolean[] taken = new boolean[4];
        taken[x.id] = true;
        assertSame(y, row.pickPivotCandidate(taken));
        assertSame(y, row.findPivotCandidate(null, x));
        // With x barred and y excluded, only w and the positive z remain, so nothing qualifies.
        assertNull(row.findPivotCandidate(taken, y));
    }

    @Test
    public void solvesForThePivot() {
        LinearRow row = row(6f, x, -2f, y, 4f);
        // Dividing 0 = 6 - 2x + 4y by 2 gives x = 3 + 2y; moving to y gives y = -1.5 + 0.5x and
        // resets x's definitionId to -1.
        row.setPivot(x);
        assertEquals("x = 3.0 + 2.0 y", row.toString());
        x.definitionId = 0;
        row.setPivot(y);
        assertEquals("y = -1.5 + 0.5 x", row.toString());
        assertEquals(-1, x.definitionId);
    }

    @Test
    public void substitutesFinalVariablesAndRows() {
        LinearSystem system = new LinearSystem();
        z.isFinalValue = true;
        z.computedValue = 3f;
        LinearRow row = row(1f, y, 1f, z, 2f);
        // x is absent, so nothing changes; final z then adds 2 × 3 to the constant, and the row
        // leaves z.rows.
        row.substituteVariable(system, x, true);
        assertEquals("0 = 1.0 + y + 2.0 z", row.toString());
        row.substituteVariable(system, z, true);
        assertEquals("0 = 7.0 + y", row.toString());
        assertFalse(z.rows.contains(row));
        assertFalse(row.resolved);
        y.isFinalValue = true;
        row.substituteVariable(system, y, false);
        assertTrue(row.resolved && system.hasEmptyRow);

        LinearRow definition = row(3f, x, -1f, z, 4f, y, -0.5f);
        definition.setPivot(x);
        LinearSystem other = new LinearSystem();
        row = row(1f, x, 2f, y, 1f);
        // Substituting x = 3 + 4z - 0.5y into 1 + 2x + y gives 7 + 8z, as y's 1 - 2 × 0.5 cancels
        // out.
        row.substituteRow(other, definition, true);
        assertEquals("0 = 7.0 + 8.0 z", row.toString());
        assertFalse(x.rows.contains(row));
        // Both rows below empty to 0 = 0, but only the one with a pivot becomes resolved and sets
        // hasEmptyRow.
        LinearRow empty = row(0f);
        empty.pivot = x;
        row = row(0f, x, 1f);
        row.substituteRow(other, empty, false);
        assertFalse(row.resolved || other.hasEmptyRow);
        row = row(0f, x, 1f);
        row.pivot = z;
        row.substituteRow(other, empty, false);
        assertTrue(row.resolved && other.hasEmptyRow);
    }
}
