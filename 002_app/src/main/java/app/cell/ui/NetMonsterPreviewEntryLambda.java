/*
 * Captures a snapshot, a content callback and two int values at construction; each two-argument
 * invoke casts its arguments to Composer and Integer and passes them, after the captured values,
 * to ThemeKt.netMonsterPreviewEntry.
 */
package app.cell.ui;

import runtime.Composer;

public final class NetMonsterPreviewEntryLambda implements mu.Function2 {
  public final CellSnapshot snapshot;

  public final mu.Function2 content;

  public final int changedFlags;

  public final int defaultFlags;

  @Override
  public final Object invoke(Object p0, Object p1) {
    return ThemeKt.netMonsterPreviewEntry(snapshot, content, changedFlags, defaultFlags, (Composer) p0, (Integer) p1);
  }

  public NetMonsterPreviewEntryLambda(CellSnapshot snapshot, mu.Function2 content, int changedFlags, int defaultFlags) {
    this.snapshot = snapshot;
    this.content = content;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }
}
