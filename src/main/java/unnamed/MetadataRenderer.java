/*
 * Decodes timed metadata samples and hands them to a player. x reads samples into
 * decoderInputBuffer and decodes them with the decoder chosen in u; F flattens nested payloads. At
 * most one result waits in pendingMetadata until its time, made relative to streamOffsetUs by G,
 * is reached. H performs delivery, either directly or through message 1 posted to handler. p
 * clears pending data and both end flags, and n also drops the decoder and offset.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/* Renderer that decodes metadata samples and delivers them to the player output. */
public final class MetadataRenderer extends zl implements Handler.Callback {
	public final RendererOutput output;

	/* Posts decoded metadata to the output's looper; null when delivered directly */
	public final Handler handler;

	public final lu0 decoderFactory;

	public final we2 decoderInputBuffer;

	public NavItemMatcher decoder;

	public boolean outputEnded;

	public long streamOffsetUs;

	public long lastSubsampleOffset;

	/* Decoded metadata waiting for its presentation time */
	public MetadataEvent pendingMetadata;

	public boolean inputEnded;

	public MetadataRenderer(RendererOutput output, final Looper outputLooper) {
		super(5);
		lu0 decoderFactory = lu0.q;

		this.output = output;
		Handler outputHandler;
		if (outputLooper == null) {
			outputHandler = null;
		} else {
			outputHandler = new Handler(outputLooper, (Handler.Callback) this);
		}
		this.handler = outputHandler;
		this.decoderFactory = decoderFactory;
		this.decoderInputBuffer = new we2(1);
		// Long.MIN_VALUE + 1 marks the offset as unset until u stores one. G refuses to run while
		// it is unset.
		this.streamOffsetUs = -9223372036854775807L;
	}

	/**
	 * Builds capabilities with media3's helper. When the factory's k accepts the format, support
	 * is 4 (handled) if cryptoType is 0, else 2 (unsupported DRM). Otherwise support is 0.
	 */
	@Override
	public final int B(Owner owner) {
		if (decoderFactory.k(owner)) {
			int i2 = 2;
			if (owner.cryptoType == 0) {
				i2 = 4;
			}
			return androidx.media3.exoplayer.RendererCapabilities.create(i2, 0, 0, 0);
		}
		return androidx.media3.exoplayer.RendererCapabilities.create(0, 0, 0, 0);
	}

	/* Collects the items, decoding wrapped metadata recursively where a decoder supports it */
	public final void F(MetadataEvent metadataEvent, ArrayList arrayList) {
		for (int i2 = 0; i2 < metadataEvent.items.length; i2++) {
			Mp4MetadataItem[] entryWraps = metadataEvent.items;
			Owner wrappedFormat = entryWraps[i2].getWrappedFormat();

			// Items with no wrapped format, or one the factory rejects, are kept unchanged.
			// Otherwise the wrapped bytes are decoded and the result's items collected; a null
			// result adds nothing.
			if (wrappedFormat == null || !decoderFactory.k(wrappedFormat)) {
				arrayList.add(entryWraps[i2]);
			} else {
				NavItemMatcher decoderForFormat = decoderFactory.s(wrappedFormat);
				byte[] wrappedPayload = entryWraps[i2].getWrappedBytes();

				we2 input = decoderInputBuffer;
				input.s();
				input.u(wrappedPayload.length);
				ByteBuffer byteBuffer = input.r;
				byteBuffer.put(wrappedPayload);
				input.v();

				MetadataEvent metadataEvent2 = decoderForFormat.decode(input);
				if (metadataEvent2 != null) {
					F(metadataEvent2, arrayList);
				}
			}
		}
	}

	/**
	 * Makes a time relative to the current stream: j = 5,000,000 with streamOffsetUs 2,000,000
	 * gives 3,000,000.
	 */
	public final long G(long j) {
		ViewUtils.check(j != -9223372036854775807L);
		ViewUtils.check(this.streamOffsetUs != -9223372036854775807L);
		return j - this.streamOffsetUs;
	}

	/**
	 * Folds each item into a builder taken from the player's static metadata, stores the rebuilt
	 * value and recomputes media metadata. Listener event 14 is queued only if that changed, event
	 * 28 with the raw event always, then the queue is flushed.
	 */
	public final void H(MetadataEvent metadataEvent) {
		RendererOutput rendererOutput = this.output;
		PlayerCore playerInstance = rendererOutput.player;

		FillProfileBinding builder = playerInstance.staticMetadata.a();

		for (int i2 = 0; i2 < metadataEvent.items.length; i2++) {
			Mp4MetadataItem[] entryWraps = metadataEvent.items;
			Mp4MetadataItem entryWrap = entryWraps[i2];
			entryWrap.applyTo(builder);
		}
		playerInstance.staticMetadata = new ab2(builder);
		ab2 a = playerInstance.buildMediaMetadata();
		if (!a.equals(playerInstance.mediaMetadata)) {
			playerInstance.mediaMetadata = a;
			playerInstance.listeners.enqueue(14, new CctTransportDispatcher(16, rendererOutput));
		}
		playerInstance.listeners.enqueue(28, new CctTransportDispatcher(17, metadataEvent));
		playerInstance.listeners.flush();
	}

