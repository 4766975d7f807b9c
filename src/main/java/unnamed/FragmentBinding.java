/*
 * Each constructor stores its kind and spreads its positional views over fields named for that
 * kind's layout. One view can fill two names, as card and root do. inflate builds the final-exams
 * layout in code and fills its fields directly, while create and update serve the media-queue
 * fields, which no constructor fills. Callers must read only the fields their kind fills, because
 * the rest stay null.
 */
package unnamed;

/**
 * View holder shared by several small layouts. The kind passed last says which layout the views
 * come from and so which fields they fill; fields a layout lacks stay null.
 * <ul>
 * <li>3: update sheet: root, primary (close), secondary (download), tertiary (update now)
 * buttons, progress indicator, body and title texts.</li>
 * <li>8: login code check: root, button, code edit text, its input layout, action text
 * (change number) and message text.</li>
 * <li>9: payments: root, action button, empty and info cards, progress bar, page progress bar,
 * list.</li>
 * <li>10: splash: root, logo, content panel, poster title and text, overlay, video view.</li>
 * <li>12: subscription card: card, action button, start date, last day, title, type texts.</li>
 * <li>15: exam row: root, container, date, description, score and title texts.</li>
 * <li>17: today card of the dashboard: card, retry button, planning section, progress bar,
 * task list, message text.</li>
 * <li>18: the student's final exams (built by inflate): root, month tabs, exam list, progress
 * bar, message text and retry (action) button.</li>
 * </ul>
 */
public final class FragmentBinding {
    /**
     * Stored for callers; the constructors use it only to choose which fields to fill.
     */
    public final int kind;

    /**
     * Set by both positional constructors for every kind, and by inflate after construction.
     */
    public Object root;
    public Object card;
    public Object button;
    public Object actionButton;
    public Object retryButton;
    public Object primaryButton;
    public Object secondaryButton;
    public Object tertiaryButton;
    public Object downloadButton;
    public Object editText;
    public Object input;
    public Object actionView;
    public Object messageView;
    public Object messageText;
    public Object titleText;
    public Object bodyText;
    public Object titleView;
    public Object dateView;
    public Object descriptionView;
    public Object scoreView;
    public Object startDateView;
    public Object lastDayView;
    public Object typeView;
    public Object container;
    public Object contentPanel;
    public Object logo;
    public Object posterTitle;
    public Object posterText;
    public Object overlay;
    public Object videoView;
    public Object emptyCard;
    public Object infoCard;
    public Object emptyText;
    public Object progressBar;
    public Object pageProgressBar;
    public Object progressIndicator;
    public Object recyclerView;
    public Object taskList;
    /**
     * Filled only by the six-view constructor's default branch.
     */
    public Object section;
    /** Codec configuration (media): the codec's info, its input format, output surface, crypto and buffer pools. */
    public Object codecInfo;
    public Object mediaFormat;
    public Object surface;
    public Object crypto;
    public Object poolHolder;
    /**
     * The queue of media periods the analytics follow: the periods queued (sourceList), the one
     * playing (currentSource), the one being read (pendingSource), the one the player reports as
     * current (cachedSource), the period a timeline is read into (factory) and the last timeline.
     */
    public Object sourceList;
    public Object currentSource;
    public Object pendingSource;
    public Object cachedSource;
    public Object factory;
    public Object timeline;
    /** The student's final exams (kind 18): the month tabs above the list of exams taken. */
    public Object monthList;
    public Object examList;

