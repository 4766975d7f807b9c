/*
 * Shows text in a TextView either as plain text or as styled text. When the trimmed input contains
 * '{' and parses as a version-1 JSON document with blocks, parseRichText builds a spannable string
 * block by block. It separates blocks with new lines, prefixes bullets and quotes, and calls
 * applySegmentStyle for the whole block and then for each segment. All appends go through
 * appendLimited, which caps output at 50000 characters. normalizeToken trims and lowercases every
 * block type, style, size and color name before it is compared.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.privitra.app.model.res.RichTextBlock;
import ir.privitra.app.model.res.RichTextDocument;
import ir.privitra.app.model.res.RichTextSegment;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class RichTextRenderer {
    /**
     * Output cap in characters; appendLimited repeats the same 50000 as a literal, so both must
     * change together.
     */
    private static final int MAX_RENDERED_CHAR_COUNT = 50000;
    public static final Gson RICH_TEXT_PARSER = new Gson();
    private static final String BULLET_PREFIX = "• ";
    private static final String QUOTE_PREFIX = "│ ";
    private static final String SIZE_LARGE = "large";
    private static final String SIZE_XLARGE = "xlarge";

    /**
     * Accepts '#' followed by six or eight hex digits, the forms Color.parseColor understands.
     */
    public static final kotlin.text.Regex HEX_COLOR_PATTERN = new kotlin.text.Regex("^#[0-9a-fA-F]{6}([0-9a-fA-F]{2})?$");
    /**
     * Names that resolve to color resources in applySegmentStyle; they also work as entries in a
     * styles list.
     */
    public static final Set<String> COLOR_TOKENS = ViewFinder.setOf(new String[] {"primary", "secondary", "muted", "accent", "success", "warning", "danger", "error", "link"});

    public static final void setRichText(final TextView textView, String source) {
        // Null and whitespace-only input both end up empty, which clears the view and hides it (8
        // is View.GONE).
        String value = source != null ? StringsKt.trim((CharSequence) source).toString() : null;
        String text = value == null ? "" : value;
        if (text.length() == 0) {
            textView.setText("");
            textView.setVisibility(8);
            return;
        }
        // JSON parsing is only tried when a brace is present; a null result from parseRichText
        // falls back to the trimmed plain text.
        CharSequence spannedText = StringsKt.contains((CharSequence) text, '{', false) ? parseRichText(source, text, textView) : null;
        if (spannedText == null) {
            spannedText = text;
        }
        textView.setText(spannedText);
        // The styled result can still be empty when no block yields text, so visibility is decided
        // on the final length.
        textView.setVisibility(spannedText.length() > 0 ? 0 : 8);
    }

    private static final CharSequence parseRichText(String original, String source, TextView textView) {
        RichTextDocument document;
        try {
            Gson parser = RICH_TEXT_PARSER;
            // Any parse exception is swallowed and leads to the plain-text fallback.
            document = (RichTextDocument) parser.fromJson(source, TypeToken.get(RichTextDocument.class));
        } catch (Throwable exception) {
            document = null;
        }
        // Only version 1 documents with blocks are rendered; anything else falls back to plain text.
        if (document == null || document.getVersion() == null || document.getVersion().intValue() != 1 || document.getBlocks() == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<RichTextBlock> blocks = document.getBlocks();
        SequenceAdapter allBlocks = new SequenceAdapter(0, blocks);
        TaggedFunction nonNullCheck = new TaggedFunction(3);
        FilterSequence nonNullBlocks = new FilterSequence(allBlocks, false, nonNullCheck);
        // Blocks flow through lazy sequences: filtered by TaggedFunction(3), then limited via take
        // or LimitedSequence, then kept only if BlockPredicate accepts them; the loop pulls them
        // one at a time.
        IterableSource limitedBlocks = (Object) nonNullBlocks instanceof SliceableSequence
                ? ((SliceableSequence) (Object) nonNullBlocks).take()
                : new LimitedSequence(nonNullBlocks);
        FilterSequence visibleBlocks = new FilterSequence(limitedBlocks, true, BlockPredicate.INSTANCE);
        java.util.Iterator blockIterator = visibleBlocks.iterator();
        // The separator written before a block uses the previous block's newLinesAfter. If block 1
        // asks for 1 and block 2 gives none, one new line separates 1 and 2, and two separate 2
        // and 3.
        int pendingNewLines = 0;
        while (blockIterator.hasNext()) {
            RichTextBlock block = (RichTextBlock) blockIterator.next();
            // No separator is written while the output is still empty, so the result never starts
            // with new lines.
            if (builder.length() > 0) {
                // Separate blocks by the new lines requested by the previous block.
                String newLines;
                if (pendingNewLines >= 0) {
                    StringBuilder repeated = new StringBuilder(pendingNewLines);
                    for (int n = 0; n < pendingNewLines; n++) {
                        repeated.append('\n');
                    }
                    newLines = repeated.toString();
                } else {
                    throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + pendingNewLines + '.');
                }
                appendLimited(builder, newLines);
            }
            // Once the cap is reached, block content is skipped, but newLinesAfter is still read
            // below.
            if (builder.length() < MAX_RENDERED_CHAR_COUNT) {
                List segments = block.getSegments();
                if (segments == null) {
                    segments = EmptyItems.INSTANCE;
                }
                ArrayList visibleSegments = (ArrayList) CollectionsKt.filterNotNull(segments);
                // Normalized block type, for example " Bullet " becomes "bullet".
                String segmentText = RichTextRenderer.normalizeToken(block.getType());
                // Start is taken before the prefix, so block-level styles also cover the bullet or
                // quote mark.
                int start = builder.length();
                if (PlanningAlarmUtils.safeEquals(segmentText, "bullet")) {
                    builder.append(BULLET_PREFIX);
                } else if (PlanningAlarmUtils.safeEquals(segmentText, "quote")) {
                    builder.append(QUOTE_PREFIX);
                }
                List<StyledSegment> textRanges = new ArrayList<StyledSegment>();
                if (!visibleSegments.isEmpty()) {
                    for (RichTextSegment segment : (ArrayList<RichTextSegment>) visibleSegments) {
                        int segmentStart = builder.length();
                        String segmentText2 = segment.getText();
                        appendLimited(builder, segmentText2 != null ? segmentText2 : "");
                        // A segment that adds nothing (empty text, or the cap already reached)
                        // gets no styled range.
                        if (builder.length() <= segmentStart) continue;
                        textRanges.add(new StyledSegment(segmentStart, builder.length(), segment));
                    }
                } else {
                    // Plain block text is used only when the block has no non-null segments.
                    String body = block.getText();
                    if (body == null) {
                        body = "";
                    }
                    RichTextRenderer.appendLimited(builder, body);
                }
                List<StyledSegment> localTextRanges = textRanges;
                int end = builder.length();
                // Equal start and end means the block added nothing, so no spans are set.
                if (end != start) {
                    List inheritedStyles = EmptyItems.INSTANCE;
                    if (segmentText != null) {
                        switch (segmentText) {
                            case "title":
                            case "heading":
                                inheritedStyles = CollectionsKt.listOf("bold");
                                break;
                            case "quote":
                                inheritedStyles = CollectionsKt.listOf(new String[] {"italic", "muted"});
                                break;
                            default:
                                break;
                        }
                    }
                    // Titles get bold and xlarge, headings bold and large, quotes italic and
                    // muted; an explicit block size replaces the inherited one.
                    String inheritedSize = PlanningAlarmUtils.safeEquals(segmentText, "title") ? SIZE_XLARGE : (PlanningAlarmUtils.safeEquals(segmentText, "heading") ? SIZE_LARGE : null);
                    // Inherited styles come first and block styles after; duplicates are harmless
                    // because applySegmentStyle only tests membership.
                    ArrayList styles = (ArrayList) CollectionsKt.plus((Collection) inheritedStyles, (Iterable) RichTextRenderer.normalizeStyles(block.getStyles()));
                    String size = block.getSize();
                    if (size != null) {
                        inheritedSize = size;
                    }
                    // Block spans are set before segment spans. RelativeSizeSpans multiply, so a
                    // large heading containing an xlarge segment renders that segment at 1.2 × 1.5
                    // = 1.8.
                    RichTextRenderer.applySegmentStyle(textView, builder, start, end, styles, inheritedSize, block.getColor());
                    for (StyledSegment styledSegment : localTextRanges) {
                        int spanStart = styledSegment.start;
                        RichTextSegment segment = styledSegment.segment;
                        RichTextRenderer.applySegmentStyle(textView, builder, spanStart, styledSegment.end, RichTextRenderer.normalizeStyles(segment.getStyles()), segment.getSize(), segment.getColor());
                    }
                }
            }
            Integer newLinesAfter = block.getNewLinesAfter();
            // A missing value means two new lines; others are clamped to 0..10, so 25 gives 10 and
            // -3 gives 0.
            pendingNewLines = newLinesAfter != null ? RangesKt.coerceIn(newLinesAfter.intValue(), 0, 10) : 2;
        }
        return builder;
    }

    public static final void appendLimited(SpannableStringBuilder builder, String value) {
        // Appends at most the room left. At length 49990 only the first 10 characters of the value
        // are added, and at 50000 or more nothing is added.
        int remaining = 50000 - builder.length();
        if (remaining <= 0) {
            return;
        }
        builder.append(StringsKt.take(value, remaining));
    }

    /**
     * Null gives an empty list. Entries are normalized, blanks dropped and duplicates removed in
     * first-seen order, so ["Bold", " bold ", "Italic"] becomes ["bold", "italic"].
     */
    public static final List<String> normalizeStyles(List<String> styles) {
        List<String> source = styles;
        if (source == null) {
            source = (List) EmptyItems.INSTANCE;
        }
        List<String> list2 = new ArrayList<String>();
        for (Object element : source) {
            String normalized = RichTextRenderer.normalizeToken((String) element);
            if (normalized == null) continue;
            list2.add(normalized);
        }
        return CollectionsKt.toList(CollectionsKt.toMutableSet(list2));
    }

    public static final void applySegmentStyle(TextView textView, SpannableStringBuilder builder, int start, int end, List<String> styles, String size, String color) {
        // An empty or inverted range sets no spans.
        if (start >= end) {
            return;
        }
        if (styles.contains("bold")) {
            // StyleSpan 1 and 2 are Typeface.BOLD and ITALIC; flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the edges is not styled.
            builder.setSpan(new StyleSpan(1), start, end, 33);
        }
        if (styles.contains("italic")) {
            builder.setSpan(new StyleSpan(2), start, end, 33);
        }
        if (styles.contains("underline")) {
            builder.setSpan(new UnderlineSpan(), start, end, 33);
        }
        // Both "strikethrough" and "strike" are accepted.
        if (styles.contains("strikethrough") || styles.contains("strike")) {
            builder.setSpan(new StrikethroughSpan(), start, end, 33);
        }
        String normalizedSize = RichTextRenderer.normalizeToken(size);
        // Unknown size names produce no size span.
        Number number = normalizedSize != null ? switch (normalizedSize) {
            case "small": {
                yield Float.valueOf(0.85f);
            }
            case "normal": {
                yield Float.valueOf(1.0f);
            }
            case "large": {
                yield Float.valueOf(1.2f);
            }
            case "xlarge": {
                yield Float.valueOf(1.5f);
            }
            default: {
                yield null;
            }
        } : null;
        if (number != null) {
            builder.setSpan(new RelativeSizeSpan(number.floatValue()), start, end, 33);
        }
        String token = RichTextRenderer.normalizeToken(color);
        if (token == null) {
            // Without an explicit color, the first style that names a color token is used.
            String matchOrNull = null;
            Iterator iterator = styles.iterator();
            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                if (COLOR_TOKENS.contains(item)) {
                    matchOrNull = item;
                    break;
                }
            }
            token = matchOrNull;
            if (token == null) {
                return;
            }
        }
        Integer colorValue;
        // A hex token is parsed directly; if parsing throws, the ErrorWrapper result turns into no
        // color.
        if (HEX_COLOR_PATTERN.matches(token)) {
            Object parsed;
            try {
                parsed = Color.parseColor(token);
            } catch (Throwable exception) {
                parsed = new ErrorWrapper(exception);
            }
            colorValue = parsed instanceof ErrorWrapper ? null : (Integer) parsed;
        } else {
            // Named tokens map to color resources, with secondary and muted sharing one and danger
            // and error sharing another. A token such as "#abc" fails the hex pattern and matches
            // no name, so no color span is set.
            Context context = textView.getContext();
            colorValue = switch (token) {
                case "primary": {
                    yield Integer.valueOf(context.getColor(2131099771));
                }
                case "secondary": 
                case "muted": {
                    yield Integer.valueOf(context.getColor(2131099781));
                }
                case "accent": {
                    yield Integer.valueOf(context.getColor(2131099779));
                }
                case "success": {
                    yield Integer.valueOf(context.getColor(2131100538));
                }
                case "warning": {
                    yield Integer.valueOf(context.getColor(2131099680));
                }
                case "danger": 
                case "error": {
                    yield Integer.valueOf(context.getColor(2131100529));
                }
                case "link": {
                    yield Integer.valueOf(context.getColor(2131099794));
                }
                default: {
                    yield null;
                }
            };
        }
        if (colorValue != null) {
            builder.setSpan(new ForegroundColorSpan(colorValue.intValue()), start, end, 33);
        }
    }

    public static final String normalizeToken(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = StringsKt.trim((CharSequence) value).toString();
        if (trimmed == null) {
            return null;
        }
        // Locale.US keeps lowercasing independent of the device language, so that for example a
        // Turkish locale does not change how "I" maps.
        Locale locale = Locale.US;
        String lowered = trimmed.toLowerCase(locale);
        // Blank input becomes null, so callers treat it exactly like a missing value.
        if (!(lowered.length() > 0)) {
            return null;
        }
        return lowered;
    }
}
