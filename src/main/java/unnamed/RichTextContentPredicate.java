/*
 * A function object, exposed as one shared instance, that reports whether a rich text block has
 * any non-empty text, either in its segments or, when it has none, in the block's own text.
 */
package unnamed;

import ir.privitra.app.model.res.RichTextBlock;
import ir.privitra.app.model.res.RichTextSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * اعتبارسنجی: بلاک دارای محتوای قابل نمایش است. پاسخ::Boolean
 */
public final class RichTextContentPredicate extends FunctionReferenceBase implements QuestionCountListener {
    public static final RichTextContentPredicate instance = new RichTextContentPredicate(1, RichTextRenderer.class, "hasContent",
            "hasContent(Lir/privitra/app/model/res/RichTextBlock;)Z", 1);

    @Override
    public Object invoke(Object obj) {
        RichTextBlock richTextBlock = (RichTextBlock) obj;
        kotlin.text.Regex logger = RichTextRenderer.HEX_COLOR_PATTERN;
        List<RichTextSegment> segments = richTextBlock.getSegments();
        // Null segments are treated as an empty list, so a block without segments falls back to
        // its own text; when segments exist, the block's own text is ignored.
        ArrayList arrayList = CollectionUtils.toMutableList(segments == null ? EmptyListHolder.INSTANCE : segments);
        if (arrayList.isEmpty()) {
            String text = richTextBlock.getText();
            return text != null && text.length() != 0;
        }
        // The block has content if any of its segments carries non-empty text.
        for (Object segment : arrayList) {
            String text = ((RichTextSegment) segment).getText();
            if (text != null && text.length() != 0) {
                return true;
            }
        }
        return false;
    }

    public RichTextContentPredicate(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