    /**
     * Kinds 8, 12 and 15 have their own layouts, and every other kind, 17 included, takes the
     * dashboard card's fields.
     */
    public FragmentBinding(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                root = a;
                button = b;
                editText = c;
                input = d;
                actionView = e;
                messageView = f;
                break;
            case 12:
                // For kind 12, card and root are the same object a, so either name reaches the
                // card.
                card = a;
                root = a;
                actionButton = b;
                startDateView = c;
                lastDayView = d;
                titleView = e;
                typeView = f;
                break;
            case 15:
                root = a;
                container = b;
                dateView = c;
                descriptionView = d;
                scoreView = e;
                titleView = f;
                break;
            default:
                // For kind 17 with views v1 to v6: card and root are v1, retryButton v2, section
                // v3, progressBar v4, taskList v5 and messageText v6.
                card = a;
                root = a;
                retryButton = b;
                section = c;
                progressBar = d;
                taskList = e;
                messageText = f;
                break;
        }
    }

    public FragmentBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.kind = kind;
        // root is a for every kind here, set before the switch picks the other six fields.
        root = a;
        switch (kind) {
            case 3:
                primaryButton = b;
                secondaryButton = c;
                // The second view is both secondaryButton and downloadButton, so both names reach
                // one button.
                downloadButton = c;
                tertiaryButton = d;
                progressIndicator = e;
                bodyText = f;
                titleText = g;
                break;
            case 9:
                actionButton = b;
                emptyCard = c;
                infoCard = d;
                progressBar = e;
                pageProgressBar = f;
                recyclerView = g;
                break;
            // Kind 10, and any kind other than 3 or 9, takes the splash layout's fields.
            default:
                logo = b;
                contentPanel = c;
                posterTitle = d;
                posterText = e;
                overlay = f;
                videoView = g;
                break;
        }
    }

    /** A binding filled field by field (kind 18, by inflate), or a bare one of the given kind. */
    public FragmentBinding(int kind) {
        // Every view field stays null until set from outside, as inflate does.
        this.kind = kind;
    }

    /**
     * The student's final exams screen, built in code: the month tabs at the top and, below them,
     * the exam list with the progress bar, the message text and the retry button over it.
     */
    /**
     * The period the player plays now, as far as the queue tells: the head of the queue, or the
     * playing period while the queue is empty.
     */
    public static MediaSourceHolder create(PurchaseManager player, AbstractList2 queue, MediaSourceHolder playing, Factory period) {
        // A non-empty queue always answers with its element at index 0, which must be a
        // MediaSourceHolder or the cast throws. An empty queue answers with playing.
        if (!queue.isEmpty()) {
            return (MediaSourceHolder) queue.get(0);
        }
        return playing;
    }

    /** Takes the player's timeline as the one the queued periods belong to. */
    public void update(Object timeline) {
        // Stores the reference as given, with no copy and no check.
        this.timeline = timeline;
    }

    public static FragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        android.content.Context context = inflater.getContext();
        // Converts 16 density-independent pixels to whole pixels: density 2.75 gives 44, and the
        // month list's half padding is then 22.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        androidx.constraintlayout.widget.ConstraintLayout root = new androidx.constraintlayout.widget.ConstraintLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. root fills its parent and is returned
        // without being added to container.
        root.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        android.widget.LinearLayout column = new android.widget.LinearLayout(context);
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(column, new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1, -1));
        androidx.recyclerview.widget.RecyclerView monthList = new androidx.recyclerview.widget.RecyclerView(context);
        monthList.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        monthList.setClipToPadding(false);
        column.addView(monthList, new android.widget.LinearLayout.LayoutParams(-1, -2));
        android.widget.FrameLayout content = new android.widget.FrameLayout(context);
        // Height 0 with weight 1 gives the content frame all the height left below the month tabs.
        column.addView(content, new android.widget.LinearLayout.LayoutParams(-1, 0, 1f));
        androidx.recyclerview.widget.RecyclerView examList = new androidx.recyclerview.widget.RecyclerView(context);
        // With clipToPadding off, items draw through the padding while scrolling, and the bottom
        // padding leaves space after the last item.
        examList.setClipToPadding(false);
        examList.setPadding(0, 0, 0, padding);
        content.addView(examList, new android.widget.FrameLayout.LayoutParams(-1, -1));
        android.widget.ProgressBar progressBar = new android.widget.ProgressBar(context);
        // The progress bar, message and button start hidden and sit centred over the list. Because
        // they are added after it, they draw above it.
        progressBar.setVisibility(android.view.View.GONE);
        content.addView(progressBar, new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        android.widget.TextView messageText = new android.widget.TextView(context);
        messageText.setGravity(android.view.Gravity.CENTER);
        messageText.setPadding(padding, padding, padding, padding);
        messageText.setVisibility(android.view.View.GONE);
        content.addView(messageText, new android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER));
        com.google.android.material.button.MaterialButton actionButton = new com.google.android.material.button.MaterialButton(context);
        // The label is set here as literal text rather than from a resource.
        actionButton.setText("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647");
        actionButton.setVisibility(android.view.View.GONE);
        content.addView(actionButton, new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        // Only this constructor call sets kind 18, and the assignments below fill the only fields
        // the binding has.
        FragmentBinding binding = new FragmentBinding(18);
        binding.root = root;
        binding.monthList = monthList;
        binding.examList = examList;
        binding.progressBar = progressBar;
        binding.messageText = messageText;
        binding.actionButton = actionButton;
        // FinalExamFragment reads the same views as the exam list, the message and the retry button.
        binding.recyclerView = examList;
        // Because these aliases share objects, hiding emptyText hides messageText, and a listener
        // set on retryButton is the one on actionButton.
        binding.emptyText = messageText;
        binding.retryButton = actionButton;
        return binding;
    }
}
