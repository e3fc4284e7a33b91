/*
 * Binds the import-podcast screen, a LinearLayout root that holds an action bar and a LinearLayout
 * of items. inflate loads activity_import_podcast and passes its root to bind, which looks up
 * layActionBar and then layItems and throws if either is absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ImportPodcastBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final UtilsActionBar actionBar;

  public final LinearLayout items;

  private ImportPodcastBinding(final LinearLayout rootView, final UtilsActionBar actionBar,
      final LinearLayout items) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.items = items;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImportPodcastBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.layActionBar;
      UtilsActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layItems;
      LinearLayout items = rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ImportPodcastBinding((LinearLayout) rootView, actionBar, items);
    }
    // id is whichever of layActionBar or layItems failed first, and its resource name goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the view gets no container layout params and is never attached.
   */
  public static ImportPodcastBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImportPodcastBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_import_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
