/*
 * A layout widget that is a single line, placed at an offset from the parent's start, at an offset
 * back from its end, or at a fraction of its end. Its one anchor (left for orientation 1, top
 * otherwise) fills every anchor slot. addToSystem turns the placement into solver equations and
 * inequalities, and readFromSystem reads the solved position back into x or y and stretches the
 * line across the parent. setAnchorMargin lets an already resolved value be pinned directly on the
 * next addToSystem through needsUpdate.
 */
package unnamed;

public final class Guideline extends LayoutWidget {
    /**
     * setAnchorMargin sets this flag and addToSystem clears it after writing the resolved value.
     * Both update checks report it.
     */
    public boolean needsUpdate;
    public float guidePercent;
    public int guideBegin;
    public int guideEnd;
    public WidgetAnchor anchor;
    public int orientation;

    {
        // -1 marks a placement as unset. addToSystem uses the first one set, in the order begin,
        // end, percent.
        this.guidePercent = -1.0F;
        this.guideBegin = -1;
        this.guideEnd = -1;
        // The initializer runs after the LayoutWidget constructor, so topAnchor already exists; it
        // pairs with orientation 0.
        this.anchor = super.topAnchor;
        this.orientation = 0;
    }

    public Guideline() {
        // The inherited anchors are replaced, so the list and every anchorArray slot hold only the
        // guide's anchor.
        anchors.clear();
        anchors.add(this.anchor);
        int length = anchorArray.length;
        for (int index = 0; index < length; ++index) {
            anchorArray[index] = this.anchor;
        }
    }

    @Override
    public final boolean needsHorizontalUpdate() {
        return this.needsUpdate;
    }

    @Override
    public final boolean needsVerticalUpdate() {
        return this.needsUpdate;
    }

    @Override
    public final void readFromSystem(SolverSystem optimizer, boolean optimized) {
        // Without a parent there is nothing to span, so position and size stay as they are.
        if (super.parent == null) {
            return;
        } else {
            int value = SolverSystem.positionOf(this.anchor);
            // Orientation 1 is a vertical line: the solved value becomes x and the height matches
            // the parent. Otherwise it becomes y and the width matches.
            if (this.orientation == 1) {
                super.x = value;
                super.y = 0;
                setHeight(super.parent.getHeight());
                setWidth(0);
            } else {
                super.x = 0;
                super.y = value;
                setWidth(super.parent.getWidth());
                setHeight(0);
            }
        }
    }

    public final void setAnchorMargin(int margin) {
        // The offset is stored as already resolved and flagged, so the next addToSystem pins it
        // instead of adding equations.
        this.anchor.setResolvedValue(margin);
        this.needsUpdate = true;
    }

    public final void setOrientation(int orientation) {
        // Only a real change rebuilds the anchors. Orientation 1 takes leftAnchor and any other
        // value takes topAnchor, and every slot is refilled as in the constructor.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            anchors.clear();
            WidgetAnchor anchor;
            if (this.orientation == 1) {
                anchor = super.leftAnchor;

                this.anchor = anchor;
            } else {
                anchor = super.topAnchor;

                this.anchor = anchor;
            }

            anchors.add(anchor);
            WidgetAnchor[] anchorSlots = anchorArray;
            int length = anchorSlots.length;
            for (int index = 0; index < length; ++index) {
                anchorSlots[index] = anchor;
            }

        }

    }

    @Override
    public final void addToSystem(SolverSystem optimizer, boolean optimized) {
        LayoutWidget parent = super.parent;
        if (parent == null) {
            return;
        }
        // These parent anchors, 2 and 4, serve every orientation except 0, which switches to 3 and
        // 5 below.
        WidgetAnchor start = parent.getAnchor(2);
        WidgetAnchor end = parent.getAnchor(4);

        boolean parentResizable = false;
        boolean verticalResizable = false;
        // In the end parentResizable reflects dimensionBehaviours[1] for orientation 0 and
        // dimensionBehaviours[0] otherwise. Only the value 2 counts.
        if (super.parent != null && super.parent.dimensionBehaviours[0] == 2) {
            parentResizable = true;
        }
        if (this.orientation == 0) {
            start = parent.getAnchor(3);
            end = parent.getAnchor(5);
            if (super.parent != null && super.parent.dimensionBehaviours[1] == 2) {
                verticalResizable = true;
            }

            parentResizable = verticalResizable;
        }

        // The position was already resolved: fix it directly in the system.
        if (this.needsUpdate && this.anchor.resolved) {
            SystemVariable anchorVar = optimizer.variableFor(this.anchor);
            optimizer.setValue(anchorVar, this.anchor.getResolvedValue());
            // Because the position is fixed, the only additions are inequalities against the
            // parent's end (and, for guideEnd, also its start), and only when the parent can
            // resize.
            if (this.guideBegin != -1) {
                if (parentResizable) {
                    optimizer.addInequality(optimizer.variableFor(end), anchorVar, 0, 5);
                }
            } else if (this.guideEnd != -1) {
                if (parentResizable) {
                    SystemVariable endVar = optimizer.variableFor(end);
                    optimizer.addInequality(anchorVar, optimizer.variableFor(start), 0, 5);
                    optimizer.addInequality(endVar, anchorVar, 0, 5);
                }
            }
            // The flag is cleared so later passes use the equation branches unless setAnchorMargin
            // is called again.
            this.needsUpdate = false;
        } else if (this.guideBegin != -1) {
            SystemVariable anchorVar = optimizer.variableFor(this.anchor);
            // The guide variable is related to the start variable with guideBegin as the offset.
            optimizer.addEqual(anchorVar, optimizer.variableFor(start), this.guideBegin, 8);
            if (parentResizable) {
                optimizer.addInequality(optimizer.variableFor(end), anchorVar, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SystemVariable anchorVar = optimizer.variableFor(this.anchor);
            SystemVariable endVar = optimizer.variableFor(end);
            // The offset is negated, so a guideEnd of 20 is passed as -20 against the end
            // variable.
            optimizer.addEqual(anchorVar, endVar, -this.guideEnd, 8);
            if (parentResizable) {
                optimizer.addInequality(anchorVar, optimizer.variableFor(start), 0, 5);
                optimizer.addInequality(endVar, anchorVar, 0, 5);
            }
        } else if (this.guidePercent != -1.0F) {
            SystemVariable anchorVar = optimizer.variableFor(this.anchor);
            SystemVariable endVar = optimizer.variableFor(end);
            float percent = this.guidePercent;

            // anchor = percent * end
            SolverRow row = optimizer.createRow();

            // For example, with percent 0.25 and the end solving to 400, the row holds at anchor
            // 100.
            row.terms.put(anchorVar, -1.0F);
            row.terms.put(endVar, percent);
            optimizer.addRow(row);
        }

    }

    @Override
    public final boolean canResolveDirectly() {
        return true;
    }

    @Override
    public final WidgetAnchor getAnchor(int anchor) {
        // The request is mapped through StringUtils2.ordinalOf. Cases 1 and 3 return the guide
        // anchor only for orientation 1, cases 2 and 4 only for orientation 0, and every other
        // request returns null.
        switch (StringUtils2.ordinalOf(anchor)) {
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            default:

        }

        return null;
    }

}
