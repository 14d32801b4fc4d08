/*
 * Holds a content callback; each two-argument invoke casts its arguments to Composer and Integer
 * and forwards them with it to ThemeKt.previewBackgroundEntry.
 */
package app.cell.ui;

import runtime.Composer;

public final class PreviewBackgroundEntryLambda implements mu.Function2 {
  public final mu.Function2 content;

  @Override
  public final Object invoke(Object p0, Object p1) {
    return ThemeKt.previewBackgroundEntry(content, (Composer) p0, (Integer) p1);
  }

  public PreviewBackgroundEntryLambda(mu.Function2 content) {
    this.content = content;
  }
}
