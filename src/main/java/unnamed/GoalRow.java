/*
 * Goal row for a linear system that keeps its variables in an array and picks a pivot candidate by
 * comparing nine-slot strength vectors from slot 8 down. updateFromRow folds another row into this
 * one: each entry of that row either has its scaled strengths added to an existing goal variable
 * or is set up fresh and added, near-zero slots are snapped to zero, and the row's own variable is
 * removed last. addVariable and removeVariable keep size, the ordering and each variable's inGoal
 * flag in step. tempRow is a shared scratch holder whose target is reset before each use.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRow extends RowBase {
    /**
     * Live entries are slots 0 to size-1; addVariable re-sorts them with SelectorComparator
     * whenever a new id is lower than the last one.
     */
    public Variable[] variables;
    /**
     * Scratch array used only while sorting; addVariable makes it twice the length of variables.
     */
    public Variable[] sortArray;
    public int size;
    public DataHolder tempRow;

    public GoalRow(RowCache cache) {
        super(cache);
    }

    @Override
    public final Variable getPivotCandidate(boolean[] excluded) {
        Variable variable;
        boolean better;
        // i is the index of the best candidate so far; -1 means none has been picked yet.
        int i = -1;
        for (int i2 = 0; i2 < this.size; i2++) {
            Variable candidate = this.variables[i2];
            // excluded is indexed by variable id, so it must be longer than the largest id
            // present.
            if (!excluded[candidate.id]) {
                DataHolder dataHolder = this.tempRow;
                dataHolder.target = candidate;
                better = false;
                if (i == -1) {
                    // the first pick needs a negative leading strength
                    for (int i3 = 8; i3 >= 0; i3--) {
                        // The first nonzero slot from the top decides: negative accepts, positive
                        // rejects, and all nine zero also rejects.
                        float f = ((Variable) dataHolder.target).strengths[i3];
                        if (f > 0.0f) {
                            break;
                        }
                        if (f < 0.0f) {
                            better = true;
                            break;
                        }
                    }
                } else {
                    // later picks must have a smaller leading strength than the current one
                    Variable best = this.variables[i];
                    // The first differing slot from the top decides; equal vectors keep the
                    // current pick, so ties favour the earlier variable. Example: best has slot 7
                    // at -1, candidate has slot 7 at -2 with slot 8 equal, so the candidate wins.
                    for (int i4 = 8; i4 >= 0; i4--) {
                        float f2 = best.strengths[i4];
                        float f3 = ((Variable) dataHolder.target).strengths[i4];
                        if (f3 != f2) {
                            better = f3 < f2;
                            break;
                        }
                    }
                }
                if (better) {
                    i = i2;
                }
            }
        }
        // Null when every variable is excluded or none has a negative leading strength.
        if (i != -1) {
            variable = this.variables[i];
        } else {
            variable = null;
        }
        return variable;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateFromRow(LinearSystem linearSystem, RowBase rowBase, boolean z) {
        Variable variable = rowBase.variable;
        // A row with no variable of its own leaves the goal unchanged.
        if (variable == null) {
            return;
        }
        float[] fArr = variable.strengths;
        RowVariables rowVariables = rowBase.entries;
        int count = rowVariables.count();
        for (int i = 0; i < count; i++) {
            Variable entry = rowVariables.variableAt(i);
            float value = rowVariables.valueAt(i);
            DataHolder dataHolder = this.tempRow;
            dataHolder.target = entry;
            // A variable already in the goal accumulates: each slot adds the row's strength times
            // value.
            if (entry.inGoal) {
                boolean allZero = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float[] fArr2 = ((Variable) dataHolder.target).strengths;
                    fArr2[i2] = (fArr[i2] * value) + fArr2[i2];
                    // Magnitudes below 1e-4 snap to zero, e.g. a sum of 0.00005 becomes 0.
                    if (Math.abs(fArr2[i2]) < 1.0E-4f) {
                        ((Variable) dataHolder.target).strengths[i2] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                // When all nine slots ended at zero, the variable is dropped from the GoalRow held
                // as tempRow's owner.
                if (allZero) {
                    ((GoalRow) dataHolder.owner).removeVariable((Variable) dataHolder.target);
                }
            } else {
                // A variable new to the goal is overwritten, not added to: each slot becomes the
                // row strength times value, with tiny products zeroed.
                for (int i3 = 0; i3 < 9; i3++) {
                    float f = fArr[i3];
                    if (f != 0.0f) {
                        float f2 = f * value;
                        float[] fArr3 = ((Variable) dataHolder.target).strengths;
                        if (Math.abs(f2) < 1.0E-4f) {
                            f2 = 0.0f;
                        }
                        fArr3[i3] = f2;
                    } else {
                        ((Variable) dataHolder.target).strengths[i3] = 0.0f;
                    }
                }
                // addVariable then places it in order and sets its inGoal flag.
                addVariable(entry);
            }
            // The row constant is added once per entry, scaled by that entry's value; e.g.
            // constant 2 over values 1, 2 and 3 adds 12.
            this.constantValue = (rowBase.constantValue * value) + this.constantValue;
        }
        // The row's own variable goes last, after its strengths have served as the source for
        // every entry.
        removeVariable(variable);
    }

    public final void addVariable(Variable variable) {
        int i = this.size;
        int i2 = i + 1;
        Variable[] current = this.variables;
        // When full, variables doubles; e.g. length 4 holding 4 grows to 8, and sortArray to 16.
        if (i2 > current.length) {
            Variable[] grown = Arrays.copyOf(current, current.length * 2);
            this.variables = grown;
            this.sortArray = Arrays.copyOf(grown, grown.length * 2);
        }
        Variable[] array = this.variables;
        int i3 = this.size;
        array[i3] = variable;
        int i4 = i3 + 1;
        this.size = i4;
        // The full re-sort runs only when the new id is below the previous last id; appending in
        // rising id order skips it.
        if (i4 > 1 && array[i3 - 1].id > variable.id) {
            for (int i5 = 0; i5 < this.size; i5++) {
                this.sortArray[i5] = this.variables[i5];
            }
            Arrays.sort(this.sortArray, 0, this.size, new SelectorComparator(20));
            for (int i6 = 0; i6 < this.size; i6++) {
                this.variables[i6] = this.sortArray[i6];
            }
        }
        // Marks membership first, then passes this row to the variable's addToRow.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    /**
     * Finds the first slot holding this exact reference, shifts later slots left by one to keep
     * their order, and does nothing if the variable is absent.
     */
    public final void removeVariable(Variable variable) {
        int i = 0;
        while (i < this.size) {
            if (this.variables[i] != variable) {
                i++;
            } else {
                while (i < this.size - 1) {
                    Variable[] array = this.variables;
                    int i2 = i + 1;
                    array[i] = array[i2];
                    i = i2;
                }
                this.size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Prints the constant, then each variable through tempRow's string form; tempRow.target is
        // left on the last variable.
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            this.tempRow.target = this.variables[i];
            str = str + this.tempRow + " ";
        }
        return str;
    }
}
