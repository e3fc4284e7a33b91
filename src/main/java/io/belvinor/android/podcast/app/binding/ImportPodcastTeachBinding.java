/*
 * Gives callers the views of the import teaching screen layout: a LinearLayout root, an action
 * bar, a TextView and a WebView. Each is found once by id and kept in a public final field. The
 * one-argument inflate gives back a detached tree, and the three-argument form can attach the tree
 * to a parent. Both end in bind, which fails with the name of the first id it cannot find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ImportPodcastTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UtilsActionBar layActionBar;

  @NonNull
  public final TextView tvOpenPocketCast;

  @NonNull
  public final WebView webView;

  private ImportPodcastTeachBinding(@NonNull LinearLayout rootView,
      @NonNull UtilsActionBar layActionBar, @NonNull TextView tvOpenPocketCast,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layActionBar = layActionBar;
    this.tvOpenPocketCast = tvOpenPocketCast;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportPodcastTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's own layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportPodcastTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import_podcast_teach, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportPodcastTeachBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order layActionBar, tvOpenPocketCast, webView. When several are missing,
    // only the earliest in that order appears in the exception, because id holds the last id
    // tried.
    missingId: {
      id = R.id.layActionBar;
      UtilsActionBar layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.tvOpenPocketCast;
      TextView tvOpenPocketCast = rootView.findViewById(id);
      if (tvOpenPocketCast == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ImportPodcastTeachBinding((LinearLayout) rootView, layActionBar, tvOpenPocketCast,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
