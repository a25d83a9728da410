/*
 * Filters the grid cells of one side, left or right, against a CandidatePattern inferred from the
 * cells themselves. findSolution refreshes each cell and sorts value % 30 into four tallies by
 * index % 3, builds a pattern from the first entry of each tally, and nulls cells that disagree.
 * computeHistogram then prunes the cells between the side's start and end Y and counts the
 * remaining cells per index. All methods edit the array from getCells in place by setting entries
 * to null, so later calls see fewer cells.
 */
package com.quatano.floatwindow;

public final class SideCandidateFinder extends BaseGrid {
    public final boolean isLeft;

    public SideCandidateFinder(Grid grid, boolean isLeft) {
        super(grid);
        this.isLeft = isLeft;
    }

    private void pruneConflicts(CandidatePattern bit) {
        Grid grid = getGrid();
        GridPoint pointA = isLeft ? grid.leftStart() : grid.rightStart();
        GridPoint pointB = isLeft ? grid.leftEnd() : grid.rightEnd();
        int column = toCellIndex((int) pointA.getY());
        // Only cells from column up to, but not including, limit are scanned.
        int limit = toCellIndex((int) pointB.getY());

        GridCell[] buckets = getCells();
        int lastIndex = -1;
        int repeatCount = 0;
        int maxBranching = 1;
        GridCell bucket;
        for (int i = column; i < limit; i++) {
            if (buckets[i] == null) {
                continue;
            }
            bucket = buckets[i];
            bucket.refresh();
            int index = bucket.getIndex();
            // A delta of 0 repeats the current index and a delta of 1 steps to the next one; any
            // other jump is dropped when its index is at or beyond the pattern total.
            int lastDelta = index - lastIndex;

            if (lastDelta == 0) {
                ++repeatCount;
            } else if (lastDelta == 1) {
                maxBranching = Math.max(maxBranching, repeatCount);
                lastIndex = index;
                repeatCount = 1;
            } else if (bucket.getIndex() >= bit.getTotal()) {
                buckets[i] = null;
            } else {
                lastIndex = index;
                repeatCount = 1;
            }
        }
    }

    private void refreshAll() {
        GridCell[] buckets = getCells();
        for (GridCell bucket : buckets) {
            if (bucket != null) {
                bucket.refresh();
            }
        }
    }

    /**
     * Refreshes every cell before removeInvalid, because removeInvalid reads values without
     * refreshing.
     */
    public void filterCandidates(CandidatePattern bit) {
        GridCell[] buckets = getCells();
        refreshAll();
        removeInvalid(buckets, bit);
        Grid grid = getGrid();
        GridPoint pointA = isLeft ? grid.leftStart() : grid.rightStart();
        GridPoint pointB = isLeft ? grid.leftEnd() : grid.rightEnd();
        int column = toCellIndex((int) pointA.getY());
        int limit = toCellIndex((int) pointB.getY());
        int lastIndex = -1;
        int repeatCount = 0;
        int maxBranching = 1;
        for (int i = column; i < limit; ++i) {
            if (buckets[i] == null) {
                continue;
            }

            GridCell bucket = buckets[i];
            int index = bucket.getIndex();
            int lastDelta = index - lastIndex;
            if (lastDelta == 0) {
                ++repeatCount;
            } else if (lastDelta == 1) {
                maxBranching = Math.max(maxBranching, repeatCount);
                lastIndex = index;
                repeatCount = 1;
            } else {
                // Drops backward jumps, indexes outside the pattern and jumps larger than the cell
                // position.
                if (lastDelta < 0 || bucket.getIndex() >= bit.getTotal() || lastDelta > i) {
                    buckets[i] = null;
                } else {
                    int back = lastDelta;

                    if (maxBranching > 2) {
                        // Example: lastDelta 3 with maxBranching 4 widens the look-back to (4 - 2)
                        // * 3 = 6 cells.
                        back = (maxBranching - 2) * lastDelta;
                    }
                    // Starting with prune true when back >= i keeps i - j at 1 or more, so the
                    // look-back never leaves the array.
                    boolean prune = back >= i;
                    for (int j = 1; j <= back && !prune; ++j) {
                        prune = buckets[i - j] != null;
                    }
                    if (prune) {
                        buckets[i] = null;
                    } else {
                        lastIndex = bucket.getIndex();
                        repeatCount = 1;
                    }
                }
            }
        }
    }

