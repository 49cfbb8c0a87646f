package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConstraintSolver {

  int leftAnchorIndex = -1;
  int rightAnchorIndex = -1;
  public boolean reversed = false;

  /**
   * The array copies both index values when the instance is built, so it holds -1 and -1 and does
   * not follow later changes to leftAnchorIndex or rightAnchorIndex.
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
   * added later are never visited. Only widgets with W false start a walk, but visitWidget can
   * still reach others through anchors; widgets never reached end up in unsortedWidgets.
   */
  List<ConstraintWidget> sortWidgets(){
    if (!this.sortedWidgets.isEmpty()) {
      return this.sortedWidgets;
    } else {
      int count = this.widgets.size();

      for(int i = 0; i < count; ++i) {
        ConstraintWidget widget = this.widgets.get(i);
        if (!widget.W) {
          this.visitWidget((ArrayList)this.sortedWidgets, widget);
        }
      }

      this.unsortedWidgets.clear();
      this.unsortedWidgets.addAll(this.widgets);
      this.unsortedWidgets.removeAll(this.sortedWidgets);
      return this.sortedWidgets;
    }
  }

  private void visitWidget(ArrayList<ConstraintWidget> sortedWidgets, ConstraintWidget value) {
    // Y is set before recursing, so each widget is added once and anchor cycles do not loop.
    if (value.Y) {
      return;
    }

    sortedWidgets.add(value);
    value.Y = true;
    if (!value.h()) {
      ConstraintAnchor target;
      if (value instanceof Helper) {
        Helper helper = (Helper)value;
        int count = helper.aj;
        for(int i = 0; i < count; ++i) {
          this.visitWidget(sortedWidgets, helper.ai[i]);
        }
      }

      int length = value.A.length;
      for(int i = 0; i < length; ++i) {
        target = value.A[i].c_2;
        if (target != null) {
          ConstraintWidget targetWidget = target.a_3;
          if (target != null && targetWidget != value.k()) {
            this.visitWidget(sortedWidgets, targetWidget);
          }
        }
      }
    }
  }

  /**
   * Works on unsortedWidgets, which only sortWidgets fills, so call sortWidgets first or nothing
   * is solved.
   */
  void solveAll() {
    int count = this.unsortedWidgets.size();

    for(int i = 0; i < count; ++i) {
      ConstraintWidget widget = this.unsortedWidgets.get(i);
      this.solveWidget(widget);
    }

  }

  private void solveWidget(ConstraintWidget widget) {
    if (!widget.W) {
      return;
    }

    if (widget.h()) {
      return;
    }

    int fallback = 0;


    // A target on u takes precedence over one on s.
    boolean fromEnd = widget.u.c_2 != null;
    ConstraintAnchor target;
    if (fromEnd) {
      target = widget.u.c_2;
    } else {
      target = widget.s.c_2;
    }



    int targetPosition;
    if (target != null) {
      // An unsolved target is solved first so its position is final before it is read.
      if (!target.a_3.X) {
        this.solveWidget(target.a_3);
      }

      if (target.b_3 == ConstraintAnchor.c.RIGHT) {
        targetPosition = target.a_3.I + target.a_3.p();
      } else if (target.b_3 == ConstraintAnchor.c.LEFT) {
        targetPosition = target.a_3.I;
      } else{
        targetPosition = fallback;
      }
    } else {
      targetPosition = fallback;
    }

    int position;

    // Example: a RIGHT target with I = 10 and p() = 20 gives 30; with s.e() = 5 and the widget's
    // p() = 40, position is 75 and c receives 35 and 75.
    if (fromEnd) {
      position = targetPosition - widget.u.e();
    } else {
      position = targetPosition + widget.s.e() + widget.p();
    }

    widget.c(position - widget.p(), position);
    if (widget.w.c_2 != null) {
      target = widget.w.c_2;
      if (!target.a_3.X) {
        this.solveWidget(target.a_3);
      }

      // Example: target J = 100, target O = 12 and widget O = 8 give 104, and d receives 104 and
      // 104 + F.
      position = target.a_3.J + target.a_3.O - widget.O;
      widget.d(position, position + widget.F);
      widget.X = true;
    }else{

      fromEnd = widget.v_2.c_2 != null;
      ConstraintAnchor verticalTarget;
      if(fromEnd){
        verticalTarget = widget.v_2.c_2 ;
      }else{
        verticalTarget  = widget.t_2.c_2;
      }

      // Without a resolved vertical target the horizontal end position stays the base.
      if(verticalTarget != null){
        if(!verticalTarget.a_3.X){
          this.solveWidget(verticalTarget.a_3);
        }

        if(verticalTarget.b_3 == ConstraintAnchor.c.BOTTOM){
          position = verticalTarget.a_3.J + verticalTarget.a_3.r();
        } else if(verticalTarget.b_3 == ConstraintAnchor.c.TOP){
          position = verticalTarget.a_3.J;
        }
      }

      if(fromEnd){
        targetPosition = position- widget.v_2.e();
      }else{
        targetPosition = position + widget.t_2.e() + widget.r();
      }

      widget.d(targetPosition-widget.r(), targetPosition);
      widget.X = true;

    }

  }
}
