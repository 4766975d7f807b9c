/*
 * Holds eleven views once and exposes them under one set of field names per layout. Every named
 * field is assigned from one of a to k in the constructor, so no view is stored twice and names
 * from different layouts can point at the same view. Which names mean anything depends on the
 * layout that created the instance, and each field is typed Object, so callers cast it to the view
 * kind that layout places in that slot.
 */
package unnamed;

/**
 * View holder shared by five layouts with eleven views each, kept in layout order as a to k. The
 * named fields are the same views under the names each layout's code uses:
 * <ul>
 * <li>final-exam books screen: root, deselectGradeButton, gradeSelectionLayout,
 * selectGradeButton, selectGradeCloseButton, selectGradeConfirmButton, selectGradeHeaderCard,
 * selectGradeRecyclerView, selectGradeSummaryCheckBox, secondaryRecyclerView,
 * zeroRecyclerView;</li>
 * <li>weekly planning screen: root, endButton, startButton, actionButton, list, progress,
 * emptyState, emptyMessage, emptyTitle, weekTitle, extraText;</li>
 * <li>exam type dialog: root, firstButton, secondButton, content, (a spacer), footer,
 * examTypeOneRadio, examTypeTwoRadio, durationView, titleView, questionCountView;</li>
 * <li>PDF row of a final exam: the row, share, expand, move and download buttons, download icon,
 * progress panel, eye layout, description, question count and title (read as a to k);</li>
 * <li>header of a planning day: goalAddButton, doneTasksButton, progressContainer,
 * progressIndicator, taskContainer, percentText, dateText, titleText, goalText, solvedText,
 * studyText.</li>
 * </ul>
 */
public final class ExamTypeBinding {
    /**
     * Raw slots in layout order; the PDF row reads only these.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;

    public final Object root;

    // Final-exam books screen.
    public final Object deselectGradeButton;
    public final Object gradeSelectionLayout;
    public final Object selectGradeButton;
    public final Object selectGradeCloseButton;
    public final Object selectGradeConfirmButton;
    public final Object selectGradeHeaderCard;
    public final Object selectGradeRecyclerView;
    public final Object selectGradeSummaryCheckBox;
    public final Object secondaryRecyclerView;
    public final Object zeroRecyclerView;

    // Weekly planning screen.
    public final Object endButton;
    public final Object startButton;
    public final Object actionButton;
    public final Object list;
    public final Object progress;
    public final Object emptyState;
    public final Object emptyMessage;
    public final Object emptyTitle;
    public final Object weekTitle;
    public final Object extraText;

    // Exam type dialog.
    public final Object firstButton;
    public final Object secondButton;
    public final Object content;
    public final Object footer;
    public final Object examTypeOneRadio;
    public final Object examTypeTwoRadio;
    public final Object durationView;
    public final Object titleView;
    public final Object questionCountView;

    // Header of a planning day.
    public final Object goalAddButton;
    public final Object doneTasksButton;
    public final Object progressContainer;
    public final Object progressIndicator;
    public final Object taskContainer;
    public final Object percentText;
    public final Object dateText;
    public final Object titleText;
    public final Object goalText;
    public final Object solvedText;
    public final Object studyText;

    /**
     * Takes the views in layout order, and the caller must pass them in the order that layout's
     * code expects, since every name is fixed to a position.
     */
    public ExamTypeBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i,
            Object j, Object k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        // root is a in all five layouts, and in the day header a is also goalAddButton.
        this.root = a;

        this.deselectGradeButton = b;
        this.gradeSelectionLayout = c;
        this.selectGradeButton = d;
        this.selectGradeCloseButton = e;
        this.selectGradeConfirmButton = f;
        this.selectGradeHeaderCard = g;
        this.selectGradeRecyclerView = h;
        this.selectGradeSummaryCheckBox = i;
        this.secondaryRecyclerView = j;
        this.zeroRecyclerView = k;

        // The weekly screen's names start at b, the same slot as deselectGradeButton, so a field
        // that is read must belong to the layout in use or it yields a view of another kind.
        this.endButton = b;
        this.startButton = c;
        this.actionButton = d;
        this.list = e;
        this.progress = f;
        this.emptyState = g;
        this.emptyMessage = h;
        this.emptyTitle = i;
        this.weekTitle = j;
        this.extraText = k;

        // e gets no name here because in the dialog it is a spacer, and footer takes f.
        this.firstButton = b;
        this.secondButton = c;
        this.content = d;
        this.footer = f;
        this.examTypeOneRadio = g;
        this.examTypeTwoRadio = h;
        this.durationView = i;
        this.titleView = j;
        this.questionCountView = k;

        // The day header names all eleven slots starting from a, so goalAddButton and root are the
        // same view.
        this.goalAddButton = a;
        this.doneTasksButton = b;
        this.progressContainer = c;
        this.progressIndicator = d;
        this.taskContainer = e;
        this.percentText = f;
        this.dateText = g;
        this.titleText = h;
        this.goalText = i;
        this.solvedText = j;
        this.studyText = k;
    }
}