    public CandidatePattern findSolution() {
        GridCell[] buckets = getCells();
        ValueTally indexesOfPeBitA = new ValueTally();
        ValueTally peCounts = new ValueTally();
        ValueTally numsOfCandidate = new ValueTally();
        ValueTally numsOfPe = new ValueTally();
        for (GridCell bucket : buckets) {
            if (bucket == null) {
                continue;
            }
            bucket.refresh();
            int slot = bucket.getValue() % 30;
            int index = bucket.getIndex();
            if (!this.isLeft) {
                // On the right side the index is shifted by 2, so right index 0 falls in class 2,
                // index 1 in class 0, and index 2 in class 1.
                index += 2;
            }
            switch (index % 3) {
                case 0:
                    // Example: value 47 gives slot 17, stored here as 17 * 3 + 1 = 52, in the
                    // class 1 tallies as 17 / 3 = 5 and 17 % 3 = 2, and in class 2 as 18.
                    peCounts.addValue(slot * 3 + 1);
                    break;
                case 1:
                    numsOfPe.addValue(slot / 3);
                    numsOfCandidate.addValue(slot % 3);
                    break;
                case 2:
                    indexesOfPeBitA.addValue(slot + 1);
            }

        }
        // Returns null when any tally is empty, when the first bitA entry is not positive, or when
        // the first peCount plus the first candidate entry lies outside 3 to 90.
        if (indexesOfPeBitA.getValues().length == 0 || peCounts.getValues().length == 0 ||
                numsOfCandidate.getValues().length == 0 || numsOfPe.getValues().length == 0 ||
                indexesOfPeBitA.getValues()[0] <= 0 || peCounts.getValues()[0] + numsOfCandidate.getValues()[0] < 3 ||
                peCounts.getValues()[0] + numsOfCandidate.getValues()[0] > 90) {
            return null;
        }

        CandidatePattern bit = new CandidatePattern(indexesOfPeBitA.getValues()[0], peCounts.getValues()[0],
                numsOfCandidate.getValues()[0], numsOfPe.getValues()[0]);
        removeInvalid(buckets, bit);
        return bit;
    }

    public int[] computeHistogram() {
        // Find winning configuration
        CandidatePattern bit = findSolution();
        if (bit == null) {
            return null;
        }
        pruneConflicts(bit);
        // removeInvalid keeps cells whose index equals the total, so the bounds check below leaves
        // them out of the count.
        int[] histogram = new int[bit.getTotal()];
        GridCell[] buckets = getCells();

        for (GridCell bucket : buckets) {
            if (bucket == null) {
                continue;
            }
            int index = bucket.getIndex();
            if (index < histogram.length) {
                ++histogram[index];
            }
        }
        return histogram;
    }

    public boolean isLeftSide() {
        return isLeft;
    }

    @Override
    public String toString() {
        return "IsLeft: " + isLeft + "\n" + super.toString();
    }

    private void removeInvalid(GridCell[] buckets, CandidatePattern bit) {
        for (int i = 0; i < buckets.length; ++i) {
            GridCell bucket = buckets[i];
            if (buckets[i] == null) {
                continue;
            }
            int slot = bucket.getValue() % 30;
            int index = bucket.getIndex();
            // Cells with an index above the total are dropped before the index % 3 checks.
            if (index > bit.getTotal()) {
                buckets[i] = null;
            } else {
                if (!this.isLeft) {
                    index += 2;
                }
                switch (index % 3) {
                    case 0:
                        if (slot * 3 + 1 != bit.getPeCount()) {
                            buckets[i] = null;
                        }
                        break;
                    case 1:
                        if (slot / 3 != bit.getPeNum() || slot % 3 != bit.getCandidateNum()) {
                            buckets[i] = null;
                        }
                        break;
                    case 2:
                        ++slot;
                        if (slot != bit.getBitA()) {
                            buckets[i] = null;
                        }
                }
            }
        }
    }
}
