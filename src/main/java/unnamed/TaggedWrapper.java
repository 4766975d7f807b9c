/*
 * Bundles many unrelated callback and helper roles in one class: each constructor records a tag
 * and a single target object, and each interface method casts target to the type it needs and acts
 * on it. Retrofit callbacks either complete a CompletableFuture or, for tag 0, fill a
 * DarslogFragment's planning screen from the server reply; other methods convert JSON response
 * bodies, peek ID3 tags ahead of MPEG audio, place chart axis lines and labels, query a content
 * provider, rewind a marked stream and forward observer events. Only onFailure and onResponse
 * branch on tag, so every other method relies on being called on an instance whose target has the
 * type it casts to.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.text.HtmlCompat;
import androidx.media3.common.Metadata;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.MpegAudioUtil;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.viewpager2.widget.ViewPager2;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ir.privitra.app.DarslogFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.PlanningProductData;
import ir.privitra.app.model.res.PlanningProductInformation;
import ir.privitra.app.model.res.PlanningProductRes;
import ir.privitra.app.model.res.PlanningSubscription;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;

public final class TaggedWrapper implements Callback, Function, AxisValuePlacer, ProviderQueryHelper, StreamRewinder, DismissListener, ActivityResultCallback, Converter, LoaderCallback, IndexListener, StrongBitmapCache, SingleResultObserver, EventObserver {
    // selects which of the behaviours below this instance provides
    public final int tag;

    /**
     * The one object the chosen behaviour works on: a CompletableFuture or DarslogFragment for the
     * Retrofit callbacks, a TypeAdapter for convert, a ParsableByteArray for
     * readInterleavedRecords, a possibly null ContentProviderClient for queryProvider and close.
     */
    public Object target;

    /**
     * Tag 23 keeps only the first TextView as target.
     */
    public TaggedWrapper(TextView outExtractedText, TextView extractedText) {
        this.tag = 23;
        this.target = outExtractedText;
    }

    public TaggedWrapper(int method, Object capacity) {
        this.tag = method;
        target = capacity;
    }

    /**
     * Tag 12 keeps the TabLayout as target; the layout and pager are not stored.
     */
    public TaggedWrapper(LinearLayout linearLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        this.tag = 12;
        target = tabLayout;
    }

    /**
     * Tag 15 starts with a CapacitySpec and tag 21 with the 10-byte window readInterleavedRecords
     * slides over; any other tag leaves target null.
     */
    public TaggedWrapper(int method) {
        this.tag = method;
        switch (method) {
            case 15:
                target = new CapacitySpec(5, 1.0F, false, 0);
                return;
            case 21:
                target = new ParsableByteArray(10);
                return;
            default:
                return;
        }
    }

    /**
     * mark(5242880) is called before anything is read, so the reset in rewindAndGet returns to the
     * first byte of the stream.
     */
    public TaggedWrapper(InputStream stream, BufferPool pool) {
        this.tag = 22;
        MarkableInputStream markableStream = new MarkableInputStream(stream, pool);
        target = markableStream;
        markableStream.mark(5242880);
    }

    /**
     * Copies the builder's entries into a new HashMap before wrapping it read-only, so later
     * changes to the builder don't show through.
     */
    public TaggedWrapper(MapBuilder builder) {
        this.tag = 17;
        target = Collections.unmodifiableMap(new HashMap<>(builder.entries));
    }

    /**
     * Tag 18 keeps only the TypeAdapter that convert reads with; the Gson instance is not stored.
     */
    public TaggedWrapper(Gson context, TypeAdapter reader) {
        this.tag = 18;
        target = reader;
    }

    /**
     * Acquires an unstable client for the provider behind uri; the result may be null when no
     * provider matches, which queryProvider and close both allow for, and close must run to
     * release it.
     */
    public TaggedWrapper(Context context, Uri uri) {
        this.tag = 10;
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Returns normally for an empty list; otherwise throws what HashUtils.nextThrowable builds
     * from the iterator positioned at the first element.
     */
    public static void checkListEmpty(List list) {
        final Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw HashUtils.nextThrowable(iterator);
        }
    }

    /**
     * The default tag completes the future normally with a FailureResult, not exceptionally, so
     * whoever waits on it must check the result type.
     */
    @Override
    public void onFailure(final Call client, final Throwable t) {
        switch (this.tag) {
            default: {
                ((CompletableFuture) target).complete(new FailureResult(t));
                break;
            }
            // The call is always removed from the registry under the student key; the screen is
            // touched only if the fragment is still resumed and has a view holder.
            case 0: {
                final MainActivity activity = MainActivity.instance;
                final CallRegistry registry = AppContainer.getCallRegistry();
                final DarslogFragment darslogFragment = (DarslogFragment) target;
                final List list = DarslogFragment.weekdayNames;
                registry.finish(darslogFragment.getStudentKey(), client);
                if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
                    darslogFragment.loadingInProgress = false;
                    darslogFragment.showDisabledState();
                }

                return;
            }
        }
    }

    /**
     * The default tag completes with the body for a 2xx raw response, which may itself be null,
     * and otherwise with a FailureResult wrapping an HttpException built from the response.
     */
    @Override
    public void onResponse(final Call client, final Response response) {
        switch (this.tag) {
            default: {
                final boolean successful = response.raw().isSuccessful();
                final CompletableFuture future = (CompletableFuture) target;
                if (successful) {
                    future.complete(response.body());
                    break;
                }
                future.complete(new FailureResult(new HttpException(response)));
                break;
            }
            case 0: {
                final okhttp3.Response rawResponse = response.raw();
                final MainActivity activity = MainActivity.instance;
                final CallRegistry registry = AppContainer.getCallRegistry();
                final DarslogFragment darslogFragment = (DarslogFragment) target;
                final List list = DarslogFragment.weekdayNames;
                // Unregistering happens before the resume check, so a reply that arrives after the
                // fragment left still clears its registry entry.
                registry.finish(darslogFragment.getStudentKey(), client);
                if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
                    darslogFragment.loadingInProgress = false;
                    // A 401 logs the user out before the body is read.
                    if (rawResponse.code() == 401) {
                        darslogFragment.logout();
                        return;
                    }
                    final PlanningProductRes planningProductRes = (PlanningProductRes) response.body();
                    PlanningProductData data;
                    // A null body or null data, like a non-2xx code, ends in showDisabledState.
                    if (planningProductRes != null) {
                        data = planningProductRes.getData();
                    }
                    else {
                        data = null;
                    }
                    if (rawResponse.isSuccessful()) {
                        if (data != null) {
                            final AccessBinding binding = darslogFragment.accessBinding;
                            // A missing accessBinding is reported through
                            // PlanningAlarmUtils.throwUninitialized with the field name; the same
                            // check guards every later read of the binding.
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitialized("accessBinding");
                                throw null;
                            }
                            final ImageView coverImage = binding.coverImage;
                            final TextView statusText = binding.statusText;
                            final MaterialButton actionButton = binding.refreshButton;
                            // Values 8, 0 and 4 are View.GONE, VISIBLE and INVISIBLE: progress and
                            // error views are hidden and the action panel shown.
                            binding.progressView.setVisibility(8);
                            binding.errorView.setVisibility(8);
                            binding.actionPanel.setVisibility(0);
                            final PlanningProductInformation information = data.getInformation();
                            final TextView title = binding.titleText;
                            // A null or blank name falls back to a fixed title string.
                            final String titleText = TaggedWrapper.nonBlank((information != null) ? information.getName() : null);
                            title.setText(titleText == null
                                    ? "\u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc"
                                    : titleText);
                            final TextView intro = binding.introText;
                            final String introText = TaggedWrapper.nonBlank((information != null) ? information.getIntroduce() : null);
                            String text;
                            if (introText != null) {
                                text = introText;
                            }
                            else {
                                text = "";
                            }
                            intro.setText(text);
                            int visibility;
                            // A null or blank intro is hidden entirely and its text emptied.
                            if (introText == null) {
                                visibility = 8;
                            }
                            else {
                                visibility = 0;
                            }
                            intro.setVisibility(visibility);
                            final String description = (information != null) ? information.getDescription() : null;
                            // The description is rendered as legacy-mode HTML; a null description
                            // clears the text.
                            binding.descriptionText.setText(description == null ? null : HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
                            final String imageUrl = TaggedWrapper.nonBlank((information != null) ? information.getImage_url() : null);
                            final String videoUrl = TaggedWrapper.nonBlank((information != null) ? information.getVideo_url() : null);
                            int visibility2;
                            // The media area and cover show when either URL is non-blank, so a
                            // video with no image still shows the cover view.
                            if (imageUrl == null && videoUrl == null) {
                                visibility2 = 8;
                            }
                            else {
                                visibility2 = 0;
                            }
                            binding.mediaContainer.setVisibility(visibility2);
                            int visibility3 = 8;
                            if (imageUrl != null || videoUrl != null) {
                                visibility3 = 0;
                            }
                            coverImage.setVisibility(visibility3);
                            if (imageUrl != null) {
                                // The app's image loader fetches the cover into the view.
                                ViewUtils2.loadImage(coverImage, imageUrl);
                            }
                            else {
                                // Clears any image left from an earlier reply when there is no
                                // image URL.
                                coverImage.setImageDrawable(null);
                            }
                            final String videoSource = TaggedWrapper.nonBlank(videoUrl);
                            final AccessBinding binding2 = darslogFragment.accessBinding;
                            boolean enabled = true;
                            // No video: hide the play button, make the player view INVISIBLE so it
                            // keeps its space, and release any player from an earlier reply.
                            if (videoSource == null) {
                                if (binding2 == null) {
                                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                                    throw null;
                                }
                                binding2.playButton.setVisibility(8);
                                final AccessBinding binding3 = darslogFragment.accessBinding;
                                if (binding3 == null) {
                                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                                    throw null;
                                }
                                binding3.playerView.setVisibility(4);
                                darslogFragment.releaseVideoPlayer();
                            }
                            else {
                                if (binding2 == null) {
                                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                                    throw null;
                                }
                                // With a video, the cover and play button show while the player
                                // view stays invisible.
                                binding2.mediaContainer.setVisibility(0);
                                final AccessBinding binding3 = darslogFragment.accessBinding;
                                if (binding3 == null) {
                                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                                    throw null;
                                }
                                binding3.coverImage.setVisibility(0);
                                final AccessBinding binding4 = darslogFragment.accessBinding;
                                if (binding4 == null) {
                                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                                    throw null;
                                }
                                binding4.playerView.setVisibility(4);
                                final AccessBinding binding5 = darslogFragment.accessBinding;
                                if (binding5 == null) {
                                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                                    throw null;
                                }
                                binding5.playButton.setVisibility(0);
                                // An existing player is kept only when it exists and its URL is
                                // unchanged; otherwise the old one is released first, so the
                                // fragment holds at most one ExoPlayer.
                                if (!PlanningAlarmUtils.safeEquals(darslogFragment.playbackUrl, videoSource) || darslogFragment.playerController == null) {
                                    darslogFragment.releaseVideoPlayer();
                                    darslogFragment.playbackUrl = videoSource;
                                    final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(darslogFragment.requireContext());
                                    // A builder may build only once.
                                    final ExoPlayer castPlayer = playerBuilder.build();
                                    final AccessBinding binding6 = darslogFragment.accessBinding;
                                    if (binding6 == null) {
                                        PlanningAlarmUtils.throwUninitialized("accessBinding");
                                        throw null;
                                    }
                                    binding6.playerView.setPlayer(castPlayer);
                                    castPlayer.setMediaItem(MediaItem.fromUri(videoSource));
                                    // Prepared but paused, so media loads without starting
                                    // playback.
                                    castPlayer.setPlayWhenReady(false);
                                    castPlayer.prepare();
                                    darslogFragment.playerController = castPlayer;
                                }
                                final AccessBinding binding7 = darslogFragment.accessBinding;
                                if (binding7 == null) {
                                    PlanningAlarmUtils.throwUninitialized("accessBinding");
                                    throw null;
                                }
                                // Code 5 selects which TaggedClickListener action runs on a tap.
                                binding7.playButton.setOnClickListener(new TaggedClickListener(darslogFragment, 5));
                            }
                            final List<PlanningSubscription> subscriptions = data.getSubscriptions();
                            // Null subscriptions become an empty mutable list, stored in
                            // pendingEntries.
                            final ArrayList subscriptionList = CollectionUtils.toMutableList(subscriptions == null ? EmptyCollections.LIST : subscriptions);
                            darslogFragment.pendingEntries = subscriptionList;
                            // The action stays enabled for a trial or when any subscription
                            // exists; isTrial false with no subscriptions disables it.
                            if (!darslogFragment.isTrial && subscriptionList.isEmpty()) {
                                enabled = false;
                            }
                            actionButton.setEnabled(enabled);
                            // Status text is chosen in priority order: pendingRetry, then trial,
                            // then available subscriptions, then the no-subscription message,
                            // which also changes the button label.
                            if (darslogFragment.pendingRetry) {
                                statusText.setText("\u0627\u0634\u062a\u0631\u0627\u06a9\u062a \u0631\u0648 \u062a\u0645\u062f\u06cc\u062f \u06a9\u0646 \u0648 \u0628\u0627 \u0642\u062f\u0631\u062a \u0627\u062f\u0627\u0645\u0647 \u0628\u062f\u0647!");
                                actionButton.setText("\u0628\u0632\u0646 \u0628\u0631\u06cc\u0645!");
                            }
                            else if (darslogFragment.isTrial) {
                                statusText.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0631\u0627\u06cc\u06af\u0627\u0646 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0622\u0645\u0627\u062f\u0647 \u0627\u0633\u062a!");
                                actionButton.setText("\u0628\u0632\u0646 \u0628\u0631\u06cc\u0645!");
                            }
                            else if (!subscriptionList.isEmpty()) {
                                statusText.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u062c\u062f\u06cc\u062f\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646 \u0648 \u0628\u0627 \u0642\u062f\u0631\u062a \u0628\u0631\u06af\u0631\u062f!");
                                actionButton.setText("\u0628\u0632\u0646 \u0628\u0631\u06cc\u0645!");
                            }
                            else {
                                statusText.setText("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u0634\u062a\u0631\u0627\u06a9\u06cc \u0628\u0631\u0627\u06cc \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");
                                actionButton.setText("\u0627\u0634\u062a\u0631\u0627\u06a9\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!");
                            }
                            darslogFragment.startButtonAnimation();
                            // autoStartPending is consumed only when the button is enabled, and
                            // the start is posted to run after the current UI work; a disabled
                            // button leaves the flag set for a later reply.
                            if (darslogFragment.autoStartPending && enabled) {
                                darslogFragment.autoStartPending = false;
                                actionButton.post(new TaggedRunnable(15, darslogFragment, binding));
                            }
                        }
                        else {
                            darslogFragment.showDisabledState();
                        }
                    }
                    else {
                        darslogFragment.showDisabledState();
                    }
                    return;
                }
                break;
            }
        }
    }

    /**
     * Sorts the given list in place with the comparator target and returns the same list, so the
     * list must be mutable.
     */
    @Override
    public Object apply(final Object o) {
        final List list = (List) o;
        Collections.sort(list, (Comparator) target);
        return list;
    }

    /**
     * Never reports a hit, so every lookup misses; writes go to putCached.
     */
    @Override
    public CacheValue getCached(final CacheKey key) { return null; }

    /**
     * onSubscribe, onNext, onError and onComplete all pass straight through to the
     * ObserverWrapper, events to its downstream and the upstream to setUpstream.
     */
    @Override
    public void onComplete() { ((ObserverWrapper) target).downstream.onComplete(); }

    /**
     * Each finished child decrements pendingCount; only the call that takes it to zero or below
     * builds the merged groups and calls onPrepared. Groups are concatenated in children order:
     * children with 2 and 3 groups fill indices 0-1 from the first and 2-4 from the second.
     */
    public void finishLoading() {
        final MergedPeriod period = (MergedPeriod) target;
        if (--period.pendingCount > 0) {
            return;
        }
        int i = 0;
        for (final ChildPeriod child : period.children) {
            child.assertPrepared();
            i += child.trackGroups.length;
        }
        final TrackGroup[] array = new TrackGroup[i];
        int j = 0;
        for (final ChildPeriod child : period.children) {
            child.assertPrepared();
            for (int a = child.trackGroups.length, k = 0; k < a; ++k) {
                child.assertPrepared();
                array[j++] = child.trackGroups.get(k);
            }
        }
        period.trackGroups = new TrackGroupArray(array);
        period.callback.onPrepared(period);
    }

    @Override
    public void onSubscribe(final DisposableHandle disposable) { ((ObserverWrapper) target).setUpstream(disposable); }

    /**
     * Parses the body with the adapter in LEGACY_STRICT mode and then demands END_DOCUMENT, so
     * content after the first value raises JsonIOException; the body is closed on success and on
     * any exception.
     */
    @Override
    public Object convert(final Object o) throws IOException {
        final ResponseBody body = (ResponseBody) o;
        final Reader reader = body.charStream();
        final JsonReader newJsonReader = new JsonReader(reader);
        newJsonReader.setStrictness(Strictness.LEGACY_STRICT);
        Object result;
        try {
            result = ((TypeAdapter) target).read(newJsonReader);
            if (newJsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        }
        finally {
            body.close();
        }
        return result;
    }

    /**
     * Scans from the current peek position for ID3 tags: the first tag is decoded with the filter,
     * later ones are skipped, and after each tag up to maxAttempts single-byte shifts look for an
     * MPEG audio frame header. Running out of input and the end of the scan both rewind the peek
     * position and advance it by peekedBytes, the total length of the tags found, then return the
     * decoded metadata or null.
     */
    public Metadata readInterleavedRecords(final ExtractorInput input, final Id3Decoder.FramePredicate filter, final int maxAttempts) throws IOException {
        final ParsableByteArray buffer = (ParsableByteArray) target;
        int peekedBytes = 0;
        Metadata metadata = null;
        while (true) {
            int attempt = 0;
            while (true) {
                // The 10-byte window sits at slot..slot+9: attempt 0 peeks 10 bytes into 0..9,
                // each later attempt peeks one byte into slot+9. Attempt 1 writes index 10 and
                // checks bytes 1..10; at attempt 10 bytes 10..18 are first moved to 0..8 so the
                // window starts at 0 again.
                final int slot = attempt % 10;
                final int end = slot + 10;
                if (slot == 0 && attempt != 0) {
                    final byte[] data = buffer.getData();
                    System.arraycopy(data, 10, data, 0, 9);
                }
                int length;
                if (attempt == 0) {
                    length = 10;
                }
                else {
                    length = 1;
                }
                try {
                    // keeps the EOFException handler below legal
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.peekFully(buffer.getData(), end - length, length);
                }
                catch (EOFException ex) {
                    input.resetPeekPosition();
                    input.advancePeekPosition(peekedBytes);
                    return metadata;
                }
                buffer.setPosition(slot);
                buffer.setLimit(end);
                if (buffer.bytesLeft() < 3) {
                    Preconditions.checkPositionIndex(buffer.getPosition(), buffer.limit());
                    return null;
                }
                final int header = buffer.readUnsignedInt24();
                // Stepping back 3 leaves the position at the window start, so headerStart marks
                // the tag's first byte.
                buffer.setPosition(buffer.getPosition() - 3);
                final int headerStart = buffer.getPosition();
                // "ID3" tag header
                if (header == 4801587) {
                    // Skips the 3 identifier, 2 version and 1 flag bytes, then reads the 4-byte
                    // synchsafe size; that size excludes the 10-byte header, hence totalLength.
                    buffer.skipBytes(6);
                    final int tagLength = buffer.readSynchSafeInt();
                    final int totalLength = tagLength + 10;
                    // Only the first tag is decoded: its 10 header bytes come from the window and
                    // the body is peeked right after them; later tags are just peeked past.
                    if (metadata == null) {
                        final byte[] bytes = new byte[totalLength];
                        System.arraycopy(buffer.getData(), headerStart, bytes, 0, 10);
                        input.peekFully(bytes, 10, tagLength);
                        metadata = new Id3Decoder(filter).decode(bytes, totalLength);
                    }
                    else {
                        input.advancePeekPosition(tagLength);
                    }
                    peekedBytes += totalLength;
                    // Leaving the inner loop restarts the scan at attempt 0 immediately after this
                    // tag.
                    break;
                }
                // readInt reads 4 bytes at the window start; a non-frame header slides one more
                // byte while attempt stays within maxAttempts, so maxAttempts 0 allows only the
                // first check. A valid frame header or exhausted attempts ends the scan.
                if (MpegAudioUtil.getFrameSize(buffer.readInt()) == -1) {
                    if (attempt == 0) {
                        // Grows the buffer to 20 bytes before the first shift, giving the window
                        // room to slide before it wraps.
                        buffer.ensureCapacity(20);
                    }
                    if (++attempt <= maxAttempts) {
                        continue;
                    }
                }
                input.resetPeekPosition();
                input.advancePeekPosition(peekedBytes);
                return metadata;
            }
        }
    }

    public Object create() {
        final LabelPair pair = (LabelPair) target;
        return new ConfiguredInstance((ConfigSource) pair.first, (OptionSet) pair.second);
    }

    /**
     * A null client, from a uri with no provider, needs no release.
     */
    @Override
    public void close() {
        final ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Resets to the mark made in the constructor and returns the same stream, so each caller reads
     * from its start.
     */
    @Override
    public Object rewindAndGet() {
        final MarkableInputStream reader = (MarkableInputStream) target;
        reader.reset();
        return reader;
    }

    /**
     * Callbacks hear of an AUTO dismissal only when a message is showing and callbacks are set;
     * the removal and clearing run in every case, so a repeated dismissal won't notify again.
     */
    @Override
    public void onDismiss() {
        final DismissTask task = (DismissTask) target;
        final InAppMessageDisplay display = task.display;
        if (display.inAppMessage != null) {
            final MessageCallbacks callbacks = display.callbacks;
            if (callbacks != null) {
                ((MessageCallbacksImpl) callbacks).messageDismissed(DismissType.AUTO);
            }
        }
        final Activity activity = task.activity;
        Logging.logd("Dismissing fiam");
        display.removeDisplayed(activity);
        display.inAppMessage = null;
        display.callbacks = null;
    }

    /**
     * Evaluates the count function on the chart model; a negative result goes to
     * ErrorReporter2.throwIllegalArgument, a zero or positive one is returned.
     */
    public Integer resolveCount(final MeasureContext context) {
        final Integer n = (Integer) ((ValueFunction) target).invoke(context.getChartValues().model);
        if (n.intValue() >= 0) {
            return n;
        }
        ErrorReporter2.throwIllegalArgument("`count` must return a nonnegative value.");
        return null;
    }

    /**
     * Queries with the selection "query = ?" and array2 as its arguments, no sort order and no
     * cancellation signal; a null client or a RemoteException gives null, the latter logged.
     */
    @Override
    public Cursor queryProvider(final Uri uri, final String[] array, final String[] array2) {
        final ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient
                    .query(uri, array, "query = ?", array2, null, null);
        }
        catch (RemoteException ex) {
            Log.w("FontsProvider", "Unable to query the content provider", ex);
            return null;
        }
    }

    @Override
    public List getMeasurementValues(final MeasureContext context, final float n, final float n2, final AxisPosition position) {
        // Measured with the same values as the labels.
        return getLabelValues(context, n, n2, position);
    }

    /**
     * Always places a line at 0.0 first, then splits the other count - 1 lines between the
     * positive side, ending at max, and the negative side, ending at min, by each side's pixel
     * share of n, capped by how many n2 spacings fit there.
     */
    @Override
    public ArrayList getLineValues(final MeasureContext context, final float n, final float n2, final AxisPosition position) {
        final ArrayList list = new ArrayList();
        final Integer resolveCount = this.resolveCount(context);
        if (resolveCount == 0) {
            return list;
        }
        list.add(0.0);
        if (resolveCount == 1) {
            return list;
        }
        final ValueRange e = context.getRangeProvider().getRange(position);
        // Zero spacing skips the split and adds min and max.
        if (n2 == 0.0f) {
            list.add(e.min);
            list.add(e.max);
            return list;
        }
        // n5 and n6 are the pixel lengths above and below zero; value and value2 give each side
        // its proportional share of count - 1, value3 and value4 how many n2 spacings fit, and
        // each side takes the smaller, truncated.
        final double n3 = e.max / e.length();
        final double n4 = n;
        final double n5 = n3 * n4;
        final double n6 = -e.min / e.length() * n4;
        final Double value = (resolveCount - 1) * n5 / n4;
        final Double value2 = (resolveCount - 1) * n6 / n4;
        final double value3 = n5 / n2;
        final double value4 = n6 / n2;
        final double doubleValue = value;
        int n7;
        if (value3 > doubleValue) {
            n7 = (int) doubleValue;
        }
        else {
            n7 = (int) value3;
        }
        final double doubleValue2 = value2;
        int n8;
        if (value4 > doubleValue2) {
            n8 = (int) doubleValue2;
        }
        else {
            n8 = (int) value4;
        }
        // One leftover line goes to a side with a whole spacing to spare, the positive side first
        // when it is no denser or the negative side has no room. Example: min -50, max 100,
        // length() 150, n 300, n2 50, count 5 gives n5 200, n6 100, n7 2, n8 1; 2/200 <= 1/100 so
        // n7 becomes 3, and the result is 0, 33.3, 66.7, 100, -50.
        if (n7 + n8 + 1 < resolveCount) {
            final double n9 = n7;
            final double n10 = n8;
            int n11;
            if (n9 / n5 <= n10 / n6) {
                n11 = 1;
            }
            else {
                n11 = 0;
            }
            int n12;
            if (value3 - n9 >= 1.0) {
                n12 = 1;
            }
            else {
                n12 = 0;
            }
            int n13;
            if (value4 - n10 >= 1.0) {
                n13 = 1;
            }
            else {
                n13 = 0;
            }
            if (n12 != 0 && (n11 != 0 || n13 == 0)) {
                ++n7;
            }
            else if (n13 != 0) {
                ++n8;
            }
        }
        // Positive lines are spaced max / n7 apart, ending exactly at max; negative ones follow,
        // ending at min, so the list is not sorted.
        if (n7 != 0) {
            final double n14 = e.max / n7;
            int i = 0;
            while (i < n7) {
                i++;
                list.add(i * n14);
            }
        }
        if (n8 != 0) {
            final double n16 = e.min / n8;
            int j = 0;
            while (j < n8) {
                j++;
                list.add(j * n16);
            }
        }
        return list;
    }

    /**
     * Starts at min and adds up to count - 1 evenly spaced labels across the range, as many as
     * whole n2 steps fit in n. Example: n 300, n2 70, count 6 gives n3 = 4 (300/70 truncated,
     * below 5), so min 0 and length() 100 give 0, 25, 50, 75, 100.
     */
    @Override
    public ArrayList getLabelValues(final MeasureContext context, final float n, final float n2, final AxisPosition position) {
        final ArrayList list = new ArrayList();
        final Integer resolveCount = this.resolveCount(context);
        if (resolveCount == 0) {
            return list;
        }
        final ValueRange e = context.getRangeProvider().getRange(position);
        list.add(e.min);
        if (resolveCount == 1) {
            return list;
        }
        if (n2 == 0.0f) {
            list.add(e.max);
            return list;
        }
        // When n is less than n2, n3 is 0 and the loop adds nothing, leaving only min.
        int n3 = (int) (n / n2);
        final int n4 = resolveCount - 1;
        if (n3 > n4) {
            n3 = n4;
        }
        final double n7 = e.length() / n3;
        int i = 0;
        while (i < n3) {
            final double min = e.min;
            i++;
            list.add(i * n7 + min);
        }
        return list;
    }

    /**
     * Matches the result with the most recently launched record, removing it even if its fragment
     * can no longer be found; with no record or no fragment it only logs.
     */
    @Override
    public void onActivityResult(final Object o) {
        final ActivityResult result = (ActivityResult) o;
        final FragmentController manager = (FragmentController) target;
        final LaunchRecord info = (LaunchRecord) manager.launchedFragments.pollLast();
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = info.who;
        final int requestCode = info.requestCode;
        final HostedFragment fragment = manager.fragmentStore.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onResult(requestCode, result.getResultCode(), result.getData());
    }

    @Override
    public void onNext(final Object o) { ((ObserverWrapper) target).downstream.onNext(o); }

    @Override
    public void onError(final Throwable e) { ((ObserverWrapper) target).downstream.onError(e); }

    @Override
    public void cleanup() { ((MarkableInputStream) target).release(); }

    /**
     * Any child's request is passed on as a request for the whole merged period.
     */
    @Override
    public void onContinueLoadingRequested(final SequenceLoader source) {
        final ChildPeriod child = (ChildPeriod) source;
        final MergedPeriod period = (MergedPeriod) target;
        period.callback.onContinueLoadingRequested(period);
    }

    @Override
    public void onIndexChanged(final int index) {}

    /**
     * Stores b under the owner's key in the owner's store.
     */
    public void updateFlag(final boolean b) {
        final FlagOwner owner = (FlagOwner) target;
        owner.store.put(owner.key, b);
    }

    /**
     * True for any nonzero count; a negative count goes through resolveCount's check first.
     */
    @Override
    public boolean hasValues(final DrawContext context) {
        if (this.resolveCount(context) != 0) {
            return true;
        }
        return false;
    }

    /**
     * The bitmap's allocation size in bytes is passed along with it.
     */
    @Override
    public void putCached(final CacheKey key, final Bitmap bitmap, final Map map) {
        ((WeakBitmapCache) target).put(key, bitmap, map, bitmap.getAllocationByteCount());
    }

    /** The text, or null when it is null or blank. */
    private static String nonBlank(final String text) {
        return text == null || StringUtils.isBlank(text) ? null : text;
    }
}