	@Override
	public final String g() {
		return "MetadataRenderer";
	}

	@Override
	public final boolean handleMessage(Message message) {
		// Only what == 1, the message posted from x, is expected; anything else goes to Guard.fail
		// and returns false.
		if (message.what != 1) {
			Guard.fail();
			return false;
		}
		H((MetadataEvent) message.obj);
		return true;
	}

	@Override
	public final boolean i() {
		return this.outputEnded;
	}

	@Override
	public final boolean m() {
		return true;
	}

	@Override
	public final void n() {
		this.pendingMetadata = null;
		this.decoder = null;
		this.streamOffsetUs = -9223372036854775807L;
	}

	@Override
	public final void p(long j, boolean z, boolean z2) {
		this.pendingMetadata = null;
		this.inputEnded = false;
		this.outputEnded = false;
	}

	@Override
	public final void u(Owner[] formats, long j, long j2, MediaSourceHolder mediaPeriodId) {
		Owner format = formats[0];

		this.decoder = decoderFactory.s(format);

		MetadataEvent metadataEvent = this.pendingMetadata;
		if (metadataEvent != null) {
			long j3 = metadataEvent.timeUs;
			// Re-bases a pending event before the new offset overwrites the old: old offset
			// 1,000,000, timeUs 500,000 and j2 3,000,000 give -1,500,000, the same absolute time.
			long j4 = this.streamOffsetUs + j3 - j2;
			if (j3 != j4) {
				metadataEvent = new MetadataEvent(j4, metadataEvent.items);
			}
			this.pendingMetadata = metadataEvent;
		}
		this.streamOffsetUs = j2;
	}

	/**
	 * Loops while each pass delivers an event. A pass reads and decodes at most one sample when
	 * none is pending and input has not ended.
	 */
	@Override
	public final void x(long j, long j2) {
		boolean z = true;
		while (z) {
			readInput:
			{
				if (!this.inputEnded && this.pendingMetadata == null) {
					we2 input = this.decoderInputBuffer;
					input.s();
					ArrayPoolHolder arrayPoolHolder = this.l;
					arrayPoolHolder.setFirst(null);
					int w = w(arrayPoolHolder, input, 5);
					if (w != -3 || input.g(4)) {
						// Don't read a sample that lies more than a second ahead of the playback position
						if (w == -4 && !input.g(4)) {
							long j3 = input.t;
							if (j < j3 - 1000000L) {
								break readInput;
							}
						} else if (w == -4 || w == -3) {
							long streamEnd = this.A;
							if (streamEnd == -9223372036854775807L || j - this.t < streamEnd - 1000000L) {
								break readInput;
							}
						}
						int w2 = w(arrayPoolHolder, input, 0);
						if (w2 == -4) {
							if (input.g(4)) {
								this.inputEnded = true;
							} else if (input.t >= this.u) {
								// The subsample offset from the last format read (result -5) is
								// copied onto the buffer before decoding.
								input.w = this.lastSubsampleOffset;
								input.v();
								NavItemMatcher decoder = this.decoder;
								MetadataEvent decoded = decoder.decode(input);
								if (decoded != null) {
									ArrayList arrayList = new ArrayList(decoded.items.length);
									F(decoded, arrayList);
									// An event whose items all flatten to nothing is dropped.
									if (!arrayList.isEmpty()) {
										this.pendingMetadata = new MetadataEvent(G(input.t), (Mp4MetadataItem[]) arrayList.toArray(new Mp4MetadataItem[0]));
									}
								}
							}
						} else if (w2 == -5) {
							Owner format = (Owner) arrayPoolHolder.getFirst();
							this.lastSubsampleOffset = format.subsampleOffsetUs;
						}
					}
				}
			}

			MetadataEvent metadataBlock = this.pendingMetadata;
			if (metadataBlock != null && metadataBlock.timeUs <= G(j)) {
				MetadataEvent metadataEvent2 = this.pendingMetadata;
				Handler handler = this.handler;
				if (handler != null) {
					handler.obtainMessage(1, metadataEvent2).sendToTarget();
				} else {
					H(metadataEvent2);
				}
				// Cleared, so the next pass may read another sample.
				this.pendingMetadata = null;
				z = true;
			} else {
				z = false;
			}

			// outputEnded, reported by i, turns true only once input has ended and nothing is left
			// to deliver.
			if (this.inputEnded && this.pendingMetadata == null) {
				this.outputEnded = true;
			}
		}
	}
}
