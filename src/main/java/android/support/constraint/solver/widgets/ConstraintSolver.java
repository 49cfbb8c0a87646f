/*
 * Orders widgets by reachability and places the leftover ones by a direct pass. sortWidgets starts
 * from each widget whose mOptimizerMeasurable is false, follows helper members and anchor targets
 * to collect reached widgets in sortedWidgets, and puts the rest in unsortedWidgets. solveAll then
 * hands each leftover widget to solveWidget. solveWidget sets the horizontal span from a right or
 * left target and the vertical span from a baseline, bottom or top target, solving a target's
 * owner first when it is not yet measured.
 */
package android.support.constraint.solver.widgets;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConstraintSolver {

  int leftAnchorIndex = -1;
  int rightAnchorIndex = -1;
  public boolean reversed = false;

  /**
   * Java copies the int values when the array is built, so it holds -1 and -1, and later writes to
   * leftAnchorIndex or rightAnchorIndex do not change it.
   */
  public final int[] anchorIndices = new int[]{this.leftAnchorIndex, this.rightAnchorIndex};

  public List<ConstraintWidget> widgets;
  List<ConstraintWidget> horizontalChains = new ArrayList();
  List<ConstraintWidget> verticalChains = new ArrayList();
  HashSet<ConstraintWidget> horizontalVisited = new HashSet();
  HashSet<ConstraintWidget> verticalVisited = new HashSet();
  List<ConstraintWidget> sortedWidgets = new ArrayList();
  List<ConstraintWidget> unsortedWidgets = new ArrayList();


  ConstraintSolver(List<ConstraintWidget> widgets) {
    this.widgets = widgets;
  }

  ConstraintSolver(List<ConstraintWidget> widgets, boolean reversed) {
    this.widgets = widgets;
    this.reversed = reversed;
  }

  /**
   * Index 0 selects the horizontal list and 1 the vertical one; any other value yields null.
   */
  public List<ConstraintWidget> getChains(int type){
    if (type == 0)
    {
      return this.horizontalChains;
    }
    return type == 1 ? this.verticalChains : null;
  }

  Set<ConstraintWidget> getVisited(int type){
    if (type == 0)
    {
      return this.horizontalVisited;
    }
    return type == 1 ? this.verticalVisited : null;
  }

  void addVisited(ConstraintWidget widget, int type){
    if (type == 0) {
      this.horizontalVisited.add(widget);
    } else if (type == 1) {
      this.verticalVisited.add(widget);
    }

  }


  /**
   * The result is cached: once sortedWidgets is non-empty it is returned unchanged, so widgets
   * added later are never visited. Only widgets with mOptimizerMeasurable false start a walk, but
   * visitWidget can still reach others through anchors; widgets never reached end up in
   * unsortedWidgets.
   */
  List<ConstraintWidget> sortWidgets(){
    if (!this.sortedWidgets.isEmpty()) {
      return this.sortedWidgets;
    } else {
      int count = this.widgets.size();

      for(int i = 0; i < count; ++i) {
        ConstraintWidget widget = this.widgets.get(i);
        if (!widget.mOptimizerMeasurable) {
          this.visitWidget((ArrayList)this.sortedWidgets, widget);
        }
      }

      // unsortedWidgets is rebuilt only on this first walk, as every widget in the input list
      // minus those the walk reached.
      this.unsortedWidgets.clear();
      this.unsortedWidgets.addAll(this.widgets);
      this.unsortedWidgets.removeAll(this.sortedWidgets);
      return this.sortedWidgets;
    }
  }

  private void visitWidget(ArrayList<ConstraintWidget> sortedWidgets, ConstraintWidget value) {
    // mGroupsToSolver is set before recursing, so each widget is added once and anchor cycles do
    // not loop.
    if (value.mGroupsToSolver) {
      return;
    }

    sortedWidgets.add(value);
    value.mGroupsToSolver = true;
    // A fully resolved widget is still added, but its helper members and anchor targets are not
    // followed from it.
    if (!value.isFullyResolved()) {
      ConstraintAnchor target;
      // A helper's first mWidgetsCount entries of mWidgets are visited before the helper's own
      // anchors.
      if (value instanceof Helper) {
        Helper helper = (Helper)value;
        int count = helper.mWidgetsCount;
        for(int i = 0; i < count; ++i) {
          this.visitWidget(sortedWidgets, helper.mWidgets[i]);
        }
      }

      int length = value.mListAnchors.length;
      for(int i = 0; i < length; ++i) {
        target = value.mListAnchors[i].mTarget;
        if (target != null) {
          ConstraintWidget targetWidget = target.mOwner;
          // Targets owned by the widget's parent are skipped, so the walk does not climb into the
          // container.
          if (target != null && targetWidget != value.getParent()) {
            this.visitWidget(sortedWidgets, targetWidget);
          }
        }
      }
    }
  }

  /**
   * Reads unsortedWidgets, which only sortWidgets fills, so calling this before sortWidgets solves
   * nothing.
   */
  void solveAll() {
    int count = this.unsortedWidgets.size();

    for(int i = 0; i < count; ++i) {
      ConstraintWidget widget = this.unsortedWidgets.get(i);
      this.solveWidget(widget);
    }

  }

  private void solveWidget(ConstraintWidget widget) {
    if (!widget.mOptimizerMeasurable) {
      return;
    }

    if (widget.isFullyResolved()) {
      return;
    }

    int fallback = 0;


    // A target on mRight takes precedence over one on mLeft.
    boolean fromEnd = widget.mRight.mTarget != null;
    ConstraintAnchor target;
    if (fromEnd) {
      target = widget.mRight.mTarget;
    } else {
      target = widget.mLeft.mTarget;
    }



    int targetPosition;
    if (target != null) {
      // The target's owner is solved first so its mX and width are final before they are read.
      if (!target.mOwner.mOptimizerMeasured) {
        this.solveWidget(target.mOwner);
      }

      if (target.mType == ConstraintAnchor.Type.RIGHT) {
        targetPosition = target.mOwner.mX + target.mOwner.getWidth();
      } else if (target.mType == ConstraintAnchor.Type.LEFT) {
        targetPosition = target.mOwner.mX;
      } else{
        targetPosition = fallback;
      }
    } else {
      targetPosition = fallback;
    }

    int position;

    // Example: a RIGHT target with mX = 10 and getWidth() = 20 gives 30; with a left margin of 5
    // and the widget's getWidth() = 40, position is 75 and setHorizontalDimension receives 35 and 75.
    if (fromEnd) {
      // Anchored at the end, position is the right edge: the target's position minus the right
      // margin.
      position = targetPosition - widget.mRight.getMargin();
    } else {
      position = targetPosition + widget.mLeft.getMargin() + widget.getWidth();
    }

    widget.setHorizontalDimension(position - widget.getWidth(), position);
    if (widget.mBaseline.mTarget != null) {
      target = widget.mBaseline.mTarget;
      if (!target.mOwner.mOptimizerMeasured) {
        this.solveWidget(target.mOwner);
      }

      // Example: target mY = 100, target mBaselineDistance = 12 and widget mBaselineDistance = 8
      // give 104, and setVerticalDimension receives 104 and 104 + mHeight.
      position = target.mOwner.mY + target.mOwner.mBaselineDistance - widget.mBaselineDistance;
      widget.setVerticalDimension(position, position + widget.mHeight);
      widget.mOptimizerMeasured = true;
    }else{

      fromEnd = widget.mBottom.mTarget != null;
      ConstraintAnchor verticalTarget;
      if(fromEnd){
        verticalTarget = widget.mBottom.mTarget ;
      }else{
        verticalTarget  = widget.mTop.mTarget;
      }

      // Without a resolved vertical target the base is the fallback, as for the horizontal pass.
      position = fallback;
      if(verticalTarget != null){
        if(!verticalTarget.mOwner.mOptimizerMeasured){
          this.solveWidget(verticalTarget.mOwner);
        }

        // A BOTTOM target gives its owner's bottom edge and a TOP target its top; any other type
        // leaves the base at 0.
        if(verticalTarget.mType == ConstraintAnchor.Type.BOTTOM){
          position = verticalTarget.mOwner.mY + verticalTarget.mOwner.getHeight();
        } else if(verticalTarget.mType == ConstraintAnchor.Type.TOP){
          position = verticalTarget.mOwner.mY;
        }
      }

      // Example: a BOTTOM target with mY = 50 and getHeight() = 30 gives 80; with a bottom margin
      // of 10 the bottom edge is 70, and a height of 20 sends 50 and 70 to setVerticalDimension.
      if(fromEnd){
        targetPosition = position- widget.mBottom.getMargin();
      }else{
        targetPosition = position + widget.mTop.getMargin() + widget.getHeight();
      }

      widget.setVerticalDimension(targetPosition-widget.getHeight(), targetPosition);
      // Set in both vertical branches; callers check this flag before recursing into a target's
      // owner, so a measured widget is not solved again through that path.
      widget.mOptimizerMeasured = true;

    }

  }
}
