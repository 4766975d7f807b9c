/*
 * Serves several unrelated roles, chosen by the constructor that built the object: a chained bit
 * set, an ExtractorInput or ExtractorOutput wrapper, a header-line parser, a chunk index view and
 * a Retrofit callback for the active products screen. The untyped delegate field is cast to
 * whatever the role needs: the next bit-set block, the wrapped input or output, a TagSource, a
 * ChunkIndex or an ActiveProductsFragment. The bits field is reused as bit storage, a position
 * offset, a byte budget or a base day id. Each method casts delegate to its own role's type, so
 * callers must use only the methods that match how the instance was built.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Response;
import kotlin.collections.EmptyList;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.privitra.app.ActiveProductsFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.ActivePermanentProduct;
import ir.privitra.app.model.res.ActivePlanningAccess;
import ir.privitra.app.model.res.ActivePlanningDay;
import ir.privitra.app.model.res.ActiveProductInfo;
import ir.privitra.app.model.res.ActiveProductsData;
import ir.privitra.app.model.res.ActiveProductsRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class OffsetBitSetInput implements Callback, ExtractorInput, ExtractorOutput {
    /**
     * Set only by constructors. toString prints bit-set blocks only when it is 2; the
     * ExtractorInput constructor sets 6 and the TagSource one sets 4.
     */
    public final int kind;
    /**
     * In bit-set use this is the next 64-bit block, null until ensureNext creates one. In other
     * roles it is the object the calls are forwarded to.
     */
    public Object delegate;
    /**
     * In bit-set use, bit i of this block is logical index i, and index i+64 lives in the next
     * block.
     */
    public long bits;

    public OffsetBitSetInput(ExtractorInput input, long offset) {
        this.kind = 6;
        this.delegate = input;
        // The offset may not exceed the wrapped input's current position, so the shifted position
        // never starts below zero.
        ViewUtils.checkArgument(input.getPosition() >= offset);
        this.bits = offset;
    }

    /**
     * Creates the next block on demand, so a write past bit 63 grows the chain one block at a
     * time.
     */
    public void ensureNext() {
        if (((OffsetBitSetInput) delegate) == null) {
            delegate = new OffsetBitSetInput();
        }
    }

    public boolean isSeekable() {
        return true;
    }

    /**
     * Indexes of 64 or more recurse into the next block with 64 subtracted. They create that block
     * if it is absent, so even reads can lengthen the chain.
     */
    public boolean getBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((OffsetBitSetInput) delegate).getBit(i - 64);
        }
        return (bits & (1L << i)) != 0;
    }

    public void insertBit(int i, boolean value) {
        if (i >= 64) {
            ensureNext();
            ((OffsetBitSetInput) delegate).insertBit(i - 64, value);
            return;
        }
        // The highest bit is shifted out and carried into the next block.
        boolean carry = (bits & Long.MIN_VALUE) != 0;
        // Bits below i stay where they are and bits from i upward move one place left. For bits
        // 0b101 and insertBit(1, true), the upper part 0b100 becomes 0b1000 and the low 0b1 is
        // kept, giving 0b1001, then 0b1011 after bit 1 is set.
        long mask = (1L << i) - 1L;
        this.bits = (bits & ~mask) << 1 | bits & mask;
        if (value) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // Once a next block exists, the insert is passed on even when the carry is false, so every
        // later bit in the chain also moves up one place.
        if (carry || ((OffsetBitSetInput) delegate) != null) {
            ensureNext();
            ((OffsetBitSetInput) delegate).insertBit(0, carry);
        }
    }

    public long getFirstSegmentNum() {
        return 0;
    }

    /**
     * Reads lines from the TagSource until an empty one. It passes the remaining byte budget to
     * each readLine and subtracts each line's length from it.
     */
    public Headers parseTags() {
        HeaderBuilder builder = new HeaderBuilder(1);
        while (true) {
            String line = ((TagSource) delegate).readLine(bits);
            bits -= line.length();
            if (line.length() == 0) {
                return builder.build();
            }
            // When a colon is found, the text before it becomes the name and the text after it the
            // value. A line starting with a colon gets an empty name and the rest as its value,
            // and any other line is added whole with an empty name. The empty-line return above
            // guarantees charAt(0) exists.
            int colon = StringUtils.indexOf(line, ':', 1, 4);
            if (colon != -1) {
                builder.add(line.substring(0, colon), line.substring(colon + 1));
            } else if (line.charAt(0) == ':') {
                builder.add("", line.substring(1));
            } else {
                builder.add("", line);
            }
        }
    }

    /**
     * Clears bit i, shifts every higher bit down one place and pulls the next block's bit 0 into
     * bit 63. Returns whether bit i was set.
     */
    public boolean removeBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((OffsetBitSetInput) delegate).removeBit(i - 64);
        }
        long mask = 1L << i;
        boolean wasSet = (bits & mask) != 0;
        bits = bits & ~mask;
        long lowMask = mask - 1L;
        // Bit i is cleared and the low bits are masked off first, so the bit rotated from position
        // 0 to 63 is always zero and the rotate acts as a shift. For 0b1011 and i = 1, the upper
        // part 0b1000 becomes 0b100, and with the kept 0b1 the result is 0b101.
        bits = bits & lowMask | Long.rotateRight(bits & ~lowMask, 1);
        OffsetBitSetInput next = (OffsetBitSetInput) delegate;
        if (next != null) {
            // Pull the lowest bit of the next block into the top of this one.
            if (next.getBit(0)) {
                setBit(63);
            }
            ((OffsetBitSetInput) delegate).removeBit(0);
        }
        return wasSet;
    }

    /**
     * Zeroes every block but keeps all allocated blocks in the chain.
     */
    public void clearBits() {
        bits = 0L;
        OffsetBitSetInput next = (OffsetBitSetInput) delegate;
        if (next != null) {
            next.clearBits();
        }
    }

    /**
     * In chunk-index use, both start offset and start position return the index's startPosition,
     * whatever the arguments.
     */
    public long getStartOffset(long index) {
        return ((ChunkIndex) delegate).startPosition;
    }

    public void setBit(int i) {
        if (i >= 64) {
            ensureNext();
            ((OffsetBitSetInput) delegate).setBit(i - 64);
            return;
        }
        bits |= 1L << i;
    }

    public long getStartPosition(long index, long duration) {
        return ((ChunkIndex) delegate).startPosition;
    }

    @Override
    public int skip(int length) {
        return ((ExtractorInput) delegate).skip(length);
    }

    /**
     * Positions are reported relative to bits, while getSeekPointsTime adds bits back before
     * searching the positions array.
     */
    public long getPositionAt(long index) {
        return ((ChunkIndex) delegate).positions[(int) index] - bits;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Throws a NullPointerException if call is null.
        call.getClass();
        okhttp3.Response raw = response.raw();
        MainActivity activity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        ActiveProductsFragment fragment = (ActiveProductsFragment) this.delegate;
        ArrayList<SubscriptionItem> items = fragment.items;
        // The call is passed to the registry's finish under the fragment's request tag before the
        // active check, so this happens even when the fragment is no longer active.
        logger.finish(fragment.requestTag(), call);
        if (!fragment.active) {
            return;
        }
        fragment.loading = false;
        // A 401 goes to onUnauthorized instead of the error card.
        if (raw.code() == 401) {
            fragment.onUnauthorized();
            return;
        }
        ActiveProductsRes activeProductsRes = (ActiveProductsRes) response.body();
        ActiveProductsData activeProductsData = activeProductsRes != null ? activeProductsRes.getData() : null;
        if (raw.isSuccessful() && activeProductsData != null) {
            // Items are cleared in place and refilled. The planning entry, if present, goes first,
            // followed by one entry per product.
            items.clear();
            ActivePlanningAccess planning = activeProductsData.getPlanning();
            if (planning != null) {
                // For this callback, bits holds the base day id that the remaining days are
                // counted from.
                long baseDayId = this.bits;
                ActivePlanningDay day = planning.getDay();
                String faName;
                String dayName;
                if (day == null || (faName = day.getFa_name()) == null
                        || (dayName = StringUtils.trim(faName).toString()) == null || dayName.length() <= 0) {
                    dayName = null;
                }
                ActivePlanningDay dateDay = planning.getDay();
                String jalaliDate;
                String date;
                if (dateDay == null || (jalaliDate = dateDay.getJalali_date()) == null
                        || (date = StringUtils.trim(jalaliDate).toString()) == null || date.length() <= 0) {
                    date = null;
                }
                // Blank or missing day parts are set to null and left out of the join. A blank
                // result falls back to a fixed label.
                String joined = CollectionUtils.joinToString(CollectionUtils.listOfNotNull(new String[]{dayName, date}), " ", null, null, null, 62);
                String label = StringUtils.isBlank(joined) ? "\u0646\u0627\u0645\u0634\u062e\u0635" : joined;
                String createdAt = planning.getCreated_at();
                Long dayId = planning.getDay_id();
                // Without a day_id, the nested day's id is used instead. remainingDays is dayId
                // minus bits, clamped at zero: day 30 against base 25 gives 5, and day 20 gives 0.
                // With no id at all it stays null.
                if (dayId == null) {
                    ActivePlanningDay idDay = planning.getDay();
                    if (idDay != null) {
                        dayId = idDay.getId();
                    } else {
                        dayId = null;
                    }
                }
                Long remainingDays;
                if (dayId != null) {
                    long difference = dayId - baseDayId;
                    remainingDays = difference < 0L ? 0L : difference;
                } else {
                    remainingDays = null;
                }
                // The planning entry is the only one built with the last flag true. Product
                // entries use false and carry no label or remaining days.
                items.add(new SubscriptionItem("\u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc", "\u0627\u0634\u062a\u0631\u0627\u06a9\u06cc", createdAt, label, remainingDays, true));
            }
            Iterable products = activeProductsData.getProducts();
            if (products == null) {
                products = EmptyList.INSTANCE;
            }
            ArrayList<SubscriptionItem> productItems = new ArrayList<SubscriptionItem>(CollectionUtils.collectionSizeOrDefault(products, 10));
            for (ActivePermanentProduct product : (Iterable<ActivePermanentProduct>) products) {
                ActiveProductInfo info = product.getProduct();
                String title;
                // The title is the trimmed name with each run of whitespace collapsed to one
                // space, so "A   B" becomes "A B". A missing product, a missing name or an empty
                // result uses a fixed fallback title.
                if (info != null) {
                    String name = info.getName();
                    if (name != null) {
                        String trimmed = StringUtils.trim(name).toString();
                        if (trimmed != null) {
                            Pattern pattern = Pattern.compile("\\s+");
                            title = pattern.matcher(trimmed).replaceAll(" ");
                            if (title.length() <= 0) {
                                title = null;
                            }
                            if (title == null) {
                                title = "\u0645\u062d\u0635\u0648\u0644";
                            }
                        } else {
                            title = "\u0645\u062d\u0635\u0648\u0644";
                        }
                    } else {
                        title = "\u0645\u062d\u0635\u0648\u0644";
                    }
                } else {
                    title = "\u0645\u062d\u0635\u0648\u0644";
                }
                String createdAt = product.getCreated_at();
                productItems.add(new SubscriptionItem(title, "\u062f\u0627\u0626\u0645\u06cc", createdAt, null, null, false));
            }
            CollectionUtils.addAll(items, productItems);
            // Sorting with a SortOrderComparator built from the fragment runs only when there are
            // two or more items.
            if (items.size() > 1) {
                SortOrderComparator comparator = new SortOrderComparator(fragment);
                if (items.size() > 1) {
                    Collections.sort(items, comparator);
                }
            }
            RecyclerView.Adapter adapter = fragment.adapter;
            // A missing adapter ends in an exception before any view is changed.
            if (adapter == null) {
                PlanningAlarmUtils.throwUninitialized("activeProductsAdapter");
                throw null;
            }
            adapter.notifyDataSetChanged();
            ((ProgressBar) fragment.binding.progressBar).setVisibility(8);
            boolean empty = items.isEmpty();
            ((RecyclerView) fragment.binding.recyclerView).setVisibility(empty ? 8 : 0);
            ((MaterialCardView) fragment.binding.emptyCard).setVisibility(empty ? 0 : 8);
            ((MaterialCardView) fragment.binding.errorCard).setVisibility(8);
            return;
        }
        // Reached for any unsuccessful response, and for a successful one whose body or data is
        // null.
        fragment.showError();
    }

    public long getSeekPointsTime(long time, long duration) {
        ChunkIndex chunkIndex = (ChunkIndex) delegate;
        return PurchaseKeys.binarySearch(chunkIndex.positions, time + bits, true);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return ((ExtractorInput) delegate).peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) delegate).endTracks();
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        return ((ExtractorInput) delegate).peek(target, offset, length);
    }

    /**
     * Length, position and peek position are shifted back by the offset, while reads, peeks and
     * skips go to the wrapped input unchanged. The caller therefore sees positions counted from
     * the offset.
     */
    @Override
    public long getLength() {
        return ((ExtractorInput) delegate).getLength() - bits;
    }

    @Override
    public long getPosition() {
        return ((ExtractorInput) delegate).getPosition() - bits;
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput) delegate).resetPeekPosition();
    }

    public long getOffsetAt(long index, long duration) {
        return ((ChunkIndex) delegate).timesUs[(int) index];
    }

    @Override
    public void skipFully(int length) {
        ((ExtractorInput) delegate).skipFully(length);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        return ((ExtractorInput) delegate).advancePeekPosition(length, allowEndOfInput);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return ((ExtractorInput) delegate).readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public long getPeekPosition() {
        return ((ExtractorInput) delegate).getPeekPosition() - bits;
    }

    @Override
    public TrackOutput track(int id, int type) {
        return ((ExtractorOutput) delegate).track(id, type);
    }

    public long getSeekTimeUs(long time, long duration) {
        return 0;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        return ((ExtractorInput) delegate).read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        ((ExtractorInput) delegate).readFully(target, offset, length);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        ((ExtractorInput) delegate).peekFully(target, offset, length);
    }

    /**
     * A transport failure follows the same path as an unsuccessful response. The call is finished
     * in the registry, and if the fragment is still active, loading is cleared and the error is
     * shown.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        MainActivity activity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        ActiveProductsFragment fragment = (ActiveProductsFragment) this.delegate;
        logger.finish(fragment.requestTag(), call);
        if (!fragment.active) {
            return;
        }
        fragment.loading = false;
        fragment.showError();
    }

    public String toString() {
        // Only kind 2 falls through to the bit-set printing below; any other kind uses Object's
        // default text.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: {
            }

        }
        // Bit set: print the chained blocks, highest block first.
        if (((OffsetBitSetInput) delegate) == null) {
            // Long.toBinaryString drops leading zeros, so block widths vary and bit positions
            // cannot be found by counting characters across blocks.
            return Long.toBinaryString(bits);
        }
        return ((OffsetBitSetInput) delegate).toString() + "xx" + Long.toBinaryString(bits);
    }

    @Override
    public void seekMap(Object clock) {
        ((ExtractorOutput) delegate).seekMap(new OffsetSeekMap(this, clock, clock));
    }

    @Override
    public void advancePeekPosition(int length) {
        ((ExtractorInput) delegate).advancePeekPosition(length);
    }

    public long getDurationUs(long time, long duration) {
        return -9223372036854775807L;
    }

    /**
     * Unlike the other writers, this never creates a block. Clearing past the end of the chain
     * does nothing, since missing blocks already read as zero.
     */
    public void clearBit(int i) {
        if (i >= 64) {
            OffsetBitSetInput next = (OffsetBitSetInput) delegate;
            if (next != null) {
                next.clearBit(i - 64);
            }
            return;
        }
        bits &= ~(1L << i);
    }

    public RangedUri getSeekPoints(long index) {
        int position = (int) index;
        ChunkIndex chunkIndex = (ChunkIndex) delegate;
        // Builds a range from the chunk's offset and size at the given index.
        return new RangedUri(chunkIndex.offsets[position], chunkIndex.sizes[position], null);
    }

    /**
     * Counts set bits at indexes below i across the chain: for bits 0b1011, countBits(2) masks to
     * 0b11 and returns 2. With no next block, any i of 64 or more counts the whole block.
     */
    public int countBits(int i) {
        OffsetBitSetInput next = (OffsetBitSetInput) delegate;
        if (next == null) {
            if (i >= 64) {
                return Long.bitCount(bits);
            }
            return Long.bitCount(bits & (1L << i) - 1L);
        }
        if (i < 64) {
            return Long.bitCount(bits & (1L << i) - 1L);
        }
        return next.countBits(i - 64) + Long.bitCount(bits);
    }

    /**
     * This and the constructor with the arguments in the other order store the same three fields.
     * They serve the callback, chunk-index and output roles.
     */
    public OffsetBitSetInput(Object object, long value, int kind) {
        this.kind = kind;
        this.delegate = object;
        this.bits = value;
    }

    // bits holds the remaining byte budget for lines read from the source.
    public OffsetBitSetInput(TagSource readingChunkSource) {
        this.kind = 4;
        this.bits = 262144L;
        this.delegate = readingChunkSource;
    }

    public OffsetBitSetInput(long value, Object object, int kind) {
        this.kind = kind;
        this.bits = value;
        this.delegate = object;
    }

    /**
     * Builds an empty bit-set block with no next block.
     */
    public OffsetBitSetInput() {
        this.kind = 2;
        this.bits = 0L;
    }

}
