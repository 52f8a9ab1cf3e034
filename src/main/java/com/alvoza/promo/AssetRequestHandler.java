package com.alvoza.promo;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Loads images from {@code file:///android_asset/} URIs. */
class AssetRequestHandler extends RequestHandler {
  /**
   * Length of the scheme plus the android_asset segment. The rest of the URI is the asset path.
   */
  private static final int ASSET_PREFIX_LENGTH =
      "file:///android_asset/".length();

  private final AssetManager assets;

  public AssetRequestHandler(Context context) {
    this.assets = context.getAssets();
  }

  @Override public boolean canHandleRequest(LoadRequest data) {
	  Uri uri = data.uri;
    // Tests the first path segment, so only URIs under android_asset are accepted.
    return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override public RequestHandler.Result load(LoadRequest data, int networkPolicy) throws IOException {
    // The returned stream is left open for the caller to close.
    InputStream is = assets.open(getAssetPath(data));
    return new RequestHandler.Result(is, ImageLoader.LoadedFrom.DISK);
  }

  static String getAssetPath(LoadRequest data) {
    return data.uri.toString().substring(ASSET_PREFIX_LENGTH);
  }
}
