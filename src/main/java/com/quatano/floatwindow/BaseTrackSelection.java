package com.quatano.floatwindow;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * An abstract base class for {@link TrackSelection} implementations.
 */
public abstract class BaseTrackSelection implements TrackSelection {

  public final TrackGroup trackGroup;
  public final int length;
  public final int[] trackIndices;

  public final Format[] formats;

  // Lazily initialized hashcode.
  public int hashCache;

  /**
   * @param trackGroup  The {@link TrackGroup}. Must not be null.
   * @param trackIndices The indices of the selected tracks within the {@link TrackGroup}. Must not be
   *                     null or empty. May be in any order.
   */
  public BaseTrackSelection(TrackGroup trackGroup, int... trackIndices) {
    // At least one track index is required, and the group must be non-null.
    FlagSetter.checkState(trackIndices.length > 0);
    this.trackGroup = FlagSetter.checkNotNull(trackGroup);
    this.length = trackIndices.length;
    // Set the formats, sorted in order of decreasing bandwidth.
    formats = new Format[length];
    for (int i = 0; i < trackIndices.length; i++) {
      formats[i] = trackGroup.getFormat(trackIndices[i]);
    }
    // Sorting comes before rebuilding the indices, so trackIndices[i] always matches formats[i].
    Arrays.sort(formats, new BitrateComparator());
    // Set the format indices in the same order.
    this.trackIndices = new int[length];
    for (int i = 0; i < length; i++) {
      // Indices come from the sorted formats, not the argument order, so both arrays follow
      // decreasing bitrate.
      this.trackIndices[i] = trackGroup.indexOf(formats[i]);
    }
    // Per-track expiry times in elapsedRealtime milliseconds; 0 means not blacklisted.
    blacklistUntil = new long[length];
  }

  // TrackSelection implementation.

  public final long[] blacklistUntil;

  @Override
  public final TrackGroup getTrackGroup() {
    return trackGroup;
  }

  @Override
  public final int length() {
    return trackIndices.length;
  }

  @Override
  public final Format getFormat(int index) {
    return formats[index];
  }

  @Override
  public final int getIndexInTrackGroup(int index) {
    return trackIndices[index];
  }

  @Override
  public final int indexOf(Format format) {
    for (int i = 0; i < length; i++) {
      if (formats[i] == format) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final int indexOf(int indexInTrackGroup) {
    for (int i = 0; i < length; i++) {
      if (trackIndices[i] == indexInTrackGroup) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Format getSelectedFormat() {
    return formats[getSelectedIndex()];
  }

  @Override
  public final int getSelectedIndexInTrackGroup() {
    return trackIndices[getSelectedIndex()];
  }

  @Override
  public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
    return queue.size();
  }

  @Override
  public final boolean blacklist(int index, long blacklistDurationMs) {
    long nowMs = SystemClock.elapsedRealtime();
    // A track may be blacklisted if it already is, or if at least one other track is not. This
    // keeps one track usable; otherwise the method returns false.
    boolean canBlacklist = isBlacklisted(index, nowMs);
    for (int i = 0; i < length && !canBlacklist; i++) {
      canBlacklist = (i != index && !isBlacklisted(i, nowMs));
    }
    if (!canBlacklist) {
      return false;
    }
    // Taking the max keeps an existing longer blacklist from being shortened.
    blacklistUntil[index] = Math.max(blacklistUntil[index], nowMs + blacklistDurationMs);
    return true;
  }

  @Override
  public void onPlaybackSpeed(float playbackSpeed) {
    // Do nothing.
  }


  @Override
  public void enable() {
    // Do nothing.
  }

  @Override
  public void disable() {
    // Do nothing.
  }

  // Object overrides.

  @Override
  public int hashCode() {
    // If the computed hash is 0, it is recomputed on every call. The group uses its identity hash
    // because equals compares groups by reference.
    if (hashCache == 0) {
      int result = System.identityHashCode(trackGroup);
      result = 31 * result + Arrays.hashCode(trackIndices);
      hashCache = result;
    }
    return hashCache;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BaseTrackSelection other = (BaseTrackSelection) obj;
    return trackGroup == other.trackGroup && Arrays.equals(trackIndices, other.trackIndices);
  }

  public final boolean isBlacklisted(int index, long nowMs) {
    return blacklistUntil[index] > nowMs;
  }

  /**
   * Sorts {@link Format} objects in order of decreasing bandwidth.
   */
  public static final class BitrateComparator implements Comparator<Format> {

    public BitrateComparator() {
      // Do nothing.
    }

    @Override
    public int compare(Format a, Format b) {
      // Higher bitrate sorts first.
      return b.bitrate - a.bitrate;
    }

  }

}
