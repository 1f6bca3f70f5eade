/*
 * Wraps one step of a font metadata loader as a Runnable: kind 0 calls loadInternal, and any other
 * kind calls createMetadata.
 */
package unnamed;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class MetadataLoaderRunnable implements Runnable {
  public final FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader;
  public final int kind;

  @Override
  public final void run() {
    switch (kind) {
      case 0: loader.loadInternal(); return;
      default:/* 1*/loader.createMetadata(); return;
    }
  }

  public MetadataLoaderRunnable(FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader, int kind) {
    this.kind = kind;
    this.loader = loader;
  }
}
