/*
 * Cuts a time range out of a media file without re-encoding: MediaExtractor reads the samples and
 * MediaMuxer writes them unchanged into an MP4, with an optional rotation hint.
 */
package com.example.videoedit.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoUtils {

    /** Copies every track from the key frame at or before startUs up to endUs into an MP4, track by track. */
    public static void copy(String source, String target, long startUs, long endUs, int degrees) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(source);
        MediaMuxer muxer = new MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            // tracks maps each extractor track index to the muxer track index that addTrack
            // returned for that format.
            int[] tracks = new int[extractor.getTrackCount()];
            for (int i = 0; i < tracks.length; i++) {
                tracks[i] = muxer.addTrack(extractor.getTrackFormat(i));
            }
            // MediaMuxer takes the orientation hint and all tracks only before start, and takes
            // samples only after it.
            muxer.setOrientationHint(degrees);
            muxer.start();
            // One 1 MiB buffer is reused for every sample, and each sample must fit in it.
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int i = 0; i < tracks.length; i++) {
                extractor.selectTrack(i);
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                // Timestamps are shifted by the first kept sample: a key frame found at 1.2 s is
                // written at 0, and a sample at 1.5 s is written at 0.3 s.
                long first = extractor.getSampleTime();
                int size;
                // Stops at the end of the track, where readSampleData returns a negative size, or
                // at the first sample later than endUs.
                while ((size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endUs) {
                    info.set(0, size, extractor.getSampleTime() - first, extractor.getSampleFlags());
                    muxer.writeSampleData(tracks[i], buffer, info);
                    extractor.advance();
                }
                // Unselecting leaves exactly one track selected in the next pass.
                extractor.unselectTrack(i);
            }
            muxer.stop();
        } finally {
            muxer.release();
            extractor.release();
        }
    }
}
