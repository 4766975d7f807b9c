/*
 * Extracts audio and video tracks from an MPEG program stream for a media3 extractor pipeline.
 * sniff checks for a pack header followed by a packet start prefix, and init must supply the
 * output before read is called. When the input length is known, read first scans the last and
 * first 20000 bytes for SCR timestamps to compute a duration. It then publishes a seek map once,
 * and after that handles one start code per call, creating a PesReader for each audio, video or
 * private stream id until track discovery ends. seek resets timestamps, passes the seek to the
 * seeker and restarts each PES reader.
 */
package unnamed;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;

import android.util.SparseArray;

import java.util.List;

public final class PsExtractor implements Extractor {
   /**
    * Ensures the seek map is sent to the output only once, on the first read after duration
    * scanning.
    */
   public boolean seekMapSent;
   public PsSeeker seeker;
   public ExtractorOutput output;
   public final TimestampAdjuster timestampAdjuster;
   public final ParsableByteArray scratch;
   /**
    * Maps each stream id byte to its PesReader.
    */
   public final SparseArray payloadReaders;
   public final PsDurationReader durationReader;
   /**
    * Once set, no new stream readers are created and endTracks has been called.
    */
   public boolean foundAllTracks;
   public boolean foundAudioTrack;
   public boolean foundVideoTrack;
   /**
    * Input position at which the latest new track was found. Once both audio and video are found,
    * track discovery stops 8192 bytes past this position.
    */
   public long firstTrackPosition;

   public PsExtractor() {
      TimestampAdjuster adjuster = new TimestampAdjuster(0L);
      this.timestampAdjuster = adjuster;
      // read resets this buffer to each PES packet's full length and restores the limit
      // afterwards.
      this.scratch = new ParsableByteArray(4096);
      this.payloadReaders = new SparseArray<>();
      this.durationReader = new PsDurationReader(0);
   }

   @Override
   public final void release() {
   }

   @Override
   public final boolean sniff(ExtractorInput input) {
      // Peeks the 14 fixed bytes of a pack header without consuming input.
      byte[] header = new byte[14];
      DefaultExtractorInput extractorInput = (DefaultExtractorInput)input;
      extractorInput.peekFully(header, 0, 14, false);
      // Pack header start code followed by its marker bits
      int scrPrefix =
         ((header[0] & 0xFF) << 24) |
         ((header[1] & 0xFF) << 16) |
         ((header[2] & 0xFF) << 8) |
         (header[3] & 0xFF);
      if (442 == scrPrefix && (header[4] & 0xC4) == 68 && (header[6] & 4) == 4 &&
          (header[8] & 4) == 4 && (header[9] & 1) == 1 && (header[12] & 3) == 3) {
         // The low 3 bits of byte 13 give the stuffing length to skip before the next prefix, so a
         // value of 2 skips 2 bytes.
         extractorInput.advancePeekPosition(header[13] & 7, false);
         extractorInput.peekFully(header, 0, 3, false);
         int packetStart = ((header[0] & 0xFF) << 16) | ((header[1] & 0xFF) << 8) | (header[2] & 0xFF);
         // Only a following 24-bit value of 1 confirms the format.
         if (1 == packetStart) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final Extractor getUnderlyingImplementation() {
      return this;
   }

   @Override
   public final void seek(long position, long timeUs) {
      TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
      long offsetUs = timestampAdjuster.getTimestampOffsetUs();
      // The adjuster is reset when no offset is set yet, or when a first sample time is known, is
      // non-zero and differs from the seek time. Seeking to t on a stream whose first time is t or
      // 0 keeps the existing offset.
      boolean shouldReset = offsetUs == -9223372036854775807L;
      if (!shouldReset) {
         long firstUs = timestampAdjuster.getFirstSampleTimestampUs();
         shouldReset = firstUs != -9223372036854775807L && firstUs != 0L && firstUs != timeUs;
      }
      if (shouldReset) {
         timestampAdjuster.reset(timeUs);
      }
      PsSeeker activeSeeker = this.seeker;
      if (activeSeeker != null) {
         activeSeeker.startSeek(timeUs);
      }
      // After a seek, each reader must pick up a DTS again, and its stream reader restarts.
      for (int index = 0; index < this.payloadReaders.size(); ++index) {
         PesReader reader = (PesReader)this.payloadReaders.valueAt(index);
         reader.dtsAdjusted = false;
         reader.streamReader.onStart();
      }
   }

   @Override
   public final List getSniffFailureDetails() {
      // Reports no sniff failure details.
      ListBuilder builder = AbstractList2.EMPTY_BUILDER;
      return SingletonSequence.EMPTY;
   }

   @Override
   public final int read(ExtractorInput input, TimestampHolder holder) throws DataException {
      PsDurationReader durationReader = this.durationReader;
      TimestampAdjuster timestampAdjuster = durationReader.timestampAdjuster;
      // This call acts as a null check: read throws NullPointerException unless init supplied the
      // output.
      this.output.getClass();
      long length = input.getLength();
      boolean hasLength = length != -1L;
      // Duration scanning runs only when the length is known and the duration reader is not
      // finished. Each step returns, so the caller must call read again.
      if (hasLength && !durationReader.finished) {
         ParsableByteArray buffer = durationReader.scratch;
         if (!durationReader.endScanDone) {
            // Scan the tail of the stream for the last SCR value
            long length1 = input.getLength();
            // Scans at most 20000 bytes, so a 5000-byte file is scanned whole from position 0.
            int scanLength = (int)Math.min(20000L, length1);
            long seekPos = length1 - (long)scanLength;
            // Returning 1 asks the caller to reposition to holder.timestamp and call read again.
            if (input.getPosition() != seekPos) {
               holder.timestamp = seekPos;
               return 1;
            }
            buffer.reset(scanLength);
            input.resetPeekPosition();
            input.peekFully(buffer.getData(), 0, scanLength);
            int start = buffer.getPosition();
            int end = buffer.limit();

long finalScr;
label107: {
   // Walks backwards from the last full 4-byte window so that the latest valid SCR wins. A pack
   // code whose SCR reads as unset is passed over.
   for (int i = end - 4; i >= start; --i) {
      int prefix = PsDurationReader.peekIntAtPosition(i, buffer.getData());
      if (prefix == 442) {
         buffer.setPosition(i + 4);
         finalScr = PsDurationReader.readScrValue(buffer);
         if (finalScr != -9223372036854775807L) {
            break label107;
         }
      }
   }

   // Reached only when no valid SCR was found in the window.
   finalScr = -9223372036854775807L;
}

            durationReader.lastScrTimestamp = finalScr;
            durationReader.endScanDone = true;
            return 0;
         }
         // Without a last SCR no duration can be derived, so the reader moves on through advance
         // and the duration is not computed.
         if (durationReader.lastScrTimestamp == -9223372036854775807L) {
            durationReader.advance(input);
            return 0;
         }
         if (!durationReader.startScanDone) {
            // Scan the head of the stream for the first SCR value
            int scanLength = (int)Math.min(20000L, input.getLength());
            if (input.getPosition() != 0L) {
               holder.timestamp = 0L;
               return 1;
            }
            buffer.reset(scanLength);
            input.resetPeekPosition();
            input.peekFully(buffer.getData(), 0, scanLength);
            int start = buffer.getPosition();
            int end = buffer.limit();

long finalScr;
label87: {
   // Walks forwards so that the earliest valid SCR wins. The loop stops at end - 4 so the 4-byte
   // read fits in the buffer.
   for (int i = start; i < end - 3; ++i) {
      int prefix = PsDurationReader.peekIntAtPosition(i, buffer.getData());
      if (prefix == 442) {
         buffer.setPosition(i + 4);
         finalScr = PsDurationReader.readScrValue(buffer);
         if (finalScr != -9223372036854775807L) {
            break label87;
         }
      }
   }

   finalScr = -9223372036854775807L;
}

            durationReader.firstScrTimestamp = finalScr;
            durationReader.startScanDone = true;
            return 0;
         }
         long firstScr = durationReader.firstScrTimestamp;
         if (firstScr == -9223372036854775807L) {
            durationReader.advance(input);
            return 0;
         }
         // Duration is the adjusted last SCR minus the adjusted first SCR, with the first adjusted
         // first. Values that adjust to 1,000,000 and 11,000,000 µs give 10 seconds.
         long firstAdjusted = timestampAdjuster.adjustTimestamp(firstScr);
         durationReader.durationUs = timestampAdjuster.adjustLastTimestamp(durationReader.lastScrTimestamp) -
                                    firstAdjusted;
         durationReader.advance(input);
         return 0;
      }

      // A known duration yields a binary-search seeker over bytes 0 to length. Otherwise an
      // unseekable map carries the unset duration.
      if (!this.seekMapSent) {
         this.seekMapSent = true;
         long durationUs = durationReader.durationUs;
         if (durationUs != -9223372036854775807L) {
            this.seeker = new PsSeeker(
               new androidx.media3.extractor.BinarySearchSeeker.DefaultSeekTimestampConverter(),
               new ReaderIndex(timestampAdjuster),
               durationUs,
               durationUs + 1L,
               0L,
               length,
               188L,
               1000
            );
            this.output.seekMap(this.seeker.seekMap);
         } else {
            this.output.seekMap(new UnseekableSeekMap(durationUs));
         }
      }

      PsSeeker activeSeeker = this.seeker;
      // While a seek is pending, the seeker drives reads in place of packet parsing.
      if (activeSeeker != null && activeSeeker.pendingSeek != null) {
         return activeSeeker.read(input, holder);
      }
      // Peeking restarts at the current position, so each call parses from where the previous one
      // stopped.
      input.resetPeekPosition();

      long remaining;
      if (hasLength) {
         remaining = length - input.getPeekPosition();
      } else {
         remaining = -1L;
      }

      // Fewer than 4 remaining bytes cannot hold a start code, so reading ends, with the readers
      // cancelled first.
      if (remaining != -1L && remaining < 4L) {
         this.resetPayloadReaders();
         return -1;
      }

      ParsableByteArray buffer = this.scratch;
      // With end of input allowed, a short peek returns false and ends reading in the same way.
      if (!input.peekFully(buffer.getData(), 0, 4, true)) {
         this.resetPayloadReaders();
         return -1;
      }

      buffer.setPosition(0);
      int prefix = buffer.readInt();
      // Code 441 ends reading just as end of input does.
      if (prefix == 441) {
         this.resetPayloadReaders();
         return -1;
      } else if (prefix == 442) {
         // The pack header is skipped as 14 fixed bytes plus the stuffing length in the low 3 bits
         // of header byte 13, which is buffer index 9 after the 4 peeked bytes. Low bits of 2 skip
         // 16 bytes.
         input.peekFully(buffer.getData(), 0, 10);
         buffer.setPosition(9);
         int skip = 14 + (buffer.readUnsignedByte() & 7);
         input.skipFully(skip);
         return 0;
      } else if (prefix == 443) {
         // Code 443 is skipped as 6 bytes plus the 16-bit length that follows, so a length of 12
         // skips 18 bytes.
         input.peekFully(buffer.getData(), 0, 2);
         buffer.setPosition(0);
         int skip = 6 + buffer.readUnsignedShort();
         input.skipFully(skip);
         return 0;
      } else {
         // Anything that does not start with the 0x000001 prefix is resynchronized by skipping one
         // byte.
         if ((prefix & -256) >> 8 != 1) {
            input.skipFully(1);
            return 0;
         }

         int streamId = prefix & 255;
         PesReader existingReader = (PesReader)this.payloadReaders.get(streamId);
         // New stream ids are accepted only until discovery ends: after 1 MiB of input, or 8192
         // bytes past the latest new track once both audio and video have been seen.
         if (!this.foundAllTracks) {
            if (existingReader == null) {
               ElementaryStreamReader streamReader = null;
               // Id 189 gets a private-stream reader, ids 192 to 223 an audio reader and ids 224
               // to 239 a video reader. Other ids get no reader and their packets are skipped. A
               // 189 stream counts as audio for the discovery limit.
               if (streamId == 189) {
                  streamReader = new PrivateStreamReader("video/mp2p");
                  this.foundAudioTrack = true;
                  this.firstTrackPosition = input.getPosition();
               } else if ((prefix & 224) == 192) {
                  streamReader = new AudioStreamReader(0, null, "video/mp2p");
                  this.foundAudioTrack = true;
                  this.firstTrackPosition = input.getPosition();
               } else if ((prefix & 240) == 224) {
                  streamReader = new VideoStreamReader(null, "video/mp2p");
                  this.foundVideoTrack = true;
                  this.firstTrackPosition = input.getPosition();
               }

               if (streamReader != null) {
                  StreamInfo streamInfo = new StreamInfo(streamId, 256);
                  streamReader.onResult(this.output, streamInfo);
                  existingReader = new PesReader(streamReader, this.timestampAdjuster);
                  this.payloadReaders.put(streamId, existingReader);
               }
            }

            long limit = 1048576L;
            if (this.foundAudioTrack && this.foundVideoTrack) {
               limit = this.firstTrackPosition + 8192L;
            }

            if (input.getPosition() > limit) {
               this.foundAllTracks = true;
               this.output.endTracks();
            }
         }

         input.peekFully(buffer.getData(), 0, 2);
         buffer.setPosition(0);
         // Packet length is the 6 bytes of start code and length field plus the 16-bit length
         // value, so a value of 2000 reads 2006 bytes.
         int pesLength = 6 + buffer.readUnsignedShort();

         if (existingReader == null) {
            input.skipFully(pesLength);
            return 0;
         }

         buffer.reset(pesLength);
         // The whole packet is consumed before parsing, and parsing starts after the 6-byte start
         // code and length.
         input.readFully(buffer.getData(), 0, pesLength);
         buffer.setPosition(6);
         PesReader reader = existingReader;
         ElementaryStreamReader streamReader = reader.streamReader;
         ParsableBitArray headerBits = reader.headerBits;
         buffer.readBytes(headerBits.data, 0, 3);
         headerBits.setPosition(0);
         // Of the 3-byte PES header, the second byte holds the PTS and DTS presence flags, and the
         // third byte gives how many header-data bytes follow.
         headerBits.skipBits(8);
         reader.ptsFlag = headerBits.readBit();
         reader.dtsFlag = headerBits.readBit();
         headerBits.skipBits(6);
         int headerDataLength = headerBits.readBits(8);
         buffer.readBytes(headerBits.data, 0, headerDataLength);
         headerBits.setPosition(0);

         TimestampAdjuster readerTimestamp = reader.timestampAdjuster;
         // Packets without a PTS are passed time 0.
         long timeUs = 0L;
         if (reader.ptsFlag) {
            headerBits.skipBits(4);
            // The 33-bit PTS is rebuilt from 3, 15 and 15 bits with the marker bits skipped, so
            // parts 1, 0 and 0 give 2^30.
            long pts = (long)headerBits.readBits(3) << 30;
            headerBits.skipBits(1);
            pts |= (long)headerBits.readBits(15) << 15;
            headerBits.skipBits(1);
            pts |= (long)headerBits.readBits(15);
            headerBits.skipBits(1);
            // A DTS is passed to the adjuster only once per reader, until a seek clears
            // dtsAdjusted, so it reaches the adjuster before that packet's PTS does.
            if (!reader.dtsAdjusted && reader.dtsFlag) {
               headerBits.skipBits(4);
               long dts = (long)headerBits.readBits(3) << 30;
               headerBits.skipBits(1);
               dts |= (long)headerBits.readBits(15) << 15;
               headerBits.skipBits(1);
               dts |= (long)headerBits.readBits(15);
               headerBits.skipBits(1);
               readerTimestamp.adjustTimestamp(dts);
               reader.dtsAdjusted = true;
            }
            timeUs = readerTimestamp.adjustTimestamp(pts);
         }

         // The buffer position now sits at the payload, so onItem receives only elementary stream
         // data.
         streamReader.onProgress(4, timeUs);
         streamReader.onItem(buffer);
         streamReader.onStop();
         // Restores the limit to the full array so the scratch buffer is ready for the next 4-byte
         // peek.
         buffer.setLimit(buffer.getData().length);
         return 0;
      }
   }

   @Override
   public final void init(ExtractorOutput output) {
      this.output = output;
   }

   /**
    * Cancels each stream reader. It is called before each end-of-input return in read.
    */
   public final void resetPayloadReaders() {
      int index = 0;
      while (index < this.payloadReaders.size()) {
         PesReader reader = (PesReader)this.payloadReaders.valueAt(index);
         reader.streamReader.onCancel();
         ++index;
      }
   }
}
